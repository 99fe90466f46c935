/*
 * Runs the PK screen's four requests through the model and routes each outcome to the view. Every
 * subscription is added to mRxManager, and each onError and onNext hides the shared progress
 * dialog before anything else. A result with success false goes to handleServiceResult, and for
 * the two finish calls it then goes to the view's error callback. Transport errors show an alert
 * message. For the finish calls they also trigger the error callback with a locally built result.
 * Both word-memory calls report success through addWalkmanAddWordBookSuccess.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.content;

import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.ego.FinishFakePkDTO;
import com.norrotia.app.wenwen.data.dto.ego.FinishPkResultDTO;
import com.norrotia.app.wenwen.data.dto.ego.FinishRealPkDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordMemoryDTO;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

import retrofit2.http.Body;

public class EgoPkContentPresenter extends EgoPkContentProtocol.Presenter {

    @Override
    public void finishFakeUserPK(FinishFakePkDTO finishPkDTO) {
        // Registering with mRxManager tracks this subscription together with the presenter's other
        // requests.
        mRxManager.add(mModel.finishFakeUserPK(finishPkDTO).subscribe(new NorrotiaObserver<ServiceResult<FinishPkResultDTO>>() {

            @Override
            protected void onError(ApiException e) {
                // Hidden first so the progress dialog does not stay on screen after a transport
                // failure.
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                // No server response exists here, so the view gets a new ServiceResult whose first
                // argument is true and whose data is a default FinishPkResultDTO, through the same
                // error callback used for rejected results.
                mView.finishFakeUserPKError(new ServiceResult<>(true, new FinishPkResultDTO()));
            }

            // Left empty; all handling happens in onNext and onError.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(ServiceResult<FinishPkResultDTO> result) {
                ProcessDialogUtil.hide();
                // When success is false, the shared handleServiceResult runs first, then the
                // view's error callback receives the server's result unchanged.
                if (!result.success) {
                    handleServiceResult(result, mView);
                    mView.finishFakeUserPKError(result);
                } else {
                    mView.finishFakeUserPKSuccess(result);
                }
            }
        }));
    }

    @Override
    public void finishRealUserPK(FinishRealPkDTO finishPkDTO) {
        // Same flow as finishFakeUserPK, reporting to the real-user callbacks instead.
        mRxManager.add(mModel.finishRealUserPK(finishPkDTO).subscribe(new NorrotiaObserver<ServiceResult<FinishPkResultDTO>>() {

            @Override
            protected void onError(ApiException e) {
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                mView.finishRealUserPKError(new ServiceResult<>(true, new FinishPkResultDTO()));
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(ServiceResult<FinishPkResultDTO> result) {
                ProcessDialogUtil.hide();
                if (!result.success) {
                    handleServiceResult(result, mView);
                    mView.finishRealUserPKError(result);
                } else {
                    mView.finishRealUserPKSuccess(result);
                }
            }
        }));
    }

    @Override
    public void addWalkmanAddWordBook(WordMemoryDTO wordMemoryDTO) {
        mRxManager.add(mModel.addWalkmanAddWordBook(wordMemoryDTO).subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {

            @Override
            protected void onError(ApiException e) {
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(ServiceResult<Boolean> result) {
                ProcessDialogUtil.hide();
                if (!result.success) {
                    // A rejected result goes only to handleServiceResult; no view callback
                    // follows.
                    handleServiceResult(result, mView);
                } else {
                    mView.addWalkmanAddWordBookSuccess(result);
                }
            }
        }));
    }

    @Override
    public void addWalkmanInfo(@Body WordMemoryDTO wordMemoryDTO) {
        // Mirrors addWalkmanAddWordBook, including the success callback, so that callback alone
        // does not show which of the two requests succeeded.
        mRxManager.add(mModel.addWalkmanInfo(wordMemoryDTO).subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {

            @Override
            protected void onError(ApiException e) {
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(ServiceResult<Boolean> result) {
                ProcessDialogUtil.hide();
                if (!result.success) {
                    handleServiceResult(result, mView);
                } else {
                    mView.addWalkmanAddWordBookSuccess(result);
                }
            }
        }));
    }
}
