/*
 * Connects two global observables to a conversation screen: the constructor subscribes to
 * MessageEvent and RefreshEvent, each new TIMMessage is passed to the view, and each refresh
 * reloads the whole conversation list from TIMManager. Both singletons hold this presenter until
 * stop() removes it, so the screen must call stop() when it goes away.
 */
package com.tencent.qcloud.presentation.presenter;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.presentation.event.RefreshEvent;
import com.tencent.qcloud.presentation.viewfeatures.SimpleConversationView;

import java.util.Observable;
import java.util.Observer;

/**
 * 会话界面逻辑：会话列表和每条新消息交给界面
 */
public class SimpleConversationPresenter implements Observer {

    private SimpleConversationView view;

    public SimpleConversationPresenter(SimpleConversationView view) {
        this.view = view;
        // 注册消息监听和刷新监听
        MessageEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
    }

    /**
     * 停止监听消息和刷新
     */
    public void stop() {
        MessageEvent.getInstance().deleteObserver(this);
        RefreshEvent.getInstance().deleteObserver(this);
    }

    /**
     * 获取会话列表
     */
    public void getConversation() {
        view.initView(TIMManager.getInstance().getConversationList());
    }

    @Override
    public void update(Observable observable, Object data) {
        // A MessageEvent whose data is not a TIMMessage is ignored, while any RefreshEvent
        // notification, whatever its data, reloads the full list.
        if (observable instanceof MessageEvent) {
            if (data instanceof TIMMessage) {
                view.updateMessage((TIMMessage) data);
            }
        } else if (observable instanceof RefreshEvent) {
            getConversation();
        }
    }
}
