/*
 * Issues the three group-detail network calls through the shared Api service and returns them as
 * observables for the presenter to subscribe to. Each call sends upstream errors to an
 * HttpResultFunc and applies the RxSchedulers.io_main transformer, so the methods differ only in
 * endpoint and result type.
 */
package com.norrotia.app.wenwen.ui.app.group.detail;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.library.group.entity.GroupSimpleDTO;
import com.norrotia.library.group.entity.GroupUserInfoDTO;
import com.norrotia.library.group.entity.QueryGroupDTO;

import rx.Observable;

public class GroupDetailModel implements GroupDetailProtocol.Model {
    @Override
    public Observable<ServiceResult<GroupSimpleDTO>> detailGroup(QueryGroupDTO queryGroupDTO) {
        return Api.getInstance().service.detailGroup(queryGroupDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> updateGroupUserInfo(GroupUserInfoDTO mGroupUserInfoDTO) {
        return Api.getInstance().service.updateGroupUserInfo(mGroupUserInfoDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> deleteGroupUser(GroupUserInfoDTO groupUserInfoDTO) {
        // Calls the service's deleteGroupUserInfo endpoint with the same member DTO shape that
        // updateGroupUserInfo sends.
        return Api.getInstance().service.deleteGroupUserInfo(groupUserInfoDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }
}
