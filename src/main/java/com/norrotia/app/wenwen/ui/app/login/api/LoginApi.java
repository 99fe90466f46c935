/*
 * Runs a third-party sign-in through ShareSDK and hands the fetched user profile back on the main
 * thread. login initialises MobSDK, looks up the platform named by setPlatform, drops any existing
 * authorization and asks for the user's profile. The SDK listener turns each outcome of the
 * user-info action into a Message for a main-looper Handler. handleMessage hides the shared
 * progress dialog for every outcome and forwards only a completed result to the OnLoginListener.
 * Call setPlatform and setOnLoginListener before login, since login does nothing without a
 * platform and completed results are dropped without a listener.
 */
package com.norrotia.app.wenwen.ui.app.login.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.mob.MobSDK;

import java.util.HashMap;

public class LoginApi implements Handler.Callback {

    private static final int MSG_AUTH_CANCEL = 1;
    private static final int MSG_AUTH_ERROR = 2;
    private static final int MSG_AUTH_COMPLETE = 3;
    private Handler handler;
    private String platform;
    private  OnLoginListener loginListener;
    public LoginApi() {
        // Binding to the main looper means handleMessage, and so the listener, runs on the main
        // thread whatever thread the SDK calls back on.
        handler = new Handler(Looper.getMainLooper(), this);
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setOnLoginListener(OnLoginListener login) {
        loginListener = login;
    }

    public void login(Context mContext) {
        if(platform!=null) {
            MobSDK.init(mContext.getApplicationContext(), "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");
            Platform plat = ShareSDK.getPlatform(platform);
            if (plat != null) {
                // A still-valid authorization is removed first, so each login goes through
                // authorization again instead of reusing the stored account.
                if (plat.isAuthValid()) {
                    plat.removeAccount(true);
                }
                plat.SSOSetting(false);
                plat.setPlatformActionListener(new PlatformActionListener() {
                    public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
                        // Only outcomes of the user-info action are forwarded; the name and
                        // profile map travel together in an Object array that handleMessage
                        // unpacks by position.
                        if (action == Platform.ACTION_USER_INFOR) {
                            Message msg = new Message();
                            msg.what = MSG_AUTH_COMPLETE;
                            msg.arg2 = action;
                            msg.obj = new Object[]{plat.getName(), res};
                            handler.sendMessage(msg);
                        }
                    }
                    public void onError(Platform plat, int action, Throwable t) {
                        if (action == Platform.ACTION_USER_INFOR) {
                            Message msg = new Message();
                            msg.what = MSG_AUTH_ERROR;
                            msg.arg2 = action;
                            msg.obj = t;
                            handler.sendMessage(msg);
                        }
                        t.printStackTrace();
                    }
                    public void onCancel(Platform plat, int action) {
                        if (action == Platform.ACTION_USER_INFOR) {
                            Message msg = new Message();
                            msg.what = MSG_AUTH_CANCEL;
                            msg.arg2 = action;
                            msg.obj = plat;
                            handler.sendMessage(msg);
                        }
                    }
                });
                plat.showUser(null);
            }
        }
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_AUTH_CANCEL:
                ProcessDialogUtil.hide();
                break;
            case MSG_AUTH_ERROR:
                ProcessDialogUtil.hide();
                break;
            case MSG_AUTH_COMPLETE:
                ProcessDialogUtil.hide();
                Object[] objs = (Object[]) msg.obj;
                String plat = (String) objs[0];
                HashMap<String, Object> res = (HashMap<String, Object>) objs[1];
                if( loginListener!= null){
                    loginListener.onLogin(plat,res);
                }
                break;
        }
        // Returning false lets the Handler also run its own handleMessage after this callback.
        return false;
    }
}
