/*
 * Stand-in for the Tencent IM SDK (not served here: the served 5.1.62 is Android native code that a
 * JVM cannot load). An in-process IM: see TIMManager.
 */
package com.tencent.imsdk;

public interface TIMRefreshListener {

    /**
     * Called after a login, when the conversations are ready to be read.
     */
    void onRefresh();
}
