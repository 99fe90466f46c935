/*
 * Subscribes to the model's verify-code and register requests and turns their outcomes into view
 * calls. Each subscription is added to mRxManager, and each onNext or onError path hides the
 * progress dialog the activity showed before calling in. A result whose success flag is false goes
 * to handleServiceResult. A successful code request advances the view, while a successful
 * registration logs the user in and broadcasts events.
 */
package com.norrotia.app.wenwen.ui.app.login.zhendiBindPhone;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.login.LoginResultDTO;
import com.norrotia.app.wenwen.data.dto.login.VerifyCodeDTO;
import com.norrotia.app.wenwen.data.dto.login.ZhendiRegisterDTO;
import com.norrotia.app.wenwen.greendao.util.UserBeanUtil;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

public class ZhendiBindPhonePresenter extends ZhendiBindPhoneProtocol.Presenter {

	@Override
	public void getVerifyCode(VerifyCodeDTO verifyCodeDTO) {
		mRxManager.add(mModel.getVerifyCode(verifyCodeDTO).subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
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
				if (!result.success) {
					handleServiceResult(result, mView);
				} else {
					mView.getVerifyCodeSuccess(result);
				}
			}
		}));
	}

	@Override
	public void zhendiRegister(ZhendiRegisterDTO zhendiRegisterDTO) {
		mRxManager.add(mModel.zhendiRegister(zhendiRegisterDTO).subscribe(new NorrotiaObserver<ServiceResult<LoginResultDTO>>() {
			@Override
			protected void onError(ApiException e) {
				ProcessDialogUtil.hide();
				mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
			}

			@Override
			public void onCompleted() {

			}

			@Override
			public void onNext(ServiceResult<LoginResultDTO> result) {
				ProcessDialogUtil.hide();
				if (!result.success) {
					handleServiceResult(result, mView);
				} else {
					// The token is written onto the current user before putUserBean, so the stored
					// user carries it; this branch reads result.data and so expects it on success.
					WenWenApplication.currentUser().token = result.data.token;

					Api.setLogin(true);
					UserBeanUtil.putUserBean(WenWenApplication.currentUser());
					mView.showMsg("注册用户成功");
					// 完善用户信息之后发送用户登录成功事件
					mRxManager.post(OBSERVABLE_CODE.FINISH_LOGIN_SUCCESS.code, OBSERVABLE_CODE.FINISH_LOGIN_SUCCESS.describe);
					// Unlike the events around it, this one carries the whole result as its
					// payload rather than a description.
					mRxManager.post(OBSERVABLE_CODE.FINISH_USER_INFO_SUCCESS.code, result);
					//重新加载词库数据
					mRxManager.post(OBSERVABLE_CODE.RELOAD_WALKMAN_WORD_DATA.code, OBSERVABLE_CODE.RELOAD_WALKMAN_WORD_DATA.describe);
					//发送跟新统计页面的消息
					mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.code, OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.describe);
					// The screen is closed last, after the login state is saved and every event
					// has been posted.
					mView.finishActivity();

				}
			}
		}));
	}

}
