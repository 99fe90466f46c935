/*
 * Builds one Observable per location or school lookup. Each method calls the matching method on
 * the service obtained from Api.getInstance() and passes the query DTO through unchanged. Every
 * method then applies the same two steps in the same order: onErrorResumeNext with a new
 * HttpResultFunc, so an error from the service call is replaced by the Observable that function
 * returns, and then compose with RxSchedulers.io_main(). The class holds no fields, so calls share
 * no state here; LocationSchoolPresenter subscribes to the returned Observables and decides what
 * the view sees.
 */
package com.norrotia.app.wenwen.ui.app.mine.locationschool;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.locationschool.CountyDTO;
import com.norrotia.app.wenwen.data.dto.locationschool.PrefectureDTO;
import com.norrotia.app.wenwen.data.dto.locationschool.ProvinceDTO;
import com.norrotia.app.wenwen.data.dto.locationschool.QueryCountyDTO;
import com.norrotia.app.wenwen.data.dto.locationschool.QueryPrefectureDTO;
import com.norrotia.app.wenwen.data.dto.locationschool.QueryProvinceDTO;
import com.norrotia.app.wenwen.data.dto.locationschool.QuerySchoolDTO;

import java.util.List;

import rx.Observable;

/**
 * Implements LocationSchoolProtocol.Model. The five school queries return
 * ServiceResult<List<String>>, and the three region queries return lists of ProvinceDTO,
 * PrefectureDTO or CountyDTO.
 */
public class LocationSchoolModel implements LocationSchoolProtocol.Model {

    @Override
    public Observable<ServiceResult<List<String>>> getUniversityByProvince(QuerySchoolDTO mQuerySchoolDTO) {
        // Error mapping sits before compose, so HttpResultFunc receives the failure straight from
        // the service call. The explicit type arguments on HttpResultFunc and io_main must match
        // the ServiceResult type returned, here List<String>.
        return Api.getInstance().service.getUniversityByProvince(mQuerySchoolDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<List<String>>>())
                .compose(RxSchedulers.<ServiceResult<List<String>>>io_main());
    }

    @Override
    public Observable<ServiceResult<List<String>>> getHighSchoolByRegion(QuerySchoolDTO mQuerySchoolDTO) {
        return Api.getInstance().service.getHighSchoolByRegion(mQuerySchoolDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<List<String>>>())
                .compose(RxSchedulers.<ServiceResult<List<String>>>io_main());
    }

    @Override
    public Observable<ServiceResult<List<String>>> getMiddleSchoolByRegion(QuerySchoolDTO mQuerySchoolDTO) {
        return Api.getInstance().service.getMiddleSchoolByRegion(mQuerySchoolDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<List<String>>>())
                .compose(RxSchedulers.<ServiceResult<List<String>>>io_main());
    }

    @Override
    public Observable<ServiceResult<List<String>>> getCollegeSchoolByRegion(QuerySchoolDTO mQuerySchoolDTO) {
        return Api.getInstance().service.getCollegeSchoolByRegion(mQuerySchoolDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<List<String>>>())
                .compose(RxSchedulers.<ServiceResult<List<String>>>io_main());
    }

    @Override
    public Observable<ServiceResult<List<ProvinceDTO>>> getProvinceDataList(QueryProvinceDTO mQueryProvinceDTO) {
        // Same chain as the school queries, typed for ProvinceDTO; a new HttpResultFunc instance
        // is created on every call.
        return Api.getInstance().service.getProvinceDataList(mQueryProvinceDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<List<ProvinceDTO>>>())
                .compose(RxSchedulers.<ServiceResult<List<ProvinceDTO>>>io_main());
    }

    @Override
    public Observable<ServiceResult<List<PrefectureDTO>>> getPrefectureDataList(QueryPrefectureDTO mQueryPrefectureDTO) {
        return Api.getInstance().service.getPrefectureDataList(mQueryPrefectureDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<List<PrefectureDTO>>>())
                .compose(RxSchedulers.<ServiceResult<List<PrefectureDTO>>>io_main());
    }

    @Override
    public Observable<ServiceResult<List<CountyDTO>>> getCountyDataList(QueryCountyDTO mQueryCountyDTO) {
        return Api.getInstance().service.getCountyDataList(mQueryCountyDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<List<CountyDTO>>>())
                .compose(RxSchedulers.<ServiceResult<List<CountyDTO>>>io_main());
    }

    @Override
    public Observable<ServiceResult<List<String>>> getPrimarySchoolByRegion(QuerySchoolDTO mQuerySchoolDTO) {
        // The primary school lookup comes last here but second in the Model interface; the order
        // has no effect, since each method is independent.
        return Api.getInstance().service.getPrimarySchoolByRegion(mQuerySchoolDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<List<String>>>())
                .compose(RxSchedulers.<ServiceResult<List<String>>>io_main());
    }
}
