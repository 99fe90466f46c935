/*
 * Serializable holder of an integer value plus an optional title and cover code, with a
 * constructor for each combination and one formatting getter.
 */
package com.norrotia.app.wenwen.data.dto.payment;

import java.io.Serializable;

public class UserWenDouDTO implements Serializable {
    public String title;
    public String mCoverCode;
    private int mWenDouValue;

    public UserWenDouDTO(){
    }

    public UserWenDouDTO(int mWenDouValue) {
        this.mWenDouValue = mWenDouValue;
    }

    public UserWenDouDTO(String mCoverCode) {
        this.mCoverCode = mCoverCode;
    }

    public UserWenDouDTO(int mWenDouValue, String mCoverCode) {
        this.mWenDouValue = mWenDouValue;
        this.mCoverCode = mCoverCode;
    }

    public UserWenDouDTO(String title, int mWenDouValue) {
        this.title = title;
        this.mWenDouValue = mWenDouValue;
    }

    /**
     * Appends a fixed suffix to the integer: a value of 50 gives "50" followed by that suffix, and
     * 0 is used after any constructor that skips the value.
     */
    public String getCouponString() {
        return mWenDouValue + "".concat("\u95FB\u8C46");
    }
}
