/*
 * Turns the view's lookup requests into model calls and routes each answer back to the view. Each
 * request method subscribes to the Observable from mModel with an anonymous NorrotiaObserver and
 * hands the resulting subscription to mRxManager. All eight observers follow one pattern. In both
 * onError and onNext they first hide the progress dialog and the view's loading layout, then
 * either show a message, pass a failed ServiceResult to handleServiceResult, or call the view's
 * success callback. onStart also registers a listener that closes the screen once a school has
 * been chosen.
 */
package com.norrotia.app.wenwen.ui.app.mine.locationschool;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.locationschool.CountyDTO;
import com.norrotia.app.wenwen.data.dto.locationschool.PrefectureDTO;
import com.norrotia.app.wenwen.data.dto.locationschool.ProvinceDTO;
import com.norrotia.app.wenwen.data.dto.locationschool.QueryCountyDTO;
import com.norrotia.app.wenwen.data.dto.locationschool.QueryPrefectureDTO;
import com.norrotia.app.wenwen.data.dto.locationschool.QueryProvinceDTO;
import com.norrotia.app.wenwen.data.dto.locationschool.QuerySchoolDTO;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

import java.util.List;

/**
 * Relies on mModel, mView, mRxManager and mContext inherited from BasePresenter; nothing in this
 * class assigns them, so they must be set before any request method or onStart runs.
 */
public class LocationSchoolPresenter extends LocationSchoolProtocol.Presenter {

