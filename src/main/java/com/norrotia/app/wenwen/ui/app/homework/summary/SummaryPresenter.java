package com.norrotia.app.wenwen.ui.app.homework.summary;

import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.library.homework.entity.QueryUserWordResultDTO;
import com.norrotia.library.homework.entity.UserWordResultDTO;

import java.util.List;

public class SummaryPresenter extends SummaryProtocol.Presenter {

    @Override
    public void onStart() {

    }

    @Override
    public void getHomeWorkUserResult(QueryUserWordResultDTO mUserWordResultDTO) {
        // The subscription is kept in mRxManager rather than dropped.
        mRxManager.add(mModel.getHomeWorkUserResult(mUserWordResultDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<List<UserWordResultDTO>>>() {
                    @Override
                    protected void onError(ApiException e) {
                        // The progress dialog is hidden on the error path as well as the result
                        // path, and the view is told.
                        ProcessDialogUtil.hide();
                        e.printStackTrace();
                        mView.showErrorLayout();
                    }

                    // Nothing to do on completion, because onNext or onError has already hidden
                    // the dialog.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ServiceResult<List<UserWordResultDTO>> result) {
                        ProcessDialogUtil.hide();
                        // A result that arrives with success false goes to handleServiceResult,
                        // and the view is told as for an error. Only successful results reach the
                        // list.
                        if (!result.success) {
                            handleServiceResult(result, mView);
                            mView.showErrorLayout();
                        } else {
                            mView.getHomeWorkUserResultSuccess(result);
                        }
                    }
                }));
    }
}
