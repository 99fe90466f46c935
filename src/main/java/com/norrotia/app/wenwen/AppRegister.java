/*
 * Registers the app with the WeChat OpenSDK each time any broadcast reaches this receiver; the
 * intent's contents are never read.
 */
package com.norrotia.app.wenwen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A new API handle is built per broadcast; passing null here leaves the app ID to be
        // supplied by registerApp.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);

// 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
}
