/*
 * Abstract base for the app's fragments. onCreateView wires a presenter and model for BaseView
 * subclasses, then builds or reuses the root view through initViews. It then binds ButterKnife,
 * looks up optional loading, error and retry views, and finally calls initData. Subclasses and
 * their presenters then drive the screen through shared helpers: showLoadingLayout and
 * showErrorLayout toggle the optional overlays, showMsg pops an Alerter banner, and
 * playViewAnimation runs one YoYo animation at a time. The goto methods open routes through the
 * host BaseActivity, and code can post the MSG_WHAT_* messages to mHandler to reach the matching
 * hooks.
 */
package com.norrotia.app.wenwen.base.fragment;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.rx.RxManager;
import com.norrotia.app.wenwen.base.util.TUtil;
import com.norrotia.app.wenwen.library.util.netstate.NetUtils;
import com.norrotia.app.wenwen.library.view.widget.alerter.Alerter;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;
import com.norrotia.app.wenwen.library.view.widget.loadingview.AVLoadingIndicatorView;

import java.io.Serializable;

/**
 * BaseFragment
 */
public abstract class BaseFragment<P extends BasePresenter, M extends BaseModel>
        extends Fragment implements Serializable {

    /**
     * Kept across view recreations, so the same hierarchy is reused instead of being inflated
     * again.
     */
    protected View mRootView;

    /**
     * These five views are optional: they stay null when the layout lacks the ids looked up in
     * initExtraViews, so every helper checks for null before using them.
     */
    protected View mLoadingBgLayout;
    protected AVLoadingIndicatorView mLoadingView;
    protected View mErrorRetryLayout;
    protected View mRetryBtn;
    protected TextView mRetryTitle;

    /**
     * Assigned on every onCreateView, but only given its view and started when this fragment
     * implements BaseView.
     */
    public P mPresenter;
    private M mModel;
    private Unbinder unbinder;
    private Vibrator mVibrator;

    protected RxManager mRxManager = new RxManager();
    /**
     * Message codes handled by mHandler; sending one runs the matching hook on the thread that
     * created this fragment's handler.
     */
    protected static final int MSG_WHAT_INIT_DATA_SUCCESS = 10001;
    protected static final int MSG_WHAT_DATA_EMPTY_SUCCESS = 10002;

    protected Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHAT_INIT_DATA_SUCCESS:
                    messageInitDataSuccess();
                    break;
                case MSG_WHAT_DATA_EMPTY_SUCCESS:
                    messageDataEmptySuccess();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    // 震动
    private final long[] pattern = {100, 400, 0, 0};
    // 动画
    private YoYo.YoYoString mRope;

    /**
     * 返回列表为空并获取成功
     */
    public void messageDataEmptySuccess() {
    }

    /**
     * 初始化数据并获取成功
     */
    public void messageInitDataSuccess() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
    Bundle savedInstanceState) {

        //获取到与当前Fragment绑定的P
        mPresenter = TUtil.getT(this, 0);
        //获取到与当前Fragment绑定的M
        mModel = TUtil.getT(this, 1);
        //这里判断是否MVPFragment
        if (this instanceof BaseView) {
            //这里其实就是调用了Presenter的setMV()
            mPresenter.setMV(getActivity(), mModel, this);
            // 与BaseActivity.onStart相同, 启动Presenter的事件订阅
            mPresenter.onStart();
        }

        // On a later onCreateView, for example when the fragment comes back from the back stack,
        // initViews is skipped and the earlier view is reused.
        if (mRootView == null) {
            mRootView = initViews(inflater, container);
        }

        // A reused view may still be attached to its old parent, and Android refuses to add a view
        // that already has a parent, so it is detached first.
        ViewGroup parent = mRootView == null ? null : (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }

        // Binding happens before initExtraViews and initData so bound fields are ready when they
        // run; onDestroyView releases this binding.
        unbinder = ButterKnife.bind(this, mRootView);
        // Needed by getVibrator, which therefore only works after this method has run.
        mVibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        //初始化特殊视图
        initExtraViews();
        // When the retry button is present, its clicks go to onRetryBtnClick, which subclasses can
        // override.
        if (mRetryBtn != null) {
            mRetryBtn.setOnClickListener((view) -> onRetryBtnClick());
        }

        //初始化数据
        initData();


        return mRootView;

    }

    public void showMsg(String msg) {
        // Defaults to the info style.
        showMsg(msg, AppMsg.STYLE_INFO);
    }

    /**
     * 显示提示
     *
     * @param msg
     */
    public void showMsg(String msg, AppMsg.Style style) {
        // The accent background stays only when the style matches none of the three known styles;
        // each known style swaps in its own background with the same icon.
        Alerter mBuilder = Alerter.create(getActivity())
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
        // The banner shows for 2000 ms.
        mBuilder.setDuration(2000).show();
    }

    /**
     * Must return the fragment's root view; it is called only while no root view exists yet.
     */
    public abstract View initViews(LayoutInflater inflater, @Nullable ViewGroup container);

    /**
     * Runs at the end of every onCreateView, after binding and after the extra views are looked
     * up.
     */
    public abstract void initData();

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * 初始化extra views
     */
    protected void initExtraViews() {
        // findViewById returns null for ids missing from the layout, which leaves the matching
        // field null.
        mLoadingBgLayout = mRootView.findViewById(R.id.m_loading_bg_layout);
        mErrorRetryLayout = mRootView.findViewById(R.id.m_error_retry_layout);
        mRetryBtn = mRootView.findViewById(R.id.m_retry_btn);
        mRetryTitle = (TextView) mRootView.findViewById(R.id.m_retry_title);
        mLoadingView = (AVLoadingIndicatorView) mRootView.findViewById(R.id.m_loading_view);
    }

    /**
     * 显示加载提示布局
     */
    public void showLoadingLayout() {
        if (mLoadingBgLayout != null) {
            if (mLoadingView != null) {
                mLoadingView.show();
            }
            mLoadingBgLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏加载提示布局
     */
    public void hideLoadingLayout() {
        if (mLoadingBgLayout != null) {
            if (mLoadingView != null) {
                mLoadingView.hide();
            }
            mLoadingBgLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示错误提示布局
     */
    public void showErrorLayout() {
        if (mErrorRetryLayout != null) {
            mErrorRetryLayout.setVisibility(View.VISIBLE);
        }
        // The error overlay replaces the loading overlay, so the loading overlay is hidden here
        // too.
        hideLoadingLayout();
    }


    /**
     * 隐藏错误提示布局
     */
    public void hideErrorLayout() {
        if (mErrorRetryLayout != null) {
            mErrorRetryLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 重试按钮
     */
    public void onRetryBtnClick() {
        // By default this only swaps the error overlay for the loading one; a subclass must
        // override it to start the reload, calling super to keep this switch.
        showLoadingLayout();
        hideErrorLayout();
    }

    /**
     * 震动
     */
    public void getVibrator() {
        // Plays the pattern once, since -1 means no repeat: wait 100 ms, vibrate 400 ms, then two
        // zero-length steps.
        mVibrator.vibrate(pattern, -1);
    }


    /**
     * 播放视图动画
     */
    public void playViewAnimation(View mView, Techniques mTechniques) {
        // The null resolves to the listener overload, because an int parameter cannot take null;
        // the duration then defaults to 1000 ms.
        playViewAnimation(mView, mTechniques, null);
    }

    /**
     * 播放视图动画
     */
    public void playViewAnimation(View mView, Techniques mTechniques, int mDuration) {
        playViewAnimation(mView, mTechniques, null, mDuration);
    }

    /**
     * 播放视图动画
     */
    public void playViewAnimation(View mView, Techniques mTechniques, Animator.AnimatorListener mAnimatorListener) {
        playViewAnimation(mView, mTechniques, mAnimatorListener, 1000);
    }

    /**
     * 播放视图动画
     */
    public void playViewAnimation(View mView, Techniques mTechniques, Animator.AnimatorListener mAnimatorListener, int mDuration) {
        // Only one animation is tracked, so starting a new one stops the previous one even if it
        // ran on another view.
        if (mRope != null) {
            mRope.stop(true);
        }
        // Every animation uses an accelerate-decelerate curve.
        YoYo.AnimationComposer mAnimationComposer = YoYo.with(mTechniques).duration(mDuration).interpolate(new AccelerateDecelerateInterpolator());
        if (mAnimatorListener != null) {
            mAnimationComposer.withListener(mAnimatorListener);
        }
        mRope = mAnimationComposer.playOn(mView);
    }

    /**
     * 停止视图动画
     */
    public void stopViewAnimation() {
        if (mRope != null) {
            mRope.stop(true);
        }
    }

    /**
     * 获取Activity
     */
    public BaseActivity getActivityInstance() {
        FragmentActivity activity = getActivity();
        // Yields null when the host is not a BaseActivity or the fragment is detached;
        // finishActivity and the goto methods need a BaseActivity host.
        activity = activity instanceof BaseActivity
                ? (BaseActivity) activity : null;
        return (BaseActivity) activity;
    }

    /**
     * 网络状态改变事件, 方便各个继承的项目重写
     */
    public void onNetworkChangedEvent(NetUtils.NetType netType) {

    }

    /**
     * 获取资源布局ID
     */
    public int getLayoutId() {
        // Default is 0; onCreateView here builds the view through initViews instead.
        return 0;
    }


    /**
     * 结束Activity
     */
    public void finishActivity() {
        getActivityInstance().finish();
    }


    /**
     * 跳转到登录, 并结束当前Activity
     */
    public void gotoLoginActivity() {
        // Opens the login route, then finishes the host; gotoLoginActivity2 does the same without
        // finishing.
        Routers.open(getActivityInstance(), ROUTER_CODE.APP_LOGIN.code);
        //跳到另一个Activity时，自杀
        finishActivity();
    }

    /**
     * 跳转到登录, 当前Activity保持存活
     */
    public void gotoLoginActivity2() {
        Routers.open(getActivityInstance(), ROUTER_CODE.APP_LOGIN.code);
    }


    /**
     * 跳转到首页
     */
    public void gotoMainIndexActivity() {
        Routers.open(getActivityInstance(), ROUTER_CODE.MAIN_INDEX.code);
        //跳到另一个Activity时，自杀
        finishActivity();
    }

}
