/*
 * Defines the contract linking the phone-binding screen, its presenter and its model. The view
 * asks for work through its request methods, and the presenter forwards each one to the model
 * observable of the same name. The presenter answers through the view's success callbacks or the
 * base view's messages. Presenter subclasses must supply the three requests; onStart is empty, so
 * nothing is fetched when it starts.
 */
package com.norrotia.app.wenwen.ui.app.login.thirdlogin;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.login.LoginResultDTO;
import com.norrotia.app.wenwen.data.dto.login.ThirdRegisterDTO;
import com.norrotia.app.wenwen.data.dto.login.VerifyCodeDTO;

import rx.Observable;

public interface FinishUserInfoProtocol {

    interface Model extends BaseModel {
       Observable<ServiceResult<Boolean>> getRegisteVerifyCode(VerifyCodeDTO verifyCodeDTO);
       Observable<ServiceResult<Boolean>> checkVerifyCode(VerifyCodeDTO verifyCodeDTO);
       Observable<ServiceResult<LoginResultDTO>> thirdRegist(ThirdRegisterDTO thirdRegisterDTO);
    }

    interface View extends BaseView{
        /**
         * Starts the resend countdown and disables the send button.
         */
        void startTime();

        void getRegisteVerifyCode(VerifyCodeDTO verifyCodeDTO);
        void getRegisteVerifyCodeSuccess(ServiceResult<Boolean> resultServiceResult);

        void checkVerifyCode(VerifyCodeDTO verifyCodeDTO);
        void checkVerifyCodeSuccess(ServiceResult<Boolean> resultServiceResult);

        void thirdRegist(ThirdRegisterDTO thirdRegisterDTO);
    }


    abstract class Presenter extends BasePresenter<Model, View> {
        @Override
        public void onStart() {
        }

        public abstract void getRegisteVerifyCode(VerifyCodeDTO verifyCodeDTO);

        public abstract void checkVerifyCode(VerifyCodeDTO verifyCodeDTO);

        public abstract void thirdRegist(ThirdRegisterDTO thirdRegisterDTO);
    }
}
