/*
 * Holds the recharge map id for an Alipay order request, set once through the constructor.
 */
package com.norrotia.payment.alipay.entity;

import java.io.Serializable;

public class AliPayOrderDTO implements Serializable {
    public String rechargeMapId;

    public AliPayOrderDTO(String aRechargeMapId) {
        rechargeMapId = aRechargeMapId;
    }
}
