/*
 * Turns view requests for the homework content screen into model calls, subscribes to each result
 * and reports back to the view. Each method registers its subscription with mRxManager, which
 * comes from BasePresenter along with mModel and mView. Most methods hide the progress dialog once
 * a result or error arrives and pass successful results to the matching Success callback on the
 * view. Results whose success flag is false go to handleServiceResult in most methods, but
 * finishHomeWork and addWalkmanInfo handle them differently.
 */
package com.norrotia.app.wenwen.ui.app.homework.content;

import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.ego.WordMemoryDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;
import com.norrotia.library.group.entity.GroupSimpleDTO;
import com.norrotia.library.group.entity.QueryGroupDTO;
import com.norrotia.library.homework.entity.FinishHomeWorkDTO;
import com.norrotia.library.homework.entity.QueryHomeWorkSimpleDTO;

import java.util.List;

public class HomeWorkContentPresenter extends HomeWorkContentProtocol.Presenter {

    @Override
    public void getHomeWorkWordList(QueryHomeWorkSimpleDTO mQueryHomeWorkDTO) {

        // Adding the subscription to mRxManager keeps it with the presenter's other requests in
        // the shared manager.
        mRxManager.add(mModel.getHomeWorkWordList(mQueryHomeWorkDTO).subscribe(new NorrotiaObserver<ServiceResult<PageResult<List<WordDTO>>>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(ApiException e) {
                ProcessDialogUtil.hide();
                // A failed load shows the error layout rather than a message; the other requests
                // here show an alert message instead.
                mView.showErrorLayout();
            }

            @Override
            public void onNext(ServiceResult<PageResult<List<WordDTO>>> result) {
                ProcessDialogUtil.hide();

                // A reply that arrives but carries success false is handed to handleServiceResult
                // and never reaches getHomeWorkWordListSuccess.
                if (!result.success) {
                    handleServiceResult(result, mView);
                    return;
                }
                mView.getHomeWorkWordListSuccess(result);
            }
        }));
    }

    @Override
    public void finishHomeWork(FinishHomeWorkDTO mFinishHomeWorkDTO) {
        mRxManager.add(mModel.finishHomeWork(mFinishHomeWorkDTO).subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(ApiException e) {
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
            }

            @Override
            public void onNext(ServiceResult<Boolean> result) {
                ProcessDialogUtil.hide();
                // The result goes to the view without a check of success, so finishHomeWorkSuccess
                // also receives failed replies and must inspect the flag itself.
                mView.finishHomeWorkSuccess(result);
            }
        }));
    }

    @Override
    public void startHomeWork(FinishHomeWorkDTO mFinishHomeWorkDTO) {
        mRxManager.add(mModel.startHomeWork(mFinishHomeWorkDTO).subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {

            @Override
            public void onCompleted() {

            }

            // An error when starting homework hides the dialog and shows the error message.
            @Override
            protected void onError(ApiException e) {
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
            }

            @Override
            public void onNext(ServiceResult<Boolean> result) {
                ProcessDialogUtil.hide();
                if (!result.success) {
                    handleServiceResult(result, mView);
                    return;
                }
                mView.startHomeWorkSuccess(result);
            }
        }));
    }

    @Override
    public void getGroupDetail(QueryGroupDTO queryGroupDTO) {
        // Group detail follows the same pattern as the word list, except that an error shows an
        // alert message.
        mRxManager.add(mModel.getGroupDetail(queryGroupDTO).subscribe(new NorrotiaObserver<ServiceResult<GroupSimpleDTO>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(ApiException e) {
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
            }

            @Override
            public void onNext(ServiceResult<GroupSimpleDTO> result) {
                ProcessDialogUtil.hide();

                if (!result.success) {
                    handleServiceResult(result, mView);
                    return;
                }
                mView.getGroupDetailSuccess(result);
            }
        }));
    }

    @Override
    public void addWalkmanInfo(WordMemoryDTO wordMemoryDTO) {
        mRxManager.add(mModel.addWalkmanInfo(wordMemoryDTO).subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {

            @Override
            public void onCompleted() {

            }

            // Errors from this call are dropped: no message is shown and the progress dialog is
            // not hidden here.
            @Override
            protected void onError(ApiException e) {
            }

            @Override
            public void onNext(ServiceResult<Boolean> result) {
                ProcessDialogUtil.hide();
                // An unsuccessful reply is ignored without being passed to handleServiceResult, so
                // the view hears only about successes.
                if (result.success) {
                    mView.addWalkmanInfoSuccess(result);
                }
            }
        }));
    }
}
