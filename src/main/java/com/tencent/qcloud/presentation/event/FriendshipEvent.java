/*
 * Singleton that, once set as a config's friendship listener, passes each profile update to its
 * observers.
 */
package com.tencent.qcloud.presentation.event;

import com.tencent.imsdk.TIMFriendshipListener;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserProfile;

import java.util.List;
import java.util.Observable;

/**
 * 关系链事件：资料变化(List<TIMUserProfile>)通知给观察者
 */
public class FriendshipEvent extends Observable implements TIMFriendshipListener {

    private static final FriendshipEvent instance = new FriendshipEvent();

    private FriendshipEvent() {
    }

    public static FriendshipEvent getInstance() {
        return instance;
    }

    public TIMUserConfig init(TIMUserConfig config) {
        // Returns the same config so the init calls can be chained.
        config.setFriendshipListener(this);
        return config;
    }

    @Override
    public void onProfileUpdate(List<TIMUserProfile> profiles) {
        // Without setChanged, Observable.notifyObservers sends nothing; observers get the profile
        // list as data.
        setChanged();
        notifyObservers(profiles);
    }
}
