/*
 * Declares the three-part contract for binding a phone number: the Model exposes the code send,
 * the code check and the user-info update as observables of ServiceResult, the View receives the
 * success callbacks and the countdown trigger, and the Presenter links the two through
 * BasePresenter's Model and View type parameters.
 */
package com.norrotia.app.wenwen.ui.app.mine.accountmg.bindphone;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.login.VerifyCodeDTO;
import com.norrotia.app.wenwen.data.dto.mine.userinfo.PerfectResultDTO;
import com.norrotia.app.wenwen.data.dto.mine.userinfo.UserInfoDTO;

import rx.Observable;

public interface BindPhoneProtocol {
    interface Model extends BaseModel {
        // 获取验证码
        Observable<ServiceResult<Boolean>> getRegisteVerifyCode(VerifyCodeDTO verifyCodeDTO);

        // 修改用户信息
        Observable<ServiceResult<PerfectResultDTO>> modifyUserInfo(UserInfoDTO userInfoDTO);

        // 检查验证码
        Observable<ServiceResult<Boolean>> checkVerifyCode(VerifyCodeDTO verifyCodeDTO);
    }


    interface View extends BaseView {
        // 发送验证码
        void getRegisteVerifyCode(VerifyCodeDTO verifyCodeDTO);
        // 获取验证码成功
        void getRegisteVerifyCodeSuccess(ServiceResult<Boolean> data);
        // 重新获取验证码倒数
        void resendCountDown();
        // 检查验证码
        void checkVerifyCode(VerifyCodeDTO verifyCodeDTO);
        // 修改用户信息
        void modifyUserInfoSuccess(ServiceResult<PerfectResultDTO> data);

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        // 发送验证码
        public abstract void getRegisteVerifyCode(VerifyCodeDTO verifyCodeDTO);
        // 修改用户信息
        public abstract void modifyUserInfo(UserInfoDTO userInfoDTO);
        // 检查验证码
        public abstract void checkVerifyCode(VerifyCodeDTO verifyCodeDTO);

        /**
         * Left empty, so starting this presenter issues no request; work begins when one of the
         * abstract request methods is called.
         */
        @Override
        public void onStart() {
        }
    }
}
