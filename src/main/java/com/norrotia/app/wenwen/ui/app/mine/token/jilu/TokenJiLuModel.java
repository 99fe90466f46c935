/*
 * Supplies the token-record screen's two network requests as Observables. Each takes the call from
 * the shared Api service, routes errors through HttpResultFunc with onErrorResumeNext, and applies
 * the RxSchedulers.io_main transformer before returning it to the presenter.
 */
package com.norrotia.app.wenwen.ui.app.mine.token.jilu;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.token.jilu.QueryTokenJiLuDTO;
import com.norrotia.app.wenwen.data.dto.token.jilu.TokenJiLuDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;

import java.util.List;

import rx.Observable;

public class TokenJiLuModel implements TokenJiLuProtocol.Model {


    @Override
    public Observable<ServiceResult<List<TokenJiLuDTO>>> getTokenRechargeRecordList(QueryTokenJiLuDTO queryTokenJiLuDTO) {
        // Both first-page and later-page loads in the presenter use this one method; only the
        // query object passed in tells them apart.
        return Api.getInstance().service.getTokenRechargeRecordList(queryTokenJiLuDTO)
                .onErrorResumeNext(new HttpResultFunc())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<UserBean>> getUserDetail() {
        return Api.getInstance().service.getUserDetailInfo()
                .onErrorResumeNext(new HttpResultFunc())
                .compose(RxSchedulers.io_main());
    }

}
