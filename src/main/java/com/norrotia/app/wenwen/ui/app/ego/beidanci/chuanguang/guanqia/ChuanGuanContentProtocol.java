/*
 * Ties together the level-content screen's model, presenter and view. Model returns Observables of
 * ServiceResult for section words, homework words and section submission. Presenter is
 * parameterized on that Model and View and subscribes to those Observables. View declares request
 * methods alongside the success callbacks and the submit-error callback.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.PassSectionDTO;
import com.norrotia.app.wenwen.data.dto.ego.PassSectionResultDTO;
import com.norrotia.app.wenwen.data.dto.ego.QuerySectionWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.library.homework.entity.QueryHomeWorkSimpleDTO;

import java.util.List;

import rx.Observable;

/**
 * 关卡内容相关
 */

public interface ChuanGuanContentProtocol {

    interface Model extends BaseModel {
        Observable<ServiceResult<List<WordDTO>>> getSectionWordList(QuerySectionWordDTO queryWordDTO);

        Observable<ServiceResult<PageResult<List<WordDTO>>>> getHomeWorkWordList(QueryHomeWorkSimpleDTO mQueryHomeWorkDTO);

        Observable<ServiceResult<PassSectionResultDTO>> passSection(PassSectionDTO passSectionDTO);

    }

    /**
     * Extending BasePresenter with this Model and View gives subclasses the mModel, mView and
     * mRxManager fields that ChuanGuanContentPresenter uses.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * 获取背单词数据
         */
        public abstract void getSectionWordList(QuerySectionWordDTO queryWordDTO);

        /**
         * 获取作业中的单词数据
         */
        public abstract void getHomeWorkWordList(QueryHomeWorkSimpleDTO mQueryWordDTO);

        public abstract void passSection(PassSectionDTO passSectionDTO);

        /**
         * Left empty, so no request starts from this hook; loads begin only when one of the
         * request methods is called.
         */
        @Override
        public void onStart() {

        }
    }

    /**
     * Word-list failures go through showMsg and showErrorLayout, which are not declared here,
     * rather than through a dedicated callback.
     */
    interface View extends BaseView {
        void getSectionWordList(QuerySectionWordDTO queryWordDTO);

        void getSectionWordListSuccess(ServiceResult<List<WordDTO>> result);

        void getHomeWorkWordList(QueryHomeWorkSimpleDTO mQueryHomeWorkDTO);

        void getHomeWorkWordListSuccess(ServiceResult<PageResult<List<WordDTO>>> result);

        void passSection(PassSectionDTO passSectionDTO);

        void passSectionSuccess(ServiceResult<PassSectionResultDTO> result);

        /**
         * Called only when the submit request errors out, not when it returns a result with
         * success false.
         */
        void passSectionError();
    }

}
