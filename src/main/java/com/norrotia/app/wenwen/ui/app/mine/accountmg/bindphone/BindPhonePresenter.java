/*
 * Drives the phone-binding screen's network flow: each public method subscribes to the matching
 * Model observable and reports back through mView. Every response path first hides the shared
 * progress dialog. A transport error is shown as an alert with its display message, and a response
 * whose success flag is false goes to handleServiceResult. Binding runs in two steps:
 * checkVerifyCode must succeed before modifyUserInfo is called with the verified mobile number.
 */
package com.norrotia.app.wenwen.ui.app.mine.accountmg.bindphone;

import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.login.VerifyCodeDTO;
import com.norrotia.app.wenwen.data.dto.mine.userinfo.PerfectResultDTO;
import com.norrotia.app.wenwen.data.dto.mine.userinfo.UserInfoDTO;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

public class BindPhonePresenter extends BindPhoneProtocol.Presenter {

    @Override
    public void getRegisteVerifyCode(VerifyCodeDTO verifyCodeDTO) {
        // The subscription is handed to mRxManager, so it is tracked with the presenter's other
        // subscriptions rather than held here.
        mRxManager.add(mModel.getRegisteVerifyCode(verifyCodeDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Hiding comes first on both the error and the data path, so the progress
                        // dialog is dismissed whatever the outcome.
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(),AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onNext(ServiceResult<Boolean> data) {
                        ProcessDialogUtil.hide();
                        if (!data.success){
                            handleServiceResult(data, mView);
                        }else{
                            // On success the view is told first and then asked to start the resend
                            // countdown; a failed send never starts the countdown.
                            mView.getRegisteVerifyCodeSuccess(data);
                            mView.resendCountDown();
                        }
                    }
                }));
    }

    @Override
    public void modifyUserInfo(UserInfoDTO userInfoDTO) {
        mRxManager.add(mModel.modifyUserInfo(userInfoDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<PerfectResultDTO>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(),AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onNext(ServiceResult<PerfectResultDTO> data) {
                        ProcessDialogUtil.hide();
                        if (!data.success){
                            handleServiceResult(data, mView);
                        }else{
                            mView.modifyUserInfoSuccess(data);
                        }
                    }
                }));
    }

    @Override
    public void checkVerifyCode(VerifyCodeDTO verifyCodeDTO) {
        mRxManager.add(mModel.checkVerifyCode(verifyCodeDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(),AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onNext(ServiceResult<Boolean> data) {
                        ProcessDialogUtil.hide();
                        if (!data.success){
                            handleServiceResult(data, mView);
                        }else{
                            // A fresh UserInfoDTO is built with only mobile set, copied from the
                            // DTO that was just verified, so the update carries just the new
                            // number; its result then arrives through modifyUserInfo's own
                            // observer and modifyUserInfoSuccess.
                            UserInfoDTO userInfoDTO=new UserInfoDTO();
                            userInfoDTO.mobile=verifyCodeDTO.mobile;
                            modifyUserInfo(userInfoDTO);
                        }
                    }
                }));
    }
}
