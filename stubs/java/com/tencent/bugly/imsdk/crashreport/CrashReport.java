/*
 * Stand-in for Bugly crash reporting as bundled with the Tencent IM SDK 3.x (not served here; the
 * served IM SDK has no such class): crash reports have nowhere to go, so these do nothing.
 */
package com.tencent.bugly.imsdk.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }

    public static void setUserId(String userId) {
    }
}
