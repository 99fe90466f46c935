/*
 * Subscribes to the model's calls and forwards each outcome to the view. A result with success
 * true goes to the matching success callback, one with success false goes to handleServiceResult,
 * and a stream error is shown as an alert with its display message. The first-page and next-page
 * loads use the same model request and differ only in which view callback receives the data, which
 * decides whether the list is replaced or appended. Each subscription is added to mRxManager.
 */
package com.norrotia.app.wenwen.ui.app.group.message;

import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;
import com.norrotia.library.group.entity.AcceptGroupDTO;
import com.norrotia.library.group.entity.GroupMsgDTO;
import com.norrotia.library.group.entity.QueryGroupMsgDTO;

import java.util.List;

public class GroupMessagePresenter extends GroupMessageProtocol.Presenter {

    /**
     * Nothing is loaded on start; the activity makes the first request itself from initView.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void getGroupMsgList(QueryGroupMsgDTO mQueryGroupMsgDTO) {
        mRxManager.add(mModel
                .getGroupMsgList(mQueryGroupMsgDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<PageResult<List<GroupMsgDTO>>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Both list loads hide the loading dialog on the error path and the result
                        // path alike; acceptInviteGroup leaves it alone.
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onNext(ServiceResult<PageResult<List<GroupMsgDTO>>> result) {
                        ProcessDialogUtil.hide();
                        // success false means the server answered but refused, so the view's list
                        // callback is skipped and handleServiceResult deals with the reply.
                        if (!result.success) {
                            handleServiceResult(result, mView);
                        } else {
                            mView.getGroupMsgListSuccess(result);
                        }
                    }
                })
        );
    }

    @Override
    public void getFirstGroupMsgList(QueryGroupMsgDTO mQueryGroupMsgDTO) {
        mRxManager.add(mModel
                .getGroupMsgList(mQueryGroupMsgDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<PageResult<List<GroupMsgDTO>>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onNext(ServiceResult<PageResult<List<GroupMsgDTO>>> result) {
                        ProcessDialogUtil.hide();
                        if (!result.success) {
                            handleServiceResult(result, mView);
                        } else {
                            // Goes to the callback that replaces the whole list, whereas
                            // getGroupMsgList goes to the one that appends.
                            mView.getFirstGroupMsgListSuccess(result);
                        }
                    }
                })
        );
    }

    @Override
    public void acceptInviteGroup(AcceptGroupDTO mAcceptGroupDTO) {
        mRxManager.add(mModel
                .acceptInviteGroup(mAcceptGroupDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    protected void onError(ApiException e) {
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onNext(ServiceResult<Boolean> result) {
                        // Only a successful reply reaches acceptInviteGroupSuccess, which still
                        // checks data to see whether joining worked.
                        if (!result.success) {
                            handleServiceResult(result, mView);
                        } else {
                            mView.acceptInviteGroupSuccess(result);
                        }
                    }
                })
        );
    }
}
