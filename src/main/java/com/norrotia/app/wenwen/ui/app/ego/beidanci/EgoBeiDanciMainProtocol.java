/*
 * Contract tying together the model, view and presenter of the word-recitation screen. Each Model
 * method takes a query or save object and returns an RxJava 1 Observable of ServiceResult. The
 * Presenter subscribes to these and pushes outcomes to the View. The View lists both the request
 * entry points and the callbacks the presenter invokes afterwards.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.BookStatisticsDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryBookStatisticsDTO;
import com.norrotia.app.wenwen.data.dto.ego.QuerySectionCardDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.SectionCardDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordMemoryDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordMemoryResultDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.library.homework.entity.QueryHomeWorkSimpleDTO;

import java.util.List;

import rx.Observable;

public interface EgoBeiDanciMainProtocol {
    /**
     * Each method wraps the server response in ServiceResult. The list queries come wrapped in
     * PageResult, and the three Boolean results carry only a yes-or-no outcome.
     */
    interface Model extends BaseModel {
        Observable<ServiceResult<BookStatisticsDTO>> getBookStatistics(QueryBookStatisticsDTO queryBookStatisticsDTO);

        Observable<ServiceResult<PageResult<List<WordDTO>>>> getMemoryWordList(QueryWordDTO queryWordDTO);

        Observable<ServiceResult<PageResult<List<SectionCardDTO>>>> getSectionList(QuerySectionCardDTO querySectionCardDTO);

        Observable<ServiceResult<WordMemoryResultDTO>> saveMemoryInfo(WordMemoryDTO wordMemoryDTO);

        Observable<ServiceResult<Boolean>> addWalkmanInfo(WordMemoryDTO wordMemoryDTO);

        Observable<ServiceResult<Boolean>> addWalkmanWordBook(WordMemoryDTO wordMemoryDTO);

        Observable<ServiceResult<Boolean>> resetMemoryInfo(final WordMemoryDTO wordMemoryDTO);

        Observable<ServiceResult<PageResult<List<WordDTO>>>> getHomeWorkWordList(QueryHomeWorkSimpleDTO mQueryHomeWorkDTO);
    }

    /**
     * Binds the presenter to this Model and View through BasePresenter's type parameters. onStart
     * is overridden to do nothing, so starting the presenter issues no request by itself.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        @Override
        public void onStart() {

        }

        public abstract void getBookStatistics(QueryBookStatisticsDTO queryBookStatisticsDTO);

        public abstract void getMemoryWordList(QueryWordDTO queryWordDTO);

        public abstract void getSectionList(QuerySectionCardDTO querySectionCardDTO);

        public abstract void saveMemoryInfo(WordMemoryDTO wordMemoryDTO);

        public abstract void addWalkmanInfo(WordMemoryDTO wordMemoryDTO);

        public abstract void addWalkmanWordBook(WordMemoryDTO wordMemoryDTO);

        public abstract void resetMemoryInfo(final WordMemoryDTO wordMemoryDTO);

        public abstract void getHomeWorkWordList(QueryHomeWorkSimpleDTO mQueryHomeWorkDTO);
    }

    /**
     * The View declares request methods that mirror the Presenter's and also receives their
     * results. Only book statistics and the memory word list have dedicated error callbacks, and
     * addWalkmanWordBook has no success callback of its own.
     */
    interface View extends BaseView {
        void getBookStatistics(QueryBookStatisticsDTO queryBookStatisticsDTO);

        void getMemoryWordList(QueryWordDTO queryWordDTO);

        void getBookStatisticsSuccess(ServiceResult<BookStatisticsDTO> result);

        void getBookStatisticsError();

        void getMemoryWordListSuccess(ServiceResult<PageResult<List<WordDTO>>> result);

        void getMemoryWordListError();

        void getSectionListSuccess(ServiceResult<PageResult<List<SectionCardDTO>>> result);

        void getSectionList(QuerySectionCardDTO querySectionCardDTO);

        void saveMemoryInfo(WordMemoryDTO wordMemoryDTO);

        void saveMemoryInfoSuccess(ServiceResult<WordMemoryResultDTO> result);

        void addWalkmanInfo(WordMemoryDTO wordMemoryDTO);

        /**
         * Receives results from both walkman requests without any success filtering by the
         * presenter, so an implementation must check result.success to tell failure from success.
         */
        void addWalkmanInfoSuccess(ServiceResult<Boolean> result);

        void addWalkmanWordBook(WordMemoryDTO wordMemoryDTO);

        void resetMemoryInfo(WordMemoryDTO wordMemoryDTO);

        void resetMemoryInfoSuccess(ServiceResult<Boolean> result);

        void getHomeWorkWordList(QueryHomeWorkSimpleDTO mQueryHomeWorkDTO);

        void getHomeWorkWordListSuccess(ServiceResult<PageResult<List<WordDTO>>> result);
    }
}
