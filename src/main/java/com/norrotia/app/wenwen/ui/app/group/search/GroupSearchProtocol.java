/*
 * Declares the contract among the group search screen's three roles. The View has a request method
 * and a matching ...Success callback for joining, looking up one group and loading the user's
 * groups, plus fillGroupCardNameSuccess for the entered card name. The Model returns an Observable
 * for each of the three requests. The Presenter, a BasePresenter over this Model and View, must
 * implement the same three requests.
 */
package com.norrotia.app.wenwen.ui.app.group.search;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.library.group.entity.GroupListDTO;
import com.norrotia.library.group.entity.GroupSimpleDTO;
import com.norrotia.library.group.entity.JoinGroupDTO;
import com.norrotia.library.group.entity.QueryGroupDTO;

import rx.Observable;

public interface GroupSearchProtocol {
    interface View extends BaseView {

        void joinGroup(JoinGroupDTO mJoinGroupDTO);

        void joinGroupSuccess(ServiceResult<Boolean> result);

        void detailGroup(QueryGroupDTO queryGroupDTO);

        void detailGroupSuccess(ServiceResult<GroupSimpleDTO> result);

        void getGroupList();

        void getGroupListSuccess(ServiceResult<GroupListDTO> result);

        void fillGroupCardNameSuccess(String cardName);
    }

    interface Model extends BaseModel {
        Observable<ServiceResult<Boolean>> joinGroup(JoinGroupDTO mJoinGroupDTO);

        Observable<ServiceResult<GroupSimpleDTO>> detailGroup(QueryGroupDTO queryGroupDTO);

        Observable<ServiceResult<GroupListDTO>> getGroupList();
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void joinGroup(JoinGroupDTO mJoinGroupDTO);

        public abstract void detailGroup(QueryGroupDTO queryGroupDTO);

        public abstract void getGroupList();

    }
}
