/*
 * Declares the contract between the score-history screen, its presenter and its model. The view
 * starts requests and receives results, the presenter turns requests into model calls, and the
 * model returns Rx streams. Presenter extends BasePresenter with the Model and View types, which
 * is how the presenter's mModel and mView get their types.
 */
package com.norrotia.app.wenwen.ui.app.mine.score.record;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.mine.score.jilu.QueryScoreJiLuDTO;
import com.norrotia.app.wenwen.data.dto.mine.score.jilu.ScoreJiLuDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;

import java.util.List;

import rx.Observable;

public interface ScoreJiLuProtocol {
    interface Model extends BaseModel {
        /**
         * A single call serves both the first page and later pages; only the query passed in tells
         * them apart.
         */
        Observable<ServiceResult<List<ScoreJiLuDTO>>> getScoreHistoryList(QueryScoreJiLuDTO mQueryScoreJiLuDTO);
        Observable<ServiceResult<UserBean>> getUserDetail();
    }

    /**
     * Concrete presenters implement these three requests; each one ends in one of the View success
     * callbacks or in an error path.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getScoreHistoryList(QueryScoreJiLuDTO mQueryScoreJiLuDTO);
        public abstract void getFirstScoreHistoryList(QueryScoreJiLuDTO mQueryScoreJiLuDTO);
        public abstract void getUserDetail();
    }


    interface View extends BaseView {
        /**
         * The activity implements these request methods by forwarding to the presenter; the
         * presenter calls the Success methods below with the reply.
         */
        void getScoreHistoryList(QueryScoreJiLuDTO mQueryScoreJiLuDTO);
        void getFirstScoreHistoryList(QueryScoreJiLuDTO mQueryScoreJiLuDTO);
        void getScoreHistoryListSuccess(ServiceResult<List<ScoreJiLuDTO>> result);
        void getFirstScoreHistoryListSuccess(ServiceResult<List<ScoreJiLuDTO>> result);
        void getUserDetailSuccess(ServiceResult<UserBean> result);
    }
}
