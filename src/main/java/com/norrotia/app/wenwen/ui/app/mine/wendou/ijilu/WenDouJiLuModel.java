/*
 * Builds the request for one page of recharge records: it calls the Api service with the query
 * DTO, routes errors through HttpResultFunc and applies RxSchedulers.io_main. The Observable is
 * returned without being subscribed, so nothing runs until the caller subscribes to it.
 */
package com.norrotia.app.wenwen.ui.app.mine.wendou.ijilu;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.wendou.chongzhijilu.QueryWenDouiJiLuDTO;
import com.norrotia.app.wenwen.data.dto.wendou.chongzhijilu.WenDouJiLuDTO;

import java.util.List;

import rx.Observable;

public class WenDouJiLuModel implements WenDouJiLuProtocol.Model {
    @Override
    public Observable<ServiceResult<List<WenDouJiLuDTO>>> getWenDouRechargeRecordList(QueryWenDouiJiLuDTO mQueryWenDouiJiLuDTO) {
        return Api.getInstance()
                .service
                .getWenDouRechargeRecordList(mQueryWenDouiJiLuDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }
}
