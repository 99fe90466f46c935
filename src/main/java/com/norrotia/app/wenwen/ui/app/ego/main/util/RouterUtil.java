/*
 * Forwards incoming links and intents to an app activity through a fresh intent. The
 * dispatcherUrlLink methods wrap a non-null Uri as the data of an intent for MainActivity or
 * PushNotifyActivity in a new task. handleRouterMain and handleRouterIntent copy the data Uri and
 * extras of a received intent onto a target intent before starting it.
 */
package com.norrotia.app.wenwen.ui.app.ego.main.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.norrotia.app.wenwen.base.util.LogUtil;
import com.norrotia.app.wenwen.ui.app.main.MainActivity;
import com.norrotia.app.wenwen.ui.app.pushnotify.PushNotifyActivity;

public class RouterUtil {

    private static final String TAG = "RouterUtil";

    public static void dispatcherUrlLink(Context mContext, Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(mContext, MainActivity.class);
        // NEW_TASK allows the start from a non-activity context such as a receiver or the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(uri);
        mContext.startActivity(intent);
    }

    public static void dispatcherUrlLink2(Context mContext, Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(mContext, PushNotifyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(uri);
        mContext.startActivity(intent);
    }

    /**
     * The caller builds the target intent. mIntent must be non-null here, and the target is
     * started even when neither data nor extras were copied.
     */
    public static void handleRouterMain(Context mContext, Intent mIntent, Intent intent) {
        if (mIntent.getData() != null) {
            //处理路由数据
            intent.setData(mIntent.getData());
        }
        if (mIntent.getExtras() != null) {
            //处理内容数据
            intent.putExtras(mIntent.getExtras());
        }
        mContext.startActivity(intent);
    }

    public static void handleRouterIntent(Context mContext, Intent mIntent) {
        if (mIntent == null) {
            LogUtil.e(TAG, "mIntent == null");
            return;
        }
        //处理mIntent是否有内容传递
        if (mIntent.getData() == null && mIntent.getExtras() == null) {
            LogUtil.e(TAG,"mIntent.getData() == null && mIntent.getExtras() == null");
            return;
        }
        Intent intent = new Intent(mContext, PushNotifyActivity.class);
        if (mIntent.getData() != null) {
            LogUtil.e(TAG,"mIntent.getData() != null");
            //处理路由数据
            intent.setData(mIntent.getData());
        }
        if (mIntent.getExtras() != null) {
            LogUtil.e(TAG,"mIntent.getExtras() != null");
            //处理内容数据
            intent.putExtras(mIntent.getExtras());
        }
        mContext.startActivity(intent);
    }
}
