/*
 * Lets the user enter an invite code and exchange it for a reward. A button click trims the input,
 * refuses empty text and otherwise posts an ExchangeInviteCodeDTO through the Api service,
 * registering the subscription with mRxManager. On a response that succeeds with data, a reward
 * dialog opens. It is a fixed "redeemed" popup when the response carries no reward, or the
 * server's reward otherwise. The dialog callbacks close the dialog, and commit also opens the
 * account money route.
 */
package com.norrotia.app.wenwen.ui.app.mine.wendou.duihuan;

import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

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
import com.norrotia.app.wenwen.data.dto.mine.score.invite.ExchangeInviteCodeDTO;
import com.norrotia.app.wenwen.data.dto.mine.score.invite.ExchangeInviteCodeResultDTO;
import com.norrotia.app.wenwen.data.dto.mine.score.reward.MessagePopupDTO;
import com.norrotia.app.wenwen.data.dto.mine.score.reward.PopupDataDTO;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;
import com.norrotia.app.wenwen.ui.app.mine.wendou.util.OnReWardDialogClickListener;
import com.norrotia.app.wenwen.ui.app.mine.wendou.util.ReWardDialogUtil;

import rx.Observable;

/**
 * 闻豆兑换
 */
@Router("native.app.mine.wendou.duihuan")
public class WenDouDuiHuanActivity extends BaseSimpleActivity implements OnReWardDialogClickListener {

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_yaoqingma)
    EditText mYaoqingma;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_mine_score_duihuan;
    }

    @Override
    public void initView() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }


    @OnClick(R.id.m_duihuan_btn)
    public void onViewClicked() {
        // Trimming makes whitespace-only input count as empty, so it shows the message without
        // sending a request; the same trimmed text is what gets sent.
        if (StringUtils.isEmpty(StringUtils.trim(mYaoqingma.getText().toString()))) {
            showMsg("邀请码不能为空");
        } else {
            exchangeInvitation(new ExchangeInviteCodeDTO(StringUtils.trim(mYaoqingma.getText().toString())));
        }
    }

    private void exchangeInvitationSuccess(ServiceResult<ExchangeInviteCodeResultDTO> result) {
        // The caller only reaches here after checking that result.data is non-null, so only reward
        // can be null at this point.
        if (result.data.reward == null) {
            MessagePopupDTO messagePopupDTO = new MessagePopupDTO();
            // When the server sends no reward, a local popup is built in its place. Only this
            // branch passes this activity as the click listener; the reward overload is called
            // without one.
            messagePopupDTO.type = "popup";
            messagePopupDTO.data = new PopupDataDTO("兑换成功", "请到‘我的闻豆’领取");
            ReWardDialogUtil.showReWardDialog(this, messagePopupDTO, this);
        } else {
            ReWardDialogUtil.showReWardDialog(this, result.data.reward);
        }
    }


    private void exchangeInvitation(ExchangeInviteCodeDTO mExchangeInviteCodeDTO) {

        final Observable<ServiceResult<ExchangeInviteCodeResultDTO>> ret = Api.getInstance()
                .service
                .exchangeInvitation(mExchangeInviteCodeDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
        // The subscription is handed to mRxManager, which the base activity holds, rather than
        // kept in a field here.
        mRxManager.add(
                ret.subscribe(new NorrotiaObserver<ServiceResult<ExchangeInviteCodeResultDTO>>() {
                    @Override
                    protected void onError(ApiException e) {
                        // The error path switches the screen to the error layout.
                        showErrorLayout();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<ExchangeInviteCodeResultDTO> result) {
                        // Loading state and the process dialog are hidden before the result is
                        // checked, so both the failure message and the reward dialog appear
                        // without an overlay.
                        hideLoadingLayout();
                        ProcessDialogUtil.hide();
                        // A response counts as success only when the flag is true and data is
                        // present; otherwise the server's msg is shown in confirm style.
                        if (result.success && result.data != null) {
                            exchangeInvitationSuccess(result);
                        } else {
                            showMsg(result.msg, AppMsg.STYLE_CONFIRM);
                        }
                    }
                })
        );
    }

    @Override
    public void onCommitClick(AppCompatDialog mCouponCodeDialog) {
        // The dialog is dismissed before the route opens, so it is not left showing behind the
        // next screen.
        ReWardDialogUtil.dismissReWardDialog();
        Routers.open(this, ROUTER_CODE.APP_MINE_ACCOUNT_MONEY_MIAN.code);
    }

    @Override
    public void onDismiss(AppCompatDialog mExchangeCouponCodeDialog) {
        ReWardDialogUtil.dismissReWardDialog();
    }
}
