/*
 * Builds the two network requests behind the phone-binding screen from the Api singleton's
 * service. Each request has its failures replaced through HttpResultFunc via onErrorResumeNext and
 * then passes through the RxSchedulers.io_main transformer before the presenter subscribes.
 */
package com.norrotia.app.wenwen.ui.app.login.zhendiBindPhone;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.login.LoginResultDTO;
import com.norrotia.app.wenwen.data.dto.login.VerifyCodeDTO;
import com.norrotia.app.wenwen.data.dto.login.ZhendiRegisterDTO;

import rx.Observable;

public class ZhendiBindPhoneModel implements ZhendiBindPhoneProtocol.Model {
  @Override
  public Observable<ServiceResult<Boolean>> getVerifyCode(VerifyCodeDTO verifyCodeDTO) {
    return Api.getInstance()
        .service
        .getRegisteVerifyCode(verifyCodeDTO)
        .onErrorResumeNext(new HttpResultFunc<>())
        .compose(RxSchedulers.io_main());
  }

  @Override
  public Observable<ServiceResult<LoginResultDTO>> zhendiRegister(ZhendiRegisterDTO zhendiRegisterDTO) {
    // Returns a LoginResultDTO whose token the presenter stores on success.
    return Api.getInstance()
        .service
        .zhendiRegister(zhendiRegisterDTO)
        .onErrorResumeNext(new HttpResultFunc<>())
        .compose(RxSchedulers.io_main());
  }
}
