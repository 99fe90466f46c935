/*
 * This is a stateless data layer behind MainIndexPresenter. Each method reads the shared
 * Api.getInstance().service when it is called and returns the Observable without subscribing to
 * it. The presenter subscribes and hands the subscription to its mRxManager.
 */
package com.norrotia.app.wenwen.ui.app.main;

import android.support.v4.util.ArrayMap;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.course.AppModuleBaseDTO;
import com.norrotia.app.wenwen.data.dto.course.MyCourseDTO;
import com.norrotia.app.wenwen.data.dto.system.QueryUpdateDTO;
import com.norrotia.app.wenwen.data.dto.system.UpdateInfoDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.data.entity.subcourse.catalog.SubjectListBean;
import com.norrotia.app.wenwen.data.entity.subcourse.catalog.UnitDataResult;
import com.norrotia.app.wenwen.data.query.Page;
import com.tencent.qcloud.presentation.dto.QueryTIMUserDataDTO;
import com.tencent.qcloud.presentation.dto.TIMUserDataDTOResult;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 首页数据源: 每个请求都是 service 调用 + HttpResultFunc 错误处理 + io_main 线程切换
 */
public class MainIndexModel implements MainIndexProtocol.Model {

    @Override
    public Observable<ServiceResult<Page<MyCourseDTO>>> getMyCoursesByState(Map<String, Object> params) {
        // params goes to listMyViewCourse unchanged; the service method has a different name from
        // this one, so trace the endpoint by listMyViewCourse.
        return Api.getInstance().service.listMyViewCourse(params)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<List<SubjectListBean>>> getSubjectList(Map<String, Object> params) {
        return Api.getInstance().service.getSubjectList(params)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<List<UnitDataResult>>> getSubjectUnitList(Map<String, Object> params) {
        return Api.getInstance().service.getSubjectUnitList(params)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<AppModuleBaseDTO>> getHomeAppModuleInfo(ArrayMap<String, Object> params) {
        // This is the only method here typed to ArrayMap, so callers must build that type.
        return Api.getInstance().service.getHomeAppModuleInfo(params)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<UserBean>> getUserDetailInfo() {
        // Takes no arguments and forwards none to the service.
        return Api.getInstance().service.getUserDetailInfo()
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<TIMUserDataDTOResult>> getTIMUserInfo() {
        // A new, empty QueryTIMUserDataDTO is built on every call, so callers cannot pass query
        // fields for this request.
        return Api.getInstance().service.getTIMUserInfo(new QueryTIMUserDataDTO())
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<UpdateInfoDTO>> checkAppUpdateInfo(QueryUpdateDTO dto) {
        // The caller-built dto is sent as is; MainIndexPresenter.checkAppUpdateInfo passes its own
        // argument straight here.
        return Api.getInstance().service.checkAppUpdateInfo(dto)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }
}
