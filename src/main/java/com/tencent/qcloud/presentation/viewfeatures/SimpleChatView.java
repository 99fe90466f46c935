package com.tencent.qcloud.presentation.viewfeatures;

import com.tencent.imsdk.TIMMessage;

import java.util.List;

/**
 * 消息列表展示接口
 */
public interface SimpleChatView extends MvpView{

    /**
     * 显示消息
     * @param message 消息
     */
    void showMessage(TIMMessage message);

    /**
     * 显示消息
     * @param messages 消息列表
     */
    void showMessage(List<TIMMessage> messages);


    /**
     * 清空所有消息
     */
    void clearAllMessage();

}
