/*
 * Drives the login screen: each public method starts one request through the model, registers the
 * subscription with mRxManager and answers the view through a NorrotiaObserver. All these
 * observers share one shape. On an error or on any result they first hide the ProcessDialogUtil
 * progress dialog, a result whose success flag is false goes to handleServiceResult, and only a
 * successful result reaches the view's success callback. Both login paths store the returned token
 * on WenWenApplication.currentUser(), set Api's login flag, persist the user with UserBeanUtil and
 * post four OBSERVABLE_CODE events. onStart listens for two bus events that are posted elsewhere.
 */
package com.norrotia.app.wenwen.ui.app.login.main;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.login.LoginDTO;
import com.norrotia.app.wenwen.data.dto.login.LoginResultDTO;
import com.norrotia.app.wenwen.data.dto.login.ThirdBindVerifyDTO;
import com.norrotia.app.wenwen.data.dto.login.VerifyCodeDTO;
import com.norrotia.app.wenwen.data.dto.login.ZhendiLoginResultDTO;
import com.norrotia.app.wenwen.data.dto.mine.score.invite.ExchangeInviteCodeDTO;
import com.norrotia.app.wenwen.data.dto.mine.score.invite.ExchangeInviteCodeResultDTO;
import com.norrotia.app.wenwen.data.dto.system.DeviceInfoDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.greendao.util.UserBeanUtil;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

import rx.functions.Action1;

/**
 * mModel, mView, mRxManager and mContext come from the BasePresenter hierarchy; mView is the
 * LoginProtocol.View that every callback reports to.
 */
public class LoginPresenter extends LoginProtocol.Presenter {

