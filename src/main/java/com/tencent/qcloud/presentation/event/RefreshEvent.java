/*
 * Singleton that, once set as a config's refresh listener, tells its observers when the SDK
 * reports a refresh.
 */
package com.tencent.qcloud.presentation.event;

import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMUserConfig;

import java.util.Observable;

/**
 * 会话刷新事件：登录后会话可读时通知观察者
 */
public class RefreshEvent extends Observable implements TIMRefreshListener {

    private static final RefreshEvent instance = new RefreshEvent();

    private RefreshEvent() {
    }

    public static RefreshEvent getInstance() {
        return instance;
    }

    public TIMUserConfig init(TIMUserConfig config) {
        config.setRefreshListener(this);
        return config;
    }

    @Override
    public void onRefresh() {
        // Needed, or nothing is sent.
        setChanged();
        // There is no data argument, so observers receive null.
        notifyObservers();
    }
}
