/*
 * Defines the recharge screen's contract in model-view-presenter form. Model returns RxJava
 * Observables of ServiceResult for the three requests. View receives their success callbacks and
 * the two payment-completion calls. Presenter is tied to both through BasePresenter's type
 * parameters and declares the three request methods, which ReChargePresenter implements by
 * subscribing to Model and calling View.
 */
package com.norrotia.app.wenwen.ui.app.payment.recharge;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.payment.QueryWenDouDTO;
import com.norrotia.app.wenwen.data.dto.payment.WenDouDTO;
import com.norrotia.payment.alipay.entity.AliPayOrderDTO;
import com.norrotia.payment.alipay.entity.AliPayOrderInfoResultDTO;
import com.norrotia.payment.weixin.entity.WXPayOrderDTO;
import com.norrotia.payment.weixin.entity.WXPayOrderInfoResultDTO;

import java.util.List;

import rx.Observable;

public interface ReChargeProtocol {

    interface Model extends BaseModel {

        /**
         * Emits the WenDou list for the given query wrapped in a ServiceResult, whose success flag
         * the presenter checks before it calls the view.
         */
        Observable<ServiceResult<List<WenDouDTO>>> getPaymentWenDouList(QueryWenDouDTO queryWenDouDTO);

        Observable<ServiceResult<AliPayOrderInfoResultDTO>> getAliPayOrderInfoResult(AliPayOrderDTO mAliPayOrderDTO);

        Observable<ServiceResult<WXPayOrderInfoResultDTO>> getWXPayOrderInfoResult(WXPayOrderDTO mWxPayOrderDTO);
    }

    interface View extends BaseView {

        /**
         * View declares the same three request methods as Presenter, each paired with a Success
         * callback that receives the full ServiceResult.
         */
        void getPaymentWenDouList(QueryWenDouDTO queryWenDouDTO);

        void getPaymentWenDouListSuccess(ServiceResult<List<WenDouDTO>> result);

        void getAliPayOrderInfoResult(AliPayOrderDTO mAliPayOrderDTO);

        void getAliPayOrderInfoResultSuccess(ServiceResult<AliPayOrderInfoResultDTO> result);

        void getWXPayOrderInfoResult(WXPayOrderDTO mWxPayOrderDTO);

        void getWXPayOrderInfoResultSuccess(ServiceResult<WXPayOrderInfoResultDTO> result);

        /**
         * These two are called from the event handlers registered in ReChargePresenter.onStart,
         * not from a request result.
         */
        void payWeiXinSuccess();

        void payAliPaySuccess();
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getPaymentWenDouList(QueryWenDouDTO queryWenDouDTO);

        public abstract void getAliPayOrderInfoResult(AliPayOrderDTO mAliPayOrderDTO);

        public abstract void getWXPayOrderInfoResult(WXPayOrderDTO mWxPayOrderDTO);

        /**
         * An empty default; ReChargePresenter overrides it and then calls it through super.
         */
        @Override
        public void onStart() {

        }
    }
}
