/*
 * Declares the join screen's contract in the model, view and presenter pattern. The Model has one
 * accept-invitation call that returns an Observable. The View can start that request, receives its
 * result and receives the typed group card name. The abstract Presenter connects them through
 * BasePresenter.
 */
package com.norrotia.app.wenwen.ui.app.group.join;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.library.group.entity.AcceptGroupDTO;

import rx.Observable;

public interface GroupJoinProtocol {
    interface Model extends BaseModel {
        Observable<ServiceResult<Boolean>> acceptInviteGroup(AcceptGroupDTO mAcceptGroupDTO);
    }

    interface View extends BaseView {
        /**
         * Called by the View itself after the card name arrives; the implementation shows the
         * progress dialog and forwards to the presenter.
         */
        void acceptInviteGroup(AcceptGroupDTO mAcceptGroupDTO);

        void acceptInviteGroupSuccess(ServiceResult<Boolean> mServiceResult);

        void fillGroupCardNameSuccess(String mCardName);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void acceptInviteGroup(AcceptGroupDTO mAcceptGroupDTO);
    }
}
