/*
 * Supplies the Rx streams the presenter subscribes to. Each stream is built from the shared Api
 * service, with the same error handling and scheduling steps applied.
 */
package com.norrotia.app.wenwen.ui.app.mine.score.record;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.mine.score.jilu.QueryScoreJiLuDTO;
import com.norrotia.app.wenwen.data.dto.mine.score.jilu.ScoreJiLuDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;

import java.util.List;

import rx.Observable;

public class ScoreJiLuModel implements ScoreJiLuProtocol.Model {

    @Override
    public Observable<ServiceResult<List<ScoreJiLuDTO>>> getScoreHistoryList(QueryScoreJiLuDTO mQueryScoreJiLuDTO) {
        // onErrorResumeNext hands any error to HttpResultFunc, which provides the replacement
        // stream; compose then applies the RxSchedulers.io_main transformer.
        return Api.getInstance().service.getScoreHistoryList(mQueryScoreJiLuDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<List<ScoreJiLuDTO>>>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<UserBean>> getUserDetail() {
        // Same pipeline as the list request, for the user's detail record; it takes no query.
        return Api.getInstance().service.getUserDetailInfo()
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<UserBean>>())
                .compose(RxSchedulers.io_main());
    }
}
