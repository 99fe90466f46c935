/*
 * Serializable extension data for a group member: role code, introduction and mobile number.
 * `IMUserInfo` serializes it to JSON as the member's custom info, and `getUserRole` maps the
 * stored role string to an `IM_GROUP_ROLE` constant.
 */
package com.tencent.qcloud.presentation.dto;

import com.norrotia.app.wenwen.library.util.common.StringUtils;

import java.io.Serializable;

/**
 * 腾讯云 InstantMessage  群成员实体
 */

public class GroupMemberExtraInfoDTO implements Serializable {

    private static final long serialVersionUID = 5287734400045650834L;

    public String role; // 角色
    public String introduce; // 个人简介
    public String mobile; // 手机号码

    public GroupMemberExtraInfoDTO() {

    }

    public GroupMemberExtraInfoDTO(String role) {
        this.role = role;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * Starts from `STUDENT` and changes only on an exact code match: "2" gives `TEACHER` and "3"
     * gives `HOURSE_HOLDER`. Any other value, such as "1", stays `STUDENT`.
     */
    public IM_GROUP_ROLE getUserRole() {
        IM_GROUP_ROLE userRole = IM_GROUP_ROLE.STUDENT;
        if (StringUtils.equals(role, IM_GROUP_ROLE.TEACHER.code)) {
            userRole = IM_GROUP_ROLE.TEACHER;
        } else if (StringUtils.equals(role, IM_GROUP_ROLE.HOURSE_HOLDER.code)) {
            userRole = IM_GROUP_ROLE.HOURSE_HOLDER;
        }
        return userRole;
    }
}
