/*
 * Builds the two network calls that the presenter subscribes to, both through the shared Api
 * service. Before each stream is returned, errors are routed through HttpResultFunc and the stream
 * is composed with RxSchedulers.io_main, so callers only need to subscribe.
 */
package com.norrotia.app.wenwen.ui.app.group.message;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.library.group.entity.AcceptGroupDTO;
import com.norrotia.library.group.entity.GroupMsgDTO;
import com.norrotia.library.group.entity.QueryGroupMsgDTO;

import java.util.List;

import rx.Observable;

public class GroupMessageModel implements GroupMessageProtocol.Model {
    /**
     * Serves both the first page and later pages; the page fetched is set by the pageBegin and
     * pageLimit already in the query.
     */
    @Override
    public Observable<ServiceResult<PageResult<List<GroupMsgDTO>>>> getGroupMsgList(QueryGroupMsgDTO mQueryGroupMsgDTO) {
        return Api.getInstance()
                .service
                .getGroupMsgList(mQueryGroupMsgDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> acceptInviteGroup(AcceptGroupDTO mAcceptGroupDTO) {
        return Api.getInstance().service.acceptInviteGroup(mAcceptGroupDTO).onErrorResumeNext(new HttpResultFunc<>()).compose(RxSchedulers.io_main());
    }
}