    @Override
    public void getUniversityByProvince(QuerySchoolDTO mQuerySchoolDTO) {
        // The Subscription returned by subscribe goes straight to mRxManager.add and is not kept
        // in this class, so the presenter itself holds no handle to cancel a single request.
        mRxManager.add(mModel.getUniversityByProvince(mQuerySchoolDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<List<String>>>() {

                    // NorrotiaObserver delivers transport failures here as ApiException. Both the
                    // progress dialog and the loading layout are hidden on this path.
                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.hideLoadingLayout();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    // Empty in every observer; cleanup already runs in onNext or onError, so
                    // completion needs no action.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<List<String>> result) {
                        // Both indicators are hidden before success is checked, so the dialog and
                        // loading layout close whether the server reports success or failure.
                        ProcessDialogUtil.hide();
                        mView.hideLoadingLayout();
                        // A result that arrives with success false is not routed to onError. It
                        // goes to the inherited handleServiceResult together with mView, and the
                        // view's success callback is not called.
                        if (!result.success) {
                            handleServiceResult(result, mView);
                        } else {
                            // The university list arrives through the same getSchoolListSuccess
                            // callback the other four school queries use. The call itself
                            // therefore does not tell the view which query produced the list; the
                            // view has to track what it asked for.
                            mView.getSchoolListSuccess(result);
                        }
                    }
                }));
    }

    /**
     * The primary, high, middle and college lookups repeat the university observer line for line,
     * and only the model method differs. A change to error or loading handling has to be made in
     * all five.
     */
    @Override
    public void getPrimarySchoolByRegion(QuerySchoolDTO mQuerySchoolDTO) {
        mRxManager.add(mModel.getPrimarySchoolByRegion(mQuerySchoolDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<List<String>>>() {

                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.hideLoadingLayout();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<List<String>> result) {
                        ProcessDialogUtil.hide();
                        mView.hideLoadingLayout();
                        if (!result.success) {
                            handleServiceResult(result, mView);
                        } else {
                            mView.getSchoolListSuccess(result);
                        }
                    }
                }));
    }

    @Override
    public void getHighSchoolByRegion(QuerySchoolDTO mQuerySchoolDTO) {
        mRxManager.add(mModel.getHighSchoolByRegion(mQuerySchoolDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<List<String>>>() {

                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.hideLoadingLayout();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<List<String>> result) {
                        ProcessDialogUtil.hide();
                        mView.hideLoadingLayout();
                        if (!result.success) {
                            handleServiceResult(result, mView);
                        } else {
                            mView.getSchoolListSuccess(result);
                        }
                    }
                }));
    }

    @Override
    public void getMiddleSchoolByRegion(QuerySchoolDTO mQuerySchoolDTO) {
        mRxManager.add(mModel.getMiddleSchoolByRegion(mQuerySchoolDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<List<String>>>() {

                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.hideLoadingLayout();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<List<String>> result) {
                        ProcessDialogUtil.hide();
                        mView.hideLoadingLayout();
                        if (!result.success) {
                            handleServiceResult(result, mView);
                        } else {
                            mView.getSchoolListSuccess(result);
                        }
                    }
                }));
    }

    @Override
    public void getCollegeSchoolByRegion(QuerySchoolDTO mQuerySchoolDTO) {
        mRxManager.add(mModel.getCollegeSchoolByRegion(mQuerySchoolDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<List<String>>>() {

                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.hideLoadingLayout();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<List<String>> result) {
                        ProcessDialogUtil.hide();
                        mView.hideLoadingLayout();
                        if (!result.success) {
                            handleServiceResult(result, mView);
                        } else {
                            mView.getSchoolListSuccess(result);
                        }
                    }
                }));
    }

    /**
     * The region lookups mirror the school ones, but each has its own success callback typed to
     * its DTO list, so the view receives province, prefecture and county answers separately.
     */
    @Override
    public void getProvinceDataList(QueryProvinceDTO mQueryProvinceDTO) {
        mRxManager.add(mModel.getProvinceDataList(mQueryProvinceDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<List<ProvinceDTO>>>() {

                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.hideLoadingLayout();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<List<ProvinceDTO>> result) {
                        ProcessDialogUtil.hide();
                        mView.hideLoadingLayout();
                        if (!result.success) {
                            handleServiceResult(result, mView);
                        } else {
                            // Reached only when result.success is true; the whole ServiceResult is
                            // passed on, and the view reads the ProvinceDTO list from it.
                            mView.getProvinceDataListSuccess(result);
                        }
                    }
                }));
    }

    @Override
    public void getPrefectureDataList(QueryPrefectureDTO mQueryPrefectureDTO) {
        mRxManager.add(mModel.getPrefectureDataList(mQueryPrefectureDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<List<PrefectureDTO>>>() {

                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.hideLoadingLayout();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<List<PrefectureDTO>> result) {
                        ProcessDialogUtil.hide();
                        mView.hideLoadingLayout();
                        if (!result.success) {
                            handleServiceResult(result, mView);
                        } else {
                            mView.getPrefectureDataListSuccess(result);
                        }
                    }
                }));
    }

    /**
     * Same handling as the prefecture lookup. An error here is reported through showMsg with
     * STYLE_ALERT just like the school queries, so region and school failures look the same to the
     * user.
     */
    @Override
    public void getCountyDataList(QueryCountyDTO mQueryCountyDTO) {
        mRxManager.add(mModel.getCountyDataList(mQueryCountyDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<List<CountyDTO>>>() {

                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        mView.hideLoadingLayout();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<List<CountyDTO>> result) {
                        ProcessDialogUtil.hide();
                        mView.hideLoadingLayout();
                        if (!result.success) {
                            handleServiceResult(result, mView);
                        } else {
                            mView.getCountyDataListSuccess(result);
                        }
                    }
                }));
    }

    /**
     * Registers a handler for the CHOOSE_LOCATION_SCHOOL_SCHOOL_SUCCESS code through mRxManager
     * with mContext. The request methods do not depend on this, but finishActivity is only reached
     * from here, so the screen closes itself only if onStart has run.
     */
    @Override
    public void onStart() {
        // The lambda ignores its argument o and only calls mView.finishActivity(), so whatever
        // payload the event carries is not read here.
        mRxManager.on(mContext, OBSERVABLE_CODE.CHOOSE_LOCATION_SCHOOL_SCHOOL_SUCCESS.code, o -> mView.finishActivity());
    }
}
