/*
 * Base for the app's screens, run in a fixed order from onCreate: record the application, update
 * its user-in-PK flag, apply any navigation-bar flags, inflate the subclass layout, bind views,
 * find the shared loading and error views, set up swipe-back, then call the afterCreate and
 * initView hooks. Each resume registers this screen as the application's current activity and
 * refreshes the PK flag; destroy clears both, but only if this screen is still the current one.
 * Push popups go either to a reward dialog or to a PK invite dialog. In the invite dialog,
 * accepting opens the PK page and refusing sends a JSON message to the IM group. mHandler passes
 * two message codes on to overridable hooks.
 */
package com.norrotia.app.wenwen.base.activity;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.rx.RxManager;
import com.norrotia.app.wenwen.base.util.LogUtil;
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
 * Subclasses must supply getLayoutId and initView, and may override the boolean hooks to change
 * window, swipe and PK-flag behaviour.
 */
public abstract class BaseSimpleActivity extends SwipeBackActivity {

    private static final String TAG = "BaseSimpleActivity";

    /**
     * Message codes that subclasses post to mHandler; onDestroy removes pending ones so the hooks
     * never fire after teardown.
     */
    protected static final int MSG_WHAT_INIT_DATA_SUCCESS = 10001;
    protected static final int MSG_WHAT_DATA_EMPTY_SUCCESS = 10002;

    protected WenWenApplication mWenWenApplication;

    /**
     * The loading, error and retry views are looked up by id and stay null when a layout lacks
     * them, so every show/hide method checks for null first.
     */
    protected View mLoadingBgLayout;
    protected AVLoadingIndicatorView mLoadingView;

    protected View mErrorRetryLayout;
    protected View mRetryBtn;
    protected TextView mRetryTitle;

    protected SwipeBackLayout mSwipeBackLayout;

    /**
     * Handle of the most recent animation started here; only one is tracked, so a new animation
     * first stops the previous one.
     */
    private YoYo.YoYoString mRope;

    protected RxManager mRxManager = new RxManager();

    /**
     * Set only after ButterKnife.bind in onCreate, which is why onDestroy checks it for null.
     */
    protected Unbinder unbinder = null;

    /**
     * Holds the last non-reward popup passed to handleXGPushMessage.
     */
    private MessagePopupDTO messagePopupDTO;

    /**
     * 声明context
     */
    public Context mContext;

    private Gson mGson = new Gson();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before refreshUserInPK, which does nothing while this field is null.
        mWenWenApplication = (WenWenApplication)this.getApplication();


        refreshUserInPK();

