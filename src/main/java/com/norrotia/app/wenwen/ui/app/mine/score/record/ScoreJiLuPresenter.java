/*
 * Runs the score-history and user-detail requests for the view and routes each outcome back to it.
 * Both list methods subscribe to the same model call with the caller's query. They differ only in
 * the callback reached on success: getFirstScoreHistoryListSuccess replaces the rows and
 * getScoreHistoryListSuccess appends them. Every subscription is registered with mRxManager. Each
 * observer hides the progress dialog first. A result whose success flag is false then goes to
 * handleServiceResult instead of the view, and an error becomes an alert message plus the view's
 * error layout.
 */
package com.norrotia.app.wenwen.ui.app.mine.score.record;

import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.mine.score.jilu.QueryScoreJiLuDTO;
import com.norrotia.app.wenwen.data.dto.mine.score.jilu.ScoreJiLuDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

import java.util.List;

public class ScoreJiLuPresenter extends ScoreJiLuProtocol.Presenter {

    @Override
    public void onStart() {

    }

    @Override
    public void getScoreHistoryList(QueryScoreJiLuDTO mQueryScoreJiLuDTO) {
        // The activity uses this for pages after the first one.
        mRxManager.add(mModel.getScoreHistoryList(mQueryScoreJiLuDTO).subscribe(new NorrotiaObserver<ServiceResult<List<ScoreJiLuDTO>>>() {
            @Override
            protected void onError(ApiException e) {
                // The dialog is hidden on the error path as well as in onNext, so it cannot stay
                // on screen after a failure.
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                mView.showErrorLayout();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(ServiceResult<List<ScoreJiLuDTO>> result) {
                ProcessDialogUtil.hide();
                // A reply that arrives but reports failure never reaches the view callback, so the
                // list is left as it was.
                if (!result.success) {
                    handleServiceResult(result,mView);
                } else {
                    mView.getScoreHistoryListSuccess(result);
                }
            }
        }));
    }

    @Override
    public void getFirstScoreHistoryList(QueryScoreJiLuDTO mQueryScoreJiLuDTO) {
        // Same request as getScoreHistoryList; only the success callback differs.
        mRxManager.add(mModel.getScoreHistoryList(mQueryScoreJiLuDTO).subscribe(new NorrotiaObserver<ServiceResult<List<ScoreJiLuDTO>>>() {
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
            public void onNext(ServiceResult<List<ScoreJiLuDTO>> result) {
                ProcessDialogUtil.hide();
                if (!result.success) {
                    handleServiceResult(result,mView);
                } else {
                    mView.getFirstScoreHistoryListSuccess(result);
                }
            }
        }));
    }

    @Override
    public void getUserDetail() {
        // The activity's handler for this success has an empty body, so a successful reply changes
        // nothing on screen.
        mRxManager.add(mModel.getUserDetail().subscribe(new NorrotiaObserver<ServiceResult<UserBean>>() {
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
            public void onNext(ServiceResult<UserBean> result) {
                ProcessDialogUtil.hide();
                if (!result.success) {
                    handleServiceResult(result,mView);
                } else {
                    mView.getUserDetailSuccess(result);
                }
            }
        }));
    }
}
