/*
 * Singleton that forwards each incoming IM message, one at a time, to its observers.
 */
package com.tencent.qcloud.presentation.event;

import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserConfig;

import java.util.List;
import java.util.Observable;

/**
 * 消息通知事件：每条新消息(TIMMessage)通知给观察者
 */
public class MessageEvent extends Observable implements TIMMessageListener {

    private static final MessageEvent instance = new MessageEvent();

    private MessageEvent() {
    }

    public static MessageEvent getInstance() {
        return instance;
    }

    public TIMUserConfig init(TIMUserConfig config) {
        // Registers on TIMManager directly rather than on the config, which is returned unchanged.
        TIMManager.getInstance().addMessageListener(this);
        return config;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        for (TIMMessage item : list) {
            // notifyObservers clears the changed flag, so it is set again for every message; a
            // batch of 3 gives each observer 3 calls.
            setChanged();
            notifyObservers(item);
        }
        // 其他消息监听者照样收到
        return false;
    }
}
