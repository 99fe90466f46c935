/*
 * Stand-in for Tencent XG push (not served here): no push server can be reached, so no message or
 * notification ever arrives; registration succeeds locally with a local token (see XGPushManager).
 */
package com.tencent.android.tpush;

/**
 * A pass-through message from the push server (none arrives here).
 */
public class XGPushTextMessage {

    private String customContent;

    public String getCustomContent() {
        return customContent;
    }
}
