/*
 * Supplies the two network calls of the group list screen as Observables from the shared Api
 * service. Each call routes errors through HttpResultFunc and applies the RxSchedulers.io_main
 * transformer before the presenter subscribes.
 */
package com.norrotia.app.wenwen.ui.app.group.main;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.library.group.entity.CheckGroupMsgDTO;
import com.norrotia.library.group.entity.GroupListDTO;

import rx.Observable;

/**
 * 群组列表Model
 */
public class GroupMainModel implements GroupMainProtocol.Model {

    /**
     * 检查群任务消息
     */
    @Override
    public Observable<ServiceResult<Boolean>> checkGroupMsg(CheckGroupMsgDTO mCheckGroupMsgDTO) {
        // Sends the request DTO carrying lastMsgId; the activity treats a true data value as new
        // messages.
        return Api.getInstance().service.checkGroupMsg(mCheckGroupMsgDTO)
                .onErrorResumeNext(new HttpResultFunc<>()).compose(RxSchedulers.io_main());
    }

    /**
     * 群组列表
     */
    @Override
    public Observable<ServiceResult<GroupListDTO>> getGroupList() {
        return Api.getInstance().service.getGroupList()
                .onErrorResumeNext(new HttpResultFunc<>()).compose(RxSchedulers.io_main());
    }
}
