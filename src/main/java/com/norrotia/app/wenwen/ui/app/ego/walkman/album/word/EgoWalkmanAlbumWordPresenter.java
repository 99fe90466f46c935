/*
 * Fetches pages of album words and moves album words through the model, then passes the results to
 * the view. Each request subscribes to a model Observable with a NorrotiaObserver and registers
 * that subscription with mRxManager. When a response arrives, the progress dialog and loading
 * layout are hidden. A result whose success flag is false goes to handleServiceResult, and a
 * successful one goes to the matching view callback. The two list methods make the same model call
 * and differ only in which view callback receives the page, so the caller chooses the callback by
 * choosing the method.
 */
package com.norrotia.app.wenwen.ui.app.ego.walkman.album.word;

import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.ego.walkman.MoveAlbumWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.QueryAlbumWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

import java.util.List;

public class EgoWalkmanAlbumWordPresenter extends
	EgoWalkmanAlbumWordProtocol.Presenter {

    @Override
    public void getFirstBookWordList(QueryAlbumWordDTO mAlbumWordDTO) {
	// This uses the same mModel.getBookWordList call as getBookWordList below; the only difference
	// is that success is reported through getFirstBookWordListSuccess.
	mRxManager.add(mModel
		.getBookWordList(mAlbumWordDTO)
		.subscribe(
			new NorrotiaObserver<ServiceResult<PageResult<List<WordDTO>>>>() {

			    @Override
			    protected void onError(ApiException e) {
				// A failed request reaches this method as an ApiException. The progress dialog is
				// hidden first, then the exception's display message is shown in the alert style.
				e.printStackTrace();
				ProcessDialogUtil.hide();
				mView.showMsg(e.getDisplayMessage(),
					AppMsg.STYLE_ALERT);
			    }

			    @Override
			    public void onCompleted() {

			    }

			    @Override
			    public void onNext(
				    ServiceResult<PageResult<List<WordDTO>>> result) {
				ProcessDialogUtil.hide();
				mView.hideLoadingLayout();
				// A delivered response can still be a business failure. When success is false, the
				// whole result and the view go to handleServiceResult, and the success callback is
				// not called.
				if (!result.success) {
				    handleServiceResult(result, mView);
				} else {
				    mView.getFirstBookWordListSuccess(result);
				}

			    }

			}));
    }

    @Override
    public void getBookWordList(QueryAlbumWordDTO mAlbumWordDTO) {
	mRxManager.add(mModel
		.getBookWordList(mAlbumWordDTO)
		.subscribe(
			new NorrotiaObserver<ServiceResult<PageResult<List<WordDTO>>>>() {

			    @Override
			    protected void onError(ApiException e) {
				e.printStackTrace();
				ProcessDialogUtil.hide();
				mView.showMsg(e.getDisplayMessage(),
					AppMsg.STYLE_ALERT);
			    }

			    @Override
			    public void onCompleted() {

			    }

			    @Override
			    public void onNext(
				    ServiceResult<PageResult<List<WordDTO>>> result) {
				ProcessDialogUtil.hide();
				mView.hideLoadingLayout();
				if (!result.success) {
				    handleServiceResult(result, mView);
				} else {
				    mView.getBookWordListSuccess(result);
				}

			    }

			}));
    }



    @Override
    public void onStart() {

    }

    @Override
    public void moveWalkmanAlbumWord(MoveAlbumWordDTO moveAlbumWordDTO) {
	// The flow matches the list requests, but the payload is a ServiceResult<Boolean>, which is
	// handed unchanged to moveWalkmanAlbumWordSuccess.
	mRxManager.add(mModel
		.moveWalkmanAlbumWord(moveAlbumWordDTO)
		.subscribe(
			new NorrotiaObserver<ServiceResult<Boolean>>() {

			    @Override
			    protected void onError(ApiException e) {
				e.printStackTrace();
				ProcessDialogUtil.hide();
				mView.showMsg(e.getDisplayMessage(),
					AppMsg.STYLE_ALERT);
			    }

			    @Override
			    public void onCompleted() {

			    }

			    @Override
			    public void onNext(ServiceResult<Boolean> result) {
				ProcessDialogUtil.hide();
				mView.hideLoadingLayout();
				if (!result.success) {
				    handleServiceResult(result, mView);
				} else {
				    mView.moveWalkmanAlbumWordSuccess(result);
				}

			    }

			}));
    }

}
