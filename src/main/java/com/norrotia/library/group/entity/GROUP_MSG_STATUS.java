/*
 * Maps group message states to the integer codes kept in GroupMsgDTO.state, where they are
 * compared with the DOING and DENY codes.
 */
package com.norrotia.library.group.entity;

public enum GROUP_MSG_STATUS {
    DOING(1, "待审批状态"),
    AGREE(2, "同意"),
    DENY(3, "拒绝");

    public int code;
    public String describe;

    GROUP_MSG_STATUS(int code, String describe){
        this.code = code;
        this.describe = describe;
    }
}
