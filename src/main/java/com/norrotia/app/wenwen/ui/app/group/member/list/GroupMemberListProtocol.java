/*
 * Declares the three roles that link the member-list screen. The view starts requests and receives
 * results, the model returns the request as an observable, and the presenter, tied to both through
 * BasePresenter, subscribes and routes results back to the view.
 */
package com.norrotia.app.wenwen.ui.app.group.member.list;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.library.group.entity.GroupUserInfoDTO;
import com.norrotia.library.group.entity.QueryGroupMemberDTO;

import java.util.List;

import rx.Observable;

public interface GroupMemberListProtocol {

    interface View extends BaseView {
        /**
         * The activity implements this by handing the query straight to the presenter.
         */
        void getGroupMemberList(QueryGroupMemberDTO queryGroupMemberDTO);

        void getGroupMemberListSuccess(ServiceResult<PageResult<List<GroupUserInfoDTO>>> serviceResult);

        /**
         * Triggers a reload from the first page; the presenter calls it when its refresh
         * subscription fires.
         */
        void refreshGroupMemberList();
    }

    interface Model extends BaseModel {
        Observable<ServiceResult<PageResult<List<GroupUserInfoDTO>>>> getGroupMemberList(QueryGroupMemberDTO queryGroupMemberDTO);

    }

    /**
     * Declared as an abstract class so that it can extend BasePresenter with this screen's model
     * and view types.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getGroupMemberList(QueryGroupMemberDTO queryGroupMemberDTO);
    }

}
