/*
 * Drives the user-info screen. A load hides the progress dialog and loading layout. Unsuccessful
 * results go to handleServiceResult; a successful profile goes to the view and is stored locally.
 * A successful edit triggers a fresh load so the screen and the stored copy pick up the server's
 * data. onStart subscribes to three event codes and forwards their String payloads to the view.
 * All subscriptions are held by mRxManager.
 */
package com.norrotia.app.wenwen.ui.app.mine.userinfo;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.mine.userinfo.PerfectResultDTO;
import com.norrotia.app.wenwen.data.dto.mine.userinfo.UserInfoDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.greendao.util.UserBeanUtil;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

public class UserInfoPresenter extends UserInfoProtocol.Presenter {
    @Override
    public void getUserDetailInfo() {
        mRxManager.add(mModel.getUserDetailInfo().subscribe(new NorrotiaObserver<ServiceResult<UserBean>>() {
            @Override
            protected void onError(ApiException e) {
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                // A failed load swaps in the error layout. A failed edit below only shows the
                // message, so the current page stays visible.
                mView.showErrorLayout();
            }

            @Override
            public void onCompleted() {}

            @Override
            public void onNext(ServiceResult<UserBean> result) {
                ProcessDialogUtil.hide();
                // Runs before the success check, so the loading layout is removed even when the
                // server reports failure.
                mView.hideLoadingLayout();
                if (!result.success) {
                    handleServiceResult(result, mView);
                } else {
                    mView.getUserDetailInfoSuccess(result);
                    UserBean mUserBean = result.data; //保存最新用户信息到本地。
                    // Overwrites the locally stored user on every successful fetch, so later
                    // readers see the latest server data.
                    UserBeanUtil.putUserBean(mUserBean);
                }
            }
        }));
    }

    @Override
    public void modifyUserInfo(UserInfoDTO userInfoDTO) {
        mRxManager.add(mModel.modifyUserInfo(userInfoDTO).subscribe(new NorrotiaObserver<ServiceResult<PerfectResultDTO>>() {
            @Override
            protected void onError(ApiException e) {
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
            }

            @Override
            public void onCompleted() {}

            @Override
            public void onNext(ServiceResult<PerfectResultDTO> result) {
                ProcessDialogUtil.hide();
                if (!result.success) {
                    handleServiceResult(result, mView);
                } else {
                    mView.modifyUserInfoSuccess(result);
                    // Starts a second request after the edit succeeds. Its own onNext hides the
                    // dialog and refreshes both the view and the local copy.
                    getUserDetailInfo();
                }
            }
        }));
    }

    @Override
    public void onStart() {
        // Each payload is cast to String, so an event with another payload type on these codes
        // throws ClassCastException inside the subscriber.
        mRxManager.on(mContext, OBSERVABLE_CODE.CHOOSE_LOCATION_SCHOOL_SCHOOL_SUCCESS.code, o -> mView.modifyUserSchoolInfoSuccess((String) o));
        mRxManager.on(mContext, OBSERVABLE_CODE.FILL_USER_NAME_SUCCESS.code, o -> mView.fillUserNameSuccess((String) o));
        mRxManager.on(mContext, OBSERVABLE_CODE.FILL_USER_NICKNAME_SUCCESS.code, o -> mView.fillUserNicknameSuccess((String) o));
    }
}
