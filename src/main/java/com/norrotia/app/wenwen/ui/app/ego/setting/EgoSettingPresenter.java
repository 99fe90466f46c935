/*
 * Drives the word book settings screen by subscribing to each model stream and turning its outcome
 * into view calls. Every request follows one pattern: the subscription is added to mRxManager, a
 * transport error hides the progress dialog and shows the error's display message in alert style,
 * and a delivered ServiceResult hides the dialog and then either calls the matching view success
 * method or reports the failure. Saving a book chains further work: it reloads the learned list
 * and posts a statistics refresh event. onStart subscribes to a book refresh event that reloads
 * the same list. mModel, mView, mRxManager and mContext come from the base presenter and are
 * dereferenced directly, so they must be set before any request runs.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.ego.LearnedWordBookResult;
import com.norrotia.app.wenwen.data.dto.ego.QueryLearnedBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordPublisherDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordStageDTO;
import com.norrotia.app.wenwen.data.dto.ego.SaveWordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordPublisherDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordStageDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareContentRespDto;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareResultDTO;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

import java.util.List;

import rx.functions.Action1;

/**
 * Each public method returns nothing and reports only through mView, so callers learn the outcome
 * solely from the view callbacks.
 */
public class EgoSettingPresenter extends EgoSettingProtocol.Presenter{

    @Override
    public void getWordStageList(QueryWordStageDTO queryWordStageDTO) {
        // A result with success false reaches no success callback here. The dialog and the
        // loading layout are hidden, and the server message is shown.
        mRxManager.add(mModel.getWordStageList(queryWordStageDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<List<WordStageDTO>>>() {
                    // Failures of the request itself arrive here as an ApiException; on this path
                    // the loading layout is left as it is, unlike in onNext.
                    @Override
                    protected void onError(ApiException e) {
                        e.printStackTrace();
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    // Left empty in every observer of this class, because all view updates happen
                    // in onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<List<WordStageDTO>> result) {
                        ProcessDialogUtil.hide();
                        mView.hideLoadingLayout();
                        if (result.success) {
                            mView.getWordStageListSuccess(result);
                        } else {
                            mView.showMsg(result.msg);
                        }
                    }
                }));
    }

