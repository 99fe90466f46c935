/*
 * Singleton that, once set as a config's group event listener, passes each group tips element to
 * its observers.
 */
package com.tencent.qcloud.presentation.event;

import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMUserConfig;

import java.util.Observable;

/**
 * 群事件：群成员变化(TIMGroupTipsElem)通知给观察者
 */
public class GroupEvent extends Observable implements TIMGroupEventListener {

    private static final GroupEvent instance = new GroupEvent();

    private GroupEvent() {
    }

    public static GroupEvent getInstance() {
        return instance;
    }

    public TIMUserConfig init(TIMUserConfig config) {
        // The same config is returned so the calls can be chained.
        config.setGroupEventListener(this);
        return config;
    }

    @Override
    public void onGroupTipsEvent(TIMGroupTipsElem elem) {
        // setChanged is needed, or notifyObservers sends nothing.
        setChanged();
        notifyObservers(elem);
    }
}
