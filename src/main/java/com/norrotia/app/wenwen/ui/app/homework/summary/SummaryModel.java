/*
 * Fetches a user's word results for a homework query through the shared Api service, returning an
 * Observable for the presenter to subscribe to.
 */
package com.norrotia.app.wenwen.ui.app.homework.summary;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.library.homework.entity.QueryUserWordResultDTO;
import com.norrotia.library.homework.entity.UserWordResultDTO;

import java.util.List;

import rx.Observable;

public class SummaryModel implements SummaryProtocol.Model {

    @Override
    public Observable<ServiceResult<List<UserWordResultDTO>>> getHomeWorkUserResult(QueryUserWordResultDTO mUserWordResultDTO) {
        // onErrorResumeNext passes any error to HttpResultFunc and continues with the Observable
        // it returns. compose then applies the RxSchedulers.io_main transformer to the whole
        // chain.
        return Api.getInstance().service
                .getHomeWorkUserResult(mUserWordResultDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }
}
