/*
 * Groups the contracts that link the screen's view, model and presenter. The presenter forwards
 * requests to the Model, subscribes to the Observables it returns, and reports results back
 * through the View callbacks.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.over;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.walkman.AddPKWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.WalkmanAlbumDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareContentRespDto;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareDTO;

import java.util.List;

import rx.Observable;

public interface EgoPkOverProtocol {
    /**
     * Callbacks that the presenter invokes. The Success methods receive the whole ServiceResult,
     * not only its data.
     */
    interface View extends BaseView {

        void addPkWordToAlbum(AddPKWordDTO mAddPKWordDTO);

        void chooseWalkmanAlbumSuccess(WalkmanAlbumDTO mWalkmanAlbumDTO);

        void addPkWordToAlbumSuccess(ServiceResult<Boolean> serviceResult);

        void listShareContent(UserShareDTO mUserShareDTO);

        void listShareContentSuccess(ServiceResult<List<UserShareContentRespDto>> serviceResult);
    }

    /**
     * Each method returns the ServiceResult stream for one request.
     */
    interface Model extends BaseModel {
        Observable<ServiceResult<Boolean>> addPkWordToAlbum(AddPKWordDTO mAddPKWordDTO);

        Observable<ServiceResult<List<UserShareContentRespDto>>> listShareContent(UserShareDTO mUserShareDTO);
    }

    /**
     * Binds BasePresenter to this screen's Model and View types. Subclasses implement the two
     * requests.
     */
    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void addPkWordToAlbum(AddPKWordDTO mAddPKWordDTO);

        public abstract void listShareContent(UserShareDTO mUserShareDTO);
    }
}
