/*
 * Wraps each remote call of the word-book settings screen as an RxJava Observable of
 * ServiceResult, which the presenter subscribes to. Every method takes the shared service from
 * Api.getInstance() and starts one request with the query object it is given. It then applies the
 * same two steps in the same order: onErrorResumeNext with a new HttpResultFunc, then compose with
 * RxSchedulers.io_main(). The class keeps no state of its own, so its methods can be called in any
 * order and each returned Observable stands alone.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting.all;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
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

import java.util.List;

import rx.Observable;

public class AllBookModel implements AllBookProtocol.Model {
    @Override
    public Observable<ServiceResult<List<WordPublisherDTO>>> getWordPublisherList(QueryWordPublisherDTO queryWordPublisherDTO) {
        // onErrorResumeNext comes before compose, so a failed request is replaced by the stream
        // that HttpResultFunc returns, and that replacement also goes through io_main; the
        // presenter sees such failures in NorrotiaObserver.onError(ApiException).
        return Api.getInstance().service.getWordPublisherList(queryWordPublisherDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<List<WordBookDTO>>> getWordBookList(QueryWordBookDTO queryWordBookDTO) {
        return Api.getInstance().service.getWordBookList(queryWordBookDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> saveWordBook(SaveWordBookDTO saveWordBookDTO) {
        // The presenter's saveWordBook and saveWordBook2 both use this one request; only their
        // handling of the Boolean result differs.
        return Api.getInstance().service.saveWordBook(saveWordBookDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<List<WordStageDTO>>> getWordStageList(QueryWordStageDTO queryWordStageDTO) {
        return Api.getInstance().service.getWordStageList(queryWordStageDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> queryHasBuyWordBook(QueryLearnedBookDTO queryLearnedBookDTO) {
        // queryHasBuyWordBook, buyWordBook and exchangeBook all take a QueryLearnedBookDTO; this
        // one yields a Boolean and the other two an Integer.
        return Api.getInstance().service.queryHasBuyWordBook(queryLearnedBookDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<Integer>> buyWordBook(QueryLearnedBookDTO queryLearnedBookDTO) {
        // When the server answers code "3", the presenter passes the Integer in data to
        // showExchangeWenDouDialog.
        return Api.getInstance().service.buyWordBook(queryLearnedBookDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<Integer>> exchangeBook(QueryLearnedBookDTO queryLearnedBookDTO) {
        return Api.getInstance().service.exchangeBook(queryLearnedBookDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<UserShareResultDTO>> userShareApp(UserShareDTO mUserShareDTO) {
        return Api.getInstance().service.userShareApp(mUserShareDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<List<UserShareContentRespDto>>> listShareContent(UserShareDTO mUserShareDTO) {
        return Api.getInstance().service.listShareContent(mUserShareDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<PageResult<List<ComboDataSetDTO>>>> getComboDataList(QueryComboDTO mQueryComboDTO) {
        // The presenter's getComboDataList and getFirstComboDataList both use this request; each
        // page of ComboDataSetDTO lists comes wrapped in a PageResult.
        return Api.getInstance().service.getComboDataList(mQueryComboDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<UserBean>> getUserDetail() {
        return Api.getInstance().service.getUserDetailInfo()
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<UserBean>> getUserDetailVip() {
        // Sends the same getUserDetailInfo request as getUserDetail. The presenter's
        // getUserDetailForVip calls getUserDetail rather than this method, and tells the two apart
        // only by the view callback it invokes.
        return Api.getInstance().service.getUserDetailInfo()
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }
}
