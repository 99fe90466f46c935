/*
 * Serializable holder for one string value, which is set only through the constructor and read
 * back through getCouponString.
 */
package com.norrotia.app.wenwen.data.dto.payment;

import java.io.Serializable;

public class CouponCodeResultDTO implements Serializable {
    private String mWenDouValue;

    public CouponCodeResultDTO(){
    }

    public CouponCodeResultDTO(String mWenDouValue) {
        this.mWenDouValue = mWenDouValue;
    }

    /**
     * Returns the stored string unchanged; it is null after the no-arg constructor.
     */
    public String getCouponString() {
        return mWenDouValue;
    }
}
