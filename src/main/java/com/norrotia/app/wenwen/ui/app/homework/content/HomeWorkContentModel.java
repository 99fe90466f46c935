/*
 * Wraps five homework-screen network calls made through the shared Api service and returns each
 * one as an Observable for the presenter to subscribe to. Every method follows one pattern: call
 * the matching service endpoint, route any error through HttpResultFunc so that the Observable it
 * returns replaces the failed stream, then apply the RxSchedulers.io_main() transformer. The class
 * holds no state, so the calls can be made in any order and each one returns a new Observable.
 */
package com.norrotia.app.wenwen.ui.app.homework.content;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.WordMemoryDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.library.group.entity.GroupSimpleDTO;
import com.norrotia.library.group.entity.QueryGroupDTO;
import com.norrotia.library.homework.entity.FinishHomeWorkDTO;
import com.norrotia.library.homework.entity.QueryHomeWorkSimpleDTO;

import java.util.List;

import rx.Observable;

public class HomeWorkContentModel implements HomeWorkContentProtocol.Model {

    @Override
    public Observable<ServiceResult<Boolean>> addWalkmanInfo(WordMemoryDTO wordMemoryDTO) {
        // Error handling is attached before compose, so the replacement stream from HttpResultFunc
        // also passes through the same scheduler transformer.
        return Api.getInstance().service.addWalkmanInfo(wordMemoryDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<Boolean>>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<PageResult<List<WordDTO>>>> getHomeWorkWordList(QueryHomeWorkSimpleDTO mQueryHomeWorkDTO) {
        // The type given to HttpResultFunc must match the nested page result type so that the
        // fallback stream fits this method's return type.
        return Api.getInstance().service.getHomeWorkWordList(mQueryHomeWorkDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<PageResult<List<WordDTO>>>>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> finishHomeWork(FinishHomeWorkDTO mFinishHomeWorkDTO) {
        return Api.getInstance().service.finishHomeWork(mFinishHomeWorkDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<Boolean>>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> startHomeWork(FinishHomeWorkDTO mFinishHomeWorkDTO) {
        // Starting and finishing homework share the FinishHomeWorkDTO request type; only the
        // service endpoint differs.
        return Api.getInstance().service.startHomeWork(mFinishHomeWorkDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<Boolean>>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<GroupSimpleDTO>> getGroupDetail(QueryGroupDTO queryGroupDTO) {
        return Api.getInstance().service.getGroupDetail(queryGroupDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<GroupSimpleDTO>>())
                .compose(RxSchedulers.io_main());
    }
}
