/*
 * Sends the purchase-record parameters to the service through the Api singleton. onErrorResumeNext
 * hands any error to HttpResultFunc, and the Observable it returns takes the place of the failed
 * one. The io_main transformer applies the scheduling, so callers can subscribe to the result
 * directly.
 */
package com.norrotia.app.wenwen.ui.app.payment.pay;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.entity.payment.PayDataResult;

import java.util.Map;

import rx.Observable;

public class PayModel implements PayProtocol.Model {
    @Override
    public Observable<ServiceResult<PayDataResult>> addSubCourseBuyRecord(Map<String,Object> paraMap){
        return Api.getInstance()
                .service.addSubCourseBuyRecord(paraMap)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.<ServiceResult<PayDataResult>>io_main());
    }

}
