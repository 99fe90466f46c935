/*
 * Base class for the app's presenter/model screens. In onCreate it sets window flags, inflates the
 * subclass layout, and binds views with ButterKnife. It then looks up optional loading, error and
 * net-error overlays and obtains the presenter and model through TUtil. Last, it registers network
 * and screen-state listeners, which onDestroy removes again. Subclasses supply getLayoutId and
 * initView and override hooks such as isSwipeBack, onRetryBtnClick and the network and screen
 * callbacks. onResume marks the activity as the application's current one and asks for an IM login
 * through the presenter when no IM user is logged in. The class also turns push payloads into
 * reward or PK-invite dialogs, and can send a PK refusal as a JSON custom message to a group IM
 * conversation.
 */
package com.norrotia.app.wenwen.base.activity;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.LayoutRes;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.mzule.activityrouter.router.Routers;
import com.google.gson.Gson;
import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.util.LogUtil;
import com.norrotia.app.wenwen.base.util.TUtil;
import com.norrotia.app.wenwen.base.util.screen.ScreenStatusListener;
import com.norrotia.app.wenwen.data.dto.ego.pk.PkInfoDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.im.IMTransportDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.im.IMTransportDataBaseDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.im.PK_ROUTER_FROM_TYPE;
import com.norrotia.app.wenwen.data.dto.ego.pk.im.TRANSPORT_TYPE;
import com.norrotia.app.wenwen.data.dto.mine.score.reward.MessagePopupDTO;
import com.norrotia.app.wenwen.data.dto.mine.score.reward.PopupDataDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.greendao.util.UserBeanUtil;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.util.dialog.AlertDialogUtil;
import com.norrotia.app.wenwen.library.util.dialog.DialogUtil;
import com.norrotia.app.wenwen.library.util.dialog.OnAlertDialogClickListener;
import com.norrotia.app.wenwen.library.util.netstate.NetChangeObserver;
import com.norrotia.app.wenwen.library.util.netstate.NetStateReceiver;
import com.norrotia.app.wenwen.library.util.netstate.NetUtils;
import com.norrotia.app.wenwen.library.util.swipeback.SwipeBackActivity;
import com.norrotia.app.wenwen.library.util.swipeback.SwipeBackLayout;
import com.norrotia.app.wenwen.library.view.widget.alerter.Alerter;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;
import com.norrotia.app.wenwen.library.view.widget.loadingview.AVLoadingIndicatorView;
import com.norrotia.app.wenwen.library.view.widget.statusbar.ImmersionBar;
import com.norrotia.app.wenwen.ui.app.ego.pk.main.EgoPkMainActivity;
import com.norrotia.app.wenwen.ui.app.ego.pk.main.PK_TYPE_ENUM;
import com.norrotia.app.wenwen.ui.app.mine.wendou.util.ReWardDialogUtil;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.presentation.dto.CustomMessage;
import com.tencent.qcloud.presentation.dto.IMUserInfo;

/**
 * <pre>
 * desc   : BaseActivity，封装屏幕适配
 * </pre>
 */
