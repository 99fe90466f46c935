/*
 * Wraps the three requests of the phone-binding flow (send a code, check a code, register a
 * third-party account) as observables for the presenter. Each method takes the call from Api's
 * shared service and routes a failed stream through HttpResultFunc, so the subscriber gets that
 * function's replacement result. It then applies the RxSchedulers.io_main transformer.
 */
package com.norrotia.app.wenwen.ui.app.login.thirdlogin;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.login.LoginResultDTO;
import com.norrotia.app.wenwen.data.dto.login.ThirdRegisterDTO;
import com.norrotia.app.wenwen.data.dto.login.VerifyCodeDTO;

import rx.Observable;

public class FinishUserInfoModel implements FinishUserInfoProtocol.Model {
    @Override
    public Observable<ServiceResult<Boolean>> getRegisteVerifyCode(VerifyCodeDTO verifyCodeDTO) {
        // Error mapping comes before the scheduler transformer, so a failure is replaced inside
        // the chain before it reaches the subscriber.
        return Api.getInstance().service.getRegisteVerifyCode(verifyCodeDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> checkVerifyCode(VerifyCodeDTO verifyCodeDTO) {
        return Api.getInstance().service.checkVerifyCode(verifyCodeDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<LoginResultDTO>> thirdRegist(ThirdRegisterDTO thirdRegisterDTO) {
        return Api.getInstance().service.thirdRegist(thirdRegisterDTO)
                .onErrorResumeNext(new HttpResultFunc())
                .compose(RxSchedulers.io_main());
    }
}
