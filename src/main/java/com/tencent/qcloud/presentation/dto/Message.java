/*
 * Abstract wrapper around a `TIMMessage` that subclasses fill in through the package-private
 * `message` field. It reads the sender, self flag and send-failure status from that message,
 * deletes it through `TIMMessageExt`, and keeps display flags for a time header and a description.
 */
package com.tencent.qcloud.presentation.dto;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.ext.message.TIMMessageExt;

/**
 * 消息的抽象基类
 */
public abstract class Message {

    protected final String TAG = "Message";
    TIMMessage message; // 作为基类，填写message相关的信息
    private boolean hasTime; // 控制时间信息
    private String desc; //消息描述

    public TIMMessage getMessage() {
        return message;
    }

    public boolean isSelf() {
        return message.isSelf();
    }

    /**
     * 删除消息
     */
    public void remove() {
        TIMMessageExt ext = new TIMMessageExt(message);
        ext.remove();
    }

    public boolean getHasTime() {
        return hasTime;
    }

    /**
     * Shows a time header for the first message (no previous one), or when this timestamp exceeds
     * the previous one by more than 300. For example, 1000 then 1301 gives true, while 1000 then
     * 1300 gives false.
     */
    public void setHasTime(TIMMessage last) {
        if (last == null) {
            hasTime = true;
        } else {
            hasTime = message.timestamp() - last.timestamp() > 60 * 5;
        }
    }

    /**
     * 判断发送消息是否失败
     */
    public boolean isSendFail() {
        return message.status() == TIMMessageStatus.SendFail;
    }

    /**
     * 获取消息的发送者
     */
    public String getSender() {
        // Null senders become "", so callers can compare or display the result without a null
        // check.
        return message.getSender() == null ? "" : message.getSender();
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
