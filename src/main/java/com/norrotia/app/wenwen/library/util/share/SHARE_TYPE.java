/*
 * Share kinds; each pairs a code identical to its constant name with a Chinese description of that
 * kind of share.
 */
package com.norrotia.app.wenwen.library.util.share;

public enum  SHARE_TYPE {
    NORMAL("NORMAL","常规分享"),
    PK_INVITE("PK_INVITE","PK邀请分享"),
    PK_RESULT("PK_RESULT","PK结果分享");

    public String code;
    public String describe;
    SHARE_TYPE(String code,String describe){
        this.code = code;
        this.describe = describe;
    }
}
