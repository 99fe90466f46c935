/*
 * Serializable result carrying the values needed for IM login: the user identifier, app ids,
 * account type and user signature.
 */
package com.tencent.qcloud.presentation.dto;

import java.io.Serializable;

/**
 * 用户登录所需信息
 */

public class TIMUserDataDTOResult implements Serializable {

    public String identifier; // 该用户的 userId

    public String sdkAppID; // 应用的 appId

    public String appIDAt3rd;

    public String accountType; // 账号集成类型

    public String userSig; // 用户签名

    @Override
    public String toString() {
        // Prints all five fields in declaration order, each value wrapped in single quotes.
        return "TIMUserDataDTOResult{" +
                "identifier='" + identifier + '\'' +
                ", sdkAppID='" + sdkAppID + '\'' +
                ", appIDAt3rd='" + appIDAt3rd + '\'' +
                ", accountType='" + accountType + '\'' +
                ", userSig='" + userSig + '\'' +
                '}';
    }
}
