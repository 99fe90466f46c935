/*
 * Builds the three network requests behind the PK screen (invite list, paged history, paged
 * ranking) from the shared Api service. Each method returns a cold Observable, so no request is
 * made until the presenter subscribes. Every chain applies the same two steps in the same order:
 * errors go to HttpResultFunc through onErrorResumeNext, then the io_main scheduler transformer is
 * composed on.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.mine.main;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.pk.EgoPkHistoryDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.EgoPkInviteDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.EgoPkRankingDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.QueryPkHistoryDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.QueryPkInfoDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.QueryPkRankingDTO;

import java.util.List;

import rx.Observable;

/**
 * PK我的主页面
 */
public class EgoPkMineMainModel implements EgoPkMineMainProtocol.Model {

    /**
     * The query DTO is passed through unchanged. The invite list comes back as a plain list, while
     * the other two calls wrap theirs in a PageResult.
     */
    @Override
    public Observable<ServiceResult<List<EgoPkInviteDTO>>> getEgoPkInfoList(QueryPkInfoDTO mQueryPkInfoDTO) {
        // The explicit type arguments on HttpResultFunc and io_main keep the chain typed as the
        // ServiceResult the interface declares.
        return Api.getInstance()
            .service.getEgoPkInfoList(mQueryPkInfoDTO)
            .onErrorResumeNext(new HttpResultFunc<ServiceResult<List<EgoPkInviteDTO>>>())
            .compose(RxSchedulers.<ServiceResult<List<EgoPkInviteDTO>>>io_main());
    }

    @Override
    public Observable<ServiceResult<PageResult<List<EgoPkHistoryDTO>>>> getEgoPkHistoryInfoList(QueryPkHistoryDTO mQueryPkHistoryDTO) {
        return Api.getInstance()
            .service.getEgoPkHistoryInfoList(mQueryPkHistoryDTO)
            .onErrorResumeNext(new HttpResultFunc<ServiceResult<PageResult<List<EgoPkHistoryDTO>>>>())
            .compose(RxSchedulers.<ServiceResult<PageResult<List<EgoPkHistoryDTO>>>>io_main());
    }

    @Override
    public Observable<ServiceResult<PageResult<List<EgoPkRankingDTO>>>> getEgoPkRankingInfoList(QueryPkRankingDTO queryPkRankingDTO) {
        return Api.getInstance()
            .service.getEgoPkRankingInfoList(queryPkRankingDTO)
            .onErrorResumeNext(new HttpResultFunc<ServiceResult<PageResult<List<EgoPkRankingDTO>>>>())
            .compose(RxSchedulers.<ServiceResult<PageResult<List<EgoPkRankingDTO>>>>io_main());
    }
}
