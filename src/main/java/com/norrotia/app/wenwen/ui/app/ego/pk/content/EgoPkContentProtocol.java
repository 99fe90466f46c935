/*
 * Defines the contract of the PK content screen as Model, View and Presenter types. The model
 * returns Observables of ServiceResult for finishing a PK against a fake or a real opponent and
 * for two word-memory requests. The view receives the outcomes, and the abstract presenter,
 * generic over this Model and View, connects the two.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.content;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.FinishFakePkDTO;
import com.norrotia.app.wenwen.data.dto.ego.FinishPkResultDTO;
import com.norrotia.app.wenwen.data.dto.ego.FinishRealPkDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordMemoryDTO;

import retrofit2.http.Body;

import rx.Observable;

public interface EgoPkContentProtocol {

    interface Model extends BaseModel {
        /**
         * 与假人pk，完成pk，返回结果数据
         */
        Observable<ServiceResult<FinishPkResultDTO>> finishFakeUserPK(FinishFakePkDTO finishPkDTO);

        /**
         * 与真人pk，完成pk，返回结果数据
         */
        Observable<ServiceResult<FinishPkResultDTO>> finishRealUserPK(FinishRealPkDTO finishPkDTO);

        /**
         * Both word-memory requests take the same WordMemoryDTO and yield a Boolean result.
         */
        Observable<ServiceResult<Boolean>> addWalkmanAddWordBook(WordMemoryDTO wordMemoryDTO);

        Observable<ServiceResult<Boolean>> addWalkmanInfo(@Body WordMemoryDTO wordMemoryDTO);
    }

    interface View extends BaseView {
        /**
         * 与假人pk，完成pk，返回结果数据成功
         */
        void finishFakeUserPKSuccess(ServiceResult<FinishPkResultDTO> result);

        /**
         * 与假人pk，完成pk，返回结果数据失败
         */
        void finishFakeUserPKError(ServiceResult<FinishPkResultDTO> result);

        /**
         * The View also declares request methods with the presenter's names, so the implementing
         * screen exposes finishFakeUserPK, finishRealUserPK, addWalkmanAddWordBook and
         * addWalkmanInfo itself.
         */
        void finishFakeUserPK(FinishFakePkDTO finishPkDTO);

        /**
         * 与真人pk，完成pk，返回结果数据成功
         */
        void finishRealUserPKSuccess(ServiceResult<FinishPkResultDTO> result);

        /**
         * 与真人pk，完成pk，返回结果数据失败
         */
        void finishRealUserPKError(ServiceResult<FinishPkResultDTO> result);

        void finishRealUserPK(FinishRealPkDTO finishPkDTO);

        /**
         * This one success callback serves both word-memory requests. They have no error callback,
         * so their failures reach the screen only through BaseView messages.
         */
        void addWalkmanAddWordBookSuccess(ServiceResult<Boolean> result);

        void addWalkmanAddWordBook(WordMemoryDTO wordMemoryDTO);

        void addWalkmanInfo(@Body WordMemoryDTO wordMemoryDTO);
    }

    /**
     * Subclasses supply the four request methods; mModel, mView and mRxManager, which the
     * implementation uses, come from BasePresenter.
     */
    abstract class Presenter extends BasePresenter<EgoPkContentProtocol.Model, EgoPkContentProtocol.View> {

        /**
         * Left empty, so the presenter starts no request until one of the request methods is
         * called.
         */
        @Override
        public void onStart() {

        }

        /**
         * 与假人pk，完成pk，返回结果数据
         */
        public abstract void finishFakeUserPK(FinishFakePkDTO finishPkDTO);

        /**
         * 与真人pk，完成pk，返回结果数据
         */
        public abstract void finishRealUserPK(FinishRealPkDTO finishPkDTO);

        public abstract void addWalkmanAddWordBook(WordMemoryDTO wordMemoryDTO);

        public abstract void addWalkmanInfo(@Body WordMemoryDTO wordMemoryDTO);
    }
}
