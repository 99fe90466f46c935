/*
 * Sets up the app process: on start it configures hot patching, static context helpers, deep-link
 * sessions, push, the IM SDK with its login-status listener, crash reporting, shared preferences,
 * city data and a fixed font scale, then listens for network changes. Activities report themselves
 * through setCurrentActivity, and that reference is where force-logout dialogs and challenge
 * popups are sent. Once initConversationPresenter has run, custom IM messages arrive in
 * updateMessage, are parsed from JSON and passed to receiveIMTransportData. That method either
 * shows a friend-challenge popup or dismisses a chat-room group. Static getters expose the
 * context, handler, main thread id, device info and a lazily cached current user.
 */
package com.norrotia.app.wenwen;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;

import cn.magicwindow.MWConfiguration;
import cn.magicwindow.MagicWindowSDK;
import cn.magicwindow.Session;

import com.github.mzule.activityrouter.annotation.Modules;
import com.github.mzule.activityrouter.router.RouterCallback;
import com.github.mzule.activityrouter.router.RouterCallbackProvider;
import com.github.mzule.activityrouter.router.SimpleRouterCallback;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.activity.BaseSimpleActivity;
import com.norrotia.app.wenwen.base.util.LogUtil;
import com.norrotia.app.wenwen.base.util.SPUtil;
import com.norrotia.app.wenwen.base.util.city.CityUtils;
import com.norrotia.app.wenwen.base.util.exoplayer.ExoPlayerUtil;
import com.norrotia.app.wenwen.data.dto.ego.pk.PkInfoDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.im.IMTransportDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.im.IMTransportDataBaseDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.im.TRANSPORT_TYPE;
import com.norrotia.app.wenwen.data.dto.mine.score.reward.MessagePopupDTO;
import com.norrotia.app.wenwen.data.dto.mine.score.reward.PopupDataDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.greendao.util.GreenDaoUtil;
import com.norrotia.app.wenwen.greendao.util.UserBeanUtil;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.util.netstate.NetStateReceiver;
import com.norrotia.app.wenwen.ui.app.ego.pk.main.PK_TYPE_ENUM;
import com.norrotia.app.wenwen.ui.widget.NotFoundActivity;
import com.pgyersdk.crash.PgyCrashManager;
import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushNotifactionCallback;
import com.tencent.bugly.imsdk.crashreport.CrashReport;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.qcloud.presentation.business.InitBusiness;
import com.tencent.qcloud.presentation.business.LoginBusiness;
import com.tencent.qcloud.presentation.dto.CustomMessage;
import com.tencent.qcloud.presentation.dto.IMUserInfo;
import com.tencent.qcloud.presentation.dto.Message;
import com.tencent.qcloud.presentation.dto.MessageFactory;
import com.tencent.qcloud.presentation.event.FriendshipEvent;
import com.tencent.qcloud.presentation.event.GroupEvent;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.presentation.event.RefreshEvent;
import com.tencent.qcloud.presentation.presenter.SimpleConversationPresenter;
import com.tencent.qcloud.presentation.presenter.SimpleGroupManagerPresenter;
import com.tencent.qcloud.presentation.viewfeatures.SimpleConversationView;
import com.tencent.tinker.loader.app.ApplicationLike;
import com.tinkerpatch.sdk.TinkerPatch;
import com.tinkerpatch.sdk.loader.TinkerPatchApplicationLike;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Registers this class as the router's "app" module and, through provideRouterCallback, supplies
 * the fallback used when a route cannot be resolved.
 */
@Modules("app")
public class WenWenApplication extends MultiDexApplication implements RouterCallbackProvider, SimpleConversationView {

