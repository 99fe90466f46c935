/*
 * Connects the mine screen's view to its model. onStart subscribes through mRxManager to four
 * app-wide event codes and forwards each one to a view method. Each request method adds its
 * subscription to mRxManager. On error it hides the process dialog and shows the error text. A
 * reply with success false goes to handleServiceResult, and any other reply goes to the view's
 * matching callback. checkGroupMsg is the exception: it touches no dialog, only prints errors and
 * drops unsuccessful replies.
 */
package com.norrotia.app.wenwen.ui.app.mine.main;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareContentRespDto;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareResultDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;
import com.norrotia.library.group.entity.CheckGroupMsgDTO;

import java.util.List;

public class MineMainPresenter extends MineMainProtocol.Presenter {

    @Override
    public void onStart() {
        // These handlers react to events posted elsewhere in the app: a profile edit redraws the
        // avatar and name, a finished logout closes the activity, and the two group-message events
        // toggle the badge.
        mRxManager.on(mContext, OBSERVABLE_CODE.MODIFY_USER_INFO_SUCCESS.code, o -> {
            mView.modifyUserInfoSuccess();
        });
        mRxManager.on(mContext, OBSERVABLE_CODE.FINISH_LOGOUT_SUCCESS.code, o -> {
            mView.finishActivity();
        });
        // 有新的群消息
        mRxManager.on(mContext, OBSERVABLE_CODE.ON_NEW_GROUP_MSG.code, o -> {
            mView.onNewGroupMsg();
        });
        // 没有新的群消息
        mRxManager.on(mContext, OBSERVABLE_CODE.ON_NO_GROUP_MSG.code, o -> {
            mView.onNoGroupMsg();
        });
    }

    @Override
    public void userShareApp(UserShareDTO mUserShareDTO) {
        // mModel is cast to the protocol's Model type to reach these request methods.
        mRxManager.add(((MineMainProtocol.Model) mModel).userShareApp(mUserShareDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<UserShareResultDTO>>() {
                    @Override
                    protected void onError(ApiException e) {
                        // The process dialog is hidden on both paths, matching how the other
                        // request methods close it.
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<UserShareResultDTO> mServiceResult) {
                        ProcessDialogUtil.hide();
                        // A reply with success false is handled by handleServiceResult and never
                        // reaches the view.
                        if (!mServiceResult.success) {
                            handleServiceResult(mServiceResult, mView);
                            return;
                        }
                        mView.userShareAppSuccess(mServiceResult);
                    }
                }));
    }

    @Override
    public void listShareContent(UserShareDTO mUserShareDTO) {
        mRxManager.add(((MineMainProtocol.Model) mModel).listShareContent(mUserShareDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<List<UserShareContentRespDto>>>() {
                    @Override
                    protected void onError(ApiException e) {
                        // This hide pairs with the ProcessDialogUtil.show call in the fragment's
                        // listShareContent.
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<List<UserShareContentRespDto>> mServiceResult) {
                        ProcessDialogUtil.hide();
                        if (!mServiceResult.success) {
                            handleServiceResult(mServiceResult, mView);
                            return;
                        }
                        mView.listShareContentSuccess(mServiceResult);
                    }
                }));
    }

    @Override
    public void getUserDetailInfo() {
        mRxManager.add(((MineMainProtocol.Model) mModel).getUserDetailInfo().
                subscribe(new NorrotiaObserver<ServiceResult<UserBean>>() {
                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                        // On a failed profile load the view shows the error layout as well as the
                        // message.
                        mView.showErrorLayout();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ServiceResult<UserBean> mServiceResult) {
                        ProcessDialogUtil.hide();
                        // The loading layout is hidden before success is checked, so a rejected
                        // reply also clears it.
                        mView.hideLoadingLayout();
                        if (!mServiceResult.success) {
                            handleServiceResult(mServiceResult, mView);
                            return;
                        }
                        mView.getUserDetailInfoSuccess(mServiceResult);
                    }
                })
        );
    }

    @Override
    public void checkGroupMsg(CheckGroupMsgDTO mCheckGroupMsgDTO) {
        mRxManager.add(((MineMainProtocol.Model) mModel).checkGroupMsg(mCheckGroupMsgDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
                    @Override
                    protected void onError(ApiException e) {
                        // Errors are only printed, so the badge keeps whatever state it had
                        // before.
                        e.printStackTrace();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ServiceResult<Boolean> mServiceResult) {
                        // Unsuccessful replies are dropped without any message, leaving the badge
                        // unchanged.
                        if (mServiceResult.success) {
                            mView.checkGroupMsgSuccess(mServiceResult);
                        }
                    }
                }));
    }
}
