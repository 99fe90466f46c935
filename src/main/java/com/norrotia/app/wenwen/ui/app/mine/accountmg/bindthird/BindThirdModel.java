/*
 * Supplies the network calls behind the third-party binding screen. Each method takes the matching
 * call from the shared Api service, routes errors through HttpResultFunc via onErrorResumeNext,
 * and applies the RxSchedulers.io_main transformer, so the presenter gets an observable ready to
 * subscribe to.
 */
package com.norrotia.app.wenwen.ui.app.mine.accountmg.bindthird;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;

import java.util.HashMap;

import rx.Observable;

public class BindThirdModel implements BindThirdProtocol.Model {
    @Override
    public Observable<ServiceResult<UserBean>> getUserDetailInfo() {
        return Api.getInstance().service
                .getUserDetailInfo()
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> bindThirdAccount(HashMap<String, Object> paraMap) {
        return Api.getInstance().service
                .bindThirdAccount(paraMap)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> unBindThirdAccount(HashMap<String, Object> paraMap) {
        return Api.getInstance().service
                .unBindThirdAccount(paraMap)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Unbinding zhendi takes no parameters, unlike bindThirdAccount and unBindThirdAccount, which
     * pass the caller's paraMap straight to the service.
     */
    @Override
    public Observable<ServiceResult<Boolean>> unBindZhendiAccount() {
        return Api.getInstance().service
                .unBindZhendi()
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }
}
