/*
 * Shows the user's score and offers three buttons that open other screens through the router,
 * while the toolbar's navigation arrow closes this screen. Every time the screen resumes it sends
 * a user detail request to the service, composed with RxSchedulers.io_main and tracked in
 * mRxManager from the base activity. The response handler hides the loading layout and progress
 * dialog, then either writes the returned score into mScoreValue or shows the error layout. A
 * stream error also shows the error layout.
 */
package com.norrotia.app.wenwen.ui.app.mine.score;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.activity.BaseSimpleActivity;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;

import rx.Observable;

/**
 * Registers this screen under the route string so that Routers.open with that path can start it.
 */
@Router("native.app.mine.wendou.main")
public class ScoreMainActivity extends BaseSimpleActivity {

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_score_value)
    TextView mScoreValue;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_mine_score_main;
    }

    @Override
    public void initView() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * One handler serves all three buttons: each view id maps to its own ROUTER_CODE path, and any
     * other id does nothing.
     */
    @OnClick({R.id.m_duihuan_btn, R.id.m_score_record_btn, R.id.m_score_huoqu_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_duihuan_btn:
                Routers.open(this, ROUTER_CODE.MINE_WENDOU_DUIHUAN.code);
                break;
            case R.id.m_score_record_btn:
                Routers.open(this, ROUTER_CODE.MINE_WENDOU_JILU.code);
                break;
            case R.id.m_score_huoqu_btn:
                Routers.open(this, ROUTER_CODE.MINE_WENDOU_HUOQU_FANGSHI.code);
                break;
            default:
                break;
        }
    }

    public void getUserDetailInfo() {
        // onErrorResumeNext hands a stream error to HttpResultFunc and continues with the
        // observable that it returns, so failures reach the observer's onError as an ApiException.
        Observable<ServiceResult<UserBean>> ret = Api.getInstance().service
                .getUserDetailInfo()
                .onErrorResumeNext(new HttpResultFunc())
                .compose(RxSchedulers.<ServiceResult<UserBean>>io_main());

        // Subscribing starts the request, and the subscription is added to mRxManager, which the
        // base activity keeps.
        mRxManager.add(ret.subscribe(new NorrotiaObserver<ServiceResult<UserBean>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(ApiException e) {
                showErrorLayout();
            }

            @Override
            public void onNext(ServiceResult<UserBean> result) {
                hideLoadingLayout();
                ProcessDialogUtil.hide();
                // Both the success flag and non-null data are required, so a successful reply
                // without a body still shows the error layout.
                if (result.success && result.data != null) {
                    getUserDetailInfoSuccess(result);
                } else {
                    showErrorLayout();
                }
            }
        }));
    }


    public void getUserDetailInfoSuccess(ServiceResult<UserBean> result) {
        if (result.data != null) {
            // Concatenating with an empty string turns the number into text, so a score of 120 is
            // shown as "120".
            mScoreValue.setText(result.data.getScoreNum() + "");
        }
    }

    @Override
    protected void onResume() {
        getUserDetailInfo();
        super.onResume();
    }

}
