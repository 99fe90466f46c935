/*
 * Stand-in for Tencent XG push (not served here): no push server can be reached, so no message or
 * notification ever arrives; registration succeeds locally with a local token (see XGPushManager).
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

public class XGPushConfig {

    private static final String PREFS = "tpush_config";
    private static final String KEY_TOKEN = "token";

    /**
     * The device token made by the first registerPush; null before.
     */
    public static String getToken(Context context) {
        return prefs(context).getString(KEY_TOKEN, null);
    }

    static void setToken(Context context, String token) {
        prefs(context).edit().putString(KEY_TOKEN, token).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
