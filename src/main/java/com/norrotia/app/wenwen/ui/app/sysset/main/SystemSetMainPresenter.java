/*
 * Drives the system-settings screen: each public method subscribes to one Model observable, hands
 * the subscription to mRxManager, and routes the single ServiceResult back to mView. In the list
 * and save requests, onError prints the trace, hides the progress dialog and shows the exception's
 * display message as an alert. In those requests, onNext hides the dialog and the loading layout,
 * then calls the matching View success method when serviceResult.success is set. The user-prefixed
 * requests call the same Model methods as their plain twins and differ only in which View callback
 * gets the list. Logout also clears the stored login state, and onStart listens for login events
 * on the RxManager bus.
 */
package com.norrotia.app.wenwen.ui.app.sysset.main;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordPublisherDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordStageDTO;
import com.norrotia.app.wenwen.data.dto.ego.SaveWordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordPublisherDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordStageDTO;
import com.norrotia.app.wenwen.greendao.util.UserBeanUtil;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

import java.util.List;

public class SystemSetMainPresenter extends SystemSetMainProtocol.Presenter{

    @Override
    public void getWordStageList(QueryWordStageDTO dto) {
        // The request runs through the observer below; ProcessDialogUtil.hide is called on both
        // the error and the result path, so a dialog shown before this call is closed however the
        // request ends.
        mRxManager.add(mModel.getWordStageList(dto).subscribe(new NorrotiaObserver<ServiceResult<List<WordStageDTO>>>() {
            @Override
            public void onCompleted() {

            }

            // A failed request arrives here as an ApiException; unlike onNext, only the dialog is
            // hidden and the loading layout is left as it is.
            @Override
            protected void onError(ApiException e) {
                e.printStackTrace();
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
            }

            @Override
            public void onNext(ServiceResult<List<WordStageDTO>> serviceResult) {
                ProcessDialogUtil.hide();
                mView.hideLoadingLayout();
                // An unsuccessful result shows serviceResult.msg, as the publisher and book lists do.
                if (serviceResult.success) {
                    mView.getWordStageListSuccess(serviceResult);
                } else {
                    mView.showMsg(serviceResult.msg);
                }

            }
        }));
    }

