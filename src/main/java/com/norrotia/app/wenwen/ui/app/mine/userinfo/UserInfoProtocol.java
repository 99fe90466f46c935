/*
 * Contract linking the user-info model, view and presenter. The model returns observables of
 * service results. The presenter, holding both through BasePresenter, subscribes to them and
 * reports back through the view's callbacks. The view's get and modify methods start actions, and
 * the Success callbacks receive the outcomes.
 */
package com.norrotia.app.wenwen.ui.app.mine.userinfo;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.mine.userinfo.PerfectResultDTO;
import com.norrotia.app.wenwen.data.dto.mine.userinfo.UserInfoDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;

import rx.Observable;

public interface UserInfoProtocol {
    interface Model extends BaseModel {
        Observable<ServiceResult<UserBean>> getUserDetailInfo();

        Observable<ServiceResult<PerfectResultDTO>> modifyUserInfo(UserInfoDTO userInfoDTO);
    }

    interface View extends BaseView {
        void getUserDetailInfo();

        /**
         * The presenter calls this only when result.success is true; failures go to
         * handleServiceResult instead.
         */
        void getUserDetailInfoSuccess(ServiceResult<UserBean> result);

        void modifyUserInfo(UserInfoDTO userInfoDTO);

        void modifyUserInfoSuccess(ServiceResult<PerfectResultDTO> result);

        /**
         * 修改用户信息中修改学校成功
         *
         * @param schoolId
         */
        void modifyUserSchoolInfoSuccess(String schoolId);

        /**
         * 填写姓名
         *
         * @param userName
         */
        void fillUserNameSuccess(String userName);

        /**
         * 填写昵称
         *
         * @param nickname
         */
        void fillUserNicknameSuccess(String nickname);
    }

    /**
     * Concrete presenters implement both requests and reach the model and view through the fields
     * BasePresenter provides.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getUserDetailInfo();

        public abstract void modifyUserInfo(UserInfoDTO userInfoDTO);
    }
}
