/*
 * Implements the friend screen's model operations as calls on the shared Api service: listing
 * friends, starting a PK, adding a friend by mobile number and deleting a friend. Each method
 * takes the service's Observable, passes errors to HttpResultFunc through onErrorResumeNext and
 * then applies the RxSchedulers.io_main transformer. The model keeps no state of its own, so every
 * call builds a fresh pipeline.
 */
package com.norrotia.app.wenwen.ui.app.phonebook.friend;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.pk.AddFriendDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.DeleteFriendDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.EgoFriendDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.EgoPkInfoDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.QueryEgoFriendDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.StartEgoPkDTO;

import java.util.List;

import rx.Observable;

/**
 * Describe: All Communicate to Server by Model
 *
 */

public class FriendModel implements FriendProtocol.Model{


    @Override
    public Observable<ServiceResult<PageResult<List<EgoFriendDTO>>>> getEgoFriendList(QueryEgoFriendDTO mQueryEgoFriendDTO) {
        // onErrorResumeNext swaps an upstream error for the Observable that HttpResultFunc
        // returns, so subscribers see failures in whatever form that function produces.
        return Api.getInstance().service.getEgoFriendList(mQueryEgoFriendDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<EgoPkInfoDTO>> startPK(StartEgoPkDTO mStartEgoPkDTO) {
        // Same error and scheduler pipeline as getEgoFriendList, emitting the PK info the service
        // returns for the given request.
        return Api.getInstance().service.startPK(mStartEgoPkDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> addFriendByMobile(AddFriendDTO mFriendDTO) {
        // The Boolean inside ServiceResult is passed through as the service returns it; this
        // method does not interpret it.
        return Api.getInstance().service.addFriendByMobile(mFriendDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> deleteFriendById(DeleteFriendDTO mFriendDTO) {
        // Uses the same pipeline as addFriendByMobile, keyed by the DeleteFriendDTO the caller
        // supplies.
        return Api.getInstance().service.deleteFriendById(mFriendDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }
}
