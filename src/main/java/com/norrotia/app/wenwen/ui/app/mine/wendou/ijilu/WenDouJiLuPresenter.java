/*
 * Loads the wendou recharge record list through the model and reports the outcome to the view.
 * Both public methods run the same model request and handle errors the same way; they differ only
 * in which view callback receives a successful result. Each subscription is handed to mRxManager.
 * On both error and response, the progress dialog is hidden before the view is updated.
 */
package com.norrotia.app.wenwen.ui.app.mine.wendou.ijilu;

import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.wendou.chongzhijilu.QueryWenDouiJiLuDTO;
import com.norrotia.app.wenwen.data.dto.wendou.chongzhijilu.WenDouJiLuDTO;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

import java.util.List;

public class WenDouJiLuPresenter extends WenDouJiLuProtocol.Presenter {

    @Override
    public void onStart() {

    }

    @Override
    public void getWenDouRechargeRecordList(QueryWenDouiJiLuDTO mQueryWenDouiJiLuDTO) {
        mRxManager.add(mModel.getWenDouRechargeRecordList(mQueryWenDouiJiLuDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<List<WenDouJiLuDTO>>>() {
                    @Override
                    protected void onError(ApiException e) {
                        // Network or API failure: the progress dialog is closed, the display
                        // message is shown as an alert, and the view switches to its error layout.
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                        mView.showErrorLayout();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<List<WenDouJiLuDTO>> result) {
                        ProcessDialogUtil.hide();
                        if (!result.success) {
                            // Unsuccessful results go to the inherited handleServiceResult instead
                            // of the view's success callback.
                            handleServiceResult(result, mView);
                        } else {
                            // The whole ServiceResult is passed on, not just the list, so the view
                            // can read more than the records.
                            mView.getWenDouRechargeRecordListSuccess(result);
                        }
                    }
                }));
    }

    @Override
    public void getFirstWenDouRechargeRecordList(QueryWenDouiJiLuDTO mQueryWenDouiJiLuDTO) {
        mRxManager.add(mModel.getWenDouRechargeRecordList(mQueryWenDouiJiLuDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<List<WenDouJiLuDTO>>>() {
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
                    public void onNext(ServiceResult<List<WenDouJiLuDTO>> result) {
                        ProcessDialogUtil.hide();
                        if (!result.success) {
                            handleServiceResult(result, mView);
                        } else {
                            mView.getFirstWenDouRechargeRecordListSuccess(result);
                        }
                    }
                }));
    }
}
