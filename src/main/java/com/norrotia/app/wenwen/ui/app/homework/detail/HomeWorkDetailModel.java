/*
 * Supplies the homework word-list request as an Observable built on the Api service call for the
 * given query. Errors are routed into HttpResultFunc through onErrorResumeNext, and then the
 * RxSchedulers.io_main transformer is applied.
 */
package com.norrotia.app.wenwen.ui.app.homework.detail;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.library.homework.entity.QueryHomeWorkSimpleDTO;

import java.util.List;

import rx.Observable;

public class HomeWorkDetailModel implements HomeWorkDetailProtocol.Model {


    @Override
    public Observable<ServiceResult<PageResult<List<WordDTO>>>> getHomeWorkWordList(QueryHomeWorkSimpleDTO mQueryHomeWorkDTO) {
        return Api.getInstance()
                .service
                .getHomeWorkWordList(mQueryHomeWorkDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }
}
