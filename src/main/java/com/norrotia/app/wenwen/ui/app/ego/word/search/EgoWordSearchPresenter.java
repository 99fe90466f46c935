/*
 * Requests a word search from the model and sends each outcome to the view. A transport error
 * shows an alert and the error layout. A service result whose success flag is false goes to
 * handleServiceResult. A successful result goes to a first-search or later-search success callback
 * on the view. Both request methods make the same model call and add the subscription to
 * mRxManager; they differ only in which success callback they reach.
 */
package com.norrotia.app.wenwen.ui.app.ego.word.search;

import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.ego.QuerySearchWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

import java.util.List;

public class EgoWordSearchPresenter extends EgoWordSearchProtocol.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void getFirstSearchWordList(QuerySearchWordDTO mQuerySearchWordDTO) {
        mRxManager.add(mModel.getSearchWordList(mQuerySearchWordDTO).subscribe(new NorrotiaObserver<ServiceResult<List<WordDTO>>>() {
            @Override
            protected void onError(ApiException e) {
                // The progress dialog is hidden in both onError and onNext, so it closes whichever
                // way the request ends; onCompleted does nothing.
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                mView.showErrorLayout();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ServiceResult<List<WordDTO>> result) {
                ProcessDialogUtil.hide();
                // A response can arrive without a transport error and still report success as
                // false, so the flag is checked before the view sees the data.
                if (!result.success) {
                    handleServiceResult(result, mView);
                } else {
                    mView.getFirstSearchWordListSuccess(result);
                }
            }
        }));
    }

    /**
     * Same flow as getFirstSearchWordList with a different success callback, so the view can treat
     * the first search and later searches differently.
     */
    @Override
    public void getSearchWordList(QuerySearchWordDTO mQuerySearchWordDTO) {
        mRxManager.add(mModel.getSearchWordList(mQuerySearchWordDTO).subscribe(new NorrotiaObserver<ServiceResult<List<WordDTO>>>() {
            @Override
            protected void onError(ApiException e) {
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                mView.showErrorLayout();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ServiceResult<List<WordDTO>> result) {
                ProcessDialogUtil.hide();
                if (!result.success) {
                    handleServiceResult(result, mView);
                } else {
                    mView.getSearchWordListSuccess(result);
                }
            }
        }));

    }

}
