/*
 * Runs the token-record screen's requests and routes each outcome back to the view. Every
 * subscription is added to mRxManager. onNext first hides the process dialog. A result whose
 * success flag is false goes to the base presenter's handler; otherwise the matching view success
 * callback gets it. onError hides the dialog, shows the error's display message as an alert and
 * switches to the error layout.
 */
package com.norrotia.app.wenwen.ui.app.mine.token.jilu;

import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.token.jilu.QueryTokenJiLuDTO;
import com.norrotia.app.wenwen.data.dto.token.jilu.TokenJiLuDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

import java.util.List;

public class TokenJiLuPresenter extends TokenJiLuProtocol.Presenter {


    @Override
    public void onStart() {

    }

    @Override
    public void getTokenRechargeRecordList(QueryTokenJiLuDTO queryTokenJiLuDTO) {
        // Later-page results go to getTokenRechargeRecordListSuccess, which appends rows to the
        // list.
        mRxManager.add(mModel.getTokenRechargeRecordList(queryTokenJiLuDTO).subscribe(new NorrotiaObserver<ServiceResult<List<TokenJiLuDTO>>>() {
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
            public void onNext(ServiceResult<List<TokenJiLuDTO>> result) {
                ProcessDialogUtil.hide();
                // A response that arrives but is marked unsuccessful is handed to
                // handleServiceResult, so no success callback runs for it.
                if (!result.success) {
                    handleServiceResult(result, mView);
                } else {
                    mView.getTokenRechargeRecordListSuccess(result);
                }

            }
        }));
    }

    @Override
    public void getFirstTokenRechargeRecordList(QueryTokenJiLuDTO queryTokenJiLuDTO) {
        // Same model request as later pages; only the view callback differs, and
        // getFirstTokenRechargeRecordListSuccess replaces the list.
        mRxManager.add(mModel.getTokenRechargeRecordList(queryTokenJiLuDTO).subscribe(new NorrotiaObserver<ServiceResult<List<TokenJiLuDTO>>>() {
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
            public void onNext(ServiceResult<List<TokenJiLuDTO>> result) {
                ProcessDialogUtil.hide();
                if (!result.success) {
                    handleServiceResult(result, mView);
                } else {
                    mView.getFirstTokenRechargeRecordListSuccess(result);
                }

            }
        }));
    }

    @Override
    public void getUserDetail() {
        mRxManager.add(mModel.getUserDetail().subscribe(new NorrotiaObserver<ServiceResult<UserBean>>() {
            @Override
            protected void onError(ApiException e) {
                // Only this error path also prints the stack trace before showing the message.
                e.printStackTrace();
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
                // Only the user-detail response hides the loading layout, and it does so whether
                // or not the result succeeded.
                mView.hideLoadingLayout();
                if (!result.success) {
                    // Unsuccessful user-detail results use handleServiceResult2 rather than the
                    // handler the record requests use.
                    handleServiceResult2(result, mView);
                } else {
                    mView.getUserDetailSuccess(result);
                }
            }
        }));
    }

}
