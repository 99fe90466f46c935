/*
 * Observer told the network type when a connection exists, or told when none exists.
 */
package com.norrotia.app.wenwen.library.util.netstate;

public interface NetChangeObserver {
    /**
     * 网络连接连接时调用
     */
    void onNetConnected(NetUtils.NetType type);

    /**
     * 当前没有网络连接
     */
    void onNetDisConnect();
}
