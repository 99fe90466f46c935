/*
 * Supplies the member-list request as an observable built from the shared API service. Failures in
 * the call are converted by HttpResultFunc into the error flow the presenter's observer receives.
 * The chain is then composed with RxSchedulers.io_main before the presenter subscribes.
 */
package com.norrotia.app.wenwen.ui.app.group.member.list;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.library.group.entity.GroupUserInfoDTO;
import com.norrotia.library.group.entity.QueryGroupMemberDTO;

import java.util.List;

import rx.Observable;

public class GroupMemberListModel implements GroupMemberListProtocol.Model {
    @Override
    public Observable<ServiceResult<PageResult<List<GroupUserInfoDTO>>>> getGroupMemberList(QueryGroupMemberDTO queryGroupMemberDTO) {
        // The error conversion comes before the scheduler composition, so both the results and the
        // converted errors go through the same threading.
        return Api
                .getInstance()
                .service
                .getGroupMemberList(queryGroupMemberDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<PageResult<List<GroupUserInfoDTO>>>>())
                .compose(RxSchedulers.<ServiceResult<PageResult<List<GroupUserInfoDTO>>>>io_main());
    }
}
