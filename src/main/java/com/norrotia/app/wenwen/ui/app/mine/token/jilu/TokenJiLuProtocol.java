/*
 * Ties the token-record activity, presenter and model together. Model returns the request
 * Observables. View declares both the calls that start requests and the success callbacks the
 * presenter makes. Presenter is an abstract BasePresenter typed on this Model and View, so the
 * presenter subclass works through them as mModel and mView.
 */
package com.norrotia.app.wenwen.ui.app.mine.token.jilu;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.token.jilu.QueryTokenJiLuDTO;
import com.norrotia.app.wenwen.data.dto.token.jilu.TokenJiLuDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;

import java.util.List;

import rx.Observable;

public interface TokenJiLuProtocol {

    //M层，Model层接口
    interface Model extends BaseModel {

        Observable<ServiceResult<List<TokenJiLuDTO>>> getTokenRechargeRecordList(QueryTokenJiLuDTO queryTokenJiLuDTO);

        Observable<ServiceResult<UserBean>> getUserDetail();
    }

    //V层，View层接口
    interface View extends BaseView {

        /**
         * In the activity these request methods just forward to the presenter, which later calls
         * the matching success method.
         */
        void getTokenRechargeRecordList(QueryTokenJiLuDTO queryTokenJiLuDTO);

        void getTokenRechargeRecordListSuccess(ServiceResult<List<TokenJiLuDTO>> result);

        void getFirstTokenRechargeRecordList(QueryTokenJiLuDTO queryTokenJiLuDTO);

        /**
         * Kept apart from getTokenRechargeRecordListSuccess because the view replaces the list for
         * a first page but appends for later pages.
         */
        void getFirstTokenRechargeRecordListSuccess(ServiceResult<List<TokenJiLuDTO>> result);

        void getUserDetail();

        void getUserDetailSuccess(ServiceResult<UserBean> result);
    }

    //P层，Presenter开放给View层接口
    abstract class Presenter extends BasePresenter<TokenJiLuProtocol.Model, TokenJiLuProtocol.View> {

        /**
         * Both page requests take a QueryTokenJiLuDTO; the activity builds it with no argument for
         * the first page and with a count for later ones.
         */
        public abstract void getTokenRechargeRecordList(QueryTokenJiLuDTO queryTokenJiLuDTO);

        public abstract void getFirstTokenRechargeRecordList(QueryTokenJiLuDTO queryTokenJiLuDTO);

        public abstract void getUserDetail();
    }

}