    private static final String TAG = "WenWenApplication";
    /**
     * Kept up to date by the activities, not by this class; it stays null until one reports
     * itself. Dialog and popup delivery below quietly does nothing while it is null.
     */
    public Activity mCurrentActivity = null;
    /**
     * Only stored and returned here; the message handling below never reads it.
     */
    public Boolean isUserInPK = false;
    /**
     * Holds the thread id read during onCreate, which is the main thread, so callers can compare
     * it with their own thread id.
     */
    private static int mainThreadId;
    private static Handler handler;
    /**
     * Static mirrors of this instance and its application context. They are only usable after
     * initContext has run in onCreate.
     */
    private static WenWenApplication mApp;
    private static Context CONTEXT;
    /**
     * Cache behind currentUser(); setCurrentUser replaces it, for example with null so the next
     * read goes back to the database.
     */
    private static UserBean currentUser;
    /**
     * Built once in initContext; getDevInfo returns "" when it has not been set yet.
     */
    private static String devInfo;
    private ApplicationLike mTinkerApplicationLike;
    private SimpleConversationPresenter mConversationPresenter;
    private Gson mGson = new Gson();

    public Boolean getUserInPK() {
        return isUserInPK;
    }

    public void setUserInPK(Boolean userInPK) {
        isUserInPK = userInPK;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void setCurrentActivity(Activity mCurrentActivity) {
        this.mCurrentActivity = mCurrentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Patching runs first and the static context second; everything after that relies on mApp,
        // for example initXinGeSDK through getApplicationCtx().
        initTinkerPatch();
        initContext();
        LogUtil.init(this);
        initMagicWindowSDK();
        initXinGeSDK();
        initIMSDK();
        initCrashSDK();
        initSystemUtil();
        initFontConfig();
        // Registered last, and unregistered again in onLowMemory just before the process is
        // killed.
        NetStateReceiver.registerNetworkStateReceiver(this);
    }

    private void initCrashSDK() {
        /*** Bugly SDK初始化
         * 参数1：上下文对象
         * 参数2：APPID
         * 参数3：是否开启调试模式
         */
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * 从服务器获取是否有热更新模块的补丁
     */
    private void initTinkerPatch() {
        mTinkerApplicationLike = TinkerPatchApplicationLike.getTinkerPatchApplicationLike();
        // Configures patch behaviour: patches may roll back or restart while the screen is off,
        // and the server is checked every 6 hours.
        TinkerPatch.init(mTinkerApplicationLike)
                .reflectPatchLibrary()
                .setPatchRollbackOnScreenOff(true)
                .setPatchRestartOnSrceenOff(true)
                .setFetchPatchIntervalByHours(6)
        ;
        // Starts the periodic fetch using the interval set above, so it must come after init.
        TinkerPatch.with().fetchPatchUpdateAndPollWithInterval();
    }

    private void initMagicWindowSDK() {
        // Lets the deep-link SDK track sessions automatically; onTerminate ends the session with
        // Session.onKillProcess.
        Session.setAutoSession(this);
        
        MWConfiguration config = new MWConfiguration(this);
        config.setLogEnable(false) // true为开启日志
                .setSharePlatform(1)
                ;
        MagicWindowSDK.initSDK(config);
    }

    /**
     * Lazy read-through cache. The first call loads the user from the database and stores it. If
     * the load returns null, the cache stays null and the next call queries again.
     */
    public static UserBean currentUser() {
        UserBean currentUser;
        if (WenWenApplication.currentUser != null) {
            currentUser = WenWenApplication.currentUser;
        } else {
            final UserBean mUserBean = UserBeanUtil.getUserBean();
            WenWenApplication.currentUser = mUserBean;
            currentUser = WenWenApplication.currentUser;
        }
        return currentUser;
    }

    public static void setCurrentUser(final UserBean currentUser) {
        WenWenApplication.currentUser = currentUser;
    }

    private void initContext() {
        mApp = this;
        CONTEXT = getApplicationContext();
        // Created on the thread running onCreate, which is the main thread, so work posted to it
        // runs on the UI thread.
        handler = new Handler();
        /**
         * 主线程ID
         */
        mainThreadId = android.os.Process.myTid();

        // A saved mode flag overrides the compiled default in WenWenConst.EGO_VERSION, and that
        // default is also what SPUtil.get falls back to when nothing is saved.
        Boolean isEgoMode = (Boolean) SPUtil.get("IS_EGO_MODE_SP_KEY", WenWenConst.EGO_VERSION);
        WenWenConst.EGO_VERSION = isEgoMode;

        // Four build fields joined by slashes in the order manufacturer/model/brand/device.
        devInfo = Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.BRAND + "/" + Build.DEVICE;
    }

    private void initSystemUtil() {
        /** SPUtil 常用SP功能封装初始化 */
        SPUtil.init(this);
        /** Pgyer 初始化蒲公英SDK */
        PgyCrashManager.register(this);
        /** City 城市选择初始化 */
        CityUtils.initCitys();

    }

    /**
     * 信鸽推送注册
     */
    public void initXinGeSDK() {
        // Registration runs in every process, but the notification callback below is only
        // installed in the main process.
        XGPushManager.registerPush(getApplicationCtx());
        if (this.isMainProcess()) {
            // The callback simply displays each incoming notification unchanged.
            XGPushManager.setNotifactionCallback(new XGPushNotifactionCallback() {
                @Override
                public void handleNotify(XGNotifaction xGNotifaction) {
                    xGNotifaction.doNotify();
                }
            });
        }
    }

    /**
     * 信鸽推送注销
     */
    public void unregisterXinGePush() {
        XGPushManager.unregisterPush(getApplicationCtx());
    }

    private void initIMSDK() {
        // The IM SDK is started first; the user config below is then built in steps and applied at
        // the end.
        InitBusiness.start(getApplicationContext());
        TIMUserConfig userConfig = new TIMUserConfig();
        // Both a forced logout from another device and an expired signature end in the same
        // re-login dialog, shown on whichever activity is current.
        userConfig.setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                showNeedLoginDialog("账号登录提醒", "你的账号已经在其它设备上登录, 请重新登录");
            }

            @Override
            public void onUserSigExpired() {
                showNeedLoginDialog("账号登录提醒", "你的账号信息已经过期, 请重新登录");
            }
        });
        // Each event helper hooks its listeners into the config. Friendship, group and message
        // events return the config they extend, and that result is carried on to setUserConfig.
        RefreshEvent.getInstance().init(userConfig);
        userConfig = FriendshipEvent.getInstance().init(userConfig);
        userConfig = GroupEvent.getInstance().init(userConfig);
        userConfig = MessageEvent.getInstance().init(userConfig);
        TIMManager.getInstance().setUserConfig(userConfig);
    }

    private void showNeedLoginDialog(String title, String msg) {
        // The dialog appears only when the current activity is one of the two base types;
        // otherwise the notice is dropped.
        if (getCurrentActivity() != null) {
            if (getCurrentActivity() instanceof BaseActivity) {
                ((BaseActivity) getCurrentActivity()).showNeedLoginDialog(title, msg);
            } else if (getCurrentActivity() instanceof BaseSimpleActivity) {
                ((BaseSimpleActivity) getCurrentActivity()).showNeedLoginDialog(title, msg);
            }
        }
    }

    /**
     * 初始化，触发会话刷新
     */
    public void initConversationPresenter() {
        // An earlier presenter stops listening first, so each message is handled once however
        // often IM logs in.
        if (mConversationPresenter != null) {
            mConversationPresenter.stop();
        }
        mConversationPresenter = new SimpleConversationPresenter(this);
        // Starts loading conversations. Results come back through initView, and new messages come
        // back through updateMessage on this object.
        mConversationPresenter.getConversation();
    }

    /**
     * 字体不变大小
     */
    private void initFontConfig() {
        Resources res = super.getResources();
        // setToDefaults resets fontScale to 1, so applying this configuration makes text ignore
        // the system font-size setting.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        res.updateConfiguration(configuration, res.getDisplayMetrics());
    }

    public void logoutIM() {
        // Signs out of IM; either result is only logged and no local state changes.
        LoginBusiness.logout(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                LogUtil.e(TAG, "logoutIM, i=" + i + ", s=" + s);
            }

            @Override
            public void onSuccess() {
                LogUtil.e(TAG, "注销IM成功");
            }
        });
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Unregisters the network receiver first, because the next line ends the process outright.
        NetStateReceiver.unRegisterNetworkStateReceiver(this);
        // 低内存时杀死当前进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onTerminate() {
        // Releases resources in turn: crash reporter, media player, database connection, push
        // registration, then the deep-link session, before the superclass call.
        PgyCrashManager.unregister();
        // 多媒体播放器资源释放
        ExoPlayerUtil.release();
        // 数据库关闭
        GreenDaoUtil.closeConnection();
        // 信鸽推送注销
        unregisterXinGePush();

        // 魔窗会话结束
        Session.onKillProcess();
        super.onTerminate();
    }

    /**
     * Returns "" instead of null or empty when no push token has been issued; the token is read
     * twice, once for the check and once for the value.
     */
    public static String getDeviceToken() {
        // 信鸽推送 Token
        return StringUtils.isEmpty(XGPushConfig.getToken(CONTEXT)) ? "" : XGPushConfig.getToken(CONTEXT);
    }

    public static Context getAppContext() {
        return mApp;
    }

    public static WenWenApplication getApplicationCtx() {
        return mApp;
    }

    public static String getDevInfo() {
        return devInfo == null ? "" : devInfo;
    }

    /**
     * 得到app Handler
     */
    public static Handler getHandler() {
        return handler;
    }

    public static int getMainThreadId() {
        return mainThreadId;
    }

    public static Context getContext() {
        return CONTEXT;
    }

    /**
     * 路由默认回调：找不到页面时打开 NotFoundActivity
     */
    @Override
    public RouterCallback provideRouterCallback() {
        // Unknown routes open NotFoundActivity from the calling context; routing errors are
        // ignored.
        return new SimpleRouterCallback() {
            @Override
            public void notFound(Context context, Uri uri) {
                context.startActivity(new Intent(context, NotFoundActivity.class));
            }

            @Override
            public void error(Context context, Uri uri, Throwable e) {
            }
        };
    }

    /**
     * 判断当前进程是否为主进程.
     *
     * @return 判断结果
     */
    public boolean isMainProcess() {
        // True only when a running process matches both this pid and the package name, which is
        // the default name of the main process. Any other process of this app returns false.
        ActivityManager am = ((ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = this.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void initView(List<TIMConversation> conversationList) {
        for (TIMConversation conversation:conversationList){
            conversation.getType().ordinal();
        }
    }

    @Override
    public void updateMessage(TIMMessage message) {
        // Handles each IM message pushed to the conversation presenter; only custom messages with
        // a non-empty JSON body go further.
        LogUtil.e(TAG, "showMessage(TIMMessage message)");
        if (message != null) {
            Message mMessage = MessageFactory.getMessage(message);
            if (mMessage != null && mMessage instanceof CustomMessage) {
                List<TIMElem> elems = new ArrayList<>();
                // Copies every element of the message in order so CustomMessage can build the JSON
                // text from all of them.
                for (int i = 0; i < message.getElementCount(); i++) {
                    elems.add(message.getElement(i));
                }
                final String mJsonStr = CustomMessage.getString(elems).toString();
                if (!StringUtils.isEmpty(mJsonStr)) {
                    IMTransportDTO mImTransportDTO;
                    // Text that isn't valid JSON is logged and the message is dropped, so a bad
                    // payload never reaches receiveIMTransportData.
                    try {
                        mImTransportDTO = mGson.fromJson(mJsonStr, IMTransportDTO.class);
                    } catch (JsonParseException e) {
                        LogUtil.e(TAG, "parse transport json failed: " + e.getMessage());
                        return;
                    }
                    LogUtil.e(TAG, "mImTransportDTO: " + mImTransportDTO);
                    receiveIMTransportData(mImTransportDTO);
                }
            }
        }
    }

    public void receiveIMTransportData(IMTransportDTO mImTransportDTO) {
        LogUtil.e(TAG, "receiveIMTransportData: " + mImTransportDTO);
        // Needs both the envelope and its data; type then selects INVITE or DISMISS, and every
        // other type is ignored.
        if (mImTransportDTO != null && mImTransportDTO.data != null) {
            if (StringUtils.equals(mImTransportDTO.type, TRANSPORT_TYPE.INVITE.code)) {
                // 收到挑战邀请
                LogUtil.e(TAG,"接收消息成功");
                // Messages whose sender identifier is the logged-in user's own id are skipped, so
                // the sender doesn't react to an invite they sent.
                if (!StringUtils.equals(IMUserInfo.getInstance().getId(), mImTransportDTO.data.identifier)) {
                    Activity currentActivity = WenWenApplication.this.getCurrentActivity();
                    if (currentActivity != null) {
                        LogUtil.e(TAG, "挑战邀请");
                        PopupDataDTO data = new PopupDataDTO("挑战邀请", "您的闻友" + mImTransportDTO.data.nickname + "向你发起单词挑战");
                        PkInfoDTO pkInfoDTO = new PkInfoDTO();
                        pkInfoDTO.inviteType = PK_TYPE_ENUM.TYPE_FRIEND.code;
                        // The data is cast to the base DTO to read the chat room id; it becomes
                        // the group id of the challenge.
                        pkInfoDTO.groupId = ((IMTransportDataBaseDTO) mImTransportDTO.data).chatRoomId;
                        pkInfoDTO.id = mImTransportDTO.data.pkInfoId;
                        data.pkInfo = pkInfoDTO;
                        // Fixed popup code 9001 is what the activity's push-message handler
                        // receives together with the "pk" type.
                        data.code = "9001";

                        // The expiry check applies only when the sender supplied a positive
                        // timestamp and the platform name is "android"; other invites are shown
                        // whatever their age.
                        if (mImTransportDTO.data.invateTimestamp > 0 && StringUtils.equals("android", mImTransportDTO.data.platformName)) {
                            // 超时的邀请不处理
                            long timeoutflag = mImTransportDTO.data.timeOutLength * 1000L;
                            // Example: with timeOutLength 30 the limit is 30000 ms, so an invite
                            // sent 45 s ago (45000 > 30000) is dropped and one sent 20 s ago is
                            // shown.
                            if (System.currentTimeMillis() - new Date(mImTransportDTO.data.invateTimestamp).getTime() > timeoutflag) {
                                return;
                            }
                        }
                        if (currentActivity instanceof BaseActivity) {
                            ((BaseActivity) currentActivity).handleXGPushMessage(new MessagePopupDTO("pk", data));
                        } else if (currentActivity instanceof BaseSimpleActivity) {
                            ((BaseSimpleActivity) currentActivity).handleXGPushMessage(new MessagePopupDTO("pk", data));
                        }
                    }
                }
            } else if (StringUtils.equals(mImTransportDTO.type, TRANSPORT_TYPE.DISMISS.code)) {
                // Another user's dismiss message makes this client dismiss the same chat-room
                // group; the outcome is only logged.
                if (!StringUtils.equals(IMUserInfo.getInstance().getId(), mImTransportDTO.data.identifier)) {
                    SimpleGroupManagerPresenter.dismissGroup(((IMTransportDataBaseDTO) mImTransportDTO.data).chatRoomId, new TIMCallBack() {
                        @Override
                        public void onError(int i, String s) {
                            LogUtil.e(TAG, "i=" + i + ", s=" + s);
                        }

                        @Override
                        public void onSuccess() {
                            LogUtil.e(TAG, "解散群组成功");
                        }
                    });
                }
            }
        }
    }
}
