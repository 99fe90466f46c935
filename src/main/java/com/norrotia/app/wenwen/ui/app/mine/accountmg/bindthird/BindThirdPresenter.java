/*
 * Drives the third-party account binding screen by subscribing to the Model's observables and
 * routing each result to the View. Each callback hides the progress dialog first. A ServiceResult
 * whose success flag is false goes to handleServiceResult, an ApiException becomes an alert
 * message, and a success calls the View's matching callback. Every successful bind, unbind or
 * Zhendi bind event then calls getUserDetailInfo again, so the View redraws from fresh user data.
 * onStart must run for the Zhendi bind event to be heard.
 */
package com.norrotia.app.wenwen.ui.app.mine.accountmg.bindthird;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

import java.util.HashMap;

import rx.functions.Action1;

public class BindThirdPresenter extends BindThirdProtocol.Presenter{

    /**
     * Loads the user's details, which the View uses to show the account's current bindings; the
     * other actions in this class call it again after they succeed.
     */
    @Override
    public void getUserDetailInfo() {
        // Each subscription is handed to mRxManager rather than kept in a field, so this presenter
        // holds no reference to a running request.
        mRxManager.add(  mModel.getUserDetailInfo()
                .subscribe(new NorrotiaObserver<ServiceResult<UserBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                        // Only this request swaps in the error layout, because without user
                        // details the screen has nothing to show; the other actions leave the
                        // current screen in place and show just the alert.
                        mView.showErrorLayout();
                    }

                    @Override
                    public void onNext(ServiceResult<UserBean> userResult) {
                        ProcessDialogUtil.hide();
                        // The loading layout is hidden before the success flag is checked, so a
                        // failed result still clears the loading state before handleServiceResult
                        // runs.
                        mView.hideLoadingLayout();
                        if (!userResult.success) {
                            handleServiceResult(userResult, mView);
                        }else{
                            mView.getUserDetailInfoSuccess(userResult);
                        }
                    }
                }));

    }

    /**
     * Takes no parameters, unlike unBindThirdAccount, so the Model alone decides what request is
     * sent.
     */
    @Override
    public void unBindZhendiAccount() {
        mRxManager.add(  mModel.unBindZhendiAccount()
                .subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onNext(ServiceResult<Boolean> userResult) {
                        ProcessDialogUtil.hide();
                        if (!userResult.success) {
                            handleServiceResult(userResult, mView);
                        }else{
                            mView.unBindZhendiAccountSuccess();
                            // Refreshes after the View's success callback, so the View is told
                            // first and then receives the updated user data through
                            // getUserDetailInfoSuccess.
                            getUserDetailInfo();
                        }
                    }
                }));

    }

    /**
     * paraMap is passed to the Model unchanged; its keys are decided by the caller and the Model.
     */
    @Override
    public void bindThirdAccount(HashMap<String, Object> paraMap) {
        mRxManager.add(  mModel.bindThirdAccount(paraMap)
                .subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onNext(ServiceResult<Boolean> userResult) {
                        ProcessDialogUtil.hide();
                        if (!userResult.success) {
                            handleServiceResult(userResult, mView);
                        }else{
                            mView.bindThirdAccountSuccess(userResult);
                            // Same order as the other actions: notify the View of success, then
                            // reload the user details so the list shows the new binding.
                            getUserDetailInfo();
                        }
                    }
                }));
    }

    /**
     * Mirrors bindThirdAccount and sends its own paraMap to the Model's unbind call.
     */
    @Override
    public void unBindThirdAccount(HashMap<String, Object> paraMap) {
        mRxManager.add(  mModel.unBindThirdAccount(paraMap)
                .subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onNext(ServiceResult<Boolean> userResult) {
                        ProcessDialogUtil.hide();
                        if (!userResult.success) {
                            handleServiceResult(userResult, mView);
                        }else{
                            mView.unBindThirdAccountSuccess(userResult);
                            getUserDetailInfo();
                        }
                    }
                }));
    }

    @Override
    public void onStart() {
        // Registers a listener on mRxManager keyed by ZHENDI_USER_BIND_SUCCESS, so a bind finished
        // on another screen also tells this View and triggers a reload. Without this override the
        // base onStart does nothing and that event is missed.
        mRxManager.on(mContext, OBSERVABLE_CODE.ZHENDI_USER_BIND_SUCCESS.code, new Action1() {
            @Override
            public void call(Object o) {
                mView.zhendiBindSuccess();
                getUserDetailInfo();
            }
        });
    }
}
