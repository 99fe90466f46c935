/*
 * Implements the PK screen's data calls as Rx Observables over the shared `Api` service. Every
 * method builds its request the same way: it takes the service call for one endpoint and routes
 * any error through `HttpResultFunc` with `onErrorResumeNext`. It then composes the stream with
 * `RxSchedulers.io_main()`. Nothing is cached or shared between calls; subscribing is left to the
 * presenter, and each subscription issues a fresh request.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.main;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.QueryFixPKWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryPKWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordFakeUserDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.QueryOpponentDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.SettingPkStatusDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;

import java.util.List;

import rx.Observable;

public class EgoPkMainModel implements EgoPkMainProtocol.Model {

    @Override
    public Observable<ServiceResult<WordFakeUserDTO>> getEgoPkOpponent(QueryOpponentDTO mQueryOpponentDTO) {
        // The explicit type argument on `io_main()` is needed because Java cannot infer it inside
        // `compose`. The same pattern repeats in each method below.
        return Api.getInstance().service.getEgoFakePkOpponent(mQueryOpponentDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.<ServiceResult<WordFakeUserDTO>>io_main());
    }

    @Override
    public Observable<ServiceResult<List<WordDTO>>> getPkRandomWordList(QueryPKWordDTO queryWordDTO) {
        return Api.getInstance().service.getPkRandomWordList(queryWordDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.<ServiceResult<List<WordDTO>>>io_main());
    }

    /**
     * Same request and result types as `getEgoPkOpponent`, but it calls a different endpoint of
     * the service.
     */
    @Override
    public Observable<ServiceResult<WordFakeUserDTO>> getEgoRealOpponent(QueryOpponentDTO mQueryOpponentDTO) {
        return Api.getInstance().service.getEgoRealOpponent(mQueryOpponentDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.<ServiceResult<WordFakeUserDTO>>io_main());
    }

    @Override
    public Observable<ServiceResult<List<WordDTO>>> getPkFixedWordList(QueryFixPKWordDTO queryWordDTO) {
        return Api.getInstance().service.getPkFixedWordList(queryWordDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.<ServiceResult<List<WordDTO>>>io_main());
    }

    /**
     * Only the Boolean-typed result is returned; interpreting `success` is left to the presenter
     * and view.
     */
    @Override
    public Observable<ServiceResult<Boolean>> acceptPK(SettingPkStatusDTO mPkStatusDTO) {
        return Api.getInstance().service.acceptPK(mPkStatusDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.<ServiceResult<Boolean>>io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> disablePK(SettingPkStatusDTO mPkStatusDTO) {
        return Api.getInstance().service.disablePK(mPkStatusDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.<ServiceResult<Boolean>>io_main());
    }
}
