/*
 * Stand-in for Tencent XG push (not served here): no push server can be reached, so no message or
 * notification ever arrives; registration succeeds locally with a local token (see XGPushManager).
 */
package com.tencent.android.tpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/**
 * An arrived notification, not shown yet.
 */
public class XGNotifaction {

    private final Context context;
    private final int id;
    private final Notification notifaction;

    XGNotifaction(Context context, int id, Notification notifaction) {
        this.context = context;
        this.id = id;
        this.notifaction = notifaction;
    }

    public void doNotify() {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notifaction);
    }
}
