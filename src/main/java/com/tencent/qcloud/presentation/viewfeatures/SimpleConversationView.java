package com.tencent.qcloud.presentation.viewfeatures;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;

import java.util.List;

/**
 * 会话展示接口
 */
public interface SimpleConversationView extends MvpView {

    /**
     * 初始化会话列表
     */
    void initView(List<TIMConversation> conversationList);

    /**
     * 更新最新消息显示
     * @param message 最后的消息
     */
    void updateMessage(TIMMessage message);

}
