/*
 * Subscribes to the model's calls, forwards the results to the view and registers each
 * subscription with mRxManager. A list load hides the progress dialog on every outcome, shows
 * errors as an alert and passes unsuccessful results to handleServiceResult. A message check
 * forwards only successful results and only logs errors. onStart subscribes to four mRxManager
 * events, so group creation or dismissal reloads the list and outside notices toggle the message
 * badge.
 */
package com.norrotia.app.wenwen.ui.app.group.main;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;
import com.norrotia.library.group.entity.CheckGroupMsgDTO;
import com.norrotia.library.group.entity.GroupListDTO;

/**
 * 群组列表Presenter
 */
public class GroupMainPresenter extends GroupMainProtocol.Presenter{
    /**
     * 检测群任务消息
     */
    @Override
    public void checkGroupMsg(CheckGroupMsgDTO mCheckGroupMsgDTO) {
        mRxManager.add(mModel.checkGroupMsg(mCheckGroupMsgDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
                    @Override
                    protected void onError(ApiException e) {
                        // Errors only print a trace, and the badge keeps its current state.
                        e.printStackTrace();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<Boolean> result) {
                        // Unsuccessful results are dropped, so checkGroupMsgSuccess only ever sees
                        // success.
                        if (result.success) {
                            mView.checkGroupMsgSuccess(result);
                        }
                    }
                })
        );
    }

    /**
     * 获取我加入和我管理的群列表
     */
    @Override
    public void getGroupList() {
        mRxManager.add(mModel.getGroupList()
                .subscribe(new NorrotiaObserver<ServiceResult<GroupListDTO>>() {
                    @Override
                    protected void onError(ApiException e) {
                        // The dialog is hidden in both onError and onNext, so no outcome leaves it
                        // showing.
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(),AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ServiceResult<GroupListDTO> result) {
                        ProcessDialogUtil.hide();
                        // Returns early so getGroupListSuccess never receives a failed result; the
                        // base class's handleServiceResult deals with it instead.
                        if (!result.success) {
                            handleServiceResult(result,mView);
                            return;
                        }
                        mView.getGroupListSuccess(result);
                    }
                })
        );
    }


    /**
     * The creation and dismissal handlers call mView.getGroupList, which goes through the activity
     * and back into this presenter's getGroupList.
     */
    @Override
    public void onStart() {
        // 创建班群信息成功，更新界面
        mRxManager.on(mContext, OBSERVABLE_CODE.CREATE_GROUP_INFO_SUCCESS.code,o -> mView.getGroupList());

        // 解散班群信息成功，更新界面
        mRxManager.on(mContext, OBSERVABLE_CODE.DISMISS_GROUP_INFO_SUCCESS.code,o -> mView.getGroupList());

        //通知有群消息
        mRxManager.on(mContext, OBSERVABLE_CODE.ON_NEW_GROUP_MSG.code,o -> mView.onNewGroupMsg());

        //通知没有群消息
        mRxManager.on(mContext, OBSERVABLE_CODE.ON_NO_GROUP_MSG.code,o -> mView.onNoGroupMsg());
    }
}
