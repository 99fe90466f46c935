/*
 * Wraps three service calls, one each for sending the code, checking the code and updating user
 * info, and returns them as Observables. Each call first passes through onErrorResumeNext with
 * HttpResultFunc, so a failure is handed to that function instead of ending the stream as a raw
 * error. Each then applies the io_main scheduler transformer. The error handler runs before
 * compose, so it applies to the request itself, whatever threads io_main chooses.
 */
package com.norrotia.app.wenwen.ui.app.mine.accountmg.bindphone;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.login.VerifyCodeDTO;
import com.norrotia.app.wenwen.data.dto.mine.userinfo.PerfectResultDTO;
import com.norrotia.app.wenwen.data.dto.mine.userinfo.UserInfoDTO;

import rx.Observable;

public class BindPhoneModel implements BindPhoneProtocol.Model {

    @Override
    public Observable<ServiceResult<Boolean>> getRegisteVerifyCode(VerifyCodeDTO verifyCodeDTO) {
        return Api.getInstance().service
                .getRegisteVerifyCode(verifyCodeDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.<ServiceResult<Boolean>>io_main());
    }

    @Override
    public Observable<ServiceResult<PerfectResultDTO>> modifyUserInfo(UserInfoDTO userInfoDTO) {
        // This is the same pipeline as the other two calls. Only the request type and the result
        // type change.
        return Api.getInstance().service
                .modifyUserInfo(userInfoDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.<ServiceResult<PerfectResultDTO>>io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> checkVerifyCode(VerifyCodeDTO verifyCodeDTO) {
        return Api.getInstance().service
                .checkVerifyCode(verifyCodeDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.<ServiceResult<Boolean>>io_main());
    }
}
