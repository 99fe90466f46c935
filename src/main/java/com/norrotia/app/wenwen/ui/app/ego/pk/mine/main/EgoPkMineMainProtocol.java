/*
 * Declares the contract tying the PK screen's activity, presenter and model together. The view
 * both starts requests and receives their successful results, the presenter turns each request
 * into a model call and reports back, and the model builds the observables. Requests come in First
 * and later pairs that use the same model method but end in different view callbacks, so the view
 * can treat a first load differently from a later one.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.mine.main;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.PageResult;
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
public interface EgoPkMineMainProtocol {

    /**
     * Implemented by the activity, which forwards each request method to the presenter and hands
     * each Success callback on to one of its pager fragments.
     */
    interface View extends BaseView {

        /**
         * 获取AK我的邀请组局
         * @param mQueryPkInfoDTO
         */
        void getEgoPkInfoList(QueryPkInfoDTO mQueryPkInfoDTO);

        /**
         * 获取AK我的历史记录
         * @param mQueryPkHistoryDTO
         */
        void getFirstPkHistoryInfoList(QueryPkHistoryDTO mQueryPkHistoryDTO);

        /**
         * 获取AK我的邀请组局
         * @param mQueryPkInfoDTO
         */
        void getFirstEgoPkInfoList(QueryPkInfoDTO mQueryPkInfoDTO);


        /**
         * 获取AK我的历史记录
         * @param mQueryPkHistoryDTO
         */
        void getPkHistoryInfoList(QueryPkHistoryDTO mQueryPkHistoryDTO);

        /**
         * 获取AK我的邀请组局返回结果
         * @param result
         */
        void getEgoPkInfoListSuccess(ServiceResult<List<EgoPkInviteDTO>> result);

        /**
         * 获取AK我的邀请组局返回结果
         * @param result
         */
        void getFirstEgoPkInfoListSuccess(ServiceResult<List<EgoPkInviteDTO>> result);

        /**
         * 获取AK我的历史记录返回结果
         * @param result
         */
        void getPkHistoryInfoListSuccess(ServiceResult<PageResult<List<EgoPkHistoryDTO>>> result);

        /**
         * 获取AK我的历史记录返回结果
         * @param result
         */
        void getFirstPkHistoryInfoListSuccess(ServiceResult<PageResult<List<EgoPkHistoryDTO>>> result);

        /**
         * 获取AK排行返回结果
         * @param result
         */
        void getFirstPkRankingInfoListSuccess(ServiceResult<PageResult<List<EgoPkRankingDTO>>> result);


        /**
         * 获取AK排行返回结果
         * @param result
         */
        void getPkRankingInfoListSuccess(ServiceResult<PageResult<List<EgoPkRankingDTO>>> result);


    }

    /**
     * Each method returns an Observable for one endpoint. Nothing is sent until the presenter
     * subscribes, so calling these alone has no effect.
     */
    interface Model extends BaseModel {

        /**
         * 获取AK我的邀请组局列表
         * @param mQueryPkInfoDTO
         * @return
         */
        Observable<ServiceResult<List<EgoPkInviteDTO>>> getEgoPkInfoList(QueryPkInfoDTO mQueryPkInfoDTO);

        /**
         * 获取AK我的历史记录
         * @param mQueryPkHistoryDTO
         * @return
         */
        Observable<ServiceResult<PageResult<List<EgoPkHistoryDTO>>>> getEgoPkHistoryInfoList(QueryPkHistoryDTO mQueryPkHistoryDTO);

        /**
         * 获取AK排行
         * @param queryPkRankingDTO
         * @return
         */
        Observable<ServiceResult<PageResult<List<EgoPkRankingDTO>>>> getEgoPkRankingInfoList(QueryPkRankingDTO queryPkRankingDTO);
    }

    /**
     * The type arguments let an implementation use mModel and mView directly as this contract's
     * Model and View.
     */
    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * 获取AK我的邀请组局
         * @param mQueryPkInfoDTO
         */
        public abstract void getEgoPkInfoList(QueryPkInfoDTO mQueryPkInfoDTO);

        /**
         * First-load variant of getEgoPkInfoList: same model request, with success delivered to
         * getFirstEgoPkInfoListSuccess instead of getEgoPkInfoListSuccess.
         */
        public abstract void getFirstEgoPkInfoList(QueryPkInfoDTO mQueryPkInfoDTO);

        /**
         * 获取AK我的历史记录
         * @param mQueryPkHistoryDTO
         */
        public abstract void getFirstPkHistoryInfoList(QueryPkHistoryDTO mQueryPkHistoryDTO);

        /**
         * 获取AK我的历史记录
         * @param mQueryPkHistoryDTO
         */
        public abstract void getPkHistoryInfoList(QueryPkHistoryDTO mQueryPkHistoryDTO);

        /**
         * 获取AK排行
         * @param queryPkRankingDTO
         */
        public abstract void getFirstPkRankingInfoList(QueryPkRankingDTO queryPkRankingDTO);

        /**
         * 获取AK排行
         * @param queryPkRankingDTO
         */
        public abstract void getPkRankingInfoList(QueryPkRankingDTO queryPkRankingDTO);
    }
}
