/*
 * Declares the three contracts of the recharge screen's model-view-presenter split. Model returns
 * backend Observables of ServiceResult, and Presenter subscribes to them. View exposes request
 * methods and receives the Success callbacks and the payment events. ReChargeModel and
 * ReChargePresenter implement the Model and Presenter halves, and the View's request methods share
 * names with the Presenter's.
 */
package com.norrotia.app.wenwen.ui.app.mine.account;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.payment.BeanRechargeTip;
import com.norrotia.app.wenwen.data.dto.payment.QueryWenDouDTO;
import com.norrotia.app.wenwen.data.dto.payment.WenDouDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.payment.alipay.entity.AliPayOrderDTO;
import com.norrotia.payment.alipay.entity.AliPayOrderInfoResultDTO;
import com.norrotia.payment.weixin.entity.WXPayOrderDTO;
import com.norrotia.payment.weixin.entity.WXPayOrderInfoResultDTO;

import java.util.List;

import rx.Observable;

/**
 * 充值界面 mvp 统一管理类
 */

public interface ReChargeProtocol {

    /**
     * Each request, such as getPaymentWenDouList, pairs with a Success callback. ReChargePresenter
     * calls that callback with the full ServiceResult once success is true. getTicketSuccess is
     * the exception and carries no data.
     */
    interface View extends BaseView {
        void getPaymentWenDouList(QueryWenDouDTO queryWenDouDTO);

        void getPaymentWenDouListSuccess(ServiceResult<List<WenDouDTO>> result);

        void getListRechargeTip();

        void getListRechargeTipSuccess(ServiceResult<List<BeanRechargeTip>> result);
        /**获去支付宝返回的订单**/
        void getAliPayOrderInfoResult(AliPayOrderDTO mAliPayOrderDTO);
        void getAliPayOrderInfoResultSuccess(ServiceResult<AliPayOrderInfoResultDTO> mAliPayOrderInfoResult);
        /**获去微信支付返回的订单**/
        void getWXPayOrderInfoResult(WXPayOrderDTO mWxPayOrderDTO);
        void getWXPayOrderInfoResultSuccess(ServiceResult<WXPayOrderInfoResultDTO> mWxPayOrderInfoResult);
        /**获取用户信息**/
        void getUserDetail();
        /**获取用户信息，成功返回**/
        void getUserDetailSuccess(ServiceResult<UserBean> mServiceResultUser);

        void getTicket();

        void getTicketSuccess();

        /***支付宝支付成功 事件消息回调**/
        void payAliPaySuccess();
        /***微信事件消息回调***/
        void payWeiXinSuccess();
    }

    /**
     * Each method returns an Observable that the caller must subscribe to. In ReChargeModel every
     * one already carries the error conversion and the scheduler transformer.
     */
    interface Model extends BaseModel {
        Observable<ServiceResult<List<WenDouDTO>>> getPaymentWenDouList(QueryWenDouDTO queryWenDouDTO);

        Observable<ServiceResult<List<BeanRechargeTip>>> getListRechargeTip();
        /**获取支付宝返回的订单信息**/
        Observable<ServiceResult<AliPayOrderInfoResultDTO>> getAliPayOrderInfoResult(AliPayOrderDTO mAliPayOrderDTO);
        /**获取微信支付返回的订单信息**/
        Observable<ServiceResult<WXPayOrderInfoResultDTO>> getWXPayOrderInfoResult(WXPayOrderDTO mWxPayOrderDTO);
        /**获取用户信息**/
        Observable<ServiceResult<UserBean>> getUserDetail();

        Observable<ServiceResult<Boolean>> getTicket();
    }

    /**
     * Binds BasePresenter to this Model and View, which gives ReChargePresenter its typed mModel
     * and mView.
     */
    abstract class Presenter extends BasePresenter<ReChargeProtocol.Model, ReChargeProtocol.View> {
        public abstract void getPaymentWenDouList(QueryWenDouDTO queryWenDouDTO);

        public abstract void getListRechargeTip();
        /**获取支付宝返回的订单信息**/
        public abstract void getAliPayOrderInfoResult(AliPayOrderDTO mAliPayOrderDTO);
        /**获取微信支付返回的订单信息**/
        public abstract void getWXPayOrderInfoResult(WXPayOrderDTO mWxPayOrderDTO);
        /**获取用户信息**/
        public abstract void getUserDetail();

        public abstract void getTicket();
        /**
         * Overridden as a no-op, so the super.onStart() call at the end of
         * ReChargePresenter.onStart does nothing further.
         */
        @Override
        public void onStart() {
        }
    }
}
