/*
 * Loads one homework's word list for the detail screen and passes screen events to the view.
 * getHomeWorkWordList subscribes to the model's observable, registers the subscription with
 * mRxManager and routes each outcome to the view. Errors and failed results become messages or the
 * error layout, and successful results go to getHomeWorkWordListSuccess. onStart registers three
 * event-code listeners on mRxManager that close the screen or mark the yuebao or section homework
 * finished.
 */
package com.norrotia.app.wenwen.ui.app.homework.detail;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;
import com.norrotia.library.homework.entity.QueryHomeWorkSimpleDTO;

import java.util.List;

/**
 * 作业详情
 */
public class HomeWorkDetailPresenter extends HomeWorkDetailProtocol.Presenter {

    @Override
    public void getHomeWorkWordList(QueryHomeWorkSimpleDTO mQueryHomeWorkDTO) {
        mRxManager.add(mModel.getHomeWorkWordList(mQueryHomeWorkDTO).subscribe(new NorrotiaObserver<ServiceResult<PageResult<List<WordDTO>>>>() {
            @Override
            protected void onError(ApiException e) {
                // The progress dialog is hidden on both the error path and the result path, so
                // neither outcome leaves it on screen.
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                mView.showErrorLayout();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ServiceResult<PageResult<List<WordDTO>>> result) {
                ProcessDialogUtil.hide();
                mView.hideLoadingLayout();
                // A response that arrives but has success false goes to the shared
                // handleServiceResult instead of the success callback; the loading layout is
                // already hidden in both cases.
                if (!result.success) {
                    handleServiceResult(result, mView);
                } else {
                    mView.getHomeWorkWordListSuccess(result);
                }
            }
        }));
    }

    @Override
    public void onStart() {

        // Each listener only forwards to the view, and both finished events pass true to the
        // boolean overloads.
        mRxManager.on(mContext, OBSERVABLE_CODE.FINISH_HOMEWORK_SUCCESS.code, o -> {
            mView.finishActivity();
        });

        mRxManager.on(mContext, OBSERVABLE_CODE.FINISH_YUEBAO_HOMEWORK_SUCCESS.code, o -> {
            mView.yuebaoHomeWorkWordFinished(true);
        });

        mRxManager.on(mContext, OBSERVABLE_CODE.FINISH_SECTION_HOMEWORK_SUCCESS.code, o -> {
            mView.sectionHomeWorkWordFinished(true);
        });
    }

}
