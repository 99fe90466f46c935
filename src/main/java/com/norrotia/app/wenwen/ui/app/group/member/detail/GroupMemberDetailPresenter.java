/*
 * Runs the update and delete requests for the detail screen and turns edit results posted by the
 * editor screen into View calls. Each request subscription is added to mRxManager. Every response
 * hides the progress dialog, passes an unsuccessful result to handleServiceResult, and then
 * forwards it to the View, which decides by the data flag. Errors also hide the dialog and show
 * the exception's display message as an alert.
 */
package com.norrotia.app.wenwen.ui.app.group.member.detail;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;
import com.norrotia.library.group.entity.GroupUserInfoDTO;

import rx.functions.Action1;

public class GroupMemberDetailPresenter extends GroupMemberDetailProtocol.Presenter {
    @Override
    public void updateGroupUserInfo(GroupUserInfoDTO mGroupUserInfoDTO) {
        mRxManager.add(mModel.updateGroupUserInfo(mGroupUserInfoDTO).subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
            @Override
            protected void onError(ApiException e) {
                e.printStackTrace();
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ServiceResult<Boolean> result) {
                ProcessDialogUtil.hide();
                // handleServiceResult runs first, but the result is still forwarded, so the View
                // also sees failed responses.
                if (!result.success){
                    handleServiceResult(result, mView);
                }
                mView.updateGroupUserInfoSuccess(result);
            }
        }));
    }

    @Override
    public void deleteGroupUserInfo(GroupUserInfoDTO mGroupUserInfoDTO) {
        mRxManager.add(mModel.deleteGroupUserInfo(mGroupUserInfoDTO).subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
            @Override
            protected void onError(ApiException e) {
                e.printStackTrace();
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ServiceResult<Boolean> result) {
                ProcessDialogUtil.hide();
                // Same order as for updates: the failure is handled, then the result is forwarded,
                // and the View closes the screen only on a true data flag.
                if (!result.success){
                    handleServiceResult(result, mView);
                }
                mView.deleteGroupUserInfoSuccess(result);
            }
        }));
    }

    /**
     * Subscribes, using mContext, to the three event codes the activity hands to the editor. Each
     * handler ignores payloads that are not strings. Only the card-name handler leads on to a
     * network request, through the View's update.
     */
    @Override
    public void onStart() {
        mRxManager.on(mContext, OBSERVABLE_CODE.FILL_GROUP_MEMBER_CARD_NAME_SUCCESS.code, new Action1() {
            @Override
            public void call(Object o) {
                if(o instanceof String) {
                    mView.fillMemberCardNameSuccess((String)o);
                }
            }
        });

        mRxManager.on(mContext, OBSERVABLE_CODE.FILL_GROUP_MEMBER_PHONE_SUCCESS.code, new Action1() {
            @Override
            public void call(Object o) {
                if(o instanceof String) {
                    mView.fillMemberPhoneSuccess((String)o);
                }
            }
        });

        mRxManager.on(mContext, OBSERVABLE_CODE.FILL_GROUP_MEMBER_DESC_SUCCESS.code, new Action1() {
            @Override
            public void call(Object o) {
                if(o instanceof String) {
                    mView.fillMemberDescSuccess((String)o);
                }
            }
        });
    }
}
