/*
 * Stand-in for Tencent XG push (not served here): no push server can be reached, so no message or
 * notification ever arrives; registration succeeds locally with a local token (see XGPushManager).
 */
package com.tencent.android.tpush;

public interface XGPushNotifactionCallback {

    /**
     * Called with an arriving notification, which the callback shows with doNotify().
     */
    void handleNotify(XGNotifaction xGNotifaction);
}
