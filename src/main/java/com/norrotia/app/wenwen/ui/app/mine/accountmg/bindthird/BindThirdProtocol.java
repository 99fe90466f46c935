/*
 * Declares the contract for the binding screen. A Model returns rx Observables wrapping
 * ServiceResult, a View receives the outcomes, and an abstract Presenter joins the two through
 * BasePresenter<Model,View>.
 */
package com.norrotia.app.wenwen.ui.app.mine.accountmg.bindthird;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;

import java.util.HashMap;

import rx.Observable;

public interface BindThirdProtocol {
    /**
     * Each request yields a single Observable; the Boolean results report the outcome of a bind or
     * unbind.
     */
    interface Model extends BaseModel {

        Observable<ServiceResult<UserBean>> getUserDetailInfo();

        Observable<ServiceResult<Boolean>> unBindZhendiAccount();

        Observable<ServiceResult<Boolean>> bindThirdAccount(HashMap<String,Object> paraMap);

        Observable<ServiceResult<Boolean>> unBindThirdAccount(HashMap<String, Object> paraMap);

    }

    /**
     * The View declares both the request methods and the matching Success callbacks that the
     * presenter calls when a result succeeds.
     */
    interface View extends BaseView {

        void getUserDetailInfo();

        void getUserDetailInfoSuccess(ServiceResult<UserBean> userDetailResult);

        void unBindZhendiAccount();

        void unBindZhendiAccountSuccess();

        void bindThirdAccount(HashMap<String, Object> paraMap);

        void bindThirdAccountSuccess(ServiceResult<Boolean> msg);

        void unBindThirdAccount(HashMap<String, Object> paraMap);

        void unBindThirdAccountSuccess(ServiceResult<Boolean> msg);

        //针低成功
        void zhendiBindSuccess();

    }

    /**
     * Subclasses must implement the four requests; the Model and View types are fixed here by the
     * BasePresenter generics.
     */
    abstract class Presenter extends BasePresenter<Model,View> {
        public abstract void getUserDetailInfo();

        public abstract void unBindZhendiAccount();

        public abstract void bindThirdAccount(HashMap<String, Object> paraMap);

        public abstract void unBindThirdAccount(HashMap<String, Object> paraMap);

        /**
         * The default onStart does nothing; BindThirdPresenter overrides it to start listening for
         * the Zhendi bind event.
         */
        @Override
        public void onStart() {

        }
    }
}
