/*
 * Decides how the app was opened (a push notification click, an ACTION_VIEW link, a Magic Window
 * deep link or deferred install link, or a plain launch), records that as a SPLASH_TYPE, and after
 * a short countdown routes to the matching screen and finishes. onCreate runs
 * handleUriDataLaunchMode, which sets the mode flags and mSplashType and then calls initView,
 * either directly or from the asynchronous checkYYB callback. initView starts the storage
 * permission check, and only a grant posts the countdown runnable. onCountDownTimeOut reads the
 * shared mSplashType, message and mUri to dispatch. The skip button jumps straight to that
 * dispatch.
 */
package com.norrotia.app.wenwen.ui.welcome;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.magicwindow.MLink;
import cn.magicwindow.MLinkAPIFactory;
import cn.magicwindow.mlink.YYBCallback;

import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.WenWenConst;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.activity.BaseSimpleActivity;
import com.norrotia.app.wenwen.base.util.LogUtil;
import com.norrotia.app.wenwen.base.util.SPUtil;
import com.norrotia.app.wenwen.data.dto.mine.score.reward.MessagePopupDTO;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.view.widget.statusbar.ImmersionBar;
import com.norrotia.app.wenwen.ui.app.ego.main.EgoMainActivity;
import com.norrotia.app.wenwen.ui.app.ego.main.util.NotifyUtil;
import com.norrotia.app.wenwen.ui.app.ego.main.util.RouterUtil;
import com.norrotia.app.wenwen.ui.app.main.MainActivity;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;

import java.util.ArrayList;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * PermissionsDispatcher generates SplashActivityPermissionsDispatcher from this annotation and the
 * annotated storage methods below; initView and onRequestPermissionsResult call into that
 * generated class.
 */
@RuntimePermissions
public class SplashActivity extends BaseSimpleActivity {
    private static final String TAG = "SplashActivity";

    /**
     * Both lengths evaluate to 3200 ms, so switching between them leaves the countdown duration
     * unchanged.
     */
    private static final int M_COUNT_DOWN_TIME_LENGTH_SMALL = 4000 - 800;
    private static final int M_COUNT_DOWN_TIME_LENGTH_MAX = 4000 - 800;
    public static final String SP_KEY_INVITE_CODE = "SP_KEY_INVITE_CODE";

    @BindView(R.id.m_ad_img)
    ImageView mAdImg;
    @BindView(R.id.m_skip_ad_btn)
    View mSkipAdBtn;

    /**
     * Stays FRONT_TYPE1 unless a push, link or Magic Window launch is detected, or
     * onCountDownTimeOut switches it to FRONT_TYPE2.
     */
    private SPLASH_TYPE           mSplashType = SPLASH_TYPE.FRONT_TYPE1;
    private Boolean               isFrontLaunchMode = true;
    private Boolean               isXGPushLaunchMode = false;
    private Boolean               isMWLaunchMode = false;
    private Boolean               isLinkLaunchMode = false;
    /**
     * Non-null only when the activity was opened by clicking a push notification; the PUSH_TYPE
     * cases pass it to NotifyUtil.
     */
    private XGPushClickedResult   message;
    private Handler mHandler = new Handler();
    private int M_COUNT_DOWN_TIME_LENGTH = M_COUNT_DOWN_TIME_LENGTH_MAX;
    private CountDownRunable      mCountDownRunable = new CountDownRunable();

    /**
     * Written by whichever Magic Window handler fires last and read by the LINK_MW cases; it stays
     * null if no handler runs.
     */
    private Uri                   mUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogUtil.e(TAG, "onCreate");
        int intentFlags = getIntent().getFlags();
        // The flags must equal the three-flag combination exactly, so any extra flag prevents the
        // early finish. For example, NEW_TASK 0x10000000 | BROUGHT_TO_FRONT 0x00400000 |
        // RESET_TASK_IF_NEEDED 0x00200000 gives "10600000".
        LogUtil.e(TAG, Integer.toHexString(intentFlags));
        // 从桌面重新带回前台（NEW_TASK | BROUGHT_TO_FRONT | RESET_TASK_IF_NEEDED）且不是任务根时，直接关闭
        if (StringUtils.equals(Integer.toHexString(intentFlags), Integer.toHexString(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED))
                && !isTaskRoot()) {
            finish();
            return;
        }

