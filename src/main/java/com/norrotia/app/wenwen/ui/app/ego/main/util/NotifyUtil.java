/*
 * Turns push notification payloads into app actions. For a clicked notification, the custom JSON
 * content is parsed with a shared Gson into a RouterNotifyDTO and passed as a Parcelable extra to
 * a newly started activity. For a text message, the JSON is parsed into a MessagePopupDTO and
 * handed to the application's current activity, provided that activity is a BaseActivity or
 * BaseSimpleActivity. The two click dispatchers differ only in their target activity and share
 * handleCustomContent.
 */
package com.norrotia.app.wenwen.ui.app.ego.main.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.activity.BaseSimpleActivity;
import com.norrotia.app.wenwen.base.util.LogUtil;
import com.norrotia.app.wenwen.data.dto.mine.score.reward.MessagePopupDTO;
import com.norrotia.app.wenwen.data.dto.system.RouterNotifyDTO;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.ui.app.ego.main.EgoMainActivity;
import com.norrotia.app.wenwen.ui.app.pushnotify.PushNotifyActivity;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushTextMessage;

public class NotifyUtil {

    private static final String TAG = "NotifyUtil";
    /**
     * A single Gson instance is shared by all static methods, which is fine because Gson's
     * fromJson is thread-safe.
     */
    private static final Gson mGson = new Gson();

    public static final String CODE_OPEN_PK_ACCEPT = "9001";

    public static final String CODE_OPEN_JOIN_GROUP = "9002";

    /**
     * Bundle key under which handleCustomContent stores the parsed RouterNotifyDTO.
     */
    public static final String KEY_BUNDLE_DATA = "KEY_BUNDLE_DATA";

    public static void dispatcherXGPushNotify(Context mContext, XGPushClickedResult message) {
        // 指定路由
        Intent intent = new Intent(mContext, EgoMainActivity.class);
        handleCustomContent(mContext, message, intent);
    }

    private static void handleCustomContent(Context mContext, XGPushClickedResult message,
            Intent intent) {
        //获取自定义key-value
        String customContent = message.getCustomContent();
        // Null or empty content starts no activity, so the click is dropped. fromJson is not
        // wrapped in a try here, so a parse exception reaches the caller, unlike in
        // dispatcherXGPushMessage.
        if (!StringUtils.isEmpty(customContent)) {
            LogUtil.e(TAG, customContent);
            RouterNotifyDTO mNotifyDTO = mGson.fromJson(customContent, RouterNotifyDTO.class);

            // NEW_TASK is needed because mContext may not be an activity, and starting an activity
            // from a non-activity context without this flag throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putParcelable(KEY_BUNDLE_DATA, mNotifyDTO);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }
    }

    public static void dispatcherXGPushNotify2(Context mContext, XGPushClickedResult message) {
        Intent intent = new Intent(mContext, PushNotifyActivity.class);
        handleCustomContent(mContext, message, intent);
    }

    public static void dispatcherXGPushMessage(Context mContext, XGPushTextMessage message) {
        String customContent = message.getCustomContent();
        // Without content there is nothing to parse or show.
        if (customContent == null || customContent.length() == 0) {
            return;
        }
        try {
            MessagePopupDTO mReWardDTO = mGson.fromJson(customContent, MessagePopupDTO.class);
            if (mReWardDTO == null) {
                return;
            }
            if (mReWardDTO != null) {
                // The popup only goes to the activity returned by
                // WenWenApplication.getCurrentActivity(); when that is null the message is
                // dropped.
                if (((WenWenApplication) mContext.getApplicationContext()).getCurrentActivity()
                        == null) {
                    return;
                }
                Activity mActivity = ((WenWenApplication) mContext.getApplicationContext())
                        .getCurrentActivity();
                // Only these two base types receive the DTO; any other activity class ignores the
                // message.
                if (mActivity instanceof BaseActivity) {
                    ((BaseActivity) mActivity).handleXGPushMessage(mReWardDTO);
                } else if (mActivity instanceof BaseSimpleActivity) {
                    ((BaseSimpleActivity) mActivity).handleXGPushMessage(mReWardDTO);
                }
            }
        } catch (Exception e) {
            // Parse and handling failures are printed and swallowed, so a malformed payload does
            // not propagate out of the push callback.
            e.printStackTrace();
        }
    }
}
