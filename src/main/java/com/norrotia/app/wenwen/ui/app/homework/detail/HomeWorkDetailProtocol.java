/*
 * Declares the contract between the homework detail screen's model, view and presenter. The model
 * supplies the word list as an observable, the presenter requests it, and the view receives the
 * result and the completion events.
 */
package com.norrotia.app.wenwen.ui.app.homework.detail;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.library.homework.entity.QueryHomeWorkSimpleDTO;

import java.util.List;

import rx.Observable;

public interface HomeWorkDetailProtocol {

    interface Model extends BaseModel {

        Observable<ServiceResult<PageResult<List<WordDTO>>>> getHomeWorkWordList(QueryHomeWorkSimpleDTO mQueryHomeWorkDTO);

    }

    interface View extends BaseView {

        void getHomeWorkWordList(QueryHomeWorkSimpleDTO mQueryHomeWorkDTO);

        void getHomeWorkWordListSuccess(ServiceResult<PageResult<List<WordDTO>>> result);

        /**
         * Each finished event has a no-argument form and a boolean form; HomeWorkDetailPresenter
         * calls only the boolean forms, always with true.
         */
        void yuebaoHomeWorkWordFinished();

        void yuebaoHomeWorkWordFinished(boolean value);

        void sectionHomeWorkWordFinished();

        void sectionHomeWorkWordFinished(boolean value);

    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getHomeWorkWordList(QueryHomeWorkSimpleDTO mQueryHomeWorkDTO);

    }


}
