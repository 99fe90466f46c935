/*
 * Declares the contract that ties the invite-list screen's three parts together. The view starts
 * loads by calling the presenter, and the presenter reads data from the model's single Observable
 * method. The view exposes two success callbacks: one for a first page that replaces the list and
 * one for a later page that is appended.
 */
package com.norrotia.app.wenwen.ui.app.mine.invite.list;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.mine.invite.InviteUserDTO;
import com.norrotia.app.wenwen.data.dto.mine.invite.QueryInviteUserDTO;

import java.util.List;

import rx.Observable;

public interface InviteUserListProtocol {

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getInviteUserList(QueryInviteUserDTO mQueryInviteUserDTO);

        public abstract void getFirstInviteUserList(QueryInviteUserDTO mQueryInviteUserDTO);

    }

    interface Model extends BaseModel {

        Observable<ServiceResult<List<InviteUserDTO>>> getInviteUserList(QueryInviteUserDTO mQueryInviteUserDTO);

    }

    /**
     * The two get methods are entry points the view calls on itself, for example from onRefresh or
     * on load-more. The two Success methods are called by the presenter.
     */
    interface View extends BaseView {

        void getInviteUserList(QueryInviteUserDTO mQueryInviteUserDTO);

        void getFirstInviteUserList(QueryInviteUserDTO mQueryInviteUserDTO);

        void getInviteUserListSuccess(ServiceResult<List<InviteUserDTO>> result);

        void getFirstInviteUserListSuccess(ServiceResult<List<InviteUserDTO>> result);

    }


}
