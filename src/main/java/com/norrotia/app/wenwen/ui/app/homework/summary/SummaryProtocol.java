/*
 * Groups the model, view and presenter contracts of the word summary screen. The view's request
 * method calls the presenter, and the presenter subscribes to the model's Observable. A result
 * whose success flag is true comes back through getHomeWorkUserResultSuccess, while failures go to
 * showErrorLayout.
 */
package com.norrotia.app.wenwen.ui.app.homework.summary;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.library.homework.entity.QueryUserWordResultDTO;
import com.norrotia.library.homework.entity.UserWordResultDTO;

import java.util.List;

import rx.Observable;

public interface SummaryProtocol {

    /**
     * Model层
     */
    interface Model extends BaseModel {

        Observable<ServiceResult<List<UserWordResultDTO>>> getHomeWorkUserResult(QueryUserWordResultDTO mUserWordResultDTO);
    }


    /**
     * View层
     */
    interface View extends BaseView {

        /**
         * The view's request entry point; WordSummaryActivity forwards it to the presenter.
         */
        void getHomeWorkUserResult(QueryUserWordResultDTO mUserWordResultDTO);

        /**
         * Reached only with results whose success flag is true.
         */
        void getHomeWorkUserResultSuccess(ServiceResult<List<UserWordResultDTO>> mServiceResult);

    }

    /**
     * Presenter层
     */
    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getHomeWorkUserResult(QueryUserWordResultDTO mUserWordResultDTO);
    }
}
