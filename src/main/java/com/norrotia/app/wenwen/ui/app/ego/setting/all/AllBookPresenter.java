/*
 * Drives the word-book settings screen. Each public method asks mModel for one request, subscribes
 * a NorrotiaObserver to it, hands that subscription to mRxManager, and reports the outcome to
 * mView. Every onError and onNext hides the ProcessDialogUtil dialog. Errors arrive as an
 * ApiException whose display message is shown in alert style. A ServiceResult with success false
 * goes to handleServiceResult, handleServiceResult2 or a plain showMsg, or for buyWordBook to a
 * switch on its code. A successful saveWordBook also posts two refresh events on mRxManager, and
 * onStart subscribes to the studying-book event before calling super.onStart().
 */
package com.norrotia.app.wenwen.ui.app.ego.setting.all;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.ego.QueryLearnedBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordPublisherDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordStageDTO;
import com.norrotia.app.wenwen.data.dto.ego.SaveWordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordPublisherDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordStageDTO;
import com.norrotia.app.wenwen.data.dto.ego.orgnization.ComboDataSetDTO;
import com.norrotia.app.wenwen.data.dto.ego.orgnization.QueryComboDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareContentRespDto;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareResultDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

import java.util.List;

/**
 * Uses mModel, mView, mRxManager and mContext from AllBookProtocol.Presenter without null checks,
 * so all of them must be set before any request method or onStart runs.
 */
