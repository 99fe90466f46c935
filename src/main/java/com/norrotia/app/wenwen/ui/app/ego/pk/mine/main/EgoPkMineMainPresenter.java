/*
 * Runs the PK screen's data loads by subscribing to the model's observables and reporting back to
 * the view. Every load method follows one pattern. The subscription is added to mRxManager. An
 * error hides the progress dialog and shows the error's display message as an alert. A result
 * hides the dialog, then sends a successful result to the matching view callback or a failed one
 * to handleServiceResult. Each First and non-First pair issues the same request and differs only
 * in the view callback that receives success.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.mine.main;

import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.ego.pk.EgoPkHistoryDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.EgoPkInviteDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.EgoPkRankingDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.QueryPkHistoryDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.QueryPkInfoDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.QueryPkRankingDTO;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

import java.util.List;

/**
 * PK我的主页面
 */
public class EgoPkMineMainPresenter extends EgoPkMineMainProtocol.Presenter {

    @Override
    public void onStart() {

    }

    /**
     * The query reaches the model as is; any paging values in it come from the caller.
     */
    @Override
    public void getFirstPkHistoryInfoList(final QueryPkHistoryDTO mQueryPkHistoryDTO) {
        // Adding the subscription to mRxManager keeps it with the presenter's other subscriptions
        // instead of dropping the handle.
        mRxManager.add(mModel.getEgoPkHistoryInfoList(mQueryPkHistoryDTO)
            .subscribe(new NorrotiaObserver<ServiceResult<PageResult<List<EgoPkHistoryDTO>>>>() {
                @Override
                protected void onError(ApiException e) {
                    // The dialog is hidden on the error path as well as in onNext, so a failed
                    // request does not leave it showing. onCompleted does nothing.
                    ProcessDialogUtil.hide();
                    mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(ServiceResult<PageResult<List<EgoPkHistoryDTO>>> result) {
                    ProcessDialogUtil.hide();
                    // A response can arrive without an Rx error yet carry success false. That case
                    // goes to the shared handler rather than the view, so the activity only ever
                    // forwards successful results to its fragments.
                    if(result.success) {
                        ((EgoPkMineMainProtocol.View)mView).getFirstPkHistoryInfoListSuccess(result);
                    }else {
                        handleServiceResult(result, mView);
                    }
                }
            }));
    }

    @Override
    public void getPkHistoryInfoList(final QueryPkHistoryDTO mQueryPkHistoryDTO) {
        mRxManager.add(mModel.getEgoPkHistoryInfoList(mQueryPkHistoryDTO)
            .subscribe(new NorrotiaObserver<ServiceResult<PageResult<List<EgoPkHistoryDTO>>>>() {
                @Override
                protected void onError(ApiException e) {
                    ProcessDialogUtil.hide();
                    mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(ServiceResult<PageResult<List<EgoPkHistoryDTO>>> result) {
                    ProcessDialogUtil.hide();
                    if(result.success) {
                        ((EgoPkMineMainProtocol.View)mView).getPkHistoryInfoListSuccess(result);
                    }else {
                        handleServiceResult(result, mView);
                    }
                }
            }));
    }

    @Override
    public void getEgoPkInfoList(final QueryPkInfoDTO mQueryPkInfoDTO) {
        mRxManager.add(mModel.getEgoPkInfoList(mQueryPkInfoDTO)
            .subscribe(new NorrotiaObserver<ServiceResult<List<EgoPkInviteDTO>>>() {
                @Override
                protected void onError(ApiException e) {
                    ProcessDialogUtil.hide();
                    mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(ServiceResult<List<EgoPkInviteDTO>> result) {
                    ProcessDialogUtil.hide();
                    // Only the invite-list loads hide the loading layout. They do so before the
                    // success check, so a failed result also removes it. Their error path and the
                    // history and ranking loads leave it as is.
                    mView.hideLoadingLayout();
                    if(result.success) {
                        ((EgoPkMineMainProtocol.View)mView).getEgoPkInfoListSuccess(result);
                    }else {
                        handleServiceResult(result, mView);
                    }
                }
            }));
    }

    /**
     * Same request as getEgoPkInfoList with a different success callback. The activity's push
     * handler calls this variant.
     */
    @Override
    public void getFirstEgoPkInfoList(final QueryPkInfoDTO mQueryPkInfoDTO) {
        mRxManager.add(mModel.getEgoPkInfoList(mQueryPkInfoDTO)
            .subscribe(new NorrotiaObserver<ServiceResult<List<EgoPkInviteDTO>>>() {
                @Override
                protected void onError(ApiException e) {
                    ProcessDialogUtil.hide();
                    mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(ServiceResult<List<EgoPkInviteDTO>> result) {
                    ProcessDialogUtil.hide();
                    mView.hideLoadingLayout();
                    if(result.success) {
                        ((EgoPkMineMainProtocol.View)mView).getFirstEgoPkInfoListSuccess(result);
                    }else {
                        handleServiceResult(result, mView);
                    }
                }
            }));
    }

    /**
     * Ranking loads mirror the history loads and do not touch the loading layout. The activity's
     * ranking callbacks are empty, so successful results go no further.
     */
    @Override
    public void getFirstPkRankingInfoList(final QueryPkRankingDTO queryPkRankingDTO) {
        mRxManager.add(mModel.getEgoPkRankingInfoList(queryPkRankingDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<PageResult<List<EgoPkRankingDTO>>>>() {
                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<PageResult<List<EgoPkRankingDTO>>> result) {
                        ProcessDialogUtil.hide();
                        if(result.success) {
                            ((EgoPkMineMainProtocol.View)mView).getFirstPkRankingInfoListSuccess(result);
                        }else {
                            handleServiceResult(result, mView);
                        }
                    }
                }));
    }

    @Override
    public void getPkRankingInfoList(final QueryPkRankingDTO queryPkRankingDTO) {
        mRxManager.add(mModel.getEgoPkRankingInfoList(queryPkRankingDTO)
            .subscribe(new NorrotiaObserver<ServiceResult<PageResult<List<EgoPkRankingDTO>>>>() {
                @Override
                protected void onError(ApiException e) {
                    ProcessDialogUtil.hide();
                    mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(ServiceResult<PageResult<List<EgoPkRankingDTO>>> result) {
                    ProcessDialogUtil.hide();
                    if(result.success) {
                        ((EgoPkMineMainProtocol.View)mView).getPkRankingInfoListSuccess(result);
                    }else {
                        handleServiceResult(result, mView);
                    }
                }
            }));
    }


}
