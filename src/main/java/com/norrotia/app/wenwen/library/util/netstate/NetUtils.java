/*
 * Reports which kind of network is currently connected, using the system ConnectivityManager's
 * active network. getNetworkType returns NONE when the service is unavailable, there is no active
 * network or it is not connected. isWifiConnected just compares against that result.
 */
package com.norrotia.app.wenwen.library.util.netstate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetUtils {

    public enum NetType {
        WIFI, MOBILE, NONE
    }

    public static boolean isWifiConnected(Context context) {
        return getNetworkType(context) == NetType.WIFI;
    }

    /**
     * 当前已连接的网络类型，没有连接时为 NONE
     */
    public static NetType getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetType.NONE;
        }
        // Only TYPE_WIFI maps to WIFI; every other connected type, ethernet included, is reported
        // as MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetType.WIFI : NetType.MOBILE;
    }
}
