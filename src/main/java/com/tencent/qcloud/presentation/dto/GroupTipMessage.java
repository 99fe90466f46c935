/*
 * Wraps a group-tip `TIMMessage`; `MessageFactory` builds it for `GroupTips` elements.
 */
package com.tencent.qcloud.presentation.dto;

import com.tencent.imsdk.TIMMessage;

/**
 * 群提示消息
 */

public class GroupTipMessage extends Message {

    public GroupTipMessage(TIMMessage message) {
        this.message = message;
    }

}
