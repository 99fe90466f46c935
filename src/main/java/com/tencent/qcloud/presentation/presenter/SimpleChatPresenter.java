/*
 * Observes the MessageEvent singleton between start and stop, and passes to the view only the
 * messages whose conversation matches the one given at construction.
 */
package com.tencent.qcloud.presentation.presenter;

import android.text.TextUtils;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.presentation.viewfeatures.SimpleChatView;

import java.util.Observable;
import java.util.Observer;

/**
 * 聊天界面逻辑：把本会话的新消息交给界面显示
 */
public class SimpleChatPresenter implements Observer {

    private SimpleChatView view;
    private TIMConversation conversation;

    public SimpleChatPresenter(SimpleChatView view, String identify, TIMConversationType type) {
        this.view = view;
        // Looked up once; its type and peer are the filter for incoming messages.
        conversation = TIMManager.getInstance().getConversation(type, identify);
    }

    /**
     * 开始监听新消息
     */
    public void start() {
        MessageEvent.getInstance().addObserver(this);
    }

    /**
     * 停止监听新消息
     */
    public void stop() {
        // Until stop runs, the singleton keeps a reference to this presenter and its view.
        MessageEvent.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        // Updates from other observables or with other data are ignored.
        if (observable instanceof MessageEvent && data instanceof TIMMessage) {
            TIMMessage msg = (TIMMessage) data;
            // Only messages of this conversation (same type and peer) are shown.
            TIMConversation msgConversation = msg.getConversation();
            // A message without a conversation is dropped; TextUtils.equals also treats two null
            // peers as equal.
            if (msgConversation != null && msgConversation.getType() == conversation.getType()
                    && TextUtils.equals(msgConversation.getPeer(), conversation.getPeer())) {
                view.showMessage(msg);
            }
        }
    }
}
