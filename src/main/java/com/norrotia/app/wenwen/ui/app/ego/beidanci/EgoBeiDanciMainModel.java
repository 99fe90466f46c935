/*
 * Builds the Rx Observable for each word-study request that the presenter issues. Every method
 * takes the service from the Api singleton, calls the matching endpoint with the given query DTO,
 * replaces an error with the Observable that HttpResultFunc returns, and then applies the
 * RxSchedulers.io_main transformer. Because the error fallback comes before compose, the fallback
 * stream also goes through io_main. The class keeps no state, so calls can be made in any order.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.BookStatisticsDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryBookStatisticsDTO;
import com.norrotia.app.wenwen.data.dto.ego.QuerySectionCardDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.SectionCardDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordMemoryDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordMemoryResultDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.library.homework.entity.QueryHomeWorkSimpleDTO;

import java.util.List;

import rx.Observable;

/**
 * Each method follows the same pattern; only the endpoint and the generic result type change, and
 * each explicit type argument must match the endpoint's return type.
 */
public class EgoBeiDanciMainModel implements EgoBeiDanciMainProtocol.Model {

    /**
     * The presenter delivers this result to the view's getBookStatisticsSuccess, which forwards it
     * to the ChuanGuan fragment.
     */
    @Override
    public Observable<ServiceResult<BookStatisticsDTO>> getBookStatistics(QueryBookStatisticsDTO queryBookStatisticsDTO) {
        return Api.getInstance().service.getBookStatistics(queryBookStatisticsDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<BookStatisticsDTO>>())
                .compose(RxSchedulers.<ServiceResult<BookStatisticsDTO>>io_main());
    }

    @Override
    public Observable<ServiceResult<PageResult<List<SectionCardDTO>>>> getSectionList(QuerySectionCardDTO querySectionCardDTO) {
        return Api.getInstance().service.getSectionList(querySectionCardDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<PageResult<List<SectionCardDTO>>>>())
                .compose(RxSchedulers.<ServiceResult<PageResult<List<SectionCardDTO>>>>io_main());
    }

    /**
     * Returns one page of words inside ServiceResult, the same shape that getHomeWorkWordList
     * returns.
     */
    @Override
    public Observable<ServiceResult<PageResult<List<WordDTO>>>> getMemoryWordList(QueryWordDTO queryWordDTO) {
        return Api.getInstance().service.getMemoryWordList(queryWordDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<PageResult<List<WordDTO>>>>())
                .compose(RxSchedulers.<ServiceResult<PageResult<List<WordDTO>>>>io_main());
    }

    /**
     * The only call whose payload is a WordMemoryResultDTO; the other write calls yield
     * ServiceResult<Boolean>.
     */
    @Override
    public Observable<ServiceResult<WordMemoryResultDTO>> saveMemoryInfo(WordMemoryDTO wordMemoryDTO) {
        return Api.getInstance().service.saveMemoryInfo(wordMemoryDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<WordMemoryResultDTO>>())
                .compose(RxSchedulers.<ServiceResult<WordMemoryResultDTO>>io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> resetMemoryInfo(WordMemoryDTO wordMemoryDTO) {
        return Api.getInstance().service.resetMemoryInfo(wordMemoryDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<Boolean>>())
                .compose(RxSchedulers.<ServiceResult<Boolean>>io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> addWalkmanInfo(WordMemoryDTO wordMemoryDTO) {
        return Api.getInstance().service.addWalkmanInfo(wordMemoryDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<Boolean>>())
                .compose(RxSchedulers.<ServiceResult<Boolean>>io_main());
    }

    /**
     * Maps to the service method addWalkmanAddWordBook, whose name differs from this method's
     * name.
     */
    @Override
    public Observable<ServiceResult<Boolean>> addWalkmanWordBook(WordMemoryDTO wordMemoryDTO) {
        return Api.getInstance().service.addWalkmanAddWordBook(wordMemoryDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<Boolean>>())
                .compose(RxSchedulers.<ServiceResult<Boolean>>io_main());
    }

    /**
     * Takes the homework query type from the homework library rather than an ego DTO, but returns
     * the same word-page type as getMemoryWordList.
     */
    @Override
    public Observable<ServiceResult<PageResult<List<WordDTO>>>> getHomeWorkWordList(QueryHomeWorkSimpleDTO mQueryHomeWorkDTO) {
        return Api.getInstance().service.getHomeWorkWordList(mQueryHomeWorkDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<PageResult<List<WordDTO>>>>())
                .compose(RxSchedulers.<ServiceResult<PageResult<List<WordDTO>>>>io_main());
    }

}
