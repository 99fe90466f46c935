/*
 * Constants for profile settings, each with a code, a display label and the placeholder shown when
 * the value is blank.
 */
package com.norrotia.app.wenwen.library.entity.baseifo;

/**
 * <P>个人相关信息设置的枚举值</P>
 */

public enum USER_PROPERTY_ENUM {
    //用户信息
    PHOTOURI("PHOTOURI","头像", ""),
    NICKNAME("NICKNAME", "昵称", "未填写"),
    NAME("NAME", "真实姓名", "未填写"),
    SEX("SEX", "性别", "未填写"),
    BIRTHDAY("BIRTHDAY", "生日", "未填写"),
    CITY("CITY", "地区", "未填写"),
    SCHOOL("SCHOOL", "学校", "未填写"),
    INVITATION("INVITATION", "邀请码", "未填写"),
    /**
     * These entries hold value codes (gender strings and a date pattern) with empty placeholders;
     * MALE and MALE_SIM share one label.
     */
    FEMALE("female", "女", ""),
    MALE("male", "男", ""),
    MALE_SIM("m", "男", ""),
    SECRECT("secrect", "保密", ""),
    DATE_FORMAT("yyyy-MM-dd", "生日格式化", "");


    public String code;
    public String describe;
    public String blank;

    USER_PROPERTY_ENUM(String code, String describe, String blank) {
        this.code = code;
        this.describe = describe;
        this.blank = blank;
    }
}
