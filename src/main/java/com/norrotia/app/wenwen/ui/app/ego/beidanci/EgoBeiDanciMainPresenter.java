/*
 * Presenter for the word-recitation screen. Each public method passes its query or save object to
 * mModel, subscribes to the returned observable and registers that subscription with mRxManager.
 * Every response path first calls ProcessDialogUtil.hide(). It then does one of three things:
 * passes the ServiceResult to the matching mView success callback, hands an unsuccessful result to
 * handleServiceResult, or shows the ApiException's display message as an alert. The presenter
 * never shows the dialog itself, so a caller that shows one before a request relies on these
 * handlers to dismiss it. onCompleted is empty in every observer, so all view updates happen in
 * onNext or onError.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci;

import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.ego.BookStatisticsDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryBookStatisticsDTO;
import com.norrotia.app.wenwen.data.dto.ego.QuerySectionCardDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.SectionCardDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordMemoryDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordMemoryResultDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;
import com.norrotia.library.homework.entity.QueryHomeWorkSimpleDTO;

import java.util.List;

/**
 * Implements the abstract Presenter from EgoBeiDanciMainProtocol. mModel, mView and mRxManager are
 * not declared here and are used without null checks, so they must be set before any request
 * method runs.
 */
public class EgoBeiDanciMainPresenter extends EgoBeiDanciMainProtocol.Presenter{

    @Override
    public void getBookStatistics(QueryBookStatisticsDTO queryBookStatisticsDTO) {
        mRxManager.add(mModel.getBookStatistics(queryBookStatisticsDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<BookStatisticsDTO>>() {
                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                        mView.getBookStatisticsError();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<BookStatisticsDTO> result) {
                        ProcessDialogUtil.hide();
                        // A response that arrived with success false is delegated to
                        // handleServiceResult together with mView. The return keeps
                        // getBookStatisticsSuccess from ever receiving a failed result.
                        if (!result.success) {
                            handleServiceResult(result, mView);
                            return;
                        }
                        mView.getBookStatisticsSuccess(result);
                    }
                }));
    }

    @Override
    public void getMemoryWordList(QueryWordDTO queryWordDTO) {
        mRxManager.add(mModel.getMemoryWordList(queryWordDTO)
        .subscribe(new NorrotiaObserver<ServiceResult<PageResult<List<WordDTO>>>>() {
            @Override
            protected void onError(ApiException e) {
                // Besides printing the stack trace, this path tells the view through
                // getMemoryWordListError, so the word list can react to the failure.
                e.printStackTrace();
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                mView.getMemoryWordListError();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ServiceResult<PageResult<List<WordDTO>>> result) {
                ProcessDialogUtil.hide();
                if (!result.success) {
                    handleServiceResult(result, mView);
                    return;
                }
                mView.getMemoryWordListSuccess(result);
            }
        }));
    }

    @Override
    public void getSectionList(QuerySectionCardDTO querySectionCardDTO) {
        mRxManager.add(mModel.getSectionList(querySectionCardDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<PageResult<List<SectionCardDTO>>>>() {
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
                    public void onNext(ServiceResult<PageResult<List<SectionCardDTO>>> result) {
                        ProcessDialogUtil.hide();
                        if (!result.success) {
                            handleServiceResult(result, mView);
                            return;
                        }
                        mView.getSectionListSuccess(result);
                    }
                }));
    }

    @Override
    public void saveMemoryInfo(WordMemoryDTO wordMemoryDTO) {
        mRxManager.add(mModel.saveMemoryInfo(wordMemoryDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<WordMemoryResultDTO>>() {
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
                    public void onNext(ServiceResult<WordMemoryResultDTO> result) {
                        ProcessDialogUtil.hide();
                        if (!result.success) {
                            handleServiceResult(result, mView);
                            return;
                        }
                        mView.saveMemoryInfoSuccess(result);
                    }
                }));
    }

    @Override
    public void addWalkmanInfo(WordMemoryDTO wordMemoryDTO) {
        mRxManager.add(mModel.addWalkmanInfo(wordMemoryDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<Boolean> result) {
                        ProcessDialogUtil.hide();
                        mView.addWalkmanInfoSuccess(result);
                    }
                }));
    }

    @Override
    public void addWalkmanWordBook(WordMemoryDTO wordMemoryDTO) {
        mRxManager.add(mModel.addWalkmanWordBook(wordMemoryDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<Boolean> result) {
                        ProcessDialogUtil.hide();
                        mView.addWalkmanInfoSuccess(result);
                    }
                }));
    }

    @Override
    public void resetMemoryInfo(WordMemoryDTO wordMemoryDTO) {
        mRxManager.add(mModel.resetMemoryInfo(wordMemoryDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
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
                            return;
                        }
                        mView.resetMemoryInfoSuccess(result);
                    }
                }));
    }

    @Override
    public void getHomeWorkWordList(QueryHomeWorkSimpleDTO mQueryHomeWorkDTO) {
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
                            return;
                        }
                        mView.getHomeWorkWordListSuccess(result);
                    }
                }));
    }
}
