/*
 * Builds the three network requests used by the group search screen. Each method takes its call
 * from the shared Api service, passes errors to HttpResultFunc through onErrorResumeNext, and
 * applies the RxSchedulers.io_main transformer before returning. Callers therefore receive an
 * Observable ready to subscribe to.
 */
package com.norrotia.app.wenwen.ui.app.group.search;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.library.group.entity.GroupListDTO;
import com.norrotia.library.group.entity.GroupSimpleDTO;
import com.norrotia.library.group.entity.JoinGroupDTO;
import com.norrotia.library.group.entity.QueryGroupDTO;

import rx.Observable;

public class GroupSearchModel implements GroupSearchProtocol.Model {

    @Override
    public Observable<ServiceResult<Boolean>> joinGroup(JoinGroupDTO mJoinGroupDTO) {
        // The JoinGroupDTO carries the group ID and card name assembled by the activity's
        // fillGroupCardNameSuccess.
        return Api.getInstance().service.joinGroup(mJoinGroupDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.<ServiceResult<Boolean>>io_main());
    }

    @Override
    public Observable<ServiceResult<GroupSimpleDTO>> detailGroup(QueryGroupDTO queryGroupDTO) {
        return Api.getInstance().service.detailGroup(queryGroupDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.<ServiceResult<GroupSimpleDTO>>io_main());
    }

    @Override
    public Observable<ServiceResult<GroupListDTO>> getGroupList() {
        return Api.getInstance().service.getGroupList()
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.<ServiceResult<GroupListDTO>>io_main());
    }
}
