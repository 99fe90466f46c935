/*
 * Contract among the pay screen's model, view and presenter. The model returns the request
 * Observable, and the presenter's addSubCourseBuyRecord subscribes to it. The view both starts the
 * request, adding its own data to the map, and receives the success or error callback.
 */
package com.norrotia.app.wenwen.ui.app.payment.pay;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.entity.payment.PayDataResult;

import java.util.Map;

import rx.Observable;

public interface PayProtocol {
    interface Model extends BaseModel {
        Observable<ServiceResult<PayDataResult>> addSubCourseBuyRecord(Map<String,Object> paraMap);
    }

    interface View extends BaseView {
        void addSubCourseBuyRecord(Map<String,Object> paraMap);
        void addSubCourseBuyRecordSuccess(PayDataResult data);
        void addSubCourseBuyRecordError();

        void showMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        @Override
        public void onStart() {
        }

        /**
         * Implemented by PayPresenter; PayActivity calls it after adding course and user to the
         * map.
         */
        public abstract void addSubCourseBuyRecord(Map<String,Object> paraMap);
    }

}
