/*
 * Connects the walkman album screen's view to its model by sending each album or word-list request
 * to the model and passing the reply back to the view. Every request method follows the same
 * pattern: subscribe to the model's Observable, register the subscription with mRxManager, then in
 * onNext hide the progress dialog and loading layout and route the ServiceResult either to
 * handleServiceResult or to the view's matching Success callback. onStart adds three event
 * listeners, so the view also reacts to word loads, list refreshes and word moves posted elsewhere
 * in the app.
 */
package com.norrotia.app.wenwen.ui.app.ego.walkman.album.adapter;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.ego.QueryWalkManWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.MoveAlbumWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.QueryAlbumWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.QueryWalkmanAlbumDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.WalkmanAlbumDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

import java.util.List;

/**
 * 任务卡列表 业务逻辑实现类
 **/

public class EgoWalkmanAlbumPresenter extends EgoWalkmanAlbumProtocol.Presenter {

    /**
     * Fetches the album list. A transport or API failure arrives in onError as an ApiException,
     * whose display message is shown as an alert. A reply whose success flag is false still
     * arrives in onNext and goes to handleServiceResult, so the view's Success callback only ever
     * receives results with success set to true.
     */
    @Override
    public void getUserAlbumDataList(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO) {
        // The subscription is handed to mRxManager rather than dropped, so it is held with the
        // presenter's other subscriptions.
        mRxManager.add(mModel.getUserAlbumDataList(mQueryWalkmanAlbumDTO).subscribe(new NorrotiaObserver<ServiceResult<List<WalkmanAlbumDTO>>>() {
            @Override
            protected void onError(ApiException e) {
                // Only the progress dialog is hidden on this path before the alert is shown.
                e.printStackTrace();
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
            }

            // Left empty because onNext and onError already do all the view updates.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(ServiceResult<List<WalkmanAlbumDTO>> result) {
                // Both indicators are cleared before the success check, so they come down whether
                // the server accepted or rejected the request.
                ProcessDialogUtil.hide();
                mView.hideLoadingLayout();
                // A false flag bypasses the view's Success callback entirely and leaves the
                // reaction to the shared handleServiceResult in the base presenter.
                if (!result.success) {
                    handleServiceResult(result, mView);
                } else {
                    // 业务逻辑处理！
                    mView.getUserAlbumDataListSuccess(result);
                }
            }
        }));
    }

    /**
     * Same flow as the list fetch, but the server's reply carries a String payload, which reaches
     * addUserAlbumDataSuccess unchanged.
     */
    @Override
    public void addUserAlbumData(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO) {
        mRxManager.add(mModel.addUserAlbumData(mQueryWalkmanAlbumDTO).subscribe(new NorrotiaObserver<ServiceResult<String>>() {
            @Override
            protected void onError(ApiException e) {
                e.printStackTrace();
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(ServiceResult<String> result) {
                ProcessDialogUtil.hide();
                mView.hideLoadingLayout();
                if (!result.success) {
                    handleServiceResult(result, mView);
                } else {
                    // 业务逻辑处理！
                    mView.addUserAlbumDataSuccess(result);
                }
            }
        }));
    }

    /**
     * Takes the same request type as modifyUserAlbumData and gets the same Boolean reply; the two
     * differ only in which model call they make and which view callback they reach.
     */
    @Override
    public void setUserAlbumData(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO) {
        mRxManager.add(mModel.setUserAlbumData(mQueryWalkmanAlbumDTO).subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
            @Override
            protected void onError(ApiException e) {
                e.printStackTrace();
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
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
                    // 业务逻辑处理！
                    mView.setUserAlbumDataSuccess(result);
                }
            }
        }));
    }

    /**
     * Mirrors setUserAlbumData, but calls the model's modify operation and reports to
     * modifyUserAlbumDataSuccess.
     */
    @Override
    public void modifyUserAlbumData(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO) {
        mRxManager.add(mModel.modifyUserAlbumData(mQueryWalkmanAlbumDTO).subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
            @Override
            protected void onError(ApiException e) {
                e.printStackTrace();
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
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
                    // 业务逻辑处理！
                    mView.modifyUserAlbumDataSuccess(result);
                }
            }
        }));
    }

    /**
     * Uses the same model call as getBookWordList; only the view callback differs, so the view can
     * tell which of its two requests a page of words answers.
     */
    @Override
    public void getFirstBookWordList(QueryAlbumWordDTO mAlbumWordDTO) {
        mRxManager.add(mModel.getBookWordList(mAlbumWordDTO).subscribe(new NorrotiaObserver<ServiceResult<PageResult<List<WordDTO>>>>() {
            @Override
            protected void onError(ApiException e) {
                e.printStackTrace();
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(ServiceResult<PageResult<List<WordDTO>>> result) {
                ProcessDialogUtil.hide();
                mView.hideLoadingLayout();
                if (!result.success) {
                    handleServiceResult(result, mView);
                } else {
                    // 业务逻辑处理！
                    mView.getFirstBookWordListSuccess(result);
                }
            }
        }));
    }

    /**
     * Identical request path to getFirstBookWordList, except that the result goes to
     * getBookWordListSuccess.
     */
    @Override
    public void getBookWordList(QueryAlbumWordDTO mAlbumWordDTO) {
        mRxManager.add(mModel.getBookWordList(mAlbumWordDTO).subscribe(new NorrotiaObserver<ServiceResult<PageResult<List<WordDTO>>>>() {
            @Override
            protected void onError(ApiException e) {
                e.printStackTrace();
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(ServiceResult<PageResult<List<WordDTO>>> result) {
                ProcessDialogUtil.hide();
                mView.hideLoadingLayout();
                if (!result.success) {
                    handleServiceResult(result, mView);
                } else {
                    // 业务逻辑处理！
                    mView.getBookWordListSuccess(result);
                }
            }
        }));
    }

    /**
     * Deletes an album with the same request type used for add, set and modify, and passes the
     * server's Boolean reply to deleteUserAlbumDataSuccess.
     */
    @Override
    public void deleteUserAlbumData(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO) {
        mRxManager.add(mModel.deleteUserAlbumData(mQueryWalkmanAlbumDTO).subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
            @Override
            protected void onError(ApiException e) {
                e.printStackTrace();
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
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
                    // 业务逻辑处理！
                    mView.deleteUserAlbumDataSuccess(result);
                }
            }
        }));
    }

    /**
     * Registers three listeners on mRxManager, keyed by mContext and an OBSERVABLE_CODE value, so
     * other screens can drive this view without calling it directly.
     */
    @Override
    public void onStart() {
        mRxManager.on(mContext, OBSERVABLE_CODE.LOAD_WALKMAN_ALBUM_WORD_DATA_SUCCESS.code, (data) -> {
            // Payloads of any other type, and null, are ignored here instead of being passed to
            // the view.
            if (data instanceof QueryWalkManWordDTO) {
                QueryWalkManWordDTO mQueryWalkManWordDTO = (QueryWalkManWordDTO) data;
                mView.loadWalkmanAlbumWordDataSuccess(mQueryWalkManWordDTO);
            }
        });
        mRxManager.on(mContext, OBSERVABLE_CODE.REFRESH_WALKMAN_ALBUM_DATA_LIST.code, (data) -> {
            // The event's payload is ignored; the view's no-argument reload builds its own
            // request.
            mView.getUserAlbumDataList();
        });
        mRxManager.on(mContext, OBSERVABLE_CODE.MOVE_WALKMAN_ALBUM_WORD_DATA_SUCCESS.code, (data) -> {
            // The cast is not checked, so anything posting this code must send a MoveAlbumWordDTO
            // or null.
            mView.moveWalkmanAlbumWordSuccess((MoveAlbumWordDTO) data);
        });
    }

}
