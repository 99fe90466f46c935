/*
 * Supplies the homework list request: it calls the API service with the query and hands any error
 * to HttpResultFunc through onErrorResumeNext. The stream is then passed through the
 * RxSchedulers.io_main() transformer before the presenter subscribes.
 */
package com.norrotia.app.wenwen.ui.app.homework.main;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.library.homework.entity.HomeWorkDTO;
import com.norrotia.library.homework.entity.QueryHomeWorkDTO;

import java.util.List;

import rx.Observable;

public class HomeWorkMainModel implements HomeWorkMainProtocol.Model {
    @Override
    public Observable<ServiceResult<PageResult<List<HomeWorkDTO>>>> getHomeWorkList(QueryHomeWorkDTO mQueryHomeWorkDTO) {
        return Api.getInstance().service.getHomeWorkList(mQueryHomeWorkDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }
}
