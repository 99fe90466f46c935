/*
 * Group extension keys and the group id prefix. The static helpers add or strip that prefix, and
 * `MEMBER_EXTRA_INFO`'s code is the custom-info key `IMUserInfo` writes.
 */
package com.tencent.qcloud.presentation.dto;

import com.norrotia.app.wenwen.library.util.common.StringUtils;

/**
 * IM 群扩展属性
 */

public enum IM_GROUP_EXTEND {

    GROUP_EXTRA_INFO("groupExtraInfo", "群资料扩展属性"),
    MEMBER_EXTRA_INFO("memberExtraInfo", "群成员扩展属性"),
    GROUP_ID_PREFIX("@TGS#", "群ID前缀");

    public String code;
    public String describe;

    IM_GROUP_EXTEND(String code, String describe) {
        this.code = code;
        this.describe = describe;
    }

    /**
     * 返回完整的群ID
     */
    public static String getFullGroupId(String mGroupId) {
        // Adds the prefix only when it is missing: "abc" becomes "@TGS#abc", while "@TGS#abc" is
        // returned unchanged.
        if (!StringUtils.startsWith(mGroupId, IM_GROUP_EXTEND.GROUP_ID_PREFIX.code)) {
            return IM_GROUP_EXTEND.GROUP_ID_PREFIX.code + mGroupId;
        } else {
            return mGroupId;
        }
    }

    /**
     * 返回缩写群ID
     */
    public static String getAbbGroupId(String mGroupId) {
        // Reverse of `getFullGroupId`: "@TGS#abc" becomes "abc".
        return StringUtils.replace(mGroupId, IM_GROUP_EXTEND.GROUP_ID_PREFIX.code, "");
    }
}
