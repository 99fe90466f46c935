/*
 * Fetches the recharge screen's data from the backend: the WenDouDTO list, recharge tips, Alipay
 * and WeChat Pay order info, the user's details, and the Boolean ticket result. Every method calls
 * the matching method on the shared Api.getInstance().service. It replaces any error with the
 * Observable that HttpResultFunc returns and applies the RxSchedulers.io_main() transformer.
 * Subscribing is left to ReChargePresenter.
 */
package com.norrotia.app.wenwen.ui.app.mine.account;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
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

public class ReChargeModel implements ReChargeProtocol.Model{

    @Override
    public Observable<ServiceResult<List<WenDouDTO>>> getPaymentWenDouList(QueryWenDouDTO queryWenDouDTO) {
        // onErrorResumeNext comes before compose. An error from the request is therefore handed to
        // HttpResultFunc, and the subscriber receives whatever that function's Observable emits
        // instead of the raw failure.
        return Api.getInstance().service.getPaymentWenDouList(queryWenDouDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<List<BeanRechargeTip>>> getListRechargeTip() {
        return Api.getInstance().service.getListRechargeTip()
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }
    /**获取支付宝支付的订单信息**/
    @Override
    public Observable<ServiceResult<AliPayOrderInfoResultDTO>> getAliPayOrderInfoResult(AliPayOrderDTO mAliPayOrderDTO) {
        return Api.getInstance().service.getAliPayOrderInfoResult(mAliPayOrderDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }
    /**获取微信支付的订单信息**/
    @Override
    public Observable<ServiceResult<WXPayOrderInfoResultDTO>> getWXPayOrderInfoResult(WXPayOrderDTO mWxPayOrderDTO) {
        return Api.getInstance().service.getWXPayOrderInfoResult(mWxPayOrderDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }
    /**获取用户详情信息**/
    @Override
    public Observable<ServiceResult<UserBean>> getUserDetail() {
        // The model's getUserDetail maps onto the service's getUserDetailInfo. This is the only
        // method here whose name differs from the service call.
        return Api.getInstance().service.getUserDetailInfo()
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }


    @Override
    public Observable<ServiceResult<Boolean>> getTicket() {
        return  Api.getInstance().service.getTicket()
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());

    }
}
