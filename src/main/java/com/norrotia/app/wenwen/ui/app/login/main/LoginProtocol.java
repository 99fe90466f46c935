/*
 * Declares the contract the login screen is built on: a Model that returns one Observable of
 * ServiceResult per server request, a View that both starts actions and receives their results,
 * and a Presenter base. The Presenter base ties the other two together through BasePresenter's
 * Model and View type arguments. The Presenter's methods mirror the View's request methods and
 * answer through the matching success callbacks.
 */
package com.norrotia.app.wenwen.ui.app.login.main;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.login.LoginDTO;
import com.norrotia.app.wenwen.data.dto.login.LoginResultDTO;
import com.norrotia.app.wenwen.data.dto.login.ThirdBindVerifyDTO;
import com.norrotia.app.wenwen.data.dto.login.ThirdLoginDTO;
import com.norrotia.app.wenwen.data.dto.login.VerifyCodeDTO;
import com.norrotia.app.wenwen.data.dto.login.ZhendiLoginResultDTO;
import com.norrotia.app.wenwen.data.dto.mine.score.invite.ExchangeInviteCodeDTO;
import com.norrotia.app.wenwen.data.dto.mine.score.invite.ExchangeInviteCodeResultDTO;
import com.norrotia.app.wenwen.data.dto.system.DeviceInfoDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;

import rx.Observable;

public interface LoginProtocol {

    /**
     * Every result is wrapped in ServiceResult, whose success flag the presenter checks before it
     * reads data.
     */
    interface Model extends BaseModel {
        Observable<ServiceResult<LoginResultDTO>> login(LoginDTO loginDTO);

        /**
         * Takes the same ThirdBindVerifyDTO as thirdBindVerify, so a verified DTO can be passed on
         * unchanged; the String result is the token.
         */
        Observable<ServiceResult<String>> thirdLogin(ThirdBindVerifyDTO thirdLoginDTO);

        Observable<ServiceResult<Boolean>> getLoginVerifyCode(VerifyCodeDTO verifyCodeDTO);

        Observable<ServiceResult<Boolean>> thirdBindVerify(ThirdBindVerifyDTO thirdBindVerifyDTO);

        Observable<ServiceResult<ExchangeInviteCodeResultDTO>> exchangeCouponCode(ExchangeInviteCodeDTO mExchangeInviteCodeDTO);

        Observable<ServiceResult<Boolean>> addDeviceRecordInfo(DeviceInfoDTO mDeviceInfoDTO);

        Observable<ServiceResult<UserBean>> getUserDetail();

        /**
         * Has the same signature and result type as getUserDetail.
         */
        Observable<ServiceResult<UserBean>> getUserDetail2();
    }

    /**
     * Request methods here mirror the presenter's and results return through the Success
     * callbacks; showMsg, which the presenter also calls, comes from BaseView or above.
     */
    interface View extends BaseView {
        void login(LoginDTO loginDTO);

        void loginSuccess(ServiceResult<LoginResultDTO> loginResultDTOServiceResult);

        void getLoginVerifyCode(VerifyCodeDTO verifyCodeDTO);

        void getLoginVerifyCodeSuccess(ServiceResult<Boolean> booleanServiceResult);

        void thirdBindVerify(ThirdBindVerifyDTO thirdBindVerifyDTO);

        /**
         * Declares a ThirdLoginDTO, and the presenter passes its ThirdBindVerifyDTO here when
         * verification returns false.
         */
        void gotoFinishUserInfo(ThirdLoginDTO thirdLoginDTO);

        void loginSuccess2(ServiceResult<String> stringServiceResult);

        /**
         * Called from the ZHENDI_USER_LOGIN_SUCCESS bus event, not from any request this presenter
         * makes.
         */
        void zhendiAccountLoginSuccess(ServiceResult<ZhendiLoginResultDTO> zhendiLoginResultDTOServiceResult);

        void addDeviceRecordInfo(DeviceInfoDTO mDeviceInfoDTO);

        void exchangeCouponCode(ExchangeInviteCodeDTO mExchangeInviteCodeDTO);

        void exchangeCouponCodeSuccess(ServiceResult<ExchangeInviteCodeResultDTO> exchangeInviteCodeDTOServiceResult);

        void getUserDetail();

        void getUserDetailSuccess(ServiceResult<UserBean> userBeanServiceResult);

        void getUserDetail2();

        void getUserDetailSuccess2(ServiceResult<UserBean> userBeanServiceResult);
    }

    /**
     * LoginPresenter implements every method; the Model and View type arguments give it a typed
     * mModel and mView.
     */
    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getLoginVerifyCode(VerifyCodeDTO verifyCodeDTO);

        public abstract void login(LoginDTO loginDTO);

        public abstract void thirdBindVerify(ThirdBindVerifyDTO thirdBindVerifyDTO);

        public abstract void thirdLogin(ThirdBindVerifyDTO thirdLoginDTO);

        public abstract void exchangeCouponCode(ExchangeInviteCodeDTO mExchangeInviteCodeDTO);

        /**
         * This request has no matching view callback.
         */
        public abstract void addDeviceRecordInfo(DeviceInfoDTO mDeviceInfoDTO);

        public abstract void getUserDetail();

        public abstract void getUserDetail2();
    }

}
