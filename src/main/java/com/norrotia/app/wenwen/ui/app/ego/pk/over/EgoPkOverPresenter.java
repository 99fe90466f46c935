/*
 * Subscribes to the model's two requests and turns each outcome into a call on the view. On an
 * error it hides the progress dialog and shows an alert. A reply with success false goes to
 * handleServiceResult, and a successful reply reaches the matching view callback. Each
 * subscription is added to mRxManager. onStart listens for the album-selection event and passes
 * its WalkmanAlbumDTO payload to the view.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.over;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.ego.walkman.AddPKWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.WalkmanAlbumDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareContentRespDto;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareDTO;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

import java.util.List;

import rx.functions.Action1;

public class EgoPkOverPresenter extends EgoPkOverProtocol.Presenter {

    @Override
    public void addPkWordToAlbum(AddPKWordDTO mAddPKWordDTO) {
        // The subscription is registered with mRxManager rather than held in this class.
        mRxManager.add(mModel.addPkWordToAlbum(mAddPKWordDTO).subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
            @Override
            protected void onError(ApiException e) {
                // The progress dialog is hidden on both the error path and the reply path, so it
                // is closed whichever way the request ends.
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
            }

            // Nothing happens on completion; all handling is in onNext or onError.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(ServiceResult<Boolean> result) {
                ProcessDialogUtil.hide();
                mView.hideLoadingLayout();
                // A reply can arrive with success false. That case goes to handleServiceResult,
                // and addPkWordToAlbumSuccess is not called.
                if (result.success == false) {
                    handleServiceResult(result, mView);
                } else {
                    mView.addPkWordToAlbumSuccess(result);
                }
            }
        }));
    }

    @Override
    public void listShareContent(UserShareDTO mUserShareDTO) {
        mRxManager.add(mModel.listShareContent(mUserShareDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<List<UserShareContentRespDto>>>() {

                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ServiceResult<List<UserShareContentRespDto>> mUserShareContentRespList) {
                        // Unlike addPkWordToAlbum, this reply path does not call
                        // hideLoadingLayout.
                        ProcessDialogUtil.hide();
                        if (mUserShareContentRespList.success == false) {
                            handleServiceResult(mUserShareContentRespList, mView);
                        } else {
                            mView.listShareContentSuccess(mUserShareContentRespList);
                        }
                    }
                }));
    }

    @Override
    public void onStart() {
        // Listens through mRxManager for the album-selection event code, scoped to mContext.
        mRxManager.on(mContext, OBSERVABLE_CODE.SELECT_WALKMAN_ALBUM_SUCCESS.code, new Action1() {
            @Override
            public void call(Object o) {
                // Payloads of any other type are ignored rather than cast.
                if (o instanceof WalkmanAlbumDTO) {
                    WalkmanAlbumDTO mWalkmanAlbumDTO = (WalkmanAlbumDTO) o;
                    mView.chooseWalkmanAlbumSuccess(mWalkmanAlbumDTO);
                }
            }
        });
    }
}
