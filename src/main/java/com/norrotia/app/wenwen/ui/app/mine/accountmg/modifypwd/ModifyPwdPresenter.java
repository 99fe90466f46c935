/*
 * Subscribes to the model's two observables and sends the outcomes to the view, keeping each
 * subscription in mRxManager. Every path hides the progress dialog that the activity showed before
 * the call. An ApiException becomes an alert message, a reply with success false goes to the base
 * handleServiceResult, and only a successful reply calls the view's success callback. onCompleted
 * does nothing.
 */
package com.norrotia.app.wenwen.ui.app.mine.accountmg.modifypwd;

import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.mine.PasswordDTO;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

public class ModifyPwdPresenter extends ModifyPwdProtocol.Presenter {

    @Override
    public void verifyPassword(PasswordDTO verifyPasswordDTO) {
        mRxManager.add(mModel.verifyPassword(verifyPasswordDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        // getDisplayMessage supplies the text, and STYLE_ALERT is the message
                        // style used for request failures.
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<Boolean> serviceResult) {
                        ProcessDialogUtil.hide();
                        // A false success flag means the server answered but refused; the Boolean
                        // payload itself is never checked here.
                        if (!serviceResult.success) {
                            handleServiceResult(serviceResult, mView);
                        } else {
                            mView.verifyPasswordSuccess(serviceResult);
                        }
                    }
                }));
    }

    @Override
    public void updatePassword(PasswordDTO passwordDTO) {
        mRxManager.add(mModel.updatePassword(passwordDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        // Same failure handling as verification, so the user stays on step two and
                        // can retry.
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<Boolean> serviceResult) {
                        ProcessDialogUtil.hide();
                        if (!serviceResult.success) {
                            handleServiceResult(serviceResult, mView);
                        } else {
                            // Only this call leads to the dialog offering the login route.
                            mView.updatePasswordSuccess(serviceResult);
                        }
                    }
                }));
    }
}
