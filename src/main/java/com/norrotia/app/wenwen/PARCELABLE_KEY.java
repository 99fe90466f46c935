/*
 * Each constant pairs a code string, equal to the constant's own name, with a human-readable
 * description.
 */
package com.norrotia.app.wenwen;

public enum PARCELABLE_KEY {


    KEY_HOME_WORK_DTO_BEAN("KEY_HOME_WORK_DTO_BEAN", "作业实体类"),
    EDIT_TEXT_FILL_DONE("EDIT_TEXT_FILL_DONE", "EditTextActivity填写完成"),
    GROUP_MEMBER_ROLE_TYPE_CODE("GROUP_MEMBER_ROLE_TYPE_CODE", "群成员角色标识"),
    HOME_WORK_ID("HOME_WORK_ID", "作业ID标识"),
    HOME_WORK_COST_TIME("HOME_WORK_COST_TIME", "作业时间标识"),
    INVITE_USER_JOIN_GROUP("INVITE_USER_JOIN_GROUP", "邀请加入班群标识标识"),
    ;

    /**
     * Both fields are public and non-final, so any caller can reassign them; name() returns the
     * same text as code only while code is unchanged.
     */
    public String code;
    public String describe;

    PARCELABLE_KEY(String code, String describe) {
        this.code = code;
        this.describe = describe;
    }
}
