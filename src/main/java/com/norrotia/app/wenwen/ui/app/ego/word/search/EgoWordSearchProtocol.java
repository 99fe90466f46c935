/*
 * Declares the contract for the word search screen. The model exposes a single observable query,
 * and the view pairs a request method with a success callback for both a first search and a later
 * one. The abstract presenter binds the model and view types through BasePresenter.
 */
package com.norrotia.app.wenwen.ui.app.ego.word.search;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.QuerySearchWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;

import java.util.List;

import rx.Observable;

public interface EgoWordSearchProtocol {
    interface Model extends BaseModel {
        /**
         * Results come wrapped in ServiceResult so the presenter can check its success flag before
         * passing the word list to the view.
         */
        Observable<ServiceResult<List<WordDTO>>> getSearchWordList(QuerySearchWordDTO content);
    }

    interface View extends BaseView {
        void getFirstSearchWordList(QuerySearchWordDTO content);

        void getFirstSearchWordListSuccess(ServiceResult<List<WordDTO>> result);

        void getSearchWordList(QuerySearchWordDTO content);

        void getSearchWordListSuccess(ServiceResult<List<WordDTO>> result);

    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getFirstSearchWordList(QuerySearchWordDTO content);

        public abstract void getSearchWordList(QuerySearchWordDTO content);
    }

}
