/*
 * Supplies the PK screen's network calls. Each method forwards its DTO to the shared Api service,
 * sends failures through HttpResultFunc, and applies the RxSchedulers.io_main transformer for
 * threading. The presenter subscribes to the returned Observables and handles their results.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.content;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.FinishFakePkDTO;
import com.norrotia.app.wenwen.data.dto.ego.FinishPkResultDTO;
import com.norrotia.app.wenwen.data.dto.ego.FinishRealPkDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordMemoryDTO;

import retrofit2.http.Body;

import rx.Observable;

public class EgoPkContentModel implements EgoPkContentProtocol.Model {

    @Override
    public Observable<ServiceResult<FinishPkResultDTO>> finishFakeUserPK(FinishFakePkDTO finishPkDTO) {
        // onErrorResumeNext swaps an upstream error for the Observable that HttpResultFunc
        // returns, so the subscriber sees that Observable's outcome rather than the raw throwable.
        return Api.getInstance().service
                .finishFakeUserPK(finishPkDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<FinishPkResultDTO>> finishRealUserPK(FinishRealPkDTO finishPkDTO) {
        // Same chain as the fake-user call; only the service method and DTO type differ.
        return Api.getInstance().service
                .finishRealUserPK(finishPkDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    /**
     * addWalkmanAddWordBook and addWalkmanInfo take the same WordMemoryDTO but call different
     * service methods.
     */
    @Override
    public Observable<ServiceResult<Boolean>> addWalkmanAddWordBook(WordMemoryDTO wordMemoryDTO) {
        return Api.getInstance().service
                .addWalkmanAddWordBook(wordMemoryDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> addWalkmanInfo(@Body WordMemoryDTO wordMemoryDTO) {
        return Api.getInstance().service
                .addWalkmanInfo(wordMemoryDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }
}