public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends SwipeBackActivity {

    /**
     * Assigned in onCreate only after setContentView, initExtraViews and afterCreate have run, so
     * anything that reads mContext, such as isNetAvailable, must run after that point.
     */
    public Context mContext;
    public P mPresenter;
    private M mModel;
    /**
     * Used by sendImTransportData to serialize transport DTOs to JSON before they are wrapped in a
     * custom IM message.
     */
    protected Gson mGson = new Gson();
    private Unbinder unbinder;
    /**
     * Subclasses send this what value to mHandler to reach messageInitDataSuccess; the handler's
     * case labels use the literal numbers, so a change here must be matched there.
     */
    protected static final int MSG_WHAT_INIT_DATA_SUCCESS = 10001;
    protected static final int MSG_WHAT_DATA_EMPTY_SUCCESS = 10002;
    /**
     * Handle of the most recent YoYo animation. Only one is tracked, so each new playViewAnimation
     * stops the previous one, whichever view it ran on.
     */
    private YoYo.YoYoString mRope;
    /**
     * Cast from getApplication in onCreate; refreshUserInPK, onResume and clearReferences all use
     * it.
     */
    protected WenWenApplication mWenWenApplication;

    protected NetChangeObserver mNetChangeObserver = null;

    /**
     * Dispatches the two MSG_WHAT codes to their empty hooks; any other what value only reaches
     * the superclass. onDestroy removes pending messages of both codes so neither hook runs after
     * the activity is gone.
     */
    protected Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10001:
                    messageInitDataSuccess();
                    break;
                case 10002:
                    messageDataEmptySuccess();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Holds the last non-"popup" push payload handed to handleXGPushMessage.
     */
    private MessagePopupDTO messagePopupDTO;

    /**
     * Empty by default; subclasses override it to react to MSG_WHAT_DATA_EMPTY_SUCCESS.
     */
    public void messageDataEmptySuccess() {

    }

    /**
     * Empty by default; subclasses override it to react to MSG_WHAT_INIT_DATA_SUCCESS.
     */
    public void messageInitDataSuccess() {

    }

    private static final String TAG = "BaseActivity";

    /**
     * Assigned in onCreate before afterCreate runs, because the default afterCreate sets the edge
     * width on it.
     */
    protected SwipeBackLayout mSwipeBackLayout;

    /**
     * layout null数据加载界面
     */
    protected View mLoadingBgLayout, mErrorRetryLayout, mRetryBtn;
    /**
     * Found by initExtraViews and may be null when the layout lacks the id; showNetErrorLayout and
     * hideNetErrorLayout check for that.
     */
    PercentRelativeLayout mNetErrorLayout;
    protected AVLoadingIndicatorView mLoadingView;
    protected TextView mRetryTitle;
    /**
     * Button inside the net-error overlay; its click opens the system settings screen.
     */
    View mNetErrorBtn;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be set before refreshUserInPK, which does nothing while the application reference
        // is null.
        mWenWenApplication = (WenWenApplication) getApplication();

        refreshUserInPK();

        Window window = getWindow();
        if (isHideNavigationBar()) {
            // The system clears the hidden navigation flags when the user touches the screen, so
            // they are set again on every visibility change, and once up front.
            window.getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> setHideVirtualKey(window));
            // Applies the flags immediately, since the listener only fires on later visibility
            // changes.
            setHideVirtualKey(window);
        }
        // Low profile dims the system bars instead of hiding them; it is written into the window
        // attributes rather than set on the decor view.
        if (isPointNavigationBar()) {// 以低调模式显示系统栏
            WindowManager.LayoutParams params = window.getAttributes();
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE;
            window.setAttributes(params);
        }

        // 绑定布局
        setContentView(getLayoutId());
        // Must follow setContentView, because binding looks up views in the inflated layout; the
        // unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();

        // findViewById returns null for overlay ids the layout does not contain, which is why
        // every show and hide method checks its view for null first.
        initExtraViews();

        mSwipeBackLayout = getSwipeBackLayout();
        // Swipe-back starts only from the left edge; afterCreate then sets that edge's width.
        mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);

        // The default afterCreate sets a 40dp edge, so a subclass that overrides it without
        // calling super keeps the layout's own default edge width.
        afterCreate(savedInstanceState);

        // The gesture is only switched off here, when isSwipeBack returns false; the call
        // therefore always passes false.
        if (!isSwipeBack()) {
            mSwipeBackLayout.setEnableGesture(isSwipeBack());
        }

        if (mRetryBtn != null) {
            mRetryBtn.setOnClickListener(v -> onRetryBtnClick());
        }

        if (mNetErrorBtn != null) {
            mNetErrorBtn.setOnClickListener(v -> onNetErrorBtnClick());
        }

        mContext = this;
        // Index 0 is used for the presenter and 1 for the model, in the same order as the type
        // parameters P and M.
        this.mPresenter = TUtil.getT(this, 0);
        this.mModel = TUtil.getT(this, 1);

        // The presenter is wired to this view and the model only when the subclass implements
        // BaseView; otherwise setMV is never called.
        if (this instanceof BaseView) {
            this.mPresenter.setMV(this, mModel, this);
        }

        // 初始化自己的view
        initView();
        // Locks the screen to portrait, in either portrait direction according to the sensor.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        // Sets the overlay for the state at launch; later changes reach the overlay through the
        // observer registered next.
        if (!isNetAvailable()) {
            showNetErrorLayout();
        }

        initNetChangeObserver();

        // Forwards screen on, off and unlock events to the three overridable onScreenStatus hooks;
        // onDestroy unregisters it.
        mScreenStatusListener = new ScreenStatusListener(mContext);
        mScreenStatusListener.begin(new ScreenStatusListener.ScreenStateListener() {

            @Override
            public void onUserPresent() {
                onScreenStatusUserPresent();
            }

            @Override
            public void onScreenOn() {
                onScreenStatusOn();
            }

            @Override
            public void onScreenOff() {
                onScreenStatusOff();
            }
        });
    }

    /**
     * Only logs by default; subclasses override it to react to the screen turning on.
     */
    public void onScreenStatusOn() {
        LogUtil.e("onScreenStatusOn");
    }

    public void onScreenStatusOff() {
        LogUtil.e("onScreenStatusOff");
    }

    public void onScreenStatusUserPresent() {
        LogUtil.e("onScreenStatusUserPresent");
    }

    /**
     * Created in onCreate and unregistered in onDestroy.
     */
    private ScreenStatusListener mScreenStatusListener;

    private void initNetChangeObserver() {
        // Translates NetStateReceiver callbacks into the overridable onNetworkConnected and
        // onNetworkDisConnected, which by default hide or show the net-error overlay.
        mNetChangeObserver = new NetChangeObserver() {
            @Override
            public void onNetConnected(NetUtils.NetType type) {
                BaseActivity.this.onNetworkConnected(type);
            }

            @Override
            public void onNetDisConnect() {
                BaseActivity.this.onNetworkDisConnected();
            }
        };
        // Registration with NetStateReceiver is paired with removeObserver in onDestroy; without
        // that removal the receiver would keep calling into a destroyed activity.
        NetStateReceiver.registerObserver(mNetChangeObserver);
    }

    /**
     * SDK_INT greater than 10 selects the general settings screen; API 10 and lower get the
     * wireless settings screen instead.
     */
    private void onNetErrorBtnClick() {
        Intent intent;
        if (android.os.Build.VERSION.SDK_INT > 10) {
            // android 3.0以上
            intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
        } else {
            intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
        }
        startActivity(intent);
    }

    /**
     * With the defaults (isResetUserInPK true, isUserInPK false), every create and resume clears
     * the application's in-PK flag. A subclass returning true from isUserInPK sets the flag, and
     * one returning false from isResetUserInPK leaves the previous screen's value.
     */
    private void refreshUserInPK() {
        if (mWenWenApplication != null && isResetUserInPK()) {
            mWenWenApplication.setUserInPK(isUserInPK());
        }
    }

    protected void initExtraViews() {
        mLoadingBgLayout = findViewById(R.id.m_loading_bg_layout);
        mErrorRetryLayout = findViewById(R.id.m_error_retry_layout);
        mRetryBtn = findViewById(R.id.m_retry_btn);
        mRetryTitle = (TextView) findViewById(R.id.m_retry_title);
        mLoadingView = (AVLoadingIndicatorView) findViewById(R.id.m_loading_view);

        mNetErrorLayout = (PercentRelativeLayout) findViewById(R.id.m_net_error_layout);
        mNetErrorBtn = findViewById(R.id.m_net_error_btn);
    }

    /**
     * Starts the indicator before showing its container; nothing happens when the layout has no
     * loading background.
     */
    public void showLoadingLayout() {
        if (mLoadingBgLayout != null) {
            if (mLoadingView != null) {
                mLoadingView.show();
            }
            mLoadingBgLayout.setVisibility(View.VISIBLE);
        }
    }

    public void showNetErrorLayout() {
        if (mNetErrorLayout != null) {
            mNetErrorLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideNetErrorLayout() {
        if (mNetErrorLayout != null) {
            mNetErrorLayout.setVisibility(View.GONE);
        }
    }

    public void hideLoadingLayout() {
        if (mLoadingBgLayout != null) {
            if (mLoadingView != null) {
                mLoadingView.hide();
            }
            mLoadingBgLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Also hides the loading overlay so the two overlays are never visible together.
     */
    public void showErrorLayout() {
        if (mErrorRetryLayout != null) {
            mErrorRetryLayout.setVisibility(View.VISIBLE);
        }

        hideLoadingLayout();
    }

    public void hideErrorLayout() {
        if (mErrorRetryLayout != null) {
            mErrorRetryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 根据不同的需求在activity中重写该方法。实现不同的点击效果
     */

    public void onRetryBtnClick() {
        // The default only swaps the error overlay for the loading one and makes no request, so a
        // subclass must override this to actually reload.
        showLoadingLayout();
        hideErrorLayout();
    }

    public void finishActivity() {
        finish();
    }

    /**
     * Opens the login route and finishes this activity; gotoLoginActivity2 does the same but
     * leaves this activity on the back stack.
     */
    public void gotoLoginActivity() {
        Routers.open(this, ROUTER_CODE.APP_LOGIN.code);
        finishActivity();
    }

    public void gotoLoginActivity2() {
        Routers.open(this, ROUTER_CODE.APP_LOGIN.code);
    }

    /**
     * Opens the main index route, then finishes this activity.
     */
    public void gotoMainIndexActivity() {
        Routers.open(this, ROUTER_CODE.MAIN_INDEX.code);
        finishActivity();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter's onStart runs after the activity's own onStart.
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }

    /**
     * 初始化view
     */
    public abstract void initView();

    @SuppressLint("NewApi")
    @Override
    public void setContentView(@LayoutRes int layoutResID) {

        super.setContentView(layoutResID);
    }

    /**
     * 重点+关键，设置布局
     */
    public abstract int getLayoutId();

    public void showMsg(String msg) {
        showMsg(msg, AppMsg.STYLE_INFO);
    }

    /**
     * STYLE_INFO, STYLE_CONFIRM and STYLE_ALERT each pick the success icon and their own
     * background color. Any other style keeps colorAccent with no icon. Every alert shows for 2000
     * ms.
     */
    public void showMsg(String msg, AppMsg.Style style) {
        Alerter mBuilder = Alerter.create(this)
                .setTitle("提示")
                .setText(msg)
                .setBackgroundColorRes(R.color.colorAccent);
        if (AppMsg.STYLE_INFO.equals(style)) {
            mBuilder.setIcon(R.drawable.ic_cookie_msg_success).setBackgroundColorRes(R.color.color_cookie_msg_bg_info);
        } else if (AppMsg.STYLE_CONFIRM.equals(style)) {
            mBuilder.setIcon(R.drawable.ic_cookie_msg_success).setBackgroundColorRes(R.color.color_cookie_msg_bg_confirm);
        } else if (AppMsg.STYLE_ALERT.equals(style)) {
            mBuilder.setIcon(R.drawable.ic_cookie_msg_success).setBackgroundColorRes(R.color.color_cookie_msg_bg_danger);
        }

        mBuilder.setDuration(2000)
                .show();
    }

    /**
     * 设置侧滑边缘dp
     */
    public void afterCreate(Bundle savedInstanceState) {

        // Sets the width of the left swipe edge set up in onCreate.
        mSwipeBackLayout.setEdgeDp(40);

    }

    @SuppressLint("NewApi")
    public boolean isSwipeBack() {
        // Returning false makes onCreate disable the swipe-back gesture.
        return true;
    }

    /**
     * 是否隐藏虚拟按键,例如：底部的返回，切换应用等一些功能
     */
    public boolean isHideNavigationBar() {
        // Returning true makes onCreate apply setHideVirtualKey and re-apply it on every system UI
        // visibility change.
        return false;
    }

    /**
     * 是否以低调模式显示系统栏
     */
    public boolean isPointNavigationBar() {
        return false;
    }

    @SuppressLint("NewApi")
    public void setHideVirtualKey(Window window) {
        // Hides the navigation and status bars and lets content lay out behind them, with stable
        // insets so the layout does not jump when the bars come back.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// Build.VERSION_CODES.KITKAT 是19
            // Sticky immersive mode brings the bars back only briefly after a swipe, then hides
            // them again on its own.
            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            // Older devices cannot use sticky immersive mode, so the bars are also dimmed.
            uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        // Replaces, rather than adds to, whatever visibility flags the decor view already had.
        window.getDecorView().setSystemUiVisibility(uiOptions);
    }

    public void playViewAnimation(final View mView, Techniques mTechniques, int mDuration) {
        playViewAnimation(mView, mTechniques, null, mDuration);
    }

    public void playViewAnimation(final View mView, Techniques mTechniques) {
        playViewAnimation(mView, mTechniques, null);
    }

    public void playViewAnimation(final View mView, Techniques mTechniques,
            Animator.AnimatorListener mAnimatorListener) {
        // The two shorter overloads end here with a null listener and a default duration of 1000
        // ms.
        playViewAnimation(mView, mTechniques, mAnimatorListener, 1000);
    }

    public void playViewAnimation(final View mView, Techniques mTechniques,
            Animator.AnimatorListener mAnimatorListener, int mDuration) {
        // Cancels the previously tracked animation before building a new one, so mRope never holds
        // a stale handle.
        stopViewAnimation();
        YoYo.AnimationComposer mAnimationComposer = YoYo.with(mTechniques)
                .duration(mDuration)
                .interpolate(new AccelerateDecelerateInterpolator());
        if (mAnimatorListener != null) {
            mAnimationComposer.withListener(mAnimatorListener);
        }
        mRope = mAnimationComposer
                .playOn(mView);
    }

    public void stopViewAnimation() {
        if (mRope != null) {
            // Passes true to stop, asking YoYo to reset the animation when it is cancelled.
            mRope.stop(true);
        }
    }

    @Override
    protected void onResume() {
        // Paired with onActivityStoped in onPause.
        XGPushManager.onActivityStarted(this);
        // Marks this as the application's current activity; clearReferences releases the slot on
        // destroy only if it still points here.
        mWenWenApplication.setCurrentActivity(this);
        refreshUserInPK();

        LogUtil.e(TAG, "onResume");
        String imLoginUser = TIMManager.getInstance().getLoginUser();
        if (StringUtils.isEmpty(imLoginUser)) {
            // Asks for an IM login by posting NEED_LOGIN_IM on the presenter's RxManager; whatever
            // subscribes to that code performs it. This reads mPresenter with no null check.
            mPresenter.mRxManager.post(OBSERVABLE_CODE.NEED_LOGIN_IM.code);
            LogUtil.e(TAG, "StringUtils.isEmpty(imLoginUser)");
        } else {
            LogUtil.e(TAG, "!StringUtils.isEmpty(imLoginUser)");
        }

        super.onResume();

    }

    @Override
    protected void onPause() {
        XGPushManager.onActivityStoped(this);
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }

        if (mPresenter != null) {
            mPresenter.onDestroy();
        }

        // Drops queued hook messages so messageInitDataSuccess and messageDataEmptySuccess cannot
        // run after teardown.
        mHandler.removeMessages(MSG_WHAT_DATA_EMPTY_SUCCESS);
        mHandler.removeMessages(MSG_WHAT_INIT_DATA_SUCCESS);

        // Releases the application's current-activity slot before the superclass teardown.
        clearReferences();

        if (mScreenStatusListener != null) {
            mScreenStatusListener.unregisterListener();
        }

        if (mNetChangeObserver != null) {
            NetStateReceiver.removeObserver(mNetChangeObserver);
        }

        super.onDestroy();
    }

    private void clearReferences() {
        final Activity mCurrActivity = mWenWenApplication.getCurrentActivity();
        // If a newer activity already resumed and took the slot, it is left untouched.
        if (this.equals(mCurrActivity)) {
            mWenWenApplication.setCurrentActivity(null);
        }
    }

    /**
     * A "popup" type opens the reward dialog. Every other type is stored and passed to
     * showPkInviteDialog, which acts only on type "pk" with code "9001", so other payloads are
     * silently ignored.
     */
    public void handleXGPushMessage(MessagePopupDTO messagePopupDTO) {
        if (messagePopupDTO != null) {
            if (StringUtils.equals(messagePopupDTO.type, "popup")) {
                ReWardDialogUtil.showReWardDialog(BaseActivity.this, messagePopupDTO);
            } else {
                setMessagePopupDTO(messagePopupDTO);
                showPkInviteDialog(this.messagePopupDTO);
            }

        }
    }

    public void showPkInviteDialog(MessagePopupDTO messagePopupDTO) {
        showPkInviteDialog(messagePopupDTO, false);
    }

    /**
     * With isAlertWindow false, any current DialogUtil dialog is dismissed and an in-activity
     * dialog is shown. With true, AlertDialogUtil builds one from the application context. In
     * both, accepting opens the PK page as a friend PK from the message center, and closing sends
     * a refusal to the PK's group.
     */
    public void showPkInviteDialog(MessagePopupDTO messagePopupDTO, boolean isAlertWindow) {
        if (messagePopupDTO == null) {
            LogUtil.e(TAG, "messagePopupDTO == null");
        } else if (StringUtils.equals(messagePopupDTO.type, "pk")) {
            PopupDataDTO popupDataDTO = messagePopupDTO.data;
            LogUtil.e(TAG, "PopupDataDTO: " + popupDataDTO.toString());
            String code = popupDataDTO.code;
            if (StringUtils.equals("9001", code)) {
                // Captured by both button handlers, which read its id and groupId only when
                // clicked.
                PkInfoDTO pkInfo = popupDataDTO.pkInfo;
                if (!isAlertWindow) {
                    DialogUtil.dismissDialog();
                    DialogUtil.showCompatDialog(this, popupDataDTO.title, popupDataDTO.content, "迎战", v -> {
                        DialogUtil.dismissDialog();
                        openPKMainPage(PK_ROUTER_FROM_TYPE.PK_MSG_CENTER.code, pkInfo.id, pkInfo.groupId,
                                PK_TYPE_ENUM.TYPE_FRIEND.code);
                    }, "关闭", v -> {
                        DialogUtil.dismissDialog();
                        sendRefuseImTransportData(pkInfo.id, pkInfo.groupId);
                    }, false);
                } else {
                    AlertDialogUtil.showAlertDialog(getApplicationContext(), popupDataDTO.title, popupDataDTO.content,
                            "迎战", "关闭",
                            new OnAlertDialogClickListener() {
                                @Override
                                public void onCancel(AlertDialog mCompatDialog) {
                                    mCompatDialog.dismiss();
                                    sendRefuseImTransportData(pkInfo.id, pkInfo.groupId);
                                }

                                @Override
                                public void onDismiss(AlertDialog mCompatDialog) {

                                }

                                @Override
                                public void onCommit(AlertDialog mCompatDialog) {
                                    mCompatDialog.dismiss();
                                    openPKMainPage(PK_ROUTER_FROM_TYPE.PK_MSG_CENTER.code, pkInfo.id, pkInfo.groupId,
                                            PK_TYPE_ENUM.TYPE_FRIEND.code);
                                }
                            }, false, false);
                }

            }
        }
    }

    /**
     * Builds a REFUSE transport from the current IM user's id, the PK id and the chat room id,
     * then sends it to the group conversation whose id is that chat room id.
     */
    private void sendRefuseImTransportData(String mPkInfoId, String mChatRoomId) {
        IMTransportDataBaseDTO mImTransportDataExitDTO = new IMTransportDataBaseDTO();
        mImTransportDataExitDTO.identifier = IMUserInfo.getInstance().getId();
        mImTransportDataExitDTO.pkInfoId = mPkInfoId;
        mImTransportDataExitDTO.chatRoomId = mChatRoomId;
        IMTransportDTO content = new IMTransportDTO(TRANSPORT_TYPE.REFUSE.code,
                mImTransportDataExitDTO);
        sendImTransportData(content, mChatRoomId);
    }

    /**
     * Serializes the DTO with Gson, wraps the JSON in a CustomMessage and sends it to the group
     * conversation. Nothing is sent when getConversation returns null, and the send callbacks do
     * nothing with the result.
     */
    public void sendImTransportData(IMTransportDTO mImTransportDTO, String mChatRoomId) {
        TIMConversation mTimConversation = TIMManager.getInstance()
                .getConversation(TIMConversationType.Group, mChatRoomId);
        if (mTimConversation != null) {
            CustomMessage message = new CustomMessage(mGson.toJson(mImTransportDTO));
            mTimConversation.sendMessage(message.getMessage(), new TIMValueCallBack<TIMMessage>() {
                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onSuccess(TIMMessage timMessage) {

                }
            });
        }
    }

    /**
     * Logs out of IM and unregisters push before showing the dialog, so the session ends even if
     * the dialog is never confirmed. Confirming marks the Api logged out and opens login without
     * finishing this activity.
     */
    public void showNeedLoginDialog(String title, String msg) {
        ((WenWenApplication) getApplication()).logoutIM();
        ((WenWenApplication) getApplication()).unregisterXinGePush();
        DialogUtil.dismissDialog();

        DialogUtil.showAlertView(this, title, msg, "确定", v -> {
            DialogUtil.dismissDialog();
            Api.setLogin(false);
            Routers.open(mContext, ROUTER_CODE.APP_LOGIN.code);
        }, false);
    }

    protected void openPKMainPage(String mRouterFrom, String mPkInfoId, String mChatRoomId,
            String mPkType) {
        // Targets EgoPkMainActivity directly by class rather than through a router code.
        Intent intent = new Intent(this, EgoPkMainActivity.class);
        openRouterPage(intent, mRouterFrom, mPkInfoId, mChatRoomId, mPkType);
    }

    protected void openRouterPage(Intent intent, String mRouterFrom, String mPkInfoId,
            String mChatRoomId, String mPkType) {

        Bundle bundle = new Bundle();
        // These four extra keys are the names the target activity must read; they are all put as
        // strings, and null values are allowed.
        bundle.putString("mRouterFrom", mRouterFrom);
        bundle.putString("mPkInfoId", mPkInfoId);
        bundle.putString("mPkType", mPkType);
        bundle.putString("mChatRoomId", mChatRoomId);

        intent.putExtras(bundle);

        startActivity(intent);
    }

    public void onBackViewPressed() {
        // When this is the task's only activity, the EGO_MAIN route is opened first so that
        // finishing does not leave the app.
        if (isTaskRoot()) {
            Routers.open(this, ROUTER_CODE.EGO_MAIN.code);
        }
        finish();
    }

    public UserBean currentUser() {
        return UserBeanUtil.getUserBean();
    }

    /**
     * Default is not in PK; refreshUserInPK copies this into the application.
     */
    protected Boolean isUserInPK() {
        return false;
    }

    /**
     * Default true lets every create and resume overwrite the application's in-PK flag.
     */
    public Boolean isResetUserInPK() {
        return true;
    }

    /**
     * 判断网络是否可用
     *
     * @return 可用true, 不可用false
     */
    public boolean isNetAvailable() {

        // Reads mContext, so it is valid only after onCreate has assigned it.
        ConnectivityManager connectManager = (ConnectivityManager) mContext
                .getSystemService(Activity.CONNECTIVITY_SERVICE);

        // True only when an active network exists and reports itself connected; no active network
        // counts as unavailable.
        return connectManager.getActiveNetworkInfo() != null
                && connectManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Default only hides the net-error overlay; an override that does not call super keeps it
     * visible.
     */
    public void onNetworkConnected(NetUtils.NetType type) {
        hideNetErrorLayout();
    }

    public void onNetworkDisConnected() {
        showNetErrorLayout();
    }

    public void setMessagePopupDTO(MessagePopupDTO messagePopupDTO) {
        this.messagePopupDTO = messagePopupDTO;
    }

    public WenWenApplication getWenWenApplication() {
        return (WenWenApplication) getApplication();
    }

    public static void openFullScreenModel(Activity mActivity) {
        try {
            // Does nothing below API 28, where the display-cutout mode field does not exist.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // requestWindowFeature throws once content has been added, so this must be called
                // before setContentView; the catch below would swallow that failure.
                mActivity.requestWindowFeature(Window.FEATURE_NO_TITLE);
                WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
                // Short-edges mode lets the window extend into the cutout area along the short
                // edges of the screen.
                lp.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                mActivity.getWindow().setAttributes(lp);
                int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                int uiVisibility =
                        mActivity.getWindow().getDecorView().getSystemUiVisibility();
                // ORs the fullscreen flags onto the current visibility instead of replacing it, so
                // flags set earlier stay set.
                uiVisibility |= flags;
                mActivity.getWindow().getDecorView().setSystemUiVisibility(uiVisibility);
            }
        } catch (Exception e) {
            // Any failure is printed and ignored, and the window keeps whatever state it reached
            // before the exception.
            e.printStackTrace();
        }
    }

    /**
     * Starts the given activity class with an empty explicit intent and does not finish this one.
     */
    public void startAct(Class actClass) {
        Intent intent = new Intent(this, actClass);
        startActivity(intent);
    }
}
