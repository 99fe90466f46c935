/*
 * Invite roles; each carries a code equal to its constant name and a Chinese label.
 */
package com.norrotia.app.wenwen.library.util.share;

public enum INVITE_TYPE {
    TEACHER("TEACHER","老师"),
    STUDENT("STUDENT","学生"),
    HOUSE_HOLDER("HOUSE_HOLDER","家长");

    public String code;
    public String describe;
    INVITE_TYPE(String code,String describe){
        this.code = code;
        this.describe = describe;
    }
}
