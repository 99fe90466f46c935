/*
 * Every call this screen needs is wrapped in the same three-step chain. It fetches the call from
 * the service held by the Api singleton, hands any error to a new HttpResultFunc whose returned
 * observable continues the stream in place of the failure, and applies the shared
 * RxSchedulers.io_main() transformer. The chain is returned without being subscribed to, and every
 * reply arrives wrapped in ServiceResult. No method keeps state between calls, so they can be made
 * in any order.
 */
package com.norrotia.app.wenwen.ui.app.ego.main;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.EgoUserStatisticsDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWalkManWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.SettingPkStatusDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.QueryAlbumWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.data.dto.login.SignInDTO;
import com.norrotia.app.wenwen.data.dto.login.SignInResultDTO;
import com.norrotia.app.wenwen.data.dto.system.QueryUpdateDTO;
import com.norrotia.app.wenwen.data.dto.system.UpdateInfoDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.library.group.entity.CheckGroupMsgDTO;
import com.norrotia.library.homework.entity.CheckHomeWorkDTO;
import com.tencent.qcloud.presentation.dto.QueryTIMUserDataDTO;
import com.tencent.qcloud.presentation.dto.TIMUserDataDTOResult;

import java.util.List;

import rx.Observable;

/**
 * Stateless implementation of EgoMainProtocol.Model. Every method looks up Api.getInstance() on
 * each call rather than caching the service in a field.
 */
public class EgoMainModel implements EgoMainProtocol.Model {

    @Override
    public Observable<ServiceResult<EgoUserStatisticsDTO>> getEgoStatistics() {
        // onErrorResumeNext sits before compose, so only failures from the service call itself
        // reach HttpResultFunc. An error raised in a stage added by io_main() would not pass
        // through it.
        return Api.getInstance().service.getEgoStatistics()
                .onErrorResumeNext(new HttpResultFunc())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<UserBean>> getUserDetailInfo() {
        return Api.getInstance().service.getUserDetailInfo()
                .onErrorResumeNext(new HttpResultFunc())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<UpdateInfoDTO>> checkAppUpdateInfo(QueryUpdateDTO queryUpdateDTO) {
        // The query object is passed straight to the service with no null check or copy in this
        // method, so whatever the caller built is what gets handed on.
        return Api.getInstance().service.checkAppUpdateInfo(queryUpdateDTO)
                .onErrorResumeNext(new HttpResultFunc())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<SignInResultDTO>> signIn(SignInDTO mSignInDTO) {
        return Api.getInstance().service.signIn(mSignInDTO)
                .onErrorResumeNext(new HttpResultFunc())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<PageResult<List<WordDTO>>>> getWalkmanWordList(QueryWalkManWordDTO queryWordDTO) {
        // Yields a PageResult holding a list of WordDTO. This layer keeps no earlier pages, so any
        // merging of results across calls has to happen in the caller.
        return Api.getInstance().service.getWalkmanWordList(queryWordDTO)
                .onErrorResumeNext(new HttpResultFunc())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<PageResult<List<WordDTO>>>> getWalkmanAlbumWordList(QueryAlbumWordDTO mQueryAlbumWordDTO) {
        return Api.getInstance().service.getWalkmanAlbumWordList(mQueryAlbumWordDTO)
                .onErrorResumeNext(new HttpResultFunc())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<TIMUserDataDTOResult>> getTIMUserInfo(QueryTIMUserDataDTO mTimUserDataDTO) {
        return Api.getInstance().service.getTIMUserInfo(mTimUserDataDTO)
                .onErrorResumeNext(new HttpResultFunc())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> disablePK(SettingPkStatusDTO mPkStatusDTO) {
        // This and the two calls below carry their Boolean inside ServiceResult rather than as the
        // observable's direct value, so callers must unwrap it like any other reply.
        return Api.getInstance().service.disablePK(mPkStatusDTO)
                .onErrorResumeNext(new HttpResultFunc())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> checkHomework(CheckHomeWorkDTO mCheckHomeWorkDTO) {
        return Api.getInstance().service.checkHomework(mCheckHomeWorkDTO)
                .onErrorResumeNext(new HttpResultFunc())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> checkGroupMsg(CheckGroupMsgDTO mCheckGroupMsgDTO) {
        return Api.getInstance().service.checkGroupMsg(mCheckGroupMsgDTO)
                .onErrorResumeNext(new HttpResultFunc())
                .compose(RxSchedulers.io_main());
    }

}
