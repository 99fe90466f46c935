/*
 * Builds the three server requests the recharge screen uses: the package list, an Alipay order and
 * a WeChat order. Each one takes the call from the shared Api service, hands any upstream error to
 * HttpResultFunc through onErrorResumeNext, and applies the RxSchedulers.io_main transformer
 * before returning the Observable.
 */
package com.norrotia.app.wenwen.ui.app.payment.recharge;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.payment.QueryWenDouDTO;
import com.norrotia.app.wenwen.data.dto.payment.WenDouDTO;
import com.norrotia.payment.alipay.entity.AliPayOrderDTO;
import com.norrotia.payment.alipay.entity.AliPayOrderInfoResultDTO;
import com.norrotia.payment.weixin.entity.WXPayOrderDTO;
import com.norrotia.payment.weixin.entity.WXPayOrderInfoResultDTO;

import java.util.List;

import rx.Observable;

public class ReChargeModel implements ReChargeProtocol.Model {

    @Override
    public Observable<ServiceResult<List<WenDouDTO>>> getPaymentWenDouList(QueryWenDouDTO queryWenDouDTO){
        // onErrorResumeNext comes before compose, so whatever HttpResultFunc supplies for a failed
        // call is delivered under the same io_main scheduling as a normal result; the other two
        // methods keep this order.
        return Api.getInstance().service
                .getPaymentWenDouList(queryWenDouDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<AliPayOrderInfoResultDTO>> getAliPayOrderInfoResult(AliPayOrderDTO mAliPayOrderDTO){
        return Api.getInstance().service
                .getAliPayOrderInfoResult(mAliPayOrderDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<WXPayOrderInfoResultDTO>> getWXPayOrderInfoResult(WXPayOrderDTO mWxPayOrderDTO) {
        return Api.getInstance().service
                .getWXPayOrderInfoResult(mWxPayOrderDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }



}
