/*
 * Connects the fragment to the model. It runs the same list request for two cases, a first page
 * and later pages, and sends each success to the matching view callback. In both cases the
 * progress dialog is hidden first. A response whose success flag is false goes to
 * handleServiceResult, and a stream error is shown to the user as an alert message. Each
 * subscription is added to mRxManager. onStart also listens for the finish-homework event and
 * reloads the list from the first page when it arrives.
 */
package com.norrotia.app.wenwen.ui.app.homework.main;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;
import com.norrotia.library.homework.entity.HomeWorkDTO;
import com.norrotia.library.homework.entity.QueryHomeWorkDTO;

import java.util.List;

import rx.functions.Action1;

public class HomeWorkMainPresenter extends HomeWorkMainProtocol.Presenter {

    @Override
    public void getFirstHomeWorkList(QueryHomeWorkDTO mQueryHomeWorkDTO) {
        mRxManager.add(mModel.getHomeWorkList(mQueryHomeWorkDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<PageResult<List<HomeWorkDTO>>>>() {
                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<PageResult<List<HomeWorkDTO>>> result) {
                        ProcessDialogUtil.hide();
                        if (!result.success) {
                            handleServiceResult(result, mView);
                        } else {
                            mView.getFirstHomeWorkListSuccess(result);
                        }
                    }
                }));
    }

    @Override
    public void getHomeWorkList(QueryHomeWorkDTO mQueryHomeWorkDTO) {
        mRxManager.add(mModel.getHomeWorkList(mQueryHomeWorkDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<PageResult<List<HomeWorkDTO>>>>() {
                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<PageResult<List<HomeWorkDTO>>> result) {
                        ProcessDialogUtil.hide();
                        if (!result.success) {
                            handleServiceResult(result, mView);
                        } else {
                            mView.getHomeWorkListSuccess(result);
                        }
                    }
                }));
    }

    @Override
    public void onStart() {

        // Finishing a homework elsewhere triggers a full reload, so the finished item moves to its
        // new state.
        mRxManager.on(mContext, OBSERVABLE_CODE.FINISH_HOMEWORK_SUCCESS.code, new Action1() {
            @Override
            public void call(Object mEmpty) {
                mView.getFirstHomeWorkList();
            }
        });
    }
}
