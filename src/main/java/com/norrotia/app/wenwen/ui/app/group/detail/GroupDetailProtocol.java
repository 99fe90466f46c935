/*
 * Declares the contract for a group detail screen in the model, view and presenter pattern. The
 * Model offers three server calls: fetching a group's detail, deleting a group user and updating
 * group user info. Each call returns an Observable of ServiceResult. The View pairs each request
 * with a success callback that receives that ServiceResult. It also has three fill callbacks that
 * receive only a String, with no matching Model call. The abstract Presenter binds this Model and
 * View through BasePresenter and declares the request methods the View calls.
 */
package com.norrotia.app.wenwen.ui.app.group.detail;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.library.group.entity.GroupSimpleDTO;
import com.norrotia.library.group.entity.GroupUserInfoDTO;
import com.norrotia.library.group.entity.QueryGroupDTO;

import rx.Observable;

public interface GroupDetailProtocol {

    interface Model extends BaseModel {
        /**
         * Looks up a group from the query DTO; the ServiceResult wraps the group summary.
         */
        Observable<ServiceResult<GroupSimpleDTO>> detailGroup(QueryGroupDTO mQueryGroupDTO);

        /**
         * The Boolean payload reports whether the user was removed from the group.
         */
        Observable<ServiceResult<Boolean>> deleteGroupUser(GroupUserInfoDTO mGroupUserInfoDTO);

        Observable<ServiceResult<Boolean>> updateGroupUserInfo(GroupUserInfoDTO mGroupUserInfoDTO);
    }

    interface View extends BaseView {

        /**
         * Request side; it pairs with detailGroupSuccess below.
         */
        void detailGroup(QueryGroupDTO mQueryGroupDTO);

        void detailGroupSuccess(ServiceResult<GroupSimpleDTO> mServiceResult);


        /**
         * These three fill callbacks take plain text content rather than a ServiceResult.
         */
        void fillGroupNoticeSuccess(String mContent);

        void fillGroupCardNameSuccess(String mContent);

        void fillGroupDescSuccess(String mContent);

        void updateGroupUserInfo(GroupUserInfoDTO mGroupUserInfoDTO);

        void updateGroupUserInfoSuccess(ServiceResult<Boolean> mResult);

        void deleteGroupUser(GroupUserInfoDTO mGroupUserInfoDTO);

        void deleteGroupUserSuccess(ServiceResult<Boolean> mResult);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * The name is spelled deailGroup here, while the View and Model use detailGroup.
         */
        public abstract void deailGroup(QueryGroupDTO mQueryGroupDTO);

        public abstract void updateGroupUserInfo(GroupUserInfoDTO mGroupUserInfoDTO);

        public abstract void deleteGroupUser(GroupUserInfoDTO mGroupUserInfoDTO);

        /**
         * Takes no arguments, unlike the View's deleteGroupUserSuccess, which receives the result.
         */
        public abstract void deleteGroupUserSuccess();

    }
}
