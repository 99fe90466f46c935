/*
 * Issues the three level-content network requests through the shared Api service and returns
 * Observables for the presenter to subscribe to. Every call applies the same two steps in the same
 * order: errors are first replaced through HttpResultFunc, then the RxSchedulers io_main
 * transformer is composed on.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.PassSectionDTO;
import com.norrotia.app.wenwen.data.dto.ego.PassSectionResultDTO;
import com.norrotia.app.wenwen.data.dto.ego.QuerySectionWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.library.homework.entity.QueryHomeWorkSimpleDTO;

import java.util.List;

import rx.Observable;

public class ChuanGuanContentModel implements ChuanGuanContentProtocol.Model {

    @Override
    public Observable<ServiceResult<List<WordDTO>>> getSectionWordList(QuerySectionWordDTO queryWordDTO) {
        // onErrorResumeNext swaps a failing stream for the one HttpResultFunc builds from the
        // throwable. The presenter's NorrotiaObserver then sees the failure in its
        // onError(ApiException) form rather than as a raw exception.
        return Api.getInstance().service.getSectionWordList(queryWordDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.<ServiceResult<List<WordDTO>>>io_main());
    }

    @Override
    public Observable<ServiceResult<PassSectionResultDTO>> passSection(PassSectionDTO passSectionDTO) {
        // Submitting a passed section follows the same error-then-scheduler chain as the word
        // loads.
        return Api.getInstance().service.passSection(passSectionDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.<ServiceResult<PassSectionResultDTO>>io_main());
    }

    @Override
    public Observable<ServiceResult<PageResult<List<WordDTO>>>> getHomeWorkWordList(QueryHomeWorkSimpleDTO mQueryHomeWorkDTO) {
        // The homework word list is the only request whose payload is wrapped in a PageResult.
        return Api.getInstance().service.getHomeWorkWordList(mQueryHomeWorkDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.<ServiceResult<PageResult<List<WordDTO>>>>io_main());
    }
}
