/*
 * Connects the group detail view and model. Each request method subscribes to the model's
 * observable and registers the subscription with mRxManager. It hides the progress dialog on
 * either outcome and passes the result to the matching view callback. Transport errors appear as
 * an alert-style message built from the ApiException's display message. onStart listens on the
 * three edit-completion codes that the activity gives the text editor, so edited text reaches the
 * view only if onStart has run first.
 */
package com.norrotia.app.wenwen.ui.app.group.detail;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;
import com.norrotia.library.group.entity.GroupSimpleDTO;
import com.norrotia.library.group.entity.GroupUserInfoDTO;
import com.norrotia.library.group.entity.QueryGroupDTO;

public class GroupDetailPresenter extends GroupDetailProtocol.Presenter {
    @Override
    public void updateGroupUserInfo(GroupUserInfoDTO mGroupUserInfoDTO) {
        // Registering with mRxManager keeps the subscription under the presenter's manager instead
        // of leaving it unreferenced.
        mRxManager.add(mModel.updateGroupUserInfo(mGroupUserInfoDTO).subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
            @Override
            protected void onError(ApiException e) {
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ServiceResult<Boolean> result) {
                ProcessDialogUtil.hide();
                // A response with success false goes to handleServiceResult first, but the view
                // callback still runs afterward, so the view makes its own decision from
                // result.data.
                if (!result.success) {
                    handleServiceResult(result, mView);
                }
                mView.updateGroupUserInfoSuccess(result);
            }
        }));
    }

    @Override
    public void deailGroup(QueryGroupDTO queryGroupDTO) {
        mRxManager.add(mModel.detailGroup(queryGroupDTO).subscribe(new NorrotiaObserver<ServiceResult<GroupSimpleDTO>>() {
            @Override
            protected void onError(ApiException e) {
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ServiceResult<GroupSimpleDTO> result) {
                ProcessDialogUtil.hide();
                // Same failure handling as the update call; detailGroupSuccess receives the result
                // even when success is false.
                if (!result.success) {
                    handleServiceResult(result, mView);
                }
                mView.detailGroupSuccess(result);
            }
        }));
    }

    @Override
    public void deleteGroupUser(GroupUserInfoDTO groupUserInfoDTO) {
        mRxManager.add(mModel.deleteGroupUser(groupUserInfoDTO).subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
            @Override
            protected void onError(ApiException e) {
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ServiceResult<Boolean> result) {
                ProcessDialogUtil.hide();
                // The view's deleteGroupUserSuccess checks result.data and calls back into
                // deleteGroupUserSuccess here only when it is true.
                if (!result.success) {
                    handleServiceResult(result, mView);
                }
                mView.deleteGroupUserSuccess(result);
            }
        }));
    }

    @Override
    public void deleteGroupUserSuccess() {
        // The leave event is posted before the screen finishes, so any subscriber to that code is
        // told before this activity goes away.
        mRxManager.post(OBSERVABLE_CODE.DISMISS_GROUP_INFO_SUCCESS.code);
        mView.finishActivity();
    }

    @Override
    public void onStart() {
        // Only String payloads are forwarded under each code; anything else posted under these
        // codes is silently ignored.
        mRxManager.on(mContext, OBSERVABLE_CODE.FILL_GROUP_CARD_NAME_SUCCESS.code, o -> {
            if (o instanceof String) {
                mView.fillGroupCardNameSuccess((String) o);
            }
        });
        mRxManager.on(mContext, OBSERVABLE_CODE.FILL_GROUP_DETAIL_NOTICE_SUCCESS.code, o -> {
            if (o instanceof String) {
                mView.fillGroupNoticeSuccess((String) o);
            }
        });
        mRxManager.on(mContext, OBSERVABLE_CODE.FILL_GROUP_DETAIL_DESC_SUCCESS.code, o -> {
            if (o instanceof String) {
                mView.fillGroupDescSuccess((String) o);
            }
        });
    }
}
