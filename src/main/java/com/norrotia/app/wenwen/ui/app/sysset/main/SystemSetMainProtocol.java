/*
 * Declares the contract for the system-settings screen as three nested types. The Model turns each
 * query DTO into an rx Observable of ServiceResult. The View both accepts the requests and
 * receives their success callbacks. The abstract Presenter is tied to both through BasePresenter's
 * type parameters. SystemSetMainPresenter fills in the Presenter by calling Model methods and
 * answering on View, and its user-prefixed requests share the Model's three list calls.
 */
package com.norrotia.app.wenwen.ui.app.sysset.main;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordPublisherDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordStageDTO;
import com.norrotia.app.wenwen.data.dto.ego.SaveWordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordPublisherDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordStageDTO;

import java.util.List;

import rx.Observable;

public interface SystemSetMainProtocol {

    /**
     * Each method returns an Observable that the presenter subscribes to; the result type for
     * saveWordBook and logout is a Boolean wrapped in ServiceResult.
     */
    interface Model extends BaseModel{
        Observable<ServiceResult<List<WordStageDTO>>> getWordStageList(QueryWordStageDTO dto);
        Observable<ServiceResult<List<WordPublisherDTO>>> getWordPublisherList(QueryWordPublisherDTO dto);
        Observable<ServiceResult<List<WordBookDTO>>> getWordBookList(QueryWordBookDTO dto);
        Observable<ServiceResult<Boolean>> saveWordBook(SaveWordBookDTO dto);
        /**
         * logout takes no argument, so the session it ends is not passed in by the caller.
         */
        Observable<ServiceResult<Boolean>> logout();
    }

    /**
     * Request methods sit beside their Success callbacks; failures reach the view through showMsg,
     * which is not declared here and so comes from BaseView.
     */
    interface View extends BaseView {

        void getWordStageList(QueryWordStageDTO dto);

        void getWordStageListSuccess(ServiceResult<List<WordStageDTO>> serviceResult);

        void getWordPublisherList(QueryWordPublisherDTO dto);

        void getWordPublisherListSuccess(ServiceResult<List<WordPublisherDTO>> serviceResult);

        void getWordBookList(QueryWordBookDTO dto);

        void getWordBookListSuccess(ServiceResult<List<WordBookDTO>> serviceResult);

        void saveWordBook(SaveWordBookDTO dto);

        void saveWordBookSuccess(ServiceResult<Boolean> serviceResult);

        void logout();

        void logoutSuccess();

        /**
         * Called on a login event and when the logout request fails, so the view can redraw for
         * whichever user is now current.
         */
        void onLogUserChange();

        void getUserWordPublisherList(QueryWordPublisherDTO dto);

        void getUserWordPublisherListSuccess(ServiceResult<List<WordPublisherDTO>> serviceResult);

        void getUserWordBookList(QueryWordBookDTO dto);

        void getUserWordBookListSuccess(ServiceResult<List<WordBookDTO>> serviceResult);

        void getUserWordStageList(QueryWordStageDTO dto);

        void getUserWordStageListSuccess(ServiceResult<List<WordStageDTO>> serviceResult);
    }

    /**
     * onStart gets an empty body here so subclasses need not override it; SystemSetMainPresenter
     * does override it and still calls this one.
     */
    abstract class Presenter extends BasePresenter<SystemSetMainProtocol.Model, SystemSetMainProtocol.View>{

        @Override
        public void onStart() {
        }

        public abstract void getWordStageList(QueryWordStageDTO dto);

        public abstract void getWordPublisherList(QueryWordPublisherDTO dto);

        public abstract void getWordBookList(QueryWordBookDTO dto);

        public abstract void saveWordBook(SaveWordBookDTO dto);

        public abstract void logout();

        public abstract void getUserWordPublisherList(QueryWordPublisherDTO dto);

        public abstract void getUserWordBookList(QueryWordBookDTO dto);

        public abstract void getUserWordStageList(QueryWordStageDTO dto);
    }
}
