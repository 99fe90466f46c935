/*
 * Connects the walkman screen's view to its model. Each request method subscribes to a model
 * Observable, hands the subscription to mRxManager, and passes results to view callbacks. onStart
 * also listens on mRxManager for app-wide event codes and passes their payloads to the view.
 * mModel, mView, mRxManager and mContext come from the base presenter and are used here without
 * null checks.
 */
package com.norrotia.app.wenwen.ui.app.ego.walkman.main;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.ego.QueryWalkManWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordMemoryDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.MoveAlbumWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.WalkmanAlbumDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;

import java.util.List;

import rx.functions.Action1;

public class EgoWalkManPresenter extends EgoWalkManProtocol.Presenter {

    /**
     * Gives the model's delete result straight to the view without checking its success flag,
     * unlike getWalkmanWordList. An ApiException only hides the progress dialog, and the view gets
     * no callback.
     */
    @Override
    public void removeWalkmanInfo(WordMemoryDTO observable) {
        mRxManager.add(mModel.removeWalkmanInfo(observable).subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {

            @Override
            protected void onError(ApiException e) {
                ProcessDialogUtil.hide();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ServiceResult<Boolean> value) {
                mView.removeWalkmanInfoSuccess(value);
            }
        }));
    }

    /**
     * Follows the same flow as removeWalkmanInfo and reports through removeWordBookoSuccess.
     */
    @Override
    public void removeWordBook(WordMemoryDTO observable) {
        mRxManager.add(mModel.removeWordBook(observable).subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {

            @Override
            protected void onError(ApiException e) {
                ProcessDialogUtil.hide();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ServiceResult<Boolean> value) {
                mView.removeWordBookoSuccess(value);
            }
        }));
    }

    /**
     * Loads a page of words. A reply whose success flag is false goes to handleServiceResult
     * instead of the success callback. An ApiException also shows the view's error layout.
     */
    @Override
    public void getWalkmanWordList(QueryWalkManWordDTO queryWordDTO) {
        mRxManager.add(mModel.getWalkmanWordList(queryWordDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<PageResult<List<WordDTO>>>>() {

                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showErrorLayout();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<PageResult<List<WordDTO>>> value) {
                        if (!value.success) {
                            handleServiceResult(value, mView);
                        } else {
                            mView.getWalkmanWordListSuccess(value);
                        }
                    }
                }));
    }

    /**
     * Registers event handlers keyed by OBSERVABLE_CODE values. The instanceof checks drop
     * payloads of any other type, so the view is only called with the expected DTO.
     */
    @Override
    public void onStart() {
        mRxManager.on(mContext, OBSERVABLE_CODE.PLAY_EGO_WALKMAN_AUDIO_FINISH.code, (Action1<Object>) data -> {
            mView.onPlayerStateChanged();
        });

        mRxManager.on(mContext, OBSERVABLE_CODE.LOAD_WALKMAN_ALBUM_WORD_DATA_SUCCESS.code, (Action1<Object>) data -> {
            if (data instanceof QueryWalkManWordDTO) {
                QueryWalkManWordDTO mQueryWalkManWordDTO = (QueryWalkManWordDTO) data;
                mView.loadWalkmanAlbumWordDataSuccess(mQueryWalkManWordDTO);
            }
        });

        mRxManager.on(mContext, OBSERVABLE_CODE.CHANGE_WALKMAN_ALBUM_SUCCESS.code, (Action1<Object>) data -> {
            if (data instanceof WalkmanAlbumDTO) {
                WalkmanAlbumDTO mAlbumDTO = (WalkmanAlbumDTO) data;
                mView.changeWalkmanAlbumSuccess(mAlbumDTO);
            }
        });

        // A rename is reported through the same view callback as an album change.
        mRxManager.on(mContext, OBSERVABLE_CODE.MODIFY_WALKMAN_ALBUM_NAME_SUCCESS.code, (Action1<Object>) data -> {
            if (data instanceof WalkmanAlbumDTO) {
                WalkmanAlbumDTO mAlbumDTO = (WalkmanAlbumDTO) data;
                mView.changeWalkmanAlbumSuccess(mAlbumDTO);
            }
        });

        // Casts without a type check, so this event's payload must be a MoveAlbumWordDTO or null;
        // any other type throws ClassCastException.
        mRxManager.on(mContext, OBSERVABLE_CODE.MOVE_WALKMAN_ALBUM_WORD_DATA_SUCCESS.code, (Action1<Object>) data -> {
            MoveAlbumWordDTO mMoveAlbumWordDTO = (MoveAlbumWordDTO) data;
            mView.moveWalkmanAlbumWordSuccess(mMoveAlbumWordDTO);
        });

        // Resolves to EgoWalkManProtocol.Presenter.onStart, whose body is empty, so this call adds
        // no work.
        super.onStart();
    }

}
