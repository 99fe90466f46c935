/*
 * Drives the PK screen's network requests. Each public method subscribes to the matching Model
 * Observable and adds the subscription to `mRxManager`. The results are relayed to `mView` through
 * the view's `*Success` callbacks. Every terminal path first hides the `ProcessDialogUtil`
 * progress dialog. Transport errors arrive as `ApiException` and are shown as alert messages.
 * Results with `success` false go to `handleServiceResult`, except in `acceptPK` and `disablePK`,
 * which treat them differently.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.main;

import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.ego.QueryFixPKWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryPKWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordFakeUserDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.QueryOpponentDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.SettingPkStatusDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

import java.util.List;

public class EgoPkMainPresenter extends EgoPkMainProtocol.Presenter{

    /**
     * No work is started when the presenter starts; every request is triggered explicitly by the
     * view.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void getEgoPkOpponent(QueryOpponentDTO mQueryOpponentDTO) {
        // Adding the subscription to `mRxManager` keeps it with the presenter's other requests
        // instead of leaving it unmanaged.
        mRxManager.add(mModel.getEgoPkOpponent(mQueryOpponentDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<WordFakeUserDTO>>() {

                    // `NorrotiaObserver` delivers failures as `ApiException`, whose default
                    // display message is what the user sees.
                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessageDefault(), AppMsg.STYLE_ALERT);
                    }

                    // Left empty because all handling happens in `onNext` or `onError`.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<WordFakeUserDTO> result) {
                        ProcessDialogUtil.hide();

                        // A server-reported failure goes to the shared `handleServiceResult` and
                        // skips the success callback, so the view only sees successful opponent
                        // data.
                        if(!result.success) {
                            handleServiceResult(result, mView);
                            return;
                        }

                        mView.getEgoPkOpponentSuccess(result);
                    }
                }));
    }

    @Override
    public void getEgoRealOpponent(QueryOpponentDTO mQueryOpponentDTO) {
        mRxManager.add(mModel.getEgoRealOpponent(mQueryOpponentDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<WordFakeUserDTO>>() {

                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessageDefault(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<WordFakeUserDTO> result) {
                        ProcessDialogUtil.hide();

                        if(!result.success) {
                            handleServiceResult(result, mView);
                            return;
                        }

                        mView.getEgoRealOpponentSuccess(result);
                    }
                }));
    }

    /**
     * Uses the same Model call as `getEgoRealOpponent` and differs only in the view callback, so
     * the view can tell which of its two requests answered.
     */
    @Override
    public void getUserPkInfo(QueryOpponentDTO mQueryOpponentDTO) {
        mRxManager.add(mModel.getEgoRealOpponent(mQueryOpponentDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<WordFakeUserDTO>>() {

                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessageDefault(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<WordFakeUserDTO> result) {
                        ProcessDialogUtil.hide();

                        if(!result.success) {
                            handleServiceResult(result, mView);
                            return;
                        }

                        mView.getUserPkInfoSuccess(result);
                    }
                }));
    }

    @Override
    public void getPkRandomWordList(QueryPKWordDTO queryWordDTO) {
        mRxManager.add(mModel.getPkRandomWordList(queryWordDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<List<WordDTO>>>() {

                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessageDefault(), AppMsg.STYLE_ALERT);
                        // Word-list failures also switch the view to its error layout; the
                        // opponent lookups above only show the message.
                        mView.showErrorLayout();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<List<WordDTO>> result) {
                        ProcessDialogUtil.hide();
                        // The loading layout is hidden before checking `success`, so it disappears
                        // for server-side failures too. On a transport error it is not hidden
                        // here; `showErrorLayout` is called instead.
                        mView.hideLoadingLayout();

                        if(!result.success) {
                            handleServiceResult(result, mView);
                            return;
                        }

                        mView.getPkRandomWordListSuccess(result);
                    }
                }));
    }

    @Override
    public void getPkFixedWordList(QueryFixPKWordDTO queryWordDTO) {
        mRxManager.add(mModel.getPkFixedWordList(queryWordDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<List<WordDTO>>>() {

                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessageDefault(), AppMsg.STYLE_ALERT);
                        mView.showErrorLayout();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<List<WordDTO>> result) {
                        ProcessDialogUtil.hide();
                        mView.hideLoadingLayout();

                        if(!result.success) {
                            handleServiceResult(result, mView);
                            return;
                        }

                        mView.getPkFixedWordListSuccess(result);
                    }
                }));
    }

    /**
     * Unlike the other requests, the result is passed on without checking `success`, so
     * `acceptPKSuccess` must inspect `result.success` itself.
     */
    @Override
    public void acceptPK(SettingPkStatusDTO mPkStatusDTO) {
        mRxManager.add(mModel.acceptPK(mPkStatusDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {

                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessageDefault(), AppMsg.STYLE_ALERT);
                        mView.showErrorLayout();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<Boolean> result) {
                        ProcessDialogUtil.hide();

                        mView.acceptPKSuccess(result);
                    }
                }));
    }

    /**
     * On transport failure only a message is shown, with no error layout.
     */
    @Override
    public void disablePK(SettingPkStatusDTO mPkStatusDTO) {
        mRxManager.add(mModel.disablePK(mPkStatusDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {

                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessageDefault(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<Boolean> result) {
                        ProcessDialogUtil.hide();

                        // A result with `success` false produces no callback and no message, so
                        // the view is never told the request failed.
                        if(result.success) {
                            mView.disablePKSuccess(result);
                        }
                    }
                }));
    }
}
