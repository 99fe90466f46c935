/*
 * Defines the contract among the message screen's view, model and presenter. The view requests
 * loads and receives their results, the model supplies Rx streams for the list and for accepting
 * an invitation, and the presenter, typed over Model and View through BasePresenter, connects the
 * two.
 */
package com.norrotia.app.wenwen.ui.app.group.message;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.library.group.entity.AcceptGroupDTO;
import com.norrotia.library.group.entity.GroupMsgDTO;
import com.norrotia.library.group.entity.QueryGroupMsgDTO;

import java.util.List;

import rx.Observable;

public interface GroupMessageProtocol {

    interface View extends BaseView {

        void getGroupMsgList(QueryGroupMsgDTO mQueryGroupMsgDTO);

        void getFirstGroupMsgList(QueryGroupMsgDTO mQueryGroupMsgDTO);

        /**
         * The no-argument form restarts loading from the first page; the activity implements it as
         * a refresh.
         */
        void getFirstGroupMsgList();

        /**
         * Result for a later page, which the activity appends; getFirstGroupMsgListSuccess
         * receives page one and replaces the list.
         */
        void getGroupMsgListSuccess(ServiceResult<PageResult<List<GroupMsgDTO>>> result);

        void getFirstGroupMsgListSuccess(ServiceResult<PageResult<List<GroupMsgDTO>>> result);

        /**
         * Receives the answer to a 同意 on a message; data tells whether the server accepted it.
         */
        void acceptInviteGroupSuccess(ServiceResult<Boolean> result);
    }

    interface Model extends BaseModel {

        /**
         * One request type serves every page; the query's pageBegin selects which page.
         */
        Observable<ServiceResult<PageResult<List<GroupMsgDTO>>>> getGroupMsgList(QueryGroupMsgDTO mQueryGroupMsgDTO);

        Observable<ServiceResult<Boolean>> acceptInviteGroup(AcceptGroupDTO mAcceptGroupDTO);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * 分页查询数据
         */
        public abstract void getGroupMsgList(QueryGroupMsgDTO mQueryGroupMsgDTO);

        public abstract void getFirstGroupMsgList(QueryGroupMsgDTO mQueryGroupMsgDTO);

        public abstract void acceptInviteGroup(AcceptGroupDTO mAcceptGroupDTO);
    }
}
