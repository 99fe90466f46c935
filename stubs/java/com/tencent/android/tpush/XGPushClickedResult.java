/*
 * Stand-in for Tencent XG push (not served here): no push server can be reached, so no message or
 * notification ever arrives; registration succeeds locally with a local token (see XGPushManager).
 */
package com.tencent.android.tpush;

/**
 * A click on (or removal of) a push notification (none is shown here).
 */
public class XGPushClickedResult {

    public static final int NOTIFACTION_CLICKED_TYPE = 0;
    public static final int NOTIFACTION_DELETED_TYPE = 2;

    private int actionType;
    private String customContent;

    public int getActionType() {
        return actionType;
    }

    public String getCustomContent() {
        return customContent;
    }
}
