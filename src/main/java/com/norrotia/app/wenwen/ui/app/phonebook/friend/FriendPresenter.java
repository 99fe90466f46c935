/*
 * This presenter sends the friend list, add-by-mobile, delete and PK-start requests to the model's
 * observables and passes each reply back to the view. Each request subscribes a NorrotiaObserver
 * and adds the subscription to mRxManager. When a request fails, the observer hides the progress
 * dialog and shows an alert. When a reply arrives, it hides the dialog. For every request except
 * startPK it then checks result.success: failures go to handleServiceResult and successes go to
 * the matching view callback. onStart listens for a refresh event that makes the view reload its
 * first page.
 */
package com.norrotia.app.wenwen.ui.app.phonebook.friend;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.ego.pk.AddFriendDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.DeleteFriendDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.EgoFriendDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.EgoPkInfoDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.QueryEgoFriendDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.StartEgoPkDTO;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

import java.util.List;

import rx.functions.Action1;

public class FriendPresenter extends FriendProtocol.Presenter {


    @Override
    public void getEgoFriendList(QueryEgoFriendDTO mQueryEgoFriendDTO) {
        // Paged list load. A reply also hides the view's loading layout. An error only hides the
        // dialog and shows the message.
        mRxManager.add(mModel.getEgoFriendList(mQueryEgoFriendDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<PageResult<List<EgoFriendDTO>>>>() {

                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(),AppMsg.STYLE_ALERT);
                    }

                    // Nothing is left to do here, because onNext or onError has already hidden the
                    // dialog.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ServiceResult<PageResult<List<EgoFriendDTO>>> result) {
                        ProcessDialogUtil.hide();
                        mView.hideLoadingLayout();
                        // A reply can arrive without a transport error and still carry success
                        // false. That case goes to the shared handleServiceResult instead of the
                        // success callback.
                        if(!result.success) {
                            handleServiceResult(result, mView);
                        }else {
                            mView.getEgoFriendListSuccess(result);
                        }
                    }
                }));
    }

    /**
     * This sends the same model request as getEgoFriendList. Only the view callback differs, so
     * the view can handle the two kinds of load separately.
     */
    @Override
    public void getFirstEgoFriendList(QueryEgoFriendDTO mQueryEgoFriendDTO) {
        mRxManager.add(mModel.getEgoFriendList(mQueryEgoFriendDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<PageResult<List<EgoFriendDTO>>>>() {

                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(),AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ServiceResult<PageResult<List<EgoFriendDTO>>> result) {
                        ProcessDialogUtil.hide();
                        mView.hideLoadingLayout();
                        if(!result.success) {
                            handleServiceResult(result,mView);
                        }else {
                            mView.getFirstEgoFriendListSuccess(result);
                        }
                    }
                }));
    }


    @Override
    public void addFriendByMobile(AddFriendDTO mFriendDTO) {
        // Unlike the list loads, only the progress dialog is hidden here. The loading layout is
        // left as it is.
        mRxManager.add(mModel.addFriendByMobile(mFriendDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {

                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(),AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ServiceResult<Boolean> result) {
                        ProcessDialogUtil.hide();
                        if(!result.success) {
                            handleServiceResult(result, mView);
                        }else {
                            mView.addFriendByMobileSuccess(result);
                        }
                    }
                }));
    }

    @Override
    public void deleteFriendById(DeleteFriendDTO mFriendDTO) {
        // Same shape as addFriendByMobile. A result with success false goes to
        // handleServiceResult, and any other result goes to deleteFriendByIdSuccess.
        mRxManager.add(mModel.deleteFriendById(mFriendDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {

                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(),AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ServiceResult<Boolean> result) {
                        ProcessDialogUtil.hide();
                        if(!result.success) {
                            handleServiceResult(result, mView);
                        }else {
                            mView.deleteFriendByIdSuccess(result);
                        }
                    }
                }));
    }

    @Override
    public void startPK(StartEgoPkDTO mStartEgoPkDTO) {
        mRxManager.add(mModel.startPK(mStartEgoPkDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<EgoPkInfoDTO>>() {

                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        // This uses getDisplayMessageDefault rather than getDisplayMessage, unlike
                        // the other requests in this presenter.
                        mView.showMsg(e.getDisplayMessageDefault(),AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ServiceResult<EgoPkInfoDTO> result) {
                        ProcessDialogUtil.hide();
                        // success is not checked here, so the view receives the result in both
                        // cases and must inspect it itself.
                        mView.startPKSuccess(result);
                    }
                }));
    }

    /**
     * The listener is registered once per onStart under the refresh code, through the same
     * mRxManager that holds the request subscriptions.
     */
    @Override
    public void onStart() {
        //刷新我的好友列表
        mRxManager.on(mContext, OBSERVABLE_CODE.REFRESH_MINE_FRIEND_LIST_DATA.code, new Action1() {

            @Override
            public void call(Object o) {
                    // The event payload is ignored. The view's no-argument getFirstEgoFriendList
                    // decides which query to send.
                    mView.getFirstEgoFriendList();
            }
        });
    }
}
