/*
 * Subscribes to each model request and sends its outcome back to the view, adding every
 * subscription to mRxManager. Every observer hides the progress dialog on both the error and the
 * result path. Transport errors arrive as ApiException and are shown as an alert, except in
 * buyCombo, which passes the message to the view. getComboDetailInfo, userShareApp and
 * listShareContent send results with success false to handleServiceResult. verifyComboCode and
 * buyCombo pass every result to the view unchecked.
 */
package com.norrotia.app.wenwen.ui.app.ego.organization.set.exchange;

import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.ego.orgnization.BuyComboDTO;
import com.norrotia.app.wenwen.data.dto.ego.orgnization.ComboDTO;
import com.norrotia.app.wenwen.data.dto.ego.orgnization.QueryComboSimpleDTO;
import com.norrotia.app.wenwen.data.dto.ego.orgnization.VerifyComboCodeDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareContentRespDto;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareResultDTO;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

import java.util.List;

/**
 * mModel, mView, mRxManager and handleServiceResult come from BasePresenter.
 */
public class PackageExchangePresenter extends PackageExchangeProtocol.Presenter{
    @Override
    public void getComboDetailInfo(QueryComboSimpleDTO mQueryComboSimpleDTO) {
        // Of the five requests, only this one shows the error layout on a transport error; the
        // others only show a message.
        mRxManager.add(mModel.getBookComboDetail(mQueryComboSimpleDTO).subscribe(new NorrotiaObserver<ServiceResult<ComboDTO>>() {
            @Override
            protected void onError(ApiException e) {
                e.printStackTrace();
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                mView.showErrorLayout();
            }

            // Empty; all handling happens in onNext or onError.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ServiceResult<ComboDTO> serviceResult) {
                ProcessDialogUtil.hide();
                // The loading layout is hidden before success is checked, so a failed result also
                // leaves it hidden.
                mView.hideLoadingLayout();
                if(!serviceResult.success) {
                    handleServiceResult(serviceResult,mView);
                } else {
                    mView.getComboDetailInfoSuccess(serviceResult);
                }
            }
        }));
    }

    @Override
    public void userShareApp(UserShareDTO mUserShareDTO) {
        // Unlike the detail and verify requests, the error here is not printed before the message
        // is shown.
        mRxManager.add(mModel.userShareApp(mUserShareDTO).subscribe(new NorrotiaObserver<ServiceResult<UserShareResultDTO>>() {
            @Override
            protected void onError(ApiException e) {
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ServiceResult<UserShareResultDTO> serviceResult) {
                ProcessDialogUtil.hide();
                // Only a successful result reaches userShareAppSuccess.
                if(!serviceResult.success) {
                    handleServiceResult(serviceResult, mView);
                } else {
                    mView.userShareAppSuccess(serviceResult);
                }
            }
        }));
    }

    /**
     * Nothing is started here; each request runs only when the view calls its method.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void verifyComboCode(VerifyComboCodeDTO mVerifyComboCodeDTO) {
        // Any result, successful or not, goes to verifyComboCodeSuccess.
        mRxManager.add(mModel.verifyComboCode(mVerifyComboCodeDTO).subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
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
            public void onNext(ServiceResult<Boolean> serviceResult) {
                ProcessDialogUtil.hide();
                // success is not checked, so the view must check both the success flag and the
                // Boolean itself.
                mView.verifyComboCodeSuccess(serviceResult);
            }
        }));
    }

    @Override
    public void listShareContent(UserShareDTO mUserShareDTO) {
        // Like userShareApp, a failed result goes to handleServiceResult instead of the view.
        mRxManager.add(mModel.listShareContent(mUserShareDTO).subscribe(new NorrotiaObserver<ServiceResult<List<UserShareContentRespDto>>>() {
            @Override
            protected void onError(ApiException e) {
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ServiceResult<List<UserShareContentRespDto>> serviceResult) {
                ProcessDialogUtil.hide();
                if(!serviceResult.success) {
                    handleServiceResult(serviceResult, mView);
                } else {
                    mView.listShareContentSuccess(serviceResult);
                }
            }
        }));
    }

    @Override
    public void buyCombo(BuyComboDTO mBuyComboDTO) {
        // Errors go to buyComboError with the display message, so the view decides how to show a
        // failed exchange.
        mRxManager.add(mModel.buyCombo(mBuyComboDTO).subscribe(new NorrotiaObserver<ServiceResult<Integer>>() {
            @Override
            protected void onError(ApiException e) {
                e.printStackTrace();
                ProcessDialogUtil.hide();
                mView.buyComboError(e.getDisplayMessage());
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ServiceResult<Integer> serviceResult) {
                ProcessDialogUtil.hide();
                // The result is passed on whether or not success is set; buyComboSuccess has to
                // check it.
                mView.buyComboSuccess(serviceResult);
            }
        }));
    }
}
