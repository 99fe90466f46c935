/*
 * Holds the recharge map id for a WeChat order request, set once through the constructor.
 */
package com.norrotia.payment.weixin.entity;

import java.io.Serializable;

public class WXPayOrderDTO implements Serializable {
    public String rechargeMapId;

    public WXPayOrderDTO(String aRechargeMapId) {
        rechargeMapId = aRechargeMapId;
    }
}
