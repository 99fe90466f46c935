/*
 * Drives the three network steps of binding a phone to a third-party login and reports each
 * outcome to the view. Each method subscribes to the matching model observable and hands the
 * subscription to mRxManager. The view shows ProcessDialogUtil's dialog before calling in, so
 * every error and every result first hides it. A result whose success flag is false goes to the
 * inherited handleServiceResult, and a successful one goes to a view callback. Only the
 * registration result also logs the user in, saves them and posts events through mRxManager before
 * closing the screen.
 */
package com.norrotia.app.wenwen.ui.app.login.thirdlogin;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.login.LoginResultDTO;
import com.norrotia.app.wenwen.data.dto.login.ThirdRegisterDTO;
import com.norrotia.app.wenwen.data.dto.login.VerifyCodeDTO;
import com.norrotia.app.wenwen.greendao.util.UserBeanUtil;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

public class FinishUserInfoPresenter extends FinishUserInfoProtocol.Presenter {
    @Override
    public void getRegisteVerifyCode(VerifyCodeDTO verifyCodeDTO) {
        mRxManager.add(mModel.getRegisteVerifyCode(verifyCodeDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    // Nothing to do on completion, since the dialog is already hidden in onNext or
                    // onError.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ServiceResult<Boolean> resultServiceResult) {
                        ProcessDialogUtil.hide();
                        if (!resultServiceResult.success) {
                            handleServiceResult(resultServiceResult, mView);
                        } else {
                            // The view reacts by moving to the code step and starting the resend
                            // countdown.
                            mView.getRegisteVerifyCodeSuccess(resultServiceResult);
                        }
                    }
                }));
    }

    @Override
    public void checkVerifyCode(VerifyCodeDTO verifyCodeDTO) {
        mRxManager.add(mModel.checkVerifyCode(verifyCodeDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<Boolean> resultServiceResult) {
                        ProcessDialogUtil.hide();
                        if (!resultServiceResult.success) {
                            handleServiceResult(resultServiceResult, mView);
                        } else {
                            // The view builds the registration request from this callback, so
                            // registration only starts after the code passes.
                            mView.checkVerifyCodeSuccess(resultServiceResult);
                        }
                    }
                }));
    }

    @Override
    public void thirdRegist(ThirdRegisterDTO thirdRegisterDTO) {
        mRxManager.add(mModel.thirdRegist(thirdRegisterDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<LoginResultDTO>>() {
                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<LoginResultDTO> resultServiceResult) {
                        ProcessDialogUtil.hide();
                        if (!resultServiceResult.success) {
                            handleServiceResult(resultServiceResult, mView);
                        } else {
                            // The token is set on the current user before the user is stored, so
                            // the saved bean carries the new token.
                            WenWenApplication.currentUser().token = resultServiceResult.data.token;
                            Api.setLogin(true);
                            UserBeanUtil.putUserBean(WenWenApplication.currentUser());
                            mView.showMsg("注册用户成功");
                            // Four events go out through mRxManager for whatever listens on these
                            // codes; the second carries the whole result, the others only their
                            // code's description.
                            mRxManager.post(OBSERVABLE_CODE.FINISH_LOGIN_SUCCESS.code, OBSERVABLE_CODE.FINISH_LOGIN_SUCCESS.describe);
                            mRxManager.post(OBSERVABLE_CODE.FINISH_USER_INFO_SUCCESS.code, resultServiceResult);
                            mRxManager.post(OBSERVABLE_CODE.RELOAD_WALKMAN_WORD_DATA.code, OBSERVABLE_CODE.RELOAD_WALKMAN_WORD_DATA.describe);
                            mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.code, OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.describe);
                            // Closing the screen comes last, after the session is stored and all
                            // four events are posted.
                            mView.finishActivity();
                        }
                    }
                }));
    }
}
