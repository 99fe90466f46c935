/*
 * Defines the contract for the invite screen that ties the activity, presenter and model together.
 * The activity implements View, InviteMainModel implements Model and InviteMainPresenter extends
 * Presenter. Calls flow from the view's request methods to the presenter, which subscribes to the
 * model's Observables and answers through the view's success callbacks.
 */
package com.norrotia.app.wenwen.ui.app.mine.invite.main;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareContentRespDto;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareResultDTO;

import java.util.List;

import rx.Observable;

public interface InviteMainProtocol {

    /**
     * Each method returns an Observable that the presenter subscribes to, rather than a finished
     * result.
     */
    interface Model extends BaseModel {
        Observable<ServiceResult<UserShareResultDTO>> userShareApp(UserShareDTO mUserShareDTO);
        Observable<ServiceResult<List<UserShareContentRespDto>>> listShareContent
                (UserShareDTO mUserShareDTO);
    }

    /**
     * The two request methods forward to the presenter, and the two success methods are called by
     * the presenter once a result with success true arrives.
     */
    interface View extends BaseView {
        void userShareApp(UserShareDTO mUserShareDTO);
        void userShareAppSuccess(ServiceResult<UserShareResultDTO> result);
        void listShareContent(UserShareDTO mUserShareDTO);
        void listShareContentSuccess(ServiceResult<List<UserShareContentRespDto>> result);
    }

    /**
     * The type arguments give the presenter's mModel and mView the Model and View types declared
     * above.
     */
    abstract class Presenter extends BasePresenter<InviteMainProtocol.Model,
              InviteMainProtocol.View> {

        public abstract void userShareApp(UserShareDTO mUserShareDTO);
        public abstract void listShareContent(UserShareDTO mUserShareDTO);
    }
}
