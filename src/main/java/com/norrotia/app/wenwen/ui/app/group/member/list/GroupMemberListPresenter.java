package com.norrotia.app.wenwen.ui.app.group.member.list;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;
import com.norrotia.library.group.entity.GroupUserInfoDTO;
import com.norrotia.library.group.entity.QueryGroupMemberDTO;

import java.util.List;

import rx.functions.Action1;

public class GroupMemberListPresenter extends GroupMemberListProtocol.Presenter {


    @Override
    public void getGroupMemberList(QueryGroupMemberDTO queryGroupMemberDTO) {
        // The subscription is handed to mRxManager instead of being kept here.
        mRxManager.add(mModel.getGroupMemberList(queryGroupMemberDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<PageResult<List<GroupUserInfoDTO>>>>() {
                    // On failure this hides the dialog, shows the message and tells the view. The
                    // view's page counter is untouched, so the next load-more repeats the same
                    // offset.
                    @Override
                    protected void onError(ApiException e) {
                        e.printStackTrace();
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                        mView.showErrorLayout();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ServiceResult<PageResult<List<GroupUserInfoDTO>>> serviceResult) {
                        ProcessDialogUtil.hide();
                        // A response with success false goes to handleServiceResult and never
                        // reaches the list; the view is told as for an error.
                        if (!serviceResult.success) {
                            handleServiceResult(serviceResult, mView);
                            mView.showErrorLayout();
                        } else {
                            mView.getGroupMemberListSuccess(serviceResult);
                        }
                    }
                })
        );
    }

    @Override
    public void onStart() {
        // Any event posted under REFRESH_GROUP_MEMBER_LIST reloads the list from the first page.
        mRxManager.on(mContext, OBSERVABLE_CODE.REFRESH_GROUP_MEMBER_LIST.code, new Action1() {
            @Override
            public void call(Object o) {
                mView.refreshGroupMemberList();
            }
        });
    }
}
