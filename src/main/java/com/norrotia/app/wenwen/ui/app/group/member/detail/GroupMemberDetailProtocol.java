/*
 * Collects the contract for the member detail screen: the Model issues the requests, the Presenter
 * drives them and listens for edits, and the View shows the results.
 */
package com.norrotia.app.wenwen.ui.app.group.member.detail;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.library.group.entity.GroupUserInfoDTO;

import rx.Observable;

public interface GroupMemberDetailProtocol {
    interface Model extends BaseModel {
        /**
         * Both requests take the whole member object and emit a ServiceResult; callers treat a
         * true data flag as success.
         */
        Observable<ServiceResult<Boolean>> updateGroupUserInfo(GroupUserInfoDTO mGroupUserInfoDTO);
        Observable<ServiceResult<Boolean>> deleteGroupUserInfo(GroupUserInfoDTO mGroupUserInfoDTO);
    }

    interface View extends BaseView {
        void fillMemberCardNameSuccess(String mCardName);
        void fillMemberPhoneSuccess(String mPhone);
        void fillMemberDescSuccess(String mDesc);
        /**
         * Request entry points on the View; the activity passes them straight to the presenter
         * methods of the same name.
         */
        void updateGroupUserInfo(GroupUserInfoDTO mGroupUserInfoDTO);
        void updateGroupUserInfoSuccess(ServiceResult<Boolean> result);
        void deleteGroupUserInfo(GroupUserInfoDTO mGroupUserInfoDTO);
        void deleteGroupUserInfoSuccess(ServiceResult<Boolean> result);
    }

    /**
     * The presenter reaches mModel and mView through BasePresenter, with these two interfaces as
     * their types.
     */
    abstract class Presenter extends BasePresenter<Model, View>{
        public abstract void updateGroupUserInfo(GroupUserInfoDTO mGroupUserInfoDTO);
        public abstract void deleteGroupUserInfo(GroupUserInfoDTO mGroupUserInfoDTO);
    }
}
