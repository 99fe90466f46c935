/*
 * Declares the contract between the word book settings screen's model, view and presenter. Model
 * lists the backend calls as Observable streams of ServiceResult. View pairs most requests with a
 * Success callback that receives the whole ServiceResult. Presenter is the abstract base presenter
 * that the concrete presenter fills in. Control runs one way: the presenter subscribes to a model
 * stream, and the outcome comes back through a view callback or a message.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.LearnedWordBookResult;
import com.norrotia.app.wenwen.data.dto.ego.QueryLearnedBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordPublisherDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordStageDTO;
import com.norrotia.app.wenwen.data.dto.ego.SaveWordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordPublisherDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordStageDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareContentRespDto;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareResultDTO;

import java.util.List;

import rx.Observable;

public interface EgoSettingProtocol {

    /**
     * Each method returns a stream for one server call. The presenter reads success, msg, code and
     * data from the ServiceResult to choose which view method to call.
     */
    interface Model extends BaseModel{

        Observable<ServiceResult<List<WordPublisherDTO>>> getWordPublisherList(QueryWordPublisherDTO queryWordPublisherDTO);

        Observable<ServiceResult<List<WordBookDTO>>> getWordBookList(QueryWordBookDTO queryWordBookDTO);

        /**
         * saveWordBook answers with a Boolean; on success the presenter also reloads the learned
         * list and posts a statistics refresh event.
         */
        Observable<ServiceResult<Boolean>> saveWordBook(SaveWordBookDTO saveWordBookDTO);

        Observable<ServiceResult<List<WordStageDTO>>> getWordStageList(QueryWordStageDTO queryWordStageDTO);

        Observable<ServiceResult<LearnedWordBookResult>> getLearnedWordBookList(QueryLearnedBookDTO queryLearnedBookDTO);

        Observable<ServiceResult<Boolean>> removeLearnedBook(QueryLearnedBookDTO queryLearnedBookDTO);

        Observable<ServiceResult<Boolean>> queryHasBuyWordBook(QueryLearnedBookDTO queryLearnedBookDTO);

        Observable<ServiceResult<Integer>> buyWordBook(QueryLearnedBookDTO queryLearnedBookDTO);

        Observable<ServiceResult<UserShareResultDTO>> userShareApp(UserShareDTO mUserShareDTO);

        Observable<ServiceResult<List<UserShareContentRespDto>>> listShareContent(UserShareDTO mUserShareDTO);
    }

    /**
     * Besides the Success callbacks, the view declares request methods named like the presenter's.
     * Callbacks get the full ServiceResult rather than only its data, so the view reads the
     * payload itself.
     */
    interface View extends BaseView {

        void getWordPublisherList(QueryWordPublisherDTO queryWordPublisherDTO);

        void getWordPublisherListSuccess(ServiceResult<List<WordPublisherDTO>> serviceResult);

        void getWordBookList(QueryWordBookDTO queryWordBookDTO);

        void getWordBookListSuccess(ServiceResult<List<WordBookDTO>> serviceResult);

        void getWordStageList(QueryWordStageDTO queryWordStageDTO);

        void getWordStageListSuccess(ServiceResult<List<WordStageDTO>> serviceResult);

        void getLearnedWordBookList(QueryLearnedBookDTO queryLearnedBookDTO);

        void getLearnedWordBookListSuccess(ServiceResult<LearnedWordBookResult> serviceResult);

        void getBookDetailInfoSuccess(ServiceResult<WordBookDTO> serviceResult);

        void saveWordBook(SaveWordBookDTO saveWordBookDTO);

        void saveWordBookSuccess(ServiceResult<Boolean> serviceResult);

        void removeLearnedBook(QueryLearnedBookDTO queryLearnedBookDTO);

        void removeLearnedBookSuccess(ServiceResult<Boolean> serviceResult);

        void queryHasBuyWordBook(QueryLearnedBookDTO queryLearnedBookDTO);

        void queryHasBuyWordBookSuccess(ServiceResult<Boolean> serviceResult);

        void buyWordBook(QueryLearnedBookDTO queryLearnedBookDTO);

        void buyWordBookSuccess(ServiceResult<Integer> serviceResult);

        /**
         * Receives result.data from a failed buyWordBook whose result code is "3".
         */
        void showExchangeWenDouDialog(Integer wenDou);

        void userShareApp(UserShareDTO mUserShareDTO);

        void userShareAppSuccess(ServiceResult<UserShareResultDTO> result);

        void listShareContent(UserShareDTO mUserShareDTO);

        void listShareContentSuccess(ServiceResult<List<UserShareContentRespDto>> result);

    }

    /**
     * Binds the Model and View types to the base presenter; the request methods are abstract,
     * while onStart gets an empty default that the concrete presenter calls through super.
     */
    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getWordStageList(QueryWordStageDTO queryWordStageDTO);

        public abstract void userShareApp(UserShareDTO mUserShareDTO);

        public abstract void listShareContent(UserShareDTO mUserShareDTO);

        public abstract void getWordPublisherList(QueryWordPublisherDTO queryWordPublisherDTO);

        public abstract void getWordBookList(QueryWordBookDTO queryWordBookDTO);

        public abstract void saveWordBook(SaveWordBookDTO saveWordBookDTO);

        public abstract void getLearnedWordBookList(QueryLearnedBookDTO queryLearnedBookDTO);

        public abstract void removeLearnedBook(QueryLearnedBookDTO queryLearnedBookDTO);

        public abstract void queryHasBuyWordBook(QueryLearnedBookDTO queryLearnedBookDTO);

        public abstract void buyWordBook(QueryLearnedBookDTO queryLearnedBookDTO);

        @Override
        public void onStart() {

        }
    }

}
