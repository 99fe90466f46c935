/*
 * Subscribes to the model's two share requests and sends their outcomes back to the view. Each
 * subscription is added to mRxManager. Both paths hide the progress dialog first, then an
 * ApiException is shown as an alert message, a result whose success flag is false goes to
 * handleServiceResult, and a successful result goes to the view's matching success callback.
 * onStart does nothing on this screen.
 */
package com.norrotia.app.wenwen.ui.app.mine.invite.main;

import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareContentRespDto;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareResultDTO;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

import java.util.List;

public class InviteMainPresenter extends InviteMainProtocol.Presenter {

    @Override
    public void onStart() {
    }

    /**
     * 用户分享APP
     *
     * @param mUserShareDTO 分享dto
     */
    @Override
    public void userShareApp(UserShareDTO mUserShareDTO) {
        // Registering the subscription with mRxManager keeps it tracked together with the
        // presenter's other requests.
        mRxManager.add(mModel.userShareApp(mUserShareDTO).
                subscribe(new NorrotiaObserver<ServiceResult<UserShareResultDTO>>() {
            @Override
            protected void onError(ApiException e) {
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ServiceResult<UserShareResultDTO> result) {
                ProcessDialogUtil.hide();
                // A result with success false never reaches the view's success callback;
                // handleServiceResult decides what the view shows.
                if (!result.success) {
                    handleServiceResult(result, mView);
                } else {
                    mView.userShareAppSuccess(result);
                }
            }
        }));
    }

    /**
     * 获取此用户分享APP时相关的文案数据
     *
     * @param mUserShareDTO 分享dto
     */
    @Override
    public void listShareContent(UserShareDTO mUserShareDTO) {
        mRxManager.add(mModel.listShareContent(mUserShareDTO).
                subscribe(new NorrotiaObserver<ServiceResult<List<UserShareContentRespDto>>>() {
            @Override
            protected void onError(ApiException e) {
                // Hiding here and in onNext closes the dialog the activity opened before this
                // request, whichever way the request ends.
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ServiceResult<List<UserShareContentRespDto>> result) {
                ProcessDialogUtil.hide();
                if (!result.success) {
                    handleServiceResult(result, mView);
                } else {
                    // Only this branch lets the activity open the share sheet, so a failed content
                    // request ends without sharing.
                    mView.listShareContentSuccess(result);
                }
            }
        }));

    }
}
