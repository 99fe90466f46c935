/*
 * Gives the presenter an Observable for one page of matches, taken from the Api singleton's
 * service and driven by the query's paging fields.
 */
package com.norrotia.app.wenwen.ui.app.match.fragment;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.match.MatchInfoDTO;
import com.norrotia.app.wenwen.data.dto.match.MatchInfoQueryDTO;

import java.util.List;

import rx.Observable;

public class MatchMainModel implements MatchMainProtocol.Model {

    public MatchMainModel() {
    }

    @Override
    public Observable<ServiceResult<PageResult<List<MatchInfoDTO>>>> getMatchInfoList(MatchInfoQueryDTO matchInfoQueryDTO) {

        // Errors from the service call go through HttpResultFunc, then RxSchedulers.io_main is
        // composed on; nothing here subscribes, which is left to the presenter.
        return Api.getInstance().service.getMatchInfoList(matchInfoQueryDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }
}
