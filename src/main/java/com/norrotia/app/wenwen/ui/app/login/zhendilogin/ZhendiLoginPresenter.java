/*
 * Runs the model's login and bind requests and turns their results into view actions. Each
 * subscription is added to mRxManager, and every callback path that ends a request hides the
 * progress dialog the activity showed. A passed login stores the token, flags the Api as logged
 * in, saves the user and posts several bus events before closing the screen. A successful but
 * unpassed login hands the result back to the view for phone binding.
 */
package com.norrotia.app.wenwen.ui.app.login.zhendilogin;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.login.ZhendiLoginDTO;
import com.norrotia.app.wenwen.data.dto.login.ZhendiLoginResultDTO;
import com.norrotia.app.wenwen.greendao.util.UserBeanUtil;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

public class ZhendiLoginPresenter extends ZhendiLoginProtocol.Presenter {
    @Override
    public void zhendiLogin(ZhendiLoginDTO zhendiLoginDTO) {
        mRxManager.add(mModel.zhendiLogin(zhendiLoginDTO).subscribe(new NorrotiaObserver<ServiceResult<ZhendiLoginResultDTO>>() {
            @Override
            protected void onError(ApiException e) {
                System.out.print("onError=============");
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
            }

            @Override
            public void onCompleted() {
                System.out.print("onCompleted=============");
            }

            @Override
            public void onNext(ServiceResult<ZhendiLoginResultDTO> result) {
                ProcessDialogUtil.hide();

                System.out.print("onNext=============");

                // A failed ServiceResult shows its server message; only a successful one has
                // result.data read, so data is expected to be non-null there.
                if (!result.success) {
                    mView.showMsg(result.msg, AppMsg.STYLE_ALERT);
                } else {
                    // When pass is true, the token is written to the current user before
                    // putUserBean saves that user. Reversing the order would save the user without
                    // the new token.
                    if (result.data.pass) {
                        WenWenApplication.currentUser().token = result.data.token;
                        Api.setLogin(true);
                        UserBeanUtil.putUserBean(WenWenApplication.currentUser());
                        mView.showMsg("注册用户成功");

                        // Finish-login is posted first, then the user-login event carrying the
                        // full result, then the data-reload and statistics-refresh requests. The
                        // screen closes only after all four posts.
                        mRxManager.post(OBSERVABLE_CODE.FINISH_LOGIN_SUCCESS.code, OBSERVABLE_CODE.FINISH_LOGIN_SUCCESS.describe);
                        mRxManager.post(OBSERVABLE_CODE.ZHENDI_USER_LOGIN_SUCCESS.code, result);
                        // reload walkman word data
                        mRxManager.post(OBSERVABLE_CODE.RELOAD_WALKMAN_WORD_DATA.code, OBSERVABLE_CODE.RELOAD_WALKMAN_WORD_DATA.describe);
                        mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.code, OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.describe);
                        mView.finishActivity();
                    } else {
                        // When pass is false, the account was accepted but is not complete, so the
                        // view moves on to phone binding.
                        mView.zhendiLoginSuccess(result.data);
                    }
                }
            }

        }));
    }

    @Override
    public void zhendiBind(ZhendiLoginDTO zhendiLoginDTO) {
        mRxManager.add(mModel.zhendiBind(zhendiLoginDTO).subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
            @Override
            protected void onError(ApiException e) {
                System.out.print("onError=============");
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(ServiceResult<Boolean> result) {
                ProcessDialogUtil.hide();

                System.out.print("onNext=============");
                // Boolean.TRUE.equals treats null data as failure, so a missing or false value
                // shows result.msg. The success flag itself is not read on this path.
                if (Boolean.TRUE.equals(result.data)) {
                    // Other screens learn of the bind through this bus event before this one
                    // closes.
                    mRxManager.post(OBSERVABLE_CODE.ZHENDI_USER_BIND_SUCCESS.code, OBSERVABLE_CODE.ZHENDI_USER_BIND_SUCCESS.describe);
                    mView.finishActivity();
                } else {
                    mView.showMsg(result.msg, AppMsg.STYLE_ALERT);
                }

            }

        }));
    }
}