    @Override
    public void getWordPublisherList(QueryWordPublisherDTO dto) {
        // Same flow as getWordStageList with the test inverted: a successful result goes to
        // getWordPublisherListSuccess, otherwise msg is shown.
        mRxManager.add(mModel.getWordPublisherList(dto).subscribe(new NorrotiaObserver<ServiceResult<List<WordPublisherDTO>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(ApiException e) {
                e.printStackTrace();
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
            }

            @Override
            public void onNext(ServiceResult<List<WordPublisherDTO>> serviceResult) {
                ProcessDialogUtil.hide();
                mView.hideLoadingLayout();
                if (!serviceResult.success) {
                    mView.showMsg(serviceResult.msg);
                }else {
                    mView.getWordPublisherListSuccess(serviceResult);
                }
            }
        }));
    }

    @Override
    public void getWordBookList(QueryWordBookDTO dto) {
        // Same flow again for books; the result list goes to getWordBookListSuccess only when
        // success is set.
        mRxManager.add(mModel.getWordBookList(dto).subscribe(new NorrotiaObserver<ServiceResult<List<WordBookDTO>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(ApiException e) {
                e.printStackTrace();
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
            }

            @Override
            public void onNext(ServiceResult<List<WordBookDTO>> serviceResult) {
                ProcessDialogUtil.hide();
                mView.hideLoadingLayout();
                if (!serviceResult.success) {
                    mView.showMsg(serviceResult.msg);
                }else {
                    mView.getWordBookListSuccess(serviceResult);
                }
            }
        }));
    }

    @Override
    public void saveWordBook(SaveWordBookDTO dto) {
        mRxManager.add(mModel.saveWordBook(dto).subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(ApiException e) {
                e.printStackTrace();
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
            }

            @Override
            public void onNext(ServiceResult<Boolean> serviceResult) {
                ProcessDialogUtil.hide();
                mView.hideLoadingLayout();
                // A refused save is passed with the view to handleServiceResult2 instead of
                // showing msg directly as the list requests do.
                if (!serviceResult.success) {
                    handleServiceResult2(serviceResult,mView);
                }else {
                    mView.saveWordBookSuccess(serviceResult);
                    // Posted after the view callback, so other subscribers to
                    // REFRESH_EGO_STATISTICS_DATA on the RxManager bus are told to reload only
                    // once the save has succeeded.
                    mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.code,OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.describe);
                }
            }
        }));
    }

    /**
     * Local login state is reset on both the error and the result path, so the device ends logged
     * out even when the server call fails.
     */
    @Override
    public void logout() {
        mRxManager.add(mModel.logout().subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(ApiException e) {
                ProcessDialogUtil.hide();
                // Order on both paths: the FINISH_LOGOUT_SUCCESS event is posted, the login flag
                // is cleared, the token is blanked and the user bean is stored again, and only
                // then is the view told.
                mRxManager.post(OBSERVABLE_CODE.FINISH_LOGOUT_SUCCESS.code,OBSERVABLE_CODE.FINISH_LOGOUT_SUCCESS.describe);
                Api.setLogin(false);
                WenWenApplication.currentUser().token = "";
                UserBeanUtil.putUserBean(WenWenApplication.currentUser());
                mView.onLogUserChange();
            }

            // serviceResult.success is not read, so any delivered result counts as a finished
            // logout; the only difference from onError is that the view gets logoutSuccess instead
            // of onLogUserChange.
            @Override
            public void onNext(ServiceResult<Boolean> serviceResult) {
                ProcessDialogUtil.hide();
                mRxManager.post(OBSERVABLE_CODE.FINISH_LOGOUT_SUCCESS.code,OBSERVABLE_CODE.FINISH_LOGOUT_SUCCESS.describe);
                Api.setLogin(false);
                WenWenApplication.currentUser().token = "";
                UserBeanUtil.putUserBean(WenWenApplication.currentUser());
                mView.logoutSuccess();
            }
        }));
    }

    @Override
    public void getUserWordPublisherList(QueryWordPublisherDTO dto) {
        // Calls the same Model method as getWordPublisherList; only the View callback differs,
        // which lets the view tell the two result sets apart.
        mRxManager.add(mModel.getWordPublisherList(dto).subscribe(new NorrotiaObserver<ServiceResult<List<WordPublisherDTO>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(ApiException e) {
                e.printStackTrace();
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
            }

            @Override
            public void onNext(ServiceResult<List<WordPublisherDTO>> serviceResult) {
                ProcessDialogUtil.hide();
                mView.hideLoadingLayout();
                if (!serviceResult.success) {
                    mView.showMsg(serviceResult.msg);
                }else {
                    mView.getUserWordPublisherListSuccess(serviceResult);
                }
            }
        }));
    }

    @Override
    public void getUserWordBookList(QueryWordBookDTO dto) {
        // Shares mModel.getWordBookList with getWordBookList and reports to
        // getUserWordBookListSuccess instead.
        mRxManager.add(mModel.getWordBookList(dto).subscribe(new NorrotiaObserver<ServiceResult<List<WordBookDTO>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(ApiException e) {
                e.printStackTrace();
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
            }

            @Override
            public void onNext(ServiceResult<List<WordBookDTO>> serviceResult) {
                ProcessDialogUtil.hide();
                mView.hideLoadingLayout();
                if (!serviceResult.success) {
                    mView.showMsg(serviceResult.msg);
                }else {
                    mView.getUserWordBookListSuccess(serviceResult);
                }
            }
        }));
    }

    @Override
    public void getUserWordStageList(QueryWordStageDTO dto) {
        mRxManager.add(mModel.getWordStageList(dto).subscribe(new NorrotiaObserver<ServiceResult<List<WordStageDTO>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(ApiException e) {
                e.printStackTrace();
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
            }

            @Override
            public void onNext(ServiceResult<List<WordStageDTO>> serviceResult) {
                ProcessDialogUtil.hide();
                mView.hideLoadingLayout();
                // Only success is acted on: an unsuccessful result hides the dialog and loading
                // layout and shows no message.
                if (serviceResult.success) {
                    mView.getUserWordStageListSuccess(serviceResult);
                }
            }
        }));
    }

    @Override
    public void onStart() {
        // Registered under mContext, so a FINISH_LOGIN_SUCCESS post makes the view refresh through
        // onLogUserChange, the same callback the logout error path uses.
        mRxManager.on(mContext, OBSERVABLE_CODE.FINISH_LOGIN_SUCCESS.code,(o)->{
            mView.onLogUserChange();
        });
        // The onStart in SystemSetMainProtocol.Presenter has an empty body, so this call does
        // nothing.
        super.onStart();
    }
}
