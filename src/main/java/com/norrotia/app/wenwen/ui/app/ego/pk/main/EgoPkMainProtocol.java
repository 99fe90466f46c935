/*
 * Declares the View, Model and Presenter contracts for the PK screen. The View calls the request
 * methods, and the Presenter implementation forwards each one to the Model. The Model returns
 * Observables, and the Presenter reports results back through the View's matching `*Success`
 * method. The Presenter gets its `mModel` and `mView` from `BasePresenter<Model, View>`.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.main;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.QueryFixPKWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.QueryPKWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordFakeUserDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.QueryOpponentDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.SettingPkStatusDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.im.IMTransportDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;

import java.util.List;

import rx.Observable;

public interface EgoPkMainProtocol {

    /**
     * Request methods are paired with `*Success` callbacks; the presenter calls a callback only
     * after its own success or failure handling.
     */
    interface View extends BaseView {

        void getEgoPkOpponent(QueryOpponentDTO mQueryOpponentDTO);

        void getEgoPkOpponentSuccess(ServiceResult<WordFakeUserDTO> result);

        void getEgoRealOpponent(QueryOpponentDTO mQueryOpponentDTO);

        void getEgoRealOpponentSuccess(ServiceResult<WordFakeUserDTO> result);

        void getUserPkInfo(QueryOpponentDTO mQueryOpponentDTO);

        void getUserPkInfoSuccess(ServiceResult<WordFakeUserDTO> result);

        /**
         * Has no presenter or model counterpart here; it is fed from outside this request/response
         * flow.
         */
        void receiveIMTransportData(IMTransportDTO imTransportDTO);

        void getPkRandomWordList(QueryPKWordDTO queryWordDTO);

        void getPkRandomWordListSuccess(ServiceResult<List<WordDTO>> result);

        void getPkFixedWordList(QueryFixPKWordDTO queryWordDTO);

        void getPkFixedWordListSuccess(ServiceResult<List<WordDTO>> result);

        void acceptPK(SettingPkStatusDTO mPkStatusDTO);

        /**
         * Receives the raw result, including ones with `success` false, unlike the other success
         * callbacks.
         */
        void acceptPKSuccess(ServiceResult<Boolean> result);

        void disablePK(SettingPkStatusDTO mPkStatusDTO);

        /**
         * Called only for results with `success` true.
         */
        void disablePKSuccess(ServiceResult<Boolean> result);
    }

    /**
     * Every method returns an Observable that the presenter must subscribe to; nothing runs until
     * it does.
     */
    interface Model extends BaseModel {

        Observable<ServiceResult<WordFakeUserDTO>> getEgoPkOpponent(QueryOpponentDTO mQueryOpponentDTO);

        Observable<ServiceResult<WordFakeUserDTO>> getEgoRealOpponent(QueryOpponentDTO mQueryOpponentDTO);

        Observable<ServiceResult<List<WordDTO>>> getPkRandomWordList(QueryPKWordDTO queryWordDTO);

        Observable<ServiceResult<List<WordDTO>>> getPkFixedWordList(QueryFixPKWordDTO queryWordDTO);

        Observable<ServiceResult<Boolean>> acceptPK(SettingPkStatusDTO mPkStatusDTO);

        Observable<ServiceResult<Boolean>> disablePK(SettingPkStatusDTO mPkStatusDTO);
    }

    /**
     * `getUserPkInfo` has no Model method of its own; the implementation reuses the Model's
     * `getEgoRealOpponent`.
     */
    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getEgoPkOpponent(QueryOpponentDTO mQueryOpponentDTO);

        public abstract void getEgoRealOpponent(QueryOpponentDTO mQueryOpponentDTO);

        public abstract void getUserPkInfo(QueryOpponentDTO mQueryOpponentDTO);

        public abstract void getPkRandomWordList(QueryPKWordDTO queryWordDTO);

        public abstract void getPkFixedWordList(QueryFixPKWordDTO queryWordDTO);

        public abstract void acceptPK(SettingPkStatusDTO mPkStatusDTO);

        public abstract void disablePK(SettingPkStatusDTO mPkStatusDTO);
    }
}