    @Override
    public void userShareApp(UserShareDTO mUserShareDTO) {
        // Neither share request touches the loading layout or prints the error; a result with
        // success false goes to the inherited handleServiceResult together with the view.
        mRxManager.add(mModel.userShareApp(mUserShareDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<UserShareResultDTO>>() {
                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<UserShareResultDTO> result) {
                        ProcessDialogUtil.hide();
                        if(!result.success){
                            handleServiceResult(result, mView);
                        }else{
                            mView.userShareAppSuccess(result);
                        }
                    }
                }));
    }

    @Override
    public void listShareContent(UserShareDTO mUserShareDTO) {
        // Same handling as userShareApp; only the success callback differs, delivering the list of
        // share content.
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
                if(!result.success){
                    handleServiceResult(result, mView);
                }else{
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
                        e.printStackTrace();
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<List<WordPublisherDTO>> result) {
                        ProcessDialogUtil.hide();
                        // hideLoadingLayout runs before the success test, so the loading layout is
                        // cleared whether the server accepted the query or not; a failure shows
                        // the plain result.msg.
                        mView.hideLoadingLayout();
                        if (!result.success) {
                            mView.showMsg(result.msg);
                        } else {
                            mView.getWordPublisherListSuccess(result);
                        }
                    }
                }));
    }

    @Override
    public void getWordBookList(QueryWordBookDTO queryWordBookDTO) {
        // Handled like the publisher list: plain result.msg on failure, getWordBookListSuccess
        // otherwise.
        mRxManager.add(mModel.getWordBookList(queryWordBookDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<List<WordBookDTO>>>() {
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
                    public void onNext(ServiceResult<List<WordBookDTO>> result) {
                        ProcessDialogUtil.hide();
                        mView.hideLoadingLayout();
                        if (!result.success) {
                            mView.showMsg(result.msg);
                        } else {
                            mView.getWordBookListSuccess(result);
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
                    public void onNext(ServiceResult<Boolean> result) {
                        ProcessDialogUtil.hide();
                        mView.hideLoadingLayout();
                        if (!result.success) {
                            // A failed save goes through handleServiceResult2 rather than
                            // handleServiceResult; saveWordBook is the only method in this class
                            // that uses it.
                            handleServiceResult2(result, mView);
                        } else {
                            mView.saveWordBookSuccess(result);
                            // The view is told of the save first, then the learned list is fetched
                            // again with an empty query, so the view later gets a second callback,
                            // getLearnedWordBookListSuccess, when that request returns.
                            getLearnedWordBookList(new QueryLearnedBookDTO());
                            // Lets any listener registered for REFRESH_EGO_STATISTICS_DATA react
                            // to the save; post is given the event's code and its describe text.
                            mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.code,
                                    OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.describe);
                        }
                    }
                }));
    }

    @Override
    public void getLearnedWordBookList(QueryLearnedBookDTO queryLearnedBookDTO) {
        mRxManager.add(mModel.getLearnedWordBookList(queryLearnedBookDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<LearnedWordBookResult>>() {
                    @Override
                    protected void onError(ApiException e) {
                        e.printStackTrace();
                        ProcessDialogUtil.hide();
                        // The learned list is the only request in this class that switches to the
                        // error layout when the request itself fails.
                        mView.showErrorLayout();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<LearnedWordBookResult> result) {
                        ProcessDialogUtil.hide();
                        // A server-side failure still hides the loading layout and is left to
                        // handleServiceResult, so the error layout appears only on the onError
                        // path.
                        mView.hideLoadingLayout();
                        if (!result.success) {
                            handleServiceResult(result, mView);
                        } else {
                            mView.getLearnedWordBookListSuccess(result);
                        }
                    }
                }));
    }

    @Override
    public void removeLearnedBook(QueryLearnedBookDTO queryLearnedBookDTO) {
        mRxManager.add(mModel.removeLearnedBook(queryLearnedBookDTO)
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
                    public void onNext(ServiceResult<Boolean> result) {
                        // Removal, the purchase check and the purchase clear only the progress
                        // dialog and never call hideLoadingLayout.
                        ProcessDialogUtil.hide();
                        if (!result.success) {
                            handleServiceResult(result, mView);
                        } else {
                            mView.removeLearnedBookSuccess(result);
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
                    public void onNext(ServiceResult<Boolean> result) {
                        ProcessDialogUtil.hide();
                        if (!result.success) {
                            handleServiceResult(result, mView);
                        } else {
                            mView.queryHasBuyWordBookSuccess(result);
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
                            // On a failed purchase the server code picks the reaction: "1" opens
                            // login, and "3" opens the exchange dialog with result.data. For
                            // example, success false, code "3" and data 20 calls
                            // showExchangeWenDouDialog(20). Any other code shows nothing beyond
                            // hiding the dialog.
                            switch (result.code) {
                                case "1":
                                    mView.gotoLoginActivity();
                                    break;
                                case "3":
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
    public void onStart() {
        // Registers, under mContext, a listener for REFRESH_EGO_BOOK_DATA; each event reloads the
        // learned book list with an empty query, the same reload that a successful saveWordBook
        // performs.
        mRxManager.on(mContext, OBSERVABLE_CODE.REFRESH_EGO_BOOK_DATA.code, new Action1<Object>() {
            @Override
            public void call(Object o) {
                getLearnedWordBookList(new QueryLearnedBookDTO());
            }
        });

        // super.onStart resolves to the empty onStart in EgoSettingProtocol.Presenter, so the
        // registration above is all the work this start does.
        super.onStart();
    }
}
