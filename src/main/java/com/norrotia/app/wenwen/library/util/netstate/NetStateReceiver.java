/*
 * Passes connectivity changes to observers held in a static list, using a single receiver
 * registered on the application context. registerNetworkStateReceiver must be called before
 * observers get any callbacks. Each broadcast calls onNetDisConnect when NetUtils reports NONE,
 * and onNetConnected with the network type otherwise.
 */
package com.norrotia.app.wenwen.library.util.netstate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络变化广播：通知所有已注册的 NetChangeObserver
 */
public class NetStateReceiver extends BroadcastReceiver {

    private static final List<NetChangeObserver> mNetChangeObservers = new ArrayList<>();

    private static NetStateReceiver mReceiver;

    @Override
    public void onReceive(Context context, Intent intent) {
        NetUtils.NetType type = NetUtils.getNetworkType(context);
        // Iterates over a copy, so an observer can add or remove observers during its callback
        // without a ConcurrentModificationException.
        for (NetChangeObserver observer : new ArrayList<>(mNetChangeObservers)) {
            if (type == NetUtils.NetType.NONE) {
                observer.onNetDisConnect();
            } else {
                observer.onNetConnected(type);
            }
        }
    }

    public static void registerNetworkStateReceiver(Context context) {
        // Prevents a second registration; unregistering clears the field so a later register works
        // again.
        if (mReceiver == null) {
            mReceiver = new NetStateReceiver();
            context.getApplicationContext().registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static void unRegisterNetworkStateReceiver(Context context) {
        if (mReceiver != null) {
            context.getApplicationContext().unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    public static void registerObserver(NetChangeObserver observer) {
        // Null and duplicate observers are ignored, so each one is notified at most once per
        // broadcast.
        if (observer != null && !mNetChangeObservers.contains(observer)) {
            mNetChangeObservers.add(observer);
        }
    }

    public static void removeObserver(NetChangeObserver observer) {
        if (observer != null) {
            mNetChangeObservers.remove(observer);
        }
    }
}
