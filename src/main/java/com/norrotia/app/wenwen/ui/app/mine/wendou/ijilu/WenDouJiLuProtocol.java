/*
 * Contract for the recharge record screen that ties one presenter, model and view together. The
 * view asks the presenter for data, the presenter subscribes to the model's Observable, and the
 * view gets the result back through one of two success callbacks. The model offers a single query
 * that serves both the first load and later loads.
 */
package com.norrotia.app.wenwen.ui.app.mine.wendou.ijilu;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.wendou.chongzhijilu.QueryWenDouiJiLuDTO;
import com.norrotia.app.wenwen.data.dto.wendou.chongzhijilu.WenDouJiLuDTO;

import java.util.List;

import rx.Observable;

public interface WenDouJiLuProtocol {
    //presenter
    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * Triggers a load whose success is delivered to View.getWenDouRechargeRecordListSuccess.
         */
        public abstract void getWenDouRechargeRecordList(QueryWenDouiJiLuDTO mQueryWenDouiJiLuDTO);

        /**
         * Triggers a load whose success is delivered to
         * View.getFirstWenDouRechargeRecordListSuccess.
         */
        public abstract void getFirstWenDouRechargeRecordList(QueryWenDouiJiLuDTO mQueryWenDouiJiLuDTO);
    }

    //model
    interface Model extends BaseModel {
        /**
         * Returns a stream of the server result for the given query; the presenter subscribes to
         * it.
         */
        Observable<ServiceResult<List<WenDouJiLuDTO>>> getWenDouRechargeRecordList(QueryWenDouiJiLuDTO mQueryWenDouiJiLuDTO);
    }

    //view
    interface View extends BaseView {
        void getWenDouRechargeRecordList(QueryWenDouiJiLuDTO mQueryWenDouiJiLuDTO);

        void getWenDouRechargeRecordListSuccess(ServiceResult<List<WenDouJiLuDTO>> result);

        void getFirstWenDouRechargeRecordList(QueryWenDouiJiLuDTO mQueryWenDouiJiLuDTO);

        void getFirstWenDouRechargeRecordListSuccess(ServiceResult<List<WenDouJiLuDTO>> result);
    }
}
