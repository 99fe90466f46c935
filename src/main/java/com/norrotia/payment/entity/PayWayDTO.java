/*
 * Describes one payment way: a code, a display name, a slogan and a logo drawable resource id. The
 * constructor takes the logo first and the code last.
 */
package com.norrotia.payment.entity;

import java.io.Serializable;

public class PayWayDTO implements Serializable{
    public String mCode;// 支付方式.
    public String mPayName;
    public String mPayWatchWord;
    public int mPayLogo;

    public PayWayDTO(int aPayLogo,String aPayName, String aPayWatchWord, String aCode) {
        mPayLogo = aPayLogo;
        mPayName = aPayName;
        mPayWatchWord = aPayWatchWord;
        mCode=aCode;
    }
}