        // 1.用户正在PK中时直接关闭
        mWenWenApplication = (WenWenApplication) getApplication();
        if(mWenWenApplication != null && mWenWenApplication.getUserInPK()){
            finish();
            return;
        }
        // 2.沉浸式
        ImmersionBar.with(this).transparentBar().init();
        // 3.注册Magic Window
         MLinkAPIFactory.createAPI(this).registerWithAnnotation(this);
         // Registration happens before handleUriDataLaunchMode so that Magic Window annotation
         // targets are in place before any link data is routed.
         MLinkAPIFactory.createAPI(this).deferredRouter();
        // 4.处理点击推送、Uri数据过来的启动模式
        handleUriDataLaunchMode();

        // Layout inflation and view binding come after the launch mode has been decided.
        setContentView(getLayoutId());
        // View注解
        unbinder = ButterKnife.bind(this);
        mContext = this;
        // This request is separate from the storage request in initView and uses its own request
        // code, 123.
        initPermission();
    }

    private void handleUriDataLaunchMode() {
        // 判断是不是推送数据进行的启动
        message = XGPushManager.onActivityStarted(this);
        if (message != null) {
            isXGPushLaunchMode = true;

            // 处理logic启动模式的差异
            if (!isTaskRoot()) {
                mSplashType = SPLASH_TYPE.PUSH_TYPE_2;
            } else {
                mSplashType = SPLASH_TYPE.PUSH_TYPE_1;
            }
        }

        // 是否通过URL模式进行的启动
        String action = getIntent().getAction();
        // The link mode applies only when no push click was found. In each mode, the *2 variant is
        // chosen when the activity sits on top of an existing task instead of starting it.
        if(Intent.ACTION_VIEW.equals(action) && !isXGPushLaunchMode) {
            isLinkLaunchMode = true;
            if (!isTaskRoot()) {
                mSplashType = SPLASH_TYPE.LINK_TYPE2;
            } else {
                mSplashType = SPLASH_TYPE.LINK_TYPE1;
            }

            if (getIntent().getData() != null) {
                 LogUtil.e(TAG, "Intent.ACTION_VIEW, getIntent().getData() != null, " + getIntent().getData().toString());
            }
        }

        // 没有通过推送/链接启动情况下：
        if (!isXGPushLaunchMode && !isLinkLaunchMode) {
            // 进行Magic Window的注册
            initMagicWindowData();

            // 有Uri数据时按Magic Window启动处理，否则检查应用宝
            if(getIntent().getData() != null){
                hanleMWSplashType();
            } else {
                handleUriDataIsNull();
            }
        } else {  //通过推送/链接的启动情况下：开启定时器后跳转
            // Push and link launches call initView synchronously here, while the no-data branch
            // waits for the YYB callback.
            handleCountDownTime();
            initView();
        }
    }

    /**
     * Besides marking Magic Window mode, this sets LINK_MW1 or LINK_MW2 by task-root status and
     * sets the countdown length. It does not call initView itself.
     */
    private void hanleMWSplashType() {
        isMWLaunchMode = true;

        if (!isTaskRoot()) {
            mSplashType = SPLASH_TYPE.LINK_MW2;
        } else {
            mSplashType = SPLASH_TYPE.LINK_MW1;
        }

        handleCountDownTime();
    }

    /**
     * Clearing isFrontLaunchMode stops onCountDownTimeOut from switching a non-front launch to
     * FRONT_TYPE2.
     */
    private void handleCountDownTime() {
        if (isXGPushLaunchMode || isLinkLaunchMode
                || isMWLaunchMode) {
            isFrontLaunchMode = false;
            M_COUNT_DOWN_TIME_LENGTH = M_COUNT_DOWN_TIME_LENGTH_SMALL;
        }
    }

    private void handleUriDataIsNull() {
        // Both callbacks end in initView, so the storage check and countdown start only after the
        // YYB check answers.
        MLink.getInstance(getApplicationContext()).checkYYB(getApplicationContext(), new YYBCallback() {
            @Override
            public void onFailed(Context context) {
              LogUtil.e(TAG, "handleUriDataIsNull, onFailed");
                // With push, link and Magic Window modes all false here, handleCountDownTime
                // changes nothing, and the launch stays FRONT_TYPE1.
                isMWLaunchMode = false;
                handleCountDownTime();
                initView();
            }

            @Override
            public void onSuccess() {
              LogUtil.e(TAG, "handleUriDataIsNull, onSuccess");
                // On success the launch becomes a Magic Window launch, and it routes to whatever
                // mUri the registered handlers stored.
                hanleMWSplashType();
                initView();
            }
        });
    }

    private void initMagicWindowData() {
        registerMagicWindow(this);
    }

    /**
     * Registers a default handler and three keyed handlers, and each one stores its uri into mUri.
     * The sDownload handler also caches an inviteCode query parameter.
     */
    private void registerMagicWindow(Context mContext) {
        // 注册默认通道数据
        MLinkAPIFactory.createAPI(mContext).registerDefault((map, uri, context) -> {
            if(map != null){
                LogUtil.e(TAG, "MLinkAPIFactory.registerDefault, map: " + map.toString());
            }

            if(uri != null){
                LogUtil.e(TAG, "MLinkAPIFactory.registerDefault, uri: " + uri.toString());
            }

            mUri = uri;
        });

        MLinkAPIFactory.createAPI(mContext).register("sPkInvite", (map, uri, context) -> {
            if(map != null){
                LogUtil.e(TAG, "MLinkAPIFactory.sPkInvite, map: " + map.toString());
            }

            if(uri != null){
                LogUtil.e(TAG, "MLinkAPIFactory.sPkInvite, uri: " + uri.toString());
            }

            mUri = uri;
        });
        MLinkAPIFactory.createAPI(mContext).register("sGroupInvite", (map, uri, context) -> {
            if(map != null){
                LogUtil.e(TAG, "MLinkAPIFactory.sGroupInvite, map: " + map.toString());
            }

            if(uri != null){
                LogUtil.e(TAG, "MLinkAPIFactory.sGroupInvite, uri: " + uri.toString());
            }

            mUri = uri;
        });
        // 获取邀请码
        String mInviteCode = MLinkAPIFactory.createAPI(this).getParam("inviteCode");
        if (!StringUtils.isEmpty(mInviteCode)) {
            SPUtil.put(SP_KEY_INVITE_CODE, mInviteCode);// 缓存邀请码
        }
        MLinkAPIFactory.createAPI(mContext).register("sDownload", (map, uri, context) -> {
            if(map != null){
                LogUtil.e(TAG, "MLinkAPIFactory.sDownload, map: " + map.toString());
            }

            if(uri != null){
                LogUtil.e(TAG, "MLinkAPIFactory.sDownload, uri: " + uri.toString());
                // A non-empty inviteCode from the link's query overwrites the code cached from
                // getParam above.
                String inviteCode = uri.getQueryParameter("inviteCode");
                if (!StringUtils.isEmpty(inviteCode)) {
                    SPUtil.put(SP_KEY_INVITE_CODE, inviteCode);// 缓存邀请码
                }
            }

            mUri = uri;
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected Boolean isResetUserInPK() {
        return false;
    }

    @Override
    public boolean isSwipeBack() {
        return false;
    }

    @Override
    public boolean isPointNavigationBar() {
        return true;
    }

    /**
     * Runs from the push/link branch of handleUriDataLaunchMode and from both YYB callbacks. It
     * enables vector resources globally, then requests storage permission through the generated
     * dispatcher.
     */
    @Override
    public void initView() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // 权限验证
        SplashActivityPermissionsDispatcher.needsPermissionStorageWithPermissionCheck(this);
    }

    /**
     * Removes its own pending post before dispatching, so any repeat run goes through the same
     * single exit path.
     */
    private class CountDownRunable implements Runnable {
        @Override
        public void run() {
            mHandler.removeCallbacks(mCountDownRunable);
            onCountDownTimeOut();
        }
    }

    /**
     * Shared exit used by the timer, the skip button and CountDownRunable. It re-checks
     * getUserInPK, refines the splash type, shows the guide on the first plain launch, dispatches
     * by type and finishes.
     */
    private void onCountDownTimeOut() {
        // 停止倒计时
        mHandler.removeCallbacks(mCountDownRunable);

        // 用户正在PK中时直接关闭
        if (mWenWenApplication.getUserInPK()) {
            LogUtil.e(TAG, "mWenWenApplication.getUserInPK()");
            finish();
        } else {
            // 被带回前台、不是任务根且是普通启动时，使用FRONT_TYPE2
            if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                if (!isTaskRoot() && isFrontLaunchMode && !isMWLaunchMode) {
                    mSplashType = SPLASH_TYPE.FRONT_TYPE2;
                }
            }
            LogUtil.e(TAG, mSplashType.toString());

            // 首次进入
            if (mSplashType == SPLASH_TYPE.FRONT_TYPE1) {
                // 首次进入应用打开引导
                boolean isFirstIn = (boolean) SPUtil.get("SP_KEY_GUIDE_VIEW", false);
                if(!isFirstIn){
                    Intent intent = new Intent(mContext, GuideActivity.class);
                    startActivity(intent);
                    finish();
                    return;
                }
            }

            switch (mSplashType) {
                case FRONT_TYPE1: //普通启动：进入主页面
                    // EGO_VERSION selects EgoMainActivity or MainActivity as the main-screen
                    // target passed to RouterUtil.handleRouterMain together with the launch
                    // intent.
                    if (WenWenConst.EGO_VERSION) {
                        if (getIntent() != null) {
                            RouterUtil.handleRouterMain(this, getIntent(), new Intent(mContext, EgoMainActivity.class));
                        } else {
                            Routers.open(mContext, ROUTER_CODE.MAIN_INDEX.code);
                        }
                    } else {
                        if (getIntent() != null) {
                            RouterUtil.handleRouterMain(this, getIntent(), new Intent(mContext, MainActivity.class));
                        } else {
                            Routers.open(mContext, ROUTER_CODE.MAIN_INDEX.code);
                        }
                    }
                    break;
                case LINK_TYPE1:
                    // URL链接启动，任务根
                    RouterUtil.dispatcherUrlLink(this, getIntent().getData());
                    break;
                case PUSH_TYPE_1:
                    // 推送启动，任务根
                    NotifyUtil.dispatcherXGPushNotify(this, message);
                    break;
                case PUSH_TYPE_2:
                    // 推送启动，非任务根
                    NotifyUtil.dispatcherXGPushNotify2(this, message);
                    break;
                case LINK_TYPE2:
                    // URL链接启动，非任务根
                    RouterUtil.dispatcherUrlLink2(this, getIntent().getData());
                    break;
                case LINK_MW1:
                    // Magic Window启动，任务根
                    RouterUtil.dispatcherUrlLink(this, mUri);
                    break;
                case LINK_MW2:
                    // Magic Window启动，非任务根
                    RouterUtil.dispatcherUrlLink2(this, mUri);
                // LINK_MW2 has no break and falls into default, which only breaks.
                default:
                    break;
            }
            // Every dispatched case reaches this finish, so the splash never stays in the back
            // stack.
            finish();
        }
    }

    /**
     * Skipping works even before the countdown is posted, for example while the permission dialog
     * is still pending.
     */
    @OnClick(R.id.m_skip_ad_btn)
    public void onClick() {
        mHandler.removeCallbacks(mCountDownRunable);
        onCountDownTimeOut();
    }

    @Override
    protected void onDestroy() {
        // Removing the pending runnable prevents onCountDownTimeOut from starting activities after
        // the splash is destroyed.
        mHandler.removeCallbacks(mCountDownRunable);
        super.onDestroy();
    }

    @Override
    public void handleXGPushMessage(MessagePopupDTO mReWardDTO) {
        // 此处不做任何处理
    }

    /**
     * PermissionsDispatcher calls this only once both storage permissions are held. Otherwise no
     * countdown is posted, and only the skip button advances the screen.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void needsPermissionStorage(){
        // 开始倒计时
        mHandler.postDelayed(mCountDownRunable, M_COUNT_DOWN_TIME_LENGTH);
    }

    /**
     * The result is forwarded so the generated dispatcher can call needsPermissionStorage or the
     * denial handlers. Results for code 123 from initPermission also arrive here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SplashActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * "授权" calls request.proceed(), which re-requests the permissions. "拒绝" calls
     * request.cancel(), which leads to onPermissionDeniedStorage.
     */
    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onShowRationaleStorage(final PermissionRequest request){
        new android.support.v7.app.AlertDialog.Builder(this).setPositiveButton("授权", (dialog, which) -> {
            request.proceed();
        }).setNegativeButton("拒绝", (dialog, which) -> {
            request.cancel();
        }).setMessage("由于您上次已拒绝存储设备权限，如果不开启存储设备权限，将无法使用该功能").show();
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onPermissionDeniedStorage(){
        showMsg("用户拒绝存储设备权限");
    }

    /**
     * Shown when the user has chosen not to be asked again. The button only dismisses the dialog,
     * so no countdown starts from this path.
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onNeverAskAgain(){
        new android.support.v7.app.AlertDialog.Builder(this).setPositiveButton("授权", (dialog, which) -> {
            dialog.dismiss();
        }).setMessage("你可以在“设置”——“应用”里重新开启“存储设备”权限").show();
    }

    /**
     * Collects the listed permissions that are not yet granted and requests them with code 123.
     * When all are already granted, no request is made.
     */
    private void initPermission() {
        String permissions[] = {
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_SETTINGS,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE};

        ArrayList<String> toApplyList = new ArrayList<String>();

        for (String perm : permissions) {
            if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, perm)) {
                toApplyList.add(perm);
                // 进入到这里代表没有权限.
            }
        }
        String tmpList[] = new String[toApplyList.size()];
        if (!toApplyList.isEmpty()) {
            ActivityCompat.requestPermissions(this, toApplyList.toArray(tmpList), 123);
        }
    }
}
