/*
 * The home screen's model-view-presenter contract, with the model, view and presenter types nested
 * in one interface so they can be used together. The presenter, bound to a Model and a View
 * through BasePresenter, requests data from the Model as rx Observables and hands each result back
 * to the View as a whole ServiceResult through a matching success callback. The Model also offers
 * course, subject, unit and home-module queries that this Presenter does not declare.
 */
package com.norrotia.app.wenwen.ui.app.main;

import android.support.v4.util.ArrayMap;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.course.AppModuleBaseDTO;
import com.norrotia.app.wenwen.data.dto.course.MyCourseDTO;
import com.norrotia.app.wenwen.data.dto.system.QueryUpdateDTO;
import com.norrotia.app.wenwen.data.dto.system.UpdateInfoDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.data.entity.subcourse.catalog.SubjectListBean;
import com.norrotia.app.wenwen.data.entity.subcourse.catalog.UnitDataResult;
import com.norrotia.app.wenwen.data.query.Page;
import com.tencent.qcloud.presentation.dto.TIMUserDataDTOResult;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * 首页课程界面逻辑数据处理
 *
 */

public interface MainIndexProtocol {
    /**
     * Each method returns an Observable that emits the server's ServiceResult wrapper rather than
     * the bare data, so callers check the result themselves; query arguments go in as a
     * string-keyed map, except the update check, which takes a DTO.
     */
    interface Model extends BaseModel {
        /**
         * 首页全部课程
         *
         * @return
         */
        Observable<ServiceResult<Page<MyCourseDTO>>> getMyCoursesByState(Map<String, Object> params);

        /**
         * 学测课程目录
         *
         * @return
         */
        Observable<ServiceResult<List<SubjectListBean>>> getSubjectList(Map<String, Object> params);

        /**
         * 学测课程 单元
         *
         * @return
         */
        Observable<ServiceResult<List<UnitDataResult>>> getSubjectUnitList(Map<String, Object> params);

        /**
         * 首页特训営内容
         *
         * @return
         */
        Observable<ServiceResult<AppModuleBaseDTO>> getHomeAppModuleInfo(ArrayMap<String, Object> params);

        /**
         * 获取用户信息
         *
         * @return
         */
        Observable<ServiceResult<UserBean>> getUserDetailInfo();

        /**
         * 获取腾讯云IM用户信息
         *
         * @return
         */
        Observable<ServiceResult<TIMUserDataDTOResult>> getTIMUserInfo();

        /**
         * 软件升级
         *
         * @return
         */
        Observable<ServiceResult<UpdateInfoDTO>> checkAppUpdateInfo(QueryUpdateDTO dto);

    }

    /**
     * Each success callback receives the full ServiceResult, not just its payload, and the three
     * request methods share their names and arguments with the Presenter's abstract methods.
     */
    interface View extends BaseView {
        /**
         * 获得用户详细信息成功
         *
         * @param serviceResult
         */
        void getUserDetailInfoSuccess(ServiceResult<UserBean> serviceResult);

        /**
         * 获取腾讯云IM用户信息成功
         *
         * @param serviceResult
         */
        void getTIMUserInfoSuccess(ServiceResult<TIMUserDataDTOResult> serviceResult);

        /**
         * 检查软件更新成功
         *
         * @param serviceResult
         */
        void checkAppUpdateInfoSuccess(ServiceResult<UpdateInfoDTO> serviceResult);

        /**
         * 获得用户详细信息
         */
        void getUserDetailInfo();

        /**
         * 获取腾讯云IM用户信息
         */
        void getTIMUserInfo();

        /**
         * 检查软件更新
         */
        void checkAppUpdateInfo(QueryUpdateDTO queryUpdateDTO);
    }

    /**
     * Concrete presenters must implement the three abstract loads; nothing here calls them.
     */
    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * Left empty, so starting the presenter issues no request by itself.
         */
        @Override
        public void onStart() {
        }

        /**
         * 获得用户详细信息
         */
        public abstract void getUserDetailInfo();

        /**
         * 获取腾讯云IM用户信息
         */
        public abstract void getTIMUserInfo();

        /**
         * 检查软件更新
         */
        public abstract void checkAppUpdateInfo(QueryUpdateDTO dto);
    }
}
