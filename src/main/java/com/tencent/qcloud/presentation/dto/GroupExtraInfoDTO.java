/*
 * Serializable holder for a group's extension data: an institution id and an institution name.
 * `getSchoolName` falls back to fixed placeholder text when the stored name is empty.
 */
package com.tencent.qcloud.presentation.dto;

import com.norrotia.app.wenwen.library.util.common.StringUtils;

import java.io.Serializable;

/**
 * 腾讯云 InstantMessage 群拓展资料 自定义实体
 */

public class GroupExtraInfoDTO implements Serializable {

    private static final long serialVersionUID = -5480715779403290049L;

    public String schoolId; // 机构ID
    public String schoolName; // 机构名称

    public GroupExtraInfoDTO(String schoolId, String schoolName) {
        this.schoolId = schoolId;
        this.schoolName = schoolName;
    }

    public String getSchoolName() {
        if (StringUtils.isEmpty(schoolName)) {
            return "暂无机构";
        }
        return schoolName;
    }
}
