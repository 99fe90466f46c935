/*
 * Serializable request body with one code, held in a field named inviteCode and set by the
 * constructor.
 */
package com.norrotia.app.wenwen.data.dto.payment;

import java.io.Serializable;

public class ExchangeCouponCodeDTO implements Serializable {
    public String inviteCode;

    public ExchangeCouponCodeDTO(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
