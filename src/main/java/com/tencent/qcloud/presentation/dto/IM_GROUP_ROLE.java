/*
 * Role codes for two kinds of group. Codes repeat across the sets, for example `ADMIN` and
 * `TEACHER` both use "2", so a code alone does not identify one constant.
 */
package com.tencent.qcloud.presentation.dto;

/**
 * 不同群类型角色
 */

public enum IM_GROUP_ROLE {

    OWNER("1", "群主"),
    ADMIN("2", "管理员"),
    NORMAL("3", "普通成员"),
    TEACHER("2", "老师"),
    HOURSE_HOLDER("3", "家长"),
    STUDENT("1", "学生");

    public String code;
    public String describe;

    IM_GROUP_ROLE(String code, String describe) {
        this.code = code;
        this.describe = describe;
    }
}
