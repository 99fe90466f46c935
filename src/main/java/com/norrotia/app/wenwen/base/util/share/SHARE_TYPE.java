/*
 * Lists the share scenarios: ShareUtil.getShareParams maps each constant to a fixed server content
 * id, and initSharePara picks a link builder from it.
 */
package com.norrotia.app.wenwen.base.util.share;

/*
分享类型定义
 */
public enum SHARE_TYPE {
    NORMAL("NORMAL", "常规分享"),
    INVITE("INVITE", "邀请分享"),
    SECTION_FINISH("SECTION_FINISH", "闯关分享"),
    PK_INVITE("PK_INVITE", "PK邀请分享"),
    PK_RESULT("PK_RESULT", "PK结果分享");

    public String code;
    public String describe;

    SHARE_TYPE(String code, String describe) {
        this.code = code;
        this.describe = describe;
    }

}
