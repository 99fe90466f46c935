/*
 * Handles the Tencent XG push callbacks. When a notification is shown, its id, title, content,
 * action type and target activity are stored through NotificationService with a local timestamp,
 * and then a broadcast is sent. Text messages are handed to NotifyUtil for dispatch. The register,
 * unregister, tag and click callbacks only build a status string and log it. Each callback returns
 * at once when the context is null, or when the result object is null in callbacks that receive
 * one.
 */
package com.norrotia.app.wenwen.receiver;

import android.content.Context;
import android.content.Intent;

import com.norrotia.app.wenwen.base.util.LogUtil;
import com.norrotia.app.wenwen.ui.app.ego.main.util.NotifyUtil;
import com.norrotia.push.common.NotificationService;
import com.norrotia.push.entity.XGNotification;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 消息推送接收
 */
public class MessageReceiver extends XGPushBaseReceiver {
  private static final String TAG = "MessageReceiver";

  /**
   * One Intent is reused for every shown notification. Its string is an action, so sendBroadcast
   * reaches receivers registered for that action and does not start a component.
   */
  private Intent intent = new Intent("com.norrotia.app.wenwen.ui.welcome.SplashActivity");

  @Override public void onNotifactionShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {
    if (context == null || notifiShowedRlt == null) {
      return;
    }
    XGNotification notific = new XGNotification();
    notific.setMsg_id(notifiShowedRlt.getMsgId());
    notific.setTitle(notifiShowedRlt.getTitle());
    notific.setContent(notifiShowedRlt.getContent());
    notific.setNotificationActionType(notifiShowedRlt.getNotificationActionType());
    notific.setActivity(notifiShowedRlt.getActivity());
    // The timestamp comes from the device clock and is formatted in the default locale and time
    // zone, so it records when the notification was shown on this device.
    notific.setUpdate_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime()));
    NotificationService.getInstance(context).save(notific);
    // The broadcast is sent after save, so it follows the stored record for this notification.
    context.sendBroadcast(intent);
    LogUtil.e(TAG, notifiShowedRlt.toString());
  }

  @Override public void onUnregisterResult(Context context, int errorCode) {
    if (context == null) {
      return;
    }
    String text = "";
    if (errorCode == XGPushBaseReceiver.SUCCESS) {
      text = "反注册成功";
    } else {
      text = "反注册失败" + errorCode;
    }
    LogUtil.e(TAG, text);
  }

  @Override public void onSetTagResult(Context context, int errorCode, String tagName) {
    if (context == null) {
      return;
    }
    String text = "";
    if (errorCode == XGPushBaseReceiver.SUCCESS) {
      text = "\"" + tagName + "\"设置成功";
    } else {
      text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
    }
    LogUtil.e(TAG, text);
  }

  @Override public void onDeleteTagResult(Context context, int errorCode, String tagName) {
    if (context == null) {
      return;
    }
    String text = "";
    if (errorCode == XGPushBaseReceiver.SUCCESS) {
      text = "\"" + tagName + "\"删除成功";
    } else {
      text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
    }
    LogUtil.e(TAG, text);
  }

  @Override public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
    if (context == null || message == null) {
      return;
    }
    String text = "";
    // An action type other than clicked or deleted leaves text empty, and an empty string is
    // logged.
    if (message.getActionType() == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
      text = "通知被打开 :" + message;
    } else if (message.getActionType() == XGPushClickedResult.NOTIFACTION_DELETED_TYPE) {
      text = "通知被清除 :" + message;
    }
    LogUtil.e(TAG, text);
  }

  @Override public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
    if (context == null || message == null) {
      return;
    }
    String text = "";
    if (errorCode == XGPushBaseReceiver.SUCCESS) {
      text = message + "注册成功";
    } else {
      text = message + "注册失败，错误码：" + errorCode;
    }
    LogUtil.e(TAG, text);
  }

  @Override public void onTextMessage(Context context, XGPushTextMessage message) {
    if (context == null || message == null) {
      return;
    }
    String text = "收到消息:" + message.toString();
    // NotifyUtil decides what the message does. The log line is written only after dispatch
    // returns.
    NotifyUtil.dispatcherXGPushMessage(context, message);
    LogUtil.e(TAG, text);
  }
}
