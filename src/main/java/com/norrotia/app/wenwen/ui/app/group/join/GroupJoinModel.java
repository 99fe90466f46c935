/*
 * Sends the accept-invitation DTO to the API service. It maps errors through HttpResultFunc and
 * applies the io_main scheduler transform before returning the Observable.
 */
package com.norrotia.app.wenwen.ui.app.group.join;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.library.group.entity.AcceptGroupDTO;

import rx.Observable;

public class GroupJoinModel implements GroupJoinProtocol.Model {
    @Override
    public Observable<ServiceResult<Boolean>> acceptInviteGroup(AcceptGroupDTO mAcceptGroupDTO) {
        // onErrorResumeNext comes before compose, so the error mapping happens inside the
        // scheduled stream the presenter subscribes to.
        return Api.getInstance().service.acceptInviteGroup(mAcceptGroupDTO).onErrorResumeNext(new HttpResultFunc<>()).compose(RxSchedulers.io_main());
    }
}
