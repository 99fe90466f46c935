/*
 * Pairs each IM group type with its string code, such as "Private" or "AVChatRoom", and a
 * description.
 */
package com.tencent.qcloud.presentation.dto;

/**
 * IM 群组类型区分
 */

public enum IM_GROUP_TYPE {

    PRIVATE("Private", "私有群"),
    PUBLIC("Public", "公开群"),
    CHATROOM("ChatRoom", "聊天室"),
    AVCHATROOM("AVChatRoom", "互动直播聊天室"),
    BCHATROOM("BChatRoom", "在线成员广播大群");

    public String code;
    public String describe;

    IM_GROUP_TYPE(String code, String describe) {
        this.code = code;
        this.describe = describe;
    }
}
