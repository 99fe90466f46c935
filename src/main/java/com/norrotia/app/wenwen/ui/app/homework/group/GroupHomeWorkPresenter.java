/*
 * Turns the view's requests for group homework into model calls and sends each reply back to the
 * view. A first-page request ends in getFirstGroupHomeWorkListSuccess and a later-page request in
 * getGroupHomeWorkListSuccess. Both paths hide the progress dialog when a reply or an error
 * arrives. Each subscription is stored in mRxManager. onStart registers a listener that reloads
 * from the first page whenever a homework-finished event is posted.
 */
package com.norrotia.app.wenwen.ui.app.homework.group;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;
import com.norrotia.library.homework.entity.HomeWorkDTO;
import com.norrotia.library.homework.entity.QueryGroupHomeWorkDTO;

import java.util.List;

import rx.functions.Action1;

public class GroupHomeWorkPresenter extends GroupHomeWorkProtocol.Presenter{

    @Override
    public void getFirstGroupHomeWorkList(QueryGroupHomeWorkDTO mQueryHomeWorkDTO) {
        // The subscription is kept in mRxManager together with the presenter's other subscriptions
        // rather than being dropped.
        mRxManager.add(mModel.getHistoryHomeWorkList(mQueryHomeWorkDTO).subscribe(new NorrotiaObserver<ServiceResult<PageResult<List<HomeWorkDTO>>>>() {
            @Override
            protected void onError(ApiException e) {
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
            }

            // Completion has nothing left to do, because onNext or onError has already hidden the
            // dialog.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ServiceResult<PageResult<List<HomeWorkDTO>>> result) {
                ProcessDialogUtil.hide();
                // A reply can arrive without a transport error and still carry success false. That
                // case goes to handleServiceResult, and the view's success callback runs only when
                // success is true.
                if (!result.success) {
                    handleServiceResult(result, mView);
                } else {
                    mView.getFirstGroupHomeWorkListSuccess(result);
                }
            }
        }));
    }

    @Override
    public void getGroupHomeWorkList(QueryGroupHomeWorkDTO mQueryHomeWorkDTO) {
        // Same flow as the first-page request. The only difference is which view callback receives
        // a successful result.
        mRxManager.add(mModel.getHistoryHomeWorkList(mQueryHomeWorkDTO).subscribe(new NorrotiaObserver<ServiceResult<PageResult<List<HomeWorkDTO>>>>() {
            @Override
            protected void onError(ApiException e) {
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ServiceResult<PageResult<List<HomeWorkDTO>>> result) {
                ProcessDialogUtil.hide();
                if (!result.success) {
                    handleServiceResult(result, mView);
                } else {
                    mView.getGroupHomeWorkListSuccess(result);
                }
            }
        }));
    }

    @Override
    public void onStart() {
        // Any FINISH_HOMEWORK_SUCCESS event, whatever its payload, makes the view rebuild its list
        // from page one.
        mRxManager.on(mContext, OBSERVABLE_CODE.FINISH_HOMEWORK_SUCCESS.code, (Action1<Object>) o -> {
            mView.getFirstGroupHomeWorkList();
        });
    }
}
