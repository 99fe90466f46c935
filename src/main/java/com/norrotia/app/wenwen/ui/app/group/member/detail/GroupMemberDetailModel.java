/*
 * Builds the update and delete requests for a member record by passing the whole member object to
 * the shared API service. Each request replaces errors with the stream from HttpResultFunc and is
 * then composed with RxSchedulers.io_main(). Nothing is sent until the presenter subscribes.
 */
package com.norrotia.app.wenwen.ui.app.group.member.detail;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.library.group.entity.GroupUserInfoDTO;

import rx.Observable;

public class GroupMemberDetailModel implements GroupMemberDetailProtocol.Model {

    @Override
    public Observable<ServiceResult<Boolean>> updateGroupUserInfo(GroupUserInfoDTO mGroupUserInfoDTO) {
        // Error mapping comes before the scheduler transform, so any error reaching the subscriber
        // has already passed through HttpResultFunc.
        return Api.getInstance().service.updateGroupUserInfo(mGroupUserInfoDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<Boolean>>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> deleteGroupUserInfo(GroupUserInfoDTO mGroupUserInfoDTO) {
        return Api.getInstance().service.deleteGroupUserInfo(mGroupUserInfoDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<Boolean>>())
                .compose(RxSchedulers.io_main());
    }
}
