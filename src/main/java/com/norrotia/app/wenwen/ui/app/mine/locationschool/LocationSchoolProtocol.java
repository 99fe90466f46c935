/*
 * Groups the three contracts of the location and school picker so the model, view and presenter
 * agree on one set of method signatures. The Model returns Observables of ServiceResult, and the
 * Presenter exposes the same eight requests as void methods. The View declares those requests too
 * and receives the four success callbacks the presenter calls. Presenter extends BasePresenter
 * parameterized with this Model and View, which ties the three together.
 */
package com.norrotia.app.wenwen.ui.app.mine.locationschool;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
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

public interface LocationSchoolProtocol {

    /**
     * Each query returns an Observable rather than a value; LocationSchoolModel builds these
     * Observables and the presenter subscribes to them.
     */
    interface Model extends BaseModel {

        Observable<ServiceResult<List<String>>> getUniversityByProvince(QuerySchoolDTO mQuerySchoolDTO);

        Observable<ServiceResult<List<String>>> getPrimarySchoolByRegion(QuerySchoolDTO mQuerySchoolDTO);

        Observable<ServiceResult<List<String>>> getHighSchoolByRegion(QuerySchoolDTO mQuerySchoolDTO);

        Observable<ServiceResult<List<String>>> getMiddleSchoolByRegion(QuerySchoolDTO mQuerySchoolDTO);

        Observable<ServiceResult<List<String>>> getCollegeSchoolByRegion(QuerySchoolDTO mQuerySchoolDTO);

        Observable<ServiceResult<List<ProvinceDTO>>> getProvinceDataList(QueryProvinceDTO mQueryProvinceDTO);

        Observable<ServiceResult<List<PrefectureDTO>>> getPrefectureDataList(QueryPrefectureDTO mQueryPrefectureDTO);

        Observable<ServiceResult<List<CountyDTO>>> getCountyDataList(QueryCountyDTO mQueryCountyDTO);
    }

    /**
     * Besides the success callbacks, the View repeats the eight request methods, so a concrete
     * screen implementing it has to provide all of them as well.
     */
    interface View extends BaseView {

        void getUniversityByProvince(QuerySchoolDTO mQuerySchoolDTO);

        void getPrimarySchoolByRegion(QuerySchoolDTO mQuerySchoolDTO);

        void getHighSchoolByRegion(QuerySchoolDTO mQuerySchoolDTO);

        void getMiddleSchoolByRegion(QuerySchoolDTO mQuerySchoolDTO);

        void getCollegeSchoolByRegion(QuerySchoolDTO mQuerySchoolDTO);

        void getProvinceDataList(QueryProvinceDTO mQueryProvinceDTO);

        void getPrefectureDataList(QueryPrefectureDTO mQueryPrefectureDTO);

        void getCountyDataList(QueryCountyDTO mQueryCountyDTO);

        /**
         * One callback serves all five school queries, each delivering its answer as a list of
         * strings.
         */
        void getSchoolListSuccess(ServiceResult<List<String>> result);

        void getProvinceDataListSuccess(ServiceResult<List<ProvinceDTO>> result);

        void getPrefectureDataListSuccess(ServiceResult<List<PrefectureDTO>> result);

        void getCountyDataListSuccess(ServiceResult<List<CountyDTO>> result);
    }

    /**
     * An abstract class rather than an interface because it extends BasePresenter<Model, View>; a
     * concrete presenter such as LocationSchoolPresenter implements all eight requests.
     */
    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getUniversityByProvince(QuerySchoolDTO mQuerySchoolDTO);

        public abstract void getPrimarySchoolByRegion(QuerySchoolDTO mQuerySchoolDTO);

        public abstract void getHighSchoolByRegion(QuerySchoolDTO mQuerySchoolDTO);

        public abstract void getMiddleSchoolByRegion(QuerySchoolDTO mQuerySchoolDTO);

        public abstract void getCollegeSchoolByRegion(QuerySchoolDTO mQuerySchoolDTO);

        public abstract void getProvinceDataList(QueryProvinceDTO mQueryProvinceDTO);

        public abstract void getPrefectureDataList(QueryPrefectureDTO mQueryPrefectureDTO);

        public abstract void getCountyDataList(QueryCountyDTO mQueryCountyDTO);
    }
}