public class AllBookPresenter extends AllBookProtocol.Presenter {
    @Override
    public void getWordStageList(QueryWordStageDTO queryWordStageDTO) {
        // Only this request's onError also hides the loading layout and shows the error layout;
        // the other requests change no layout when they fail.
        mRxManager.add(mModel.getWordStageList(queryWordStageDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<List<WordStageDTO>>>() {
                    @Override
                    protected void onError(ApiException e) {
                        e.printStackTrace();
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                        mView.hideLoadingLayout();
                        mView.showErrorLayout();
                    }

                    // Every observer in this class leaves onCompleted empty, so all handling
                    // happens in onError and onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<List<WordStageDTO>> o) {
                        ProcessDialogUtil.hide();
                        mView.hideLoadingLayout();
                        // An unsuccessful result hides the loading layout and shows the server
                        // message.
                        if (o.success) {
                            // On success the whole ServiceResult goes to the view, not just its
                            // data.
                            mView.getWordStageListSuccess(o);
                        } else {
                            // A failed result shows o.msg through the one-argument showMsg, not in
                            // the alert style used for transport errors, and it bypasses
                            // handleServiceResult.
                            mView.showMsg(o.msg);
                        }
                    }
                }));
    }

    @Override
    public void userShareApp(UserShareDTO mUserShareDTO) {
        mRxManager.add(mModel.userShareApp(mUserShareDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<UserShareResultDTO>>() {
                    @Override
                    protected void onError(ApiException e) {
                        // The share, combo, exchange and user-detail observers skip
                        // printStackTrace and leave the loading layout alone; they only hide the
                        // dialog and show the alert.
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<UserShareResultDTO> result) {
                        ProcessDialogUtil.hide();
                        if (!result.success) {
                            // A failed share result is handed to handleServiceResult together with
                            // mView; userShareAppSuccess is reached only when success is true.
                            handleServiceResult(result, mView);
                        } else {
                            mView.userShareAppSuccess(result);
                        }
                    }
                }));
    }

    @Override
    public void listShareContent(UserShareDTO mUserShareDTO) {
        // Follows the same flow as userShareApp with the same UserShareDTO input; only the result
        // type and the success callback differ.
        mRxManager.add(mModel.listShareContent(mUserShareDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<List<UserShareContentRespDto>>>() {
                    @Override
                    protected void onError(ApiException e) {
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
                            mView.listShareContentSuccess(result);
                        }
                    }
                }));
    }

    @Override
    public void getWordPublisherList(QueryWordPublisherDTO queryWordPublisherDTO) {
        mRxManager.add(mModel.getWordPublisherList(queryWordPublisherDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<List<WordPublisherDTO>>>() {
                    @Override
                    protected void onError(ApiException e) {
                        // For the publisher and book lists, onNext hides the loading layout but
                        // onError does not, so after a transport failure the loading layout stays
                        // as it was.
                        e.printStackTrace();
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<List<WordPublisherDTO>> o) {
                        ProcessDialogUtil.hide();
                        mView.hideLoadingLayout();
                        if (!o.success) {
                            mView.showMsg(o.msg);
                        } else {
                            mView.getWordPublisherListSuccess(o);
                        }
                    }
                }));
    }

    @Override
    public void getWordBookList(QueryWordBookDTO queryWordBookDTO) {
        // Handles results the same way as getWordPublisherList: a failure shows o.msg, and success
        // passes the result to getWordBookListSuccess.
        mRxManager.add(mModel.getWordBookList(queryWordBookDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<List<WordBookDTO>>>() {
                    @Override
                    protected void onError(ApiException e) {
                        e.printStackTrace();
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage()
                                , AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<List<WordBookDTO>> o) {
                        ProcessDialogUtil.hide();
                        mView.hideLoadingLayout();
                        if (!o.success) {
                            mView.showMsg(o.msg);
                        } else {
                            mView.getWordBookListSuccess(o);
                        }
                    }
                }));
    }

    @Override
    public void saveWordBook(SaveWordBookDTO saveWordBookDTO) {
        mRxManager.add(mModel.saveWordBook(saveWordBookDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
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
                    public void onNext(ServiceResult<Boolean> o) {
                        ProcessDialogUtil.hide();
                        mView.hideLoadingLayout();
                        if (!o.success) {
                            // Both save methods send failures to handleServiceResult2 rather than
                            // handleServiceResult.
                            handleServiceResult2(o, mView);
                        } else {
                            mView.saveWordBookSuccess(o);
                            //发送数据变更广播
                            mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.code, OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.describe);
                            // Each post carries the code and the describe string of its
                            // OBSERVABLE_CODE entry. The statistics event goes out before this
                            // book event, and both only after saveWordBookSuccess has returned on
                            // a successful save.
                            mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_BOOK_DATA.code, OBSERVABLE_CODE.REFRESH_EGO_BOOK_DATA.describe);
                        }
                    }
                }));
    }

    @Override
    public void saveWordBook2(SaveWordBookDTO saveWordBookDTO) {
        // Sends the same save request as saveWordBook and handles failures the same way. On
        // success it calls saveWordBookSuccess2 and posts no refresh events, so subscribers to
        // those two codes are not notified.
        mRxManager.add(mModel.saveWordBook(saveWordBookDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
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
                    public void onNext(ServiceResult<Boolean> o) {
                        ProcessDialogUtil.hide();
                        mView.hideLoadingLayout();
                        if (!o.success) {
                            handleServiceResult2(o, mView);
                        } else {
                            mView.saveWordBookSuccess2(o);
                        }
                    }
                }));
    }

    @Override
    public void queryHasBuyWordBook(QueryLearnedBookDTO queryLearnedBookDTO) {
        mRxManager.add(mModel.queryHasBuyWordBook(queryLearnedBookDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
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
                    public void onNext(ServiceResult<Boolean> o) {
                        // Unlike the list and save requests, this onNext does not hide the loading
                        // layout.
                        ProcessDialogUtil.hide();
                        if (!o.success) {
                            handleServiceResult(o, mView);
                        } else {
                            mView.queryHasBuyWordBookSuccess(o);
                        }
                    }
                }));
    }

    @Override
    public void buyWordBook(QueryLearnedBookDTO queryLearnedBookDTO) {
        mRxManager.add(mModel.buyWordBook(queryLearnedBookDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<Integer>>() {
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
                    public void onNext(ServiceResult<Integer> result) {
                        ProcessDialogUtil.hide();
                        if (!result.success) {
                            // Because this is a switch on a String, result.code must be non-null
                            // on a failed result, or the switch throws NullPointerException. Code
                            // "1" sends the user to login. Code "3" opens the exchange dialog with
                            // the Integer in result.data. Any other failure code matches no case,
                            // so the user gets no message beyond the dialog being hidden.
                            switch (result.code) {
                                case "1":
                                    //退出登录
                                    mView.gotoLoginActivity();
                                    break;
                                case "3":
                                    //提示充值
                                    mView.showExchangeWenDouDialog(result.data);
                                    break;
                            }
                        } else {
                            mView.buyWordBookSuccess(result);
                        }
                    }
                }));
    }

    @Override
    public void getComboDataList(QueryComboDTO mQueryComboDTO) {
        // This method and getFirstComboDataList send the same request through
        // mModel.getComboDataList and handle failures alike; they differ only in which success
        // callback the view receives.
        mRxManager.add(mModel.getComboDataList(mQueryComboDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<PageResult<List<ComboDataSetDTO>>>>() {
                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<PageResult<List<ComboDataSetDTO>>> result) {
                        ProcessDialogUtil.hide();
                        if (!result.success) {
                            handleServiceResult(result, mView);
                        } else {
                            mView.getComboDataListSuccess(result);
                        }
                    }
                }));
    }

    @Override
    public void getFirstComboDataList(QueryComboDTO mQueryComboDTO) {
        // Same request and failure handling as getComboDataList; success calls
        // getFirstComboDataListSuccess instead.
        mRxManager.add(mModel.getComboDataList(mQueryComboDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<PageResult<List<ComboDataSetDTO>>>>() {
                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<PageResult<List<ComboDataSetDTO>>> result) {
                        ProcessDialogUtil.hide();
                        if (!result.success) {
                            handleServiceResult(result, mView);
                        } else {
                            mView.getFirstComboDataListSuccess(result);
                        }
                    }
                }));
    }

    @Override
    public void exchangeBook(QueryLearnedBookDTO queryLearnedBookDTO) {
        // Failed exchanges go through handleServiceResult, with no switch on result.code as in
        // buyWordBook.
        mRxManager.add(mModel.exchangeBook(queryLearnedBookDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<Integer>>() {
                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ServiceResult<Integer> result) {
                        ProcessDialogUtil.hide();
                        if (!result.success) {
                            handleServiceResult(result, mView);
                        } else {
                            mView.exchangeBookSuccess(result);
                        }
                    }
                }));
    }

    @Override
    public void getUserDetail() {
        // Fetches the user record through mModel.getUserDetail; a failure goes to
        // handleServiceResult and success to getUserDetailSuccess.
        mRxManager.add(mModel.getUserDetail().subscribe(new NorrotiaObserver<ServiceResult<UserBean>>() {
            @Override
            protected void onError(ApiException e) {
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ServiceResult<UserBean> result) {
                ProcessDialogUtil.hide();
                if (!result.success) {
                    handleServiceResult(result, mView);
                } else {
                    mView.getUserDetailSuccess(result);
                }
            }
        }));
    }

    @Override
    public void getUserDetailForVip() {
        // Uses the same model call and handling as getUserDetail; the only difference is that
        // success invokes getUserDetailForVipSuccess.
        mRxManager.add(mModel.getUserDetail().subscribe(new NorrotiaObserver<ServiceResult<UserBean>>() {
            @Override
            protected void onError(ApiException e) {
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ServiceResult<UserBean> result) {
                ProcessDialogUtil.hide();
                if (!result.success) {
                    handleServiceResult(result, mView);
                } else {
                    mView.getUserDetailForVipSuccess(result);
                }
            }
        }));
    }

    @Override
    public void onStart() {
        //监听获取在学单词本数据成功的事件
        mRxManager.on(mContext, OBSERVABLE_CODE.GET_STUDYING_BOOK_DATA_SUCCESS.code, o -> {
            // Only a non-null WordBookDTO payload is cast and passed to the view; a payload of any
            // other type is dropped without a message.
            if (o != null && o instanceof WordBookDTO) {
                mView.getCurrentWordBookDataSuccess((WordBookDTO) o);
            }
        });

        super.onStart();
    }
}