        Window window = getWindow();
        if (isHideNavigationBar()) {
            // Re-applies the hiding flags each time the system UI visibility changes, so the bars
            // are hidden again after the system shows them.
            window.getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> setHideVirtualKey(window));
            setHideVirtualKey(window);
        }
        if (isPointNavigationBar()) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Low-profile mode dims the navigation bar instead of hiding it.
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE;
            window.setAttributes(params);
        }

        // The layout must be set before ButterKnife.bind and before initExtraViews runs
        // findViewById, otherwise all bindings come back empty.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        //在ButterKnife.bind(this)之后
        //兼容沉浸式状态栏黑色字体
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        initExtraViews();

        mSwipeBackLayout = getSwipeBackLayout();

        // Swipe-back is started only from the left edge.
        mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);

        // Runs after mSwipeBackLayout is assigned because the default afterCreate uses it; an
        // override that skips super keeps the library's default edge width instead of 40dp.
        afterCreate(savedInstanceState);

        // The gesture is only switched off here; when isSwipeBack returns false, the value passed
        // is that same false.
        if (!isSwipeBack()) {
            mSwipeBackLayout.setEnableGesture(isSwipeBack());
        }

        // The retry listener is attached only when the layout contains the retry button.
        if (mRetryBtn != null) {
            mRetryBtn.setOnClickListener(v -> onRetryBtnClick());
        }

        // mContext is assigned only here, so it is still null while afterCreate runs.
        mContext = this;

        // initView runs last, after views are bound and swipe-back is configured.
        initView();

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    /**
     * Overridable; any id missing from the layout leaves its field null, and the show/hide methods
     * then skip that view.
     */
    protected void initExtraViews() {
        mLoadingBgLayout  = findViewById(R.id.m_loading_bg_layout);
        mErrorRetryLayout = findViewById(R.id.m_error_retry_layout);
        mRetryBtn         = findViewById(R.id.m_retry_btn);
        mRetryTitle       = (TextView) findViewById(R.id.m_retry_title);
        mLoadingView      = (AVLoadingIndicatorView) findViewById(R.id.m_loading_view);
    }

    /**
     * Starts the indicator and shows its background, but only when the background layout exists; a
     * missing indicator alone is skipped.
     */
    public void showLoadingLayout() {
        if (mLoadingBgLayout != null) {
            if (mLoadingView != null) {
                mLoadingView.show();
            }

            mLoadingBgLayout.setVisibility(View.VISIBLE);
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

    public void showErrorLayout() {
        if (mErrorRetryLayout != null) {
            mErrorRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideErrorLayout() {
        if (mErrorRetryLayout != null) {
            mErrorRetryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The default retry only swaps the error view for the loading view; starting a real reload is
     * left to overrides.
     */
    public void onRetryBtnClick() {
        showLoadingLayout();
        hideErrorLayout();
    }

    public void finishActivity() {
        finish();
    }

    public void gotoLoginActivity() {
        Routers.open(this, ROUTER_CODE.APP_LOGIN.code);
        finishActivity();
    }

    /**
     * Same route as gotoLoginActivity but keeps this screen open underneath.
     */
    public void gotoLoginActivity2() {
        Routers.open(this, ROUTER_CODE.APP_LOGIN.code);
    }

    public void gotoMainIndexActivity() {
        Routers.open(this, ROUTER_CODE.MAIN_INDEX.code);
        finishActivity();
    }

    /**
     * With the defaults (isResetUserInPK true, isUserInPK false), each screen clears the flag on
     * create and resume. A PK screen overriding isUserInPK to true sets it while it is in front.
     */
    private void refreshUserInPK() {
        if (mWenWenApplication != null && isResetUserInPK()) {
            mWenWenApplication.setUserInPK(isUserInPK());
        }
    }

    /**
     * 方法描述：页面用户视图加载<br>
     * @return layoutId: R.layout.m_***_activity
     */
    public abstract int getLayoutId();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    /**
     * 使用Alerter提示，统一风格
     *
     * @param msg 消息
     */
    public void showMsg(String msg) {
        showMsg(msg, AppMsg.STYLE_INFO);
    }

    /**
     * STYLE_INFO, STYLE_CONFIRM and STYLE_ALERT each pick their own background; any other style
     * keeps colorAccent and no icon. Every alert shows for 2000 ms.
     */
    public void showMsg(String msg, AppMsg.Style style) {

        Alerter mBuilder = Alerter.create(this).setTitle("提示")
                .setText(msg)
                .setBackgroundColorRes(R.color.colorAccent);
        if (AppMsg.STYLE_INFO.equals(style)) {
            mBuilder.setIcon(R.drawable.ic_cookie_msg_success)
                    .setBackgroundColorRes(R.color.color_cookie_msg_bg_info);
        } else if (AppMsg.STYLE_CONFIRM.equals(style)) {
            mBuilder.setIcon(R.drawable.ic_cookie_msg_success)
                    .setBackgroundColorRes(R.color.color_cookie_msg_bg_confirm);
        } else if (AppMsg.STYLE_ALERT.equals(style)) {
            mBuilder.setIcon(R.drawable.ic_cookie_msg_success)
                    .setBackgroundColorRes(R.color.color_cookie_msg_bg_danger);
        }
        mBuilder.setDuration(2000).show();
    }

    /**
     * activity 初始化后处理
     */
    public void afterCreate(Bundle savedInstanceState) {
        // Widens the area that starts a swipe-back to 40dp from the left edge.
        mSwipeBackLayout.setEdgeDp(40);
    }

    // 设置是否启动滑动返回，默认是 true，开启滑动返回功能
    public boolean isSwipeBack() {
        return true;
    }

    // 该Activity是否隐藏底部导航栏，默认是 false，不隐藏
    public boolean isHideNavigationBar() {
        return false;
    }

    // 该Activity底部导航栏是否使用低调模式
    public boolean isPointNavigationBar() {
        return false;
    }

    // 底部导航栏隐藏控制
    public void setHideVirtualKey(Window window) {
        // Builds the full set of hide flags from zero each call, so the previous state does not
        // matter.
        int uiOptions = 0;
        //noinspection ConstantConditions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat and later use sticky immersive mode; older versions only get low-profile
            // dimming.
            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else { // lower api
            uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }

        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

        // hides the system bars
        uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        window.getDecorView().setSystemUiVisibility(uiOptions);
    }

    /**
     * @param mDuration   动画播放总时长
     */
    public void playViewAnimation(View mView, Techniques mTechniques, int mDuration) {
        // Runs with no listener.
        playViewAnimation(mView, mTechniques, null, mDuration);
    }

    public void playViewAnimation(View mView, Techniques mTechniques) {
        // Runs with no listener for 1000 ms.
        playViewAnimation(mView, mTechniques, null);
    }


    /**
     * 播放View 动画
     */
    public void playViewAnimation(View mView, Techniques mTechniques, Animator.AnimatorListener mAnimatorListener) {
        playViewAnimation(mView, mTechniques, mAnimatorListener, 1000);
    }

    /**
     * 播放View 动画
     *
     * @param mDuration         动画播放总时长
     */
    public void playViewAnimation(View mView, Techniques mTechniques, Animator.AnimatorListener mAnimatorListener, int mDuration) {

        // Stops the previous animation so two animations never run on the same tracked handle.
        stopViewAnimation();

        YoYo.AnimationComposer mAnimationComposer = YoYo.with(mTechniques).duration(mDuration).interpolate(new AccelerateDecelerateInterpolator());

        if (mAnimatorListener != null) {
            mAnimationComposer.withListener(mAnimatorListener);
        }
        // Keeps the returned handle so stopViewAnimation can end this animation later.
        mRope = mAnimationComposer.playOn(mView);
    }

    public void stopViewAnimation() {
        if (mRope != null) {
            mRope.stop(true);
        }
    }

    @Override
    protected void onResume() {
        // Reports this screen to the XG push SDK as started; onPause reports it stopped.
        XGPushManager.onActivityStarted(this);

        // Lets the application find the screen in front, for example to show push popups on it.
        mWenWenApplication.setCurrentActivity(this);

        refreshUserInPK();

        LogUtil.e(TAG, "onResume");
        super.onResume();
    }

    @Override
    protected void onPause() {
        XGPushManager.onActivityStoped(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {

        // Releases this screen's Rx subscriptions before views are unbound.
        mRxManager.clear(this);

        //解绑ButterKnife
        if (unbinder != null) {
            unbinder.unbind();
        }

        // Drops queued messages so messageInitDataSuccess and messageDataEmptySuccess are not
        // called on a destroyed screen.
        mHandler.removeMessages(MSG_WHAT_DATA_EMPTY_SUCCESS);
        mHandler.removeMessages(MSG_WHAT_INIT_DATA_SUCCESS);

        clearReferences();

        super.onDestroy();
    }

    private void clearReferences() {
        // When one activity replaces another, the new one's onResume runs before the old one's
        // onDestroy. The reference is therefore cleared only if it still points to this screen.
        Activity mCurrActivity = mWenWenApplication.getCurrentActivity();
        if (this.equals(mCurrActivity)) {
            mWenWenApplication.setCurrentActivity(null);
        }
    }

    /**
     * Null is ignored. Type "popup" opens the reward dialog; any other type is stored and passed
     * to showPkInviteDialog, which acts only on type "pk".
     */
    public void handleXGPushMessage(MessagePopupDTO messagePopupDTO) {
        if (messagePopupDTO != null) {

            if (StringUtils.equals(messagePopupDTO.type, "popup")) {
                ReWardDialogUtil.showReWardDialog(this, messagePopupDTO);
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
     * The public overload always passes false and uses the activity-bound DialogUtil; the true
     * branch builds the dialog on the application context through AlertDialogUtil.
     */
    private void showPkInviteDialog(MessagePopupDTO messagePopupDTO, boolean isAlertWindow) {

        if (messagePopupDTO == null) {
            LogUtil.e(TAG, "messagePopupDTO == null");
        } else {
            if (StringUtils.equals(messagePopupDTO.type, "pk")) {

                final PopupDataDTO popupDataDTO = messagePopupDTO.data;
                // The popup's data must be non-null here, since toString is called on it directly.
                LogUtil.e(TAG, "PopupDataDTO: " + popupDataDTO.toString());

                String code = popupDataDTO.code;

                // Only code "9001" shows an invite; other codes on a "pk" popup are silently
                // ignored.
                if (StringUtils.equals("9001", code)) {

                    final PkInfoDTO pkInfo = popupDataDTO.pkInfo;

                    if (!isAlertWindow) {
                        // Closes any dialog DialogUtil is already showing before opening the
                        // invite.
                        DialogUtil.dismissDialog();

                        DialogUtil.showCompatDialog(
                                BaseSimpleActivity.this
                                , popupDataDTO.title
                                , popupDataDTO.content
                                , "迎战"
                                , (View view) -> {
                                    DialogUtil.dismissDialog();

                                    // Accepting opens the PK page as a friend match, marked as
                                    // coming from the message centre, with the popup's PK id and
                                    // group id.
                                    openPKMainPage(
                                            PK_ROUTER_FROM_TYPE.PK_MSG_CENTER.code
                                            , pkInfo.id
                                            , pkInfo.groupId
                                            , PK_TYPE_ENUM.TYPE_FRIEND.code
                                    );
                                }

                                , "关闭"
                                , (View view) -> {
                                    DialogUtil.dismissDialog();

                                    // Closing the invite tells the group the challenge was
                                    // refused.
                                    sendRefuseImTransportData(pkInfo.id, pkInfo.groupId);
                                }
                                , false
                        );
                    } else {

                        AlertDialogUtil.showAlertDialog(
                                getApplicationContext()
                                , popupDataDTO.title
                                , popupDataDTO.content
                                , "迎战"
                                , "关闭"
                                , new OnAlertDialogClickListener() {
                                    // Dismissal without a choice sends nothing.
                                    @Override
                                    public void onDismiss(AlertDialog mCompatDialog) {
                                    }

                                    @Override
                                    public void onCommit(AlertDialog mCompatDialog) {
                                        mCompatDialog.dismiss();

                                        openPKMainPage(
                                                PK_ROUTER_FROM_TYPE.PK_MSG_CENTER.code
                                                , pkInfo.id
                                                , pkInfo.groupId
                                                , PK_TYPE_ENUM.TYPE_FRIEND.code
                                        );
                                    }

                                    @Override
                                    public void onCancel(AlertDialog mCompatDialog) {
                                        mCompatDialog.dismiss();

                                        sendRefuseImTransportData(pkInfo.id, pkInfo.groupId);

                                    }
                                }
                                , false
                                , false
                        );
                    }
                }

            }
        }
    }

    /**
     * Logs out of IM and unregisters push before showing the dialog, so the session ends even if
     * the dialog is never confirmed.
     */
    public void showNeedLoginDialog(String title, String msg) {
        ((WenWenApplication) getApplication()).logoutIM();
        ((WenWenApplication) getApplication()).unregisterXinGePush();

        DialogUtil.dismissDialog();
        DialogUtil.showAlertView(
                BaseSimpleActivity.this
                , title
                , msg
                , "确定"
                , (View view) -> {
                    DialogUtil.dismissDialog();

                    // Confirming clears the API login flag and opens the login route without
                    // finishing this screen.
                    Api.setLogin(false);
                    Routers.open(mContext, ROUTER_CODE.APP_LOGIN.code);
                }
                , false
        );
    }

    /**
     * Builds a REFUSE payload carrying the current IM user id, the PK id and the chat room id,
     * then sends it to the group whose id is that chat room id.
     */
    private void sendRefuseImTransportData(String mPkInfoId, String mChatRoomId) {
        IMTransportDataBaseDTO mImTransportDataExitDTO = new IMTransportDataBaseDTO();
        mImTransportDataExitDTO.identifier = IMUserInfo.getInstance().getId();
        mImTransportDataExitDTO.pkInfoId = mPkInfoId;
        mImTransportDataExitDTO.chatRoomId = mChatRoomId;
        IMTransportDTO content = new IMTransportDTO(TRANSPORT_TYPE.REFUSE.code, mImTransportDataExitDTO);
        sendImTransportData(content, mChatRoomId);
    }

    /**
     * Looks up the group conversation by id. If none is returned nothing is sent; otherwise the
     * DTO is serialised to JSON with Gson and wrapped in a custom message.
     */
    public void sendImTransportData(IMTransportDTO mImTransportDTO, String mChatRoomId) {
        TIMConversation mTimConversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, mChatRoomId);
        if (mTimConversation != null) {
            CustomMessage message = new CustomMessage(mGson.toJson(mImTransportDTO));
            mTimConversation.sendMessage(message.getMessage(), new TIMValueCallBack<TIMMessage>() {
                // Both callbacks are empty, so send failures pass silently.
                @Override
                public void onError(int i, String s) {
                }

                @Override
                public void onSuccess(TIMMessage timMessage) {
                }
            });
        }

    }

    protected void openPKMainPage(String mRouterFrom, String mPkInfoId, String mChatRoomId, String mPkType) {
        Intent intent = new Intent(this, EgoPkMainActivity.class);
        openRouterPage(intent, mRouterFrom, mPkInfoId, mChatRoomId, mPkType);
    }

    /**
     * The receiving screen reads these extras by the exact key strings mRouterFrom, mPkInfoId,
     * mPkType and mChatRoomId.
     */
    protected void openRouterPage(Intent intent, String mRouterFrom, String mPkInfoId, String mChatRoomId, String mPkType) {

        Bundle bundle = new Bundle();

        bundle.putString("mRouterFrom", mRouterFrom);
        bundle.putString("mPkInfoId", mPkInfoId);
        bundle.putString("mPkType", mPkType);
        bundle.putString("mChatRoomId", mChatRoomId);

        intent.putExtras(bundle);

        startActivity(intent);
    }


    /**
     *当前用户
     */
    public UserBean currentUser() {
        return UserBeanUtil.getUserBean();
    }

    /**
     * Hook read by refreshUserInPK; PK screens override it to report the user as in a match.
     */
    protected Boolean isUserInPK() {
        return false;
    }

    /**
     * Returning false leaves the application's PK flag untouched when this screen is created or
     * resumed.
     */
    protected Boolean isResetUserInPK() {
        return true;
    }


    public void setMessagePopupDTO(MessagePopupDTO messagePopupDTO) {
        this.messagePopupDTO = messagePopupDTO;
    }

    /**
     * 方法描述：初始化视图<br>
     */
    public abstract void initView();

    /**
     * Empty hook run on the main thread when MSG_WHAT_INIT_DATA_SUCCESS is handled.
     */
    public void messageInitDataSuccess() {

    }

    public void messageDataEmptySuccess() {

    }

    /**
     * handler
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT_INIT_DATA_SUCCESS:
                    messageInitDataSuccess();
                    break;

                case MSG_WHAT_DATA_EMPTY_SUCCESS:
                    messageDataEmptySuccess();
                    break;
                default:
                    break;
            }
            // The base Handler.handleMessage does nothing, so the call only keeps any default
            // behaviour.
            super.handleMessage(msg);
        }

    };
}
