/*
 * Sends each of the five requests through the shared Api service and hands it back as an
 * Observable for the presenter to subscribe to. Every method builds the same chain: the service
 * call, then onErrorResumeNext with an HttpResultFunc that decides what a failed request turns
 * into, then the io_main scheduling transformer from RxSchedulers. The class holds no state, so
 * each call builds a fresh chain.
 */
package com.norrotia.app.wenwen.ui.app.ego.organization.set.exchange;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.orgnization.BuyComboDTO;
import com.norrotia.app.wenwen.data.dto.ego.orgnization.ComboDTO;
import com.norrotia.app.wenwen.data.dto.ego.orgnization.QueryComboSimpleDTO;
import com.norrotia.app.wenwen.data.dto.ego.orgnization.VerifyComboCodeDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareContentRespDto;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareResultDTO;

import java.util.List;

import rx.Observable;

/**
 * Stateless; the only shared object used here is the service reached through Api.getInstance().
 */
public class PackageExchangeModel implements PackageExchangeProtocol.Model {
    @Override
    public Observable<ServiceResult<ComboDTO>> getBookComboDetail(QueryComboSimpleDTO mQueryComboSimpleDTO) {
        // The diamond lets the compiler infer the type for HttpResultFunc; the other methods spell
        // it out, with the same effect.
        return Api.getInstance().service.getBookComboDetail(mQueryComboSimpleDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.<ServiceResult<ComboDTO>>io_main());
    }

    @Override
    public Observable<ServiceResult<Integer>> buyCombo(BuyComboDTO mBuyComboDTO) {
        // The Integer in the result is passed to the view unchanged by the presenter's buyCombo.
        return Api.getInstance().service.buyCombo(mBuyComboDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<Integer>>())
                .compose(RxSchedulers.<ServiceResult<Integer>>io_main());
    }

    @Override
    public Observable<ServiceResult<UserShareResultDTO>> userShareApp(UserShareDTO mUserShareDTO) {
        // Uses the same chain as the other methods: the error function is applied before
        // scheduling is composed.
        return Api.getInstance().service.userShareApp(mUserShareDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<UserShareResultDTO>>())
                .compose(RxSchedulers.<ServiceResult<UserShareResultDTO>>io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> verifyComboCode(VerifyComboCodeDTO mVerifyComboCodeDTO) {
        // The Boolean payload is not checked here or in the presenter; the view reads it.
        return Api.getInstance().service.verifyComboCode(mVerifyComboCodeDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<Boolean>>())
                .compose(RxSchedulers.<ServiceResult<Boolean>>io_main());
    }

    @Override
    public Observable<ServiceResult<List<UserShareContentRespDto>>> listShareContent(UserShareDTO mUserShareDTO) {
        // Takes the same UserShareDTO type as userShareApp, but returns a list of share contents.
        return Api.getInstance().service.listShareContent(mUserShareDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<List<UserShareContentRespDto>>>())
                .compose(RxSchedulers.<ServiceResult<List<UserShareContentRespDto>>>io_main());
    }
}
