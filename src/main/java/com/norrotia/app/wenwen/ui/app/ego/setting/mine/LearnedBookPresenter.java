/*
 * Drives the learned-book screen by subscribing to LearnedBookModel's three calls and turning each
 * result into view updates. Every subscription is added to mRxManager. A successful save also
 * reloads the learned list and posts a statistics refresh event. onStart registers three event
 * listeners before calling the base onStart.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting.mine;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.ego.LearnedWordBookResult;
import com.norrotia.app.wenwen.data.dto.ego.QueryLearnedBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.SaveWordBookDTO;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

import rx.functions.Action1;

public class LearnedBookPresenter extends LearnedBookProtocol.Presenter {

    @Override
    public void saveWordBook(SaveWordBookDTO saveWordBookDTO) {
        // The subscription is registered with mRxManager so it is tracked with the presenter's
        // other subscriptions.
        mRxManager.add(mModel.saveWordBook(saveWordBookDTO).subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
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
                // The progress dialog and loading layout are hidden before the result is checked,
                // so both the success and the failure paths clear them.
                ProcessDialogUtil.hide();
                mView.hideLoadingLayout();
                if (!result.success) {
                    // Failed saves go to handleServiceResult2, while the list and remove calls use
                    // handleServiceResult.
                    handleServiceResult2(result, mView);
                } else {
                    mView.saveWordBookSuccess(result);
                    // After a successful save the list is fetched again with an empty query, so
                    // the "mine" list reflects the newly saved book.
                    getLearnedWordBookList(new QueryLearnedBookDTO());
                    // The event code and its describe text are posted together to notify other
                    // listeners that statistics need a refresh.
                    mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.code, OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.describe);
                }
            }
        }));
    }

    @Override
    public void getLearnedWordBookList(QueryLearnedBookDTO queryLearnedBookDTO) {
        mRxManager.add(mModel.getLearnedWordBookList(queryLearnedBookDTO).subscribe(new NorrotiaObserver<ServiceResult<LearnedWordBookResult>>() {
            @Override
            protected void onError(ApiException e) {
                e.printStackTrace();
                ProcessDialogUtil.hide();
                // Only the list call switches the view to its error layout, because there is no
                // list content to keep on screen.
                mView.showErrorLayout();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ServiceResult<LearnedWordBookResult> result) {
                ProcessDialogUtil.hide();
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
        mRxManager.add(mModel.removeLearnedBook(queryLearnedBookDTO).subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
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
                // Unlike the other two calls, removal hides only the dialog and leaves the loading
                // layout alone.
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
    public void onStart() {
        // 刷新词库数据
        mRxManager.on(mContext, OBSERVABLE_CODE.REFRESH_EGO_BOOK_DATA.code, (Action1<Object>) o -> getLearnedWordBookList(new QueryLearnedBookDTO()));

        // 当前正在学习的词库
        mRxManager.on(mContext, OBSERVABLE_CODE.GET_STUDYING_BOOK_DATA.code, (Action1<Object>) o -> mView.sendCurrentWordBookData());

        // 购买词库成功
        mRxManager.on(mContext, OBSERVABLE_CODE.BUY_WORD_BOOK_SUCCESS.code, (Action1<Object>) o -> mView.buyWordBookSuccess());

        // The base onStart in LearnedBookProtocol.Presenter is empty, so the listeners above are
        // all this method adds.
        super.onStart();
    }
}