    @Override
    public void getLoginVerifyCode(VerifyCodeDTO verifyCodeDTO) {
        // onCompleted stays empty in every observer here, since each request is handled entirely
        // in onNext or onError.
        mRxManager.add(mModel.getLoginVerifyCode(verifyCodeDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
                    @Override
                    protected void onError(ApiException e) {
                        // The dialog is hidden both on error and on every result, so it closes
                        // whatever the outcome.
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<Boolean> booleanServiceResult) {
                        ProcessDialogUtil.hide();
                        // A reply with success false is not an exception, so it skips onError and
                        // goes to handleServiceResult together with the view; the early return
                        // keeps the success callback from firing.
                        if (!booleanServiceResult.success) {
                            handleServiceResult(booleanServiceResult, mView);
                            return;
                        }
                        mView.getLoginVerifyCodeSuccess(booleanServiceResult);
                    }
                })
        );
    }

    @Override
    public void login(final LoginDTO loginDTO) {
        mRxManager.add(mModel.login(loginDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<LoginResultDTO>>() {
                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<LoginResultDTO> loginResultDTOServiceResult) {
                        ProcessDialogUtil.hide();
                        if (!loginResultDTOServiceResult.success) {
                            handleServiceResult(loginResultDTOServiceResult, mView);
                            return;
                        }
                        // The token is set on the shared current user before
                        // UserBeanUtil.putUserBean runs below, so the stored bean carries it. data
                        // is read without a null check, so a successful reply must include it.
                        WenWenApplication.currentUser().token = loginResultDTOServiceResult.data.token;
                        //标记已登录
                        Api.setLogin(true);
                        // Four events are posted on mRxManager, each with its OBSERVABLE_CODE code
                        // and that code's describe text as payload. Here they go out before the
                        // user is persisted, whereas thirdLogin persists first.
                        mRxManager.post(OBSERVABLE_CODE.FINISH_LOGIN_SUCCESS.code, OBSERVABLE_CODE.FINISH_LOGIN_SUCCESS.describe);
                        mRxManager.post(OBSERVABLE_CODE.MODIFY_USER_INFO_SUCCESS.code, OBSERVABLE_CODE.MODIFY_USER_INFO_SUCCESS.describe);
                        mRxManager.post(OBSERVABLE_CODE.RELOAD_WALKMAN_WORD_DATA.code, OBSERVABLE_CODE.RELOAD_WALKMAN_WORD_DATA.describe);
                        mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.code, OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.describe);

                        //持久化数据
                        UserBeanUtil.putUserBean(WenWenApplication.currentUser());
                        // The view is told last, once the token, the login flag and the stored
                        // user are all in place.
                        mView.loginSuccess(loginResultDTOServiceResult);
                    }
                })
        );
    }

    @Override
    public void thirdBindVerify(final ThirdBindVerifyDTO thirdBindVerifyDTO) {
        mRxManager.add(mModel.thirdBindVerify(thirdBindVerifyDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<Boolean> booleanServiceResult) {
                        ProcessDialogUtil.hide();
                        if (!booleanServiceResult.success) {
                            handleServiceResult(booleanServiceResult, mView);
                            return;
                        }

                        // When the verify reply's data is true, the same DTO goes straight on to
                        // thirdLogin, a second request that ends in loginSuccess2. Otherwise the
                        // view receives the DTO through gotoFinishUserInfo. The dialog is already
                        // hidden at this point and thirdLogin does not show it again. The Boolean
                        // is unboxed, so data must not be null on a successful reply.
                        if (booleanServiceResult.data) {
                            thirdLogin(thirdBindVerifyDTO);
                        } else {
                            mView.gotoFinishUserInfo(thirdBindVerifyDTO);
                        }

                    }
                })
        );
    }

    @Override
    public void thirdLogin(final ThirdBindVerifyDTO thirdLoginDTO) {
        mRxManager.add(mModel.thirdLogin(thirdLoginDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<String>>() {
                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<String> stringServiceResult) {
                        ProcessDialogUtil.hide();
                        if (!stringServiceResult.success) {
                            handleServiceResult(stringServiceResult, mView);
                            return;
                        }
                        // For third-party login the reply's data is itself the token string.
                        WenWenApplication.currentUser().token = stringServiceResult.data;
                        //标记已登录
                        Api.setLogin(true);
                        //持久化数据
                        UserBeanUtil.putUserBean(WenWenApplication.currentUser());

                        mRxManager.post(OBSERVABLE_CODE.FINISH_LOGIN_SUCCESS.code, OBSERVABLE_CODE.FINISH_LOGIN_SUCCESS.describe);
                        mRxManager.post(OBSERVABLE_CODE.MODIFY_USER_INFO_SUCCESS.code, OBSERVABLE_CODE.MODIFY_USER_INFO_SUCCESS.describe);
                        mRxManager.post(OBSERVABLE_CODE.RELOAD_WALKMAN_WORD_DATA.code, OBSERVABLE_CODE.RELOAD_WALKMAN_WORD_DATA.describe);
                        mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.code, OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.describe);

                        // Unlike login, this path ends in loginSuccess2 and passes the raw String
                        // result.
                        mView.loginSuccess2(stringServiceResult);
                    }
                })
        );
    }

    @Override
    public void exchangeCouponCode(ExchangeInviteCodeDTO mExchangeInviteCodeDTO) {
        mRxManager.add(mModel.exchangeCouponCode(mExchangeInviteCodeDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<ExchangeInviteCodeResultDTO>>() {
                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<ExchangeInviteCodeResultDTO> exchangeInviteCodeDTOServiceResult) {
                        ProcessDialogUtil.hide();
                        if (!exchangeInviteCodeDTOServiceResult.success) {
                            handleServiceResult(exchangeInviteCodeDTOServiceResult, mView);
                            return;
                        }
                        mView.exchangeCouponCodeSuccess(exchangeInviteCodeDTOServiceResult);
                    }
                })
        );
    }

    @Override
    public void getUserDetail() {
        mRxManager.add(mModel.getUserDetail()
                .subscribe(new NorrotiaObserver<ServiceResult<UserBean>>() {
                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<UserBean> userBeanServiceResult) {
                        ProcessDialogUtil.hide();
                        if (!userBeanServiceResult.success) {
                            handleServiceResult(userBeanServiceResult, mView);
                            return;
                        }
                        mView.getUserDetailSuccess(userBeanServiceResult);
                    }
                })
        );
    }

    @Override
    public void getUserDetail2() {
        // Calls mModel.getUserDetail rather than getUserDetail2; the model's getUserDetail2 sends
        // the same request, so the only difference from getUserDetail is the getUserDetailSuccess2
        // callback.
        mRxManager.add(mModel.getUserDetail()
                .subscribe(new NorrotiaObserver<ServiceResult<UserBean>>() {
                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<UserBean> userBeanServiceResult) {
                        ProcessDialogUtil.hide();
                        if (!userBeanServiceResult.success) {
                            handleServiceResult(userBeanServiceResult, mView);
                            return;
                        }
                        mView.getUserDetailSuccess2(userBeanServiceResult);
                    }
                })
        );
    }

    @Override
    public void addDeviceRecordInfo(DeviceInfoDTO mDeviceInfoDTO) {
        // Subscribed with no observer: the reply is neither checked nor shown, the view gets no
        // callback and the progress dialog is left alone.
        mRxManager.add(mModel.addDeviceRecordInfo(mDeviceInfoDTO)
                .subscribe());
    }

    @Override
    public void onStart() {
        // Listens for FINISH_USER_INFO_SUCCESS, bound to mContext. The payload goes to
        // loginSuccess as it is, without the token, login-flag and persistence steps that login
        // performs.
        mRxManager.on(mContext, OBSERVABLE_CODE.FINISH_USER_INFO_SUCCESS.code, new Action1() {
            @Override
            public void call(Object o) {
                // The raw Action1 makes this an unchecked cast, and only the ServiceResult type is
                // checked at runtime. Any other payload fails here, while one whose data is not a
                // LoginResultDTO fails later, where the view reads it.
                mView.loginSuccess((ServiceResult<LoginResultDTO>) o);
            }
        });
        mRxManager.on(mContext, OBSERVABLE_CODE.ZHENDI_USER_LOGIN_SUCCESS.code, new Action1() {
            @Override
            public void call(Object o) {
                // The same unchecked cast applies: the poster of ZHENDI_USER_LOGIN_SUCCESS must
                // send a ServiceResult whose data is a ZhendiLoginResultDTO.
                mView.zhendiAccountLoginSuccess((ServiceResult<ZhendiLoginResultDTO>) o);
            }
        });
    }

}
