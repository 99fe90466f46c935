/*
 * Declares the contract for the learned-book screen as three parts. Model returns Observables of
 * ServiceResult for saving, listing and removing books. View declares the request methods, their
 * success callbacks and the event hooks. Presenter is an abstract class bound to both through
 * BasePresenter<Model, View>, and a concrete presenter implements the three requests.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting.mine;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.LearnedWordBookResult;
import com.norrotia.app.wenwen.data.dto.ego.QueryLearnedBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.SaveWordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordBookDTO;
import com.norrotia.app.wenwen.ui.app.ego.setting.BOOK_STATUS_ENUM;

import rx.Observable;

public interface LearnedBookProtocol {

    interface Model extends BaseModel {
        /**
         * Save and remove report only a Boolean outcome, while listing returns a
         * LearnedWordBookResult.
         */
        Observable<ServiceResult<Boolean>> saveWordBook(SaveWordBookDTO saveWordBookDTO);

        Observable<ServiceResult<LearnedWordBookResult>> getLearnedWordBookList(QueryLearnedBookDTO queryLearnedBookDTO);

        /**
         * Removal reuses the list query DTO rather than taking its own request type.
         */
        Observable<ServiceResult<Boolean>> removeLearnedBook(QueryLearnedBookDTO queryLearnedBookDTO);
    }

    interface View extends BaseView {
        void saveWordBook(SaveWordBookDTO saveWordBookDTO);

        void saveWordBookSuccess(ServiceResult<Boolean> result);

        void getLearnedWordBookList(QueryLearnedBookDTO queryLearnedBookDTO);

        void getLearnedWordBookListSuccess(ServiceResult<LearnedWordBookResult> result);

        void removeLearnedBook(QueryLearnedBookDTO queryLearnedBookDTO);

        void removeLearnedBookSuccess(ServiceResult<Boolean> result);

        void sendCurrentWordBookData();

        /**
         * Receives the book together with its status, which decides whether a change action is
         * offered.
         */
        void getBookDetailInfoSuccess(WordBookDTO wordBookDTO, BOOK_STATUS_ENUM type);

        void buyWordBookSuccess();
    }

    /**
     * Subclasses must implement all three requests and may override onStart.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void saveWordBook(SaveWordBookDTO saveWordBookDTO);

        public abstract void getLearnedWordBookList(QueryLearnedBookDTO queryLearnedBookDTO);

        public abstract void removeLearnedBook(QueryLearnedBookDTO queryLearnedBookDTO);

        /**
         * Empty by default, so a subclass that overrides onStart and calls super gets no extra
         * behaviour.
         */
        @Override
        public void onStart() {
        }
    }
}
