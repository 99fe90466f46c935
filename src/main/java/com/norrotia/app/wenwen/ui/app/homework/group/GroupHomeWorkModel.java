/*
 * Fetches one page of group homework history from the shared Api service. The returned Observable
 * is what the presenter subscribes to.
 */
package com.norrotia.app.wenwen.ui.app.homework.group;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.library.homework.entity.HomeWorkDTO;
import com.norrotia.library.homework.entity.QueryGroupHomeWorkDTO;

import java.util.List;

import rx.Observable;

public class GroupHomeWorkModel implements GroupHomeWorkProtocol.Model{
    @Override
    public Observable<ServiceResult<PageResult<List<HomeWorkDTO>>>> getHistoryHomeWorkList(QueryGroupHomeWorkDTO mQueryHomeWorkDTO) {
        // onErrorResumeNext swaps any upstream error for the Observable that HttpResultFunc
        // returns. io_main is then composed onto the result for its thread handling.
        return Api.getInstance().service.getHistoryHomeWorkList(mQueryHomeWorkDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }
}
