/*
 * Drives the level-content screen. Each method subscribes to the matching model request, adds the
 * subscription to mRxManager and routes the outcome to the view. In every callback the progress
 * dialog is hidden first. Then a ServiceResult with success false goes to handleServiceResult,
 * while a successful one reaches the view's matching success method. Errors delivered to onError
 * show an alert message; the word-list loads then show the error layout, while passSection reports
 * through passSectionError instead.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia;

import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.ego.PassSectionDTO;
import com.norrotia.app.wenwen.data.dto.ego.PassSectionResultDTO;
import com.norrotia.app.wenwen.data.dto.ego.QuerySectionWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;
import com.norrotia.library.homework.entity.QueryHomeWorkSimpleDTO;

import java.util.List;

public class ChuanGuanContentPresenter extends ChuanGuanContentProtocol.Presenter {


    @Override
    public void getSectionWordList(QuerySectionWordDTO queryWordDTO) {
        mRxManager.add(mModel.getSectionWordList(queryWordDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<List<WordDTO>>>() {
                    @Override
                    protected void onError(ApiException e) {
                        // The dialog is hidden on both the onError and onNext paths, since either
                        // one ends the request.
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                        mView.showErrorLayout();
                    }

                    // Nothing happens here; every view update is made in onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<List<WordDTO>> result) {
                        ProcessDialogUtil.hide();
                        // A result that arrives with success false is handed to the base class's
                        // handleServiceResult, and the view's success method is skipped for it.
                        if (!result.success) {
                            handleServiceResult(result, mView);
                        } else {
                            mView.getSectionWordListSuccess(result);
                        }
                    }
                }));
    }

    @Override
    public void getHomeWorkWordList(QueryHomeWorkSimpleDTO mQueryHomeWorkDTO) {
        // Same flow as the section word load, except the payload is a PageResult of words and
        // success goes to getHomeWorkWordListSuccess.
        mRxManager.add(mModel.getHomeWorkWordList(mQueryHomeWorkDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<PageResult<List<WordDTO>>>>() {
                    @Override
                    protected void onError(ApiException e) {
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
                        if (!result.success) {
                            handleServiceResult(result, mView);
                        } else {
                            mView.getHomeWorkWordListSuccess(result);
                        }
                    }
                }));
    }

    @Override
    public void passSection(PassSectionDTO passSectionDTO) {
        mRxManager.add(mModel.passSection(passSectionDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<PassSectionResultDTO>>() {
                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                        // Unlike the word-list loads, a failed submit does not show the error
                        // layout; the view's passSectionError decides the follow-up.
                        mView.passSectionError();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<PassSectionResultDTO> result) {
                        ProcessDialogUtil.hide();
                        // With success false, handleServiceResult runs and passSectionError is not
                        // called, so the view's error callback covers only the onError path.
                        if (!result.success) {
                            handleServiceResult(result, mView);
                        } else {
                            mView.passSectionSuccess(result);
                        }
                    }
                }));
    }
}
