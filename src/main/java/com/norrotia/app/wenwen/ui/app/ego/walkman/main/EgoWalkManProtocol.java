/*
 * Groups the model, view and presenter contracts of the walkman word screen. The presenter calls
 * Model methods that return Observables and reports their results, or events it receives, back
 * through View callbacks.
 */
package com.norrotia.app.wenwen.ui.app.ego.walkman.main;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.QueryWalkManWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordMemoryDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.MoveAlbumWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.WalkmanAlbumDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;

import java.util.List;

import rx.Observable;

public interface EgoWalkManProtocol {
    interface Model extends BaseModel {

        Observable<ServiceResult<Boolean>> removeWalkmanInfo(WordMemoryDTO wordMeroyDTO);

        Observable<ServiceResult<Boolean>> removeWordBook(WordMemoryDTO wordMemoryDTO);

        /**
         * Returns one page of words wrapped in ServiceResult and PageResult, the same type that
         * View.getWalkmanWordListSuccess receives.
         */
        Observable<ServiceResult<PageResult<List<WordDTO>>>> getWalkmanWordList(QueryWalkManWordDTO queryWordDTO);
    }

    /**
     * The presenter's request results arrive through the callbacks ending in Success.
     * loadWalkmanAlbumWordDataSuccess, changeWalkmanAlbumSuccess, moveWalkmanAlbumWordSuccess and
     * onPlayerStateChanged are driven by events the presenter subscribes to in onStart.
     */
    interface View extends BaseView {

        void getWalkmanWordList();

        void getWalkmanWordList(QueryWalkManWordDTO queryWordDTO);

        void getWalkmanWordListSuccess(ServiceResult<PageResult<List<WordDTO>>> value);

        void removeWalkmanInfo(WordMemoryDTO observable);

        void removeWalkmanInfoSuccess(ServiceResult<Boolean> value);

        void removeWordBook(WordMemoryDTO observable);

        void removeWordBookoSuccess(ServiceResult<Boolean> value);

        void loadWalkmanAlbumWordDataSuccess(QueryWalkManWordDTO queryWordDTO);

        void changeWalkmanAlbumSuccess(WalkmanAlbumDTO value);

        void moveWalkmanAlbumWordSuccess(MoveAlbumWordDTO value);

        void onPlayerStateChanged();

    }

    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * This override is empty, so a subclass that calls super.onStart() gets no behavior from
         * BasePresenter's onStart.
         */
        @Override
        public void onStart() {
        }

        public abstract void removeWalkmanInfo(WordMemoryDTO observable);

        public abstract void removeWordBook(WordMemoryDTO observable);

        public abstract void getWalkmanWordList(QueryWalkManWordDTO queryWordDTO);
    }
}
