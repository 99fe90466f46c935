/*
 * Declares the contract for a phone-binding screen split into model, view and presenter. The model
 * returns RxJava observables for requesting a verification code and for registering. The presenter
 * exposes the same two actions, and the view both starts them and receives the verification-code
 * result.
 */
package com.norrotia.app.wenwen.ui.app.login.zhendiBindPhone;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.login.LoginResultDTO;
import com.norrotia.app.wenwen.data.dto.login.VerifyCodeDTO;
import com.norrotia.app.wenwen.data.dto.login.ZhendiRegisterDTO;

import rx.Observable;

public interface ZhendiBindPhoneProtocol {

    interface Model extends BaseModel {

        Observable<ServiceResult<Boolean>> getVerifyCode(VerifyCodeDTO mobileDTO);

        Observable<ServiceResult<LoginResultDTO>> zhendiRegister(ZhendiRegisterDTO zhendiRegisterDTO);
    }

    interface View extends BaseView {

        void getVerifyCode(VerifyCodeDTO mobileDTO);

        /**
         * Receives the whole ServiceResult, so the screen itself must look at the success flag,
         * message and data.
         */
        void getVerifyCodeSuccess(ServiceResult<Boolean> getVerifyCodeResult);

        void zhendiRegister(ZhendiRegisterDTO zhendiRegisterDTO);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * Left empty, so starting the presenter runs no request; work begins only through the two
         * abstract methods below.
         */
        @Override
        public void onStart() {

        }

        public abstract void getVerifyCode(VerifyCodeDTO mobileDTO);

        public abstract void zhendiRegister(ZhendiRegisterDTO zhendiRegisterDTO);
    }
}
