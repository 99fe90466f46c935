/*
 * Tagged logging gated by a flag that init sets from the app's debuggable bit.
 */
package com.norrotia.app.wenwen.base.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * 日志：只在可调试的包中输出
 */
public class LogUtil {

    private static final String DEFAULT_TAG = "WenWen";

    /**
     * Starts true, so messages logged before init are printed.
     */
    private static boolean isDebug = true;

    public static void init(Context context) {
        isDebug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void e(Object msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, Object msg) {
        if (isDebug) {
            // String.valueOf lets any object, including null, be logged as text.
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, Object msg) {
        if (isDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
