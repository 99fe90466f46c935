/*
 * Declares the contract that ties the homework content screen's view, model and presenter together
 * for five operations: recording walkman info, loading the homework word list, starting homework,
 * finishing homework and loading group detail. The view requests an operation, and the presenter
 * asks the model for an Observable of a ServiceResult and subscribes to it. The presenter then
 * calls the view's matching Success method. Adding an operation means adding a method to all three
 * types.
 */
package com.norrotia.app.wenwen.ui.app.homework.content;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.WordMemoryDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.library.group.entity.GroupSimpleDTO;
import com.norrotia.library.group.entity.QueryGroupDTO;
import com.norrotia.library.homework.entity.FinishHomeWorkDTO;
import com.norrotia.library.homework.entity.QueryHomeWorkSimpleDTO;

import java.util.List;

import rx.Observable;

public interface HomeWorkContentProtocol {

    interface View extends BaseView{

        /**
         * Each operation appears here twice: a request method the view implements to start it, and
         * a Success callback the presenter calls with the reply.
         */
        void addWalkmanInfo(WordMemoryDTO wordMemoryDTO);
        void addWalkmanInfoSuccess(ServiceResult<Boolean> serviceResult);

        void getHomeWorkWordList(QueryHomeWorkSimpleDTO mQueryHomeWorkDTO);
        void getHomeWorkWordListSuccess(ServiceResult<PageResult<List<WordDTO>>> serviceResult);

        void finishHomeWork(FinishHomeWorkDTO mFinishHomeWorkDTO);
        void finishHomeWorkSuccess(ServiceResult<Boolean> serviceResult);

        void startHomeWork(FinishHomeWorkDTO mFinishHomeWorkDTO);
        void startHomeWorkSuccess(ServiceResult<Boolean> serviceResult);

        void getGroupDetail(QueryGroupDTO queryGroupDTO);
        void getGroupDetailSuccess(ServiceResult<GroupSimpleDTO> serviceResult);
    }

    interface Model extends BaseModel {
        /**
         * Model methods only return Observables; the presenter decides what to do with results and
         * errors.
         */
        Observable<ServiceResult<Boolean>> addWalkmanInfo(WordMemoryDTO wordMemoryDTO);
        Observable<ServiceResult<PageResult<List<WordDTO>>>> getHomeWorkWordList(QueryHomeWorkSimpleDTO mQueryHomeWorkDTO);
        Observable<ServiceResult<Boolean>> finishHomeWork(FinishHomeWorkDTO mFinishHomeWorkDTO);
        Observable<ServiceResult<Boolean>> startHomeWork(FinishHomeWorkDTO mFinishHomeWorkDTO);
        Observable<ServiceResult<GroupSimpleDTO>> getGroupDetail(QueryGroupDTO queryGroupDTO);

    }

    abstract class Presenter extends BasePresenter<Model, View> {

        public Presenter() {}
        public abstract void addWalkmanInfo(WordMemoryDTO wordMemoryDTO);
        public abstract void getHomeWorkWordList(QueryHomeWorkSimpleDTO mQueryHomeWorkDTO);
        public abstract void finishHomeWork(FinishHomeWorkDTO mFinishHomeWorkDTO);
        public abstract void startHomeWork(FinishHomeWorkDTO mFinishHomeWorkDTO);
        public abstract void getGroupDetail(QueryGroupDTO queryGroupDTO);

        @Override
        public void onStart() {
        }
    }
}
