/*
 * Wraps each login-screen request of the shared Api service in one RxJava Observable per call.
 * Every method takes the request Observable from Api.getInstance().service and routes any error
 * through a new HttpResultFunc, which supplies the Observable to continue with. It then applies
 * the RxSchedulers.io_main transformer before handing the stream to the presenter. No state is
 * kept between calls, and each call builds a fresh chain.
 */
package com.norrotia.app.wenwen.ui.app.login.main;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.login.LoginDTO;
import com.norrotia.app.wenwen.data.dto.login.LoginResultDTO;
import com.norrotia.app.wenwen.data.dto.login.ThirdBindVerifyDTO;
import com.norrotia.app.wenwen.data.dto.login.VerifyCodeDTO;
import com.norrotia.app.wenwen.data.dto.mine.score.invite.ExchangeInviteCodeDTO;
import com.norrotia.app.wenwen.data.dto.mine.score.invite.ExchangeInviteCodeResultDTO;
import com.norrotia.app.wenwen.data.dto.system.DeviceInfoDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;

import rx.Observable;

/**
 * Has no fields; every request is built only from its argument and the Api singleton.
 */
public class LoginModel implements LoginProtocol.Model {

    @Override
    public Observable<ServiceResult<LoginResultDTO>> login(LoginDTO loginDTO) {
        // The error handler comes before the scheduler transformer, so a failure is already
        // replaced by the Observable that HttpResultFunc returns when the transformer is applied.
        return Api.getInstance().service
                .login(loginDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<LoginResultDTO>>())
                .compose(RxSchedulers.<ServiceResult<LoginResultDTO>>io_main());
    }

    @Override
    public Observable<ServiceResult<String>> thirdLogin(ThirdBindVerifyDTO thirdLoginDTO) {
        // Reuses ThirdBindVerifyDTO as the third-party login body; the reply carries a String,
        // which LoginPresenter stores as the user token.
        return Api.getInstance().service
                .thirdLogin(thirdLoginDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<String>>())
                .compose(RxSchedulers.<ServiceResult<String>>io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> getLoginVerifyCode(VerifyCodeDTO verifyCodeDTO) {
        return Api.getInstance().service
                .getLoginVerifyCode(verifyCodeDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<Boolean>>())
                .compose(RxSchedulers.<ServiceResult<Boolean>>io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> thirdBindVerify(ThirdBindVerifyDTO thirdBindVerifyDTO) {
        return Api.getInstance().service
                .thirdBindVerify(thirdBindVerifyDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<Boolean>>())
                .compose(RxSchedulers.<ServiceResult<Boolean>>io_main());
    }

    @Override
    public Observable<ServiceResult<ExchangeInviteCodeResultDTO>> exchangeCouponCode(ExchangeInviteCodeDTO mExchangeInviteCodeDTO) {
        return Api.getInstance().service
                .exchangeCouponCode(mExchangeInviteCodeDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<ExchangeInviteCodeResultDTO>>())
                .compose(RxSchedulers.<ServiceResult<ExchangeInviteCodeResultDTO>>io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> addDeviceRecordInfo(DeviceInfoDTO mDeviceInfoDTO) {
        return Api.getInstance().service
                .addDeviceRecordInfo(mDeviceInfoDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<Boolean>>())
                .compose(RxSchedulers.<ServiceResult<Boolean>>io_main());
    }

    @Override
    public Observable<ServiceResult<UserBean>> getUserDetail() {
        // The contract's getUserDetail maps to the service's getUserDetailInfo endpoint, which
        // takes no arguments.
        return Api.getInstance().service
                .getUserDetailInfo()
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<UserBean>>())
                .compose(RxSchedulers.<ServiceResult<UserBean>>io_main());
    }

    @Override
    public Observable<ServiceResult<UserBean>> getUserDetail2() {
        // Delegates to getUserDetail, so both variants send the same request;
        // LoginPresenter.getUserDetail2 calls getUserDetail directly in any case.
        return getUserDetail();
    }
}
