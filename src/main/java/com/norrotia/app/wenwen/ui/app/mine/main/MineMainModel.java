/*
 * Builds the network observables the presenter subscribes to. Each method takes one call from the
 * shared Api service, passes any error through HttpResultFunc via onErrorResumeNext, and applies
 * the RxSchedulers.io_main transformer. Nothing is sent until a subscriber attaches.
 */
package com.norrotia.app.wenwen.ui.app.mine.main;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareContentRespDto;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareResultDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.library.group.entity.CheckGroupMsgDTO;

import java.util.List;

import rx.Observable;

/**
 * 描述：  个人中心主界面模块
 */
public class MineMainModel implements MineMainProtocol.Model {

    @Override
    public Observable<ServiceResult<UserShareResultDTO>> userShareApp(UserShareDTO mUserShareDTO) {
        // onErrorResumeNext comes before compose, so error mapping is in place before the
        // scheduler transformer is applied; the other three methods follow the same order.
        return Api.getInstance().service.userShareApp(mUserShareDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.<ServiceResult<UserShareResultDTO>>io_main());
    }

    @Override
    public Observable<ServiceResult<List<UserShareContentRespDto>>> listShareContent(UserShareDTO mUserShareDTO) {
        return Api.getInstance().service.listShareContent(mUserShareDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.<ServiceResult<List<UserShareContentRespDto>>>io_main());
    }

    @Override
    public Observable<ServiceResult<UserBean>> getUserDetailInfo() {
        return Api.getInstance().service.getUserDetailInfo()
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.<ServiceResult<UserBean>>io_main());
    }



    @Override
    public Observable<ServiceResult<Boolean>> checkGroupMsg(CheckGroupMsgDTO mCheckGroupMsgDTO) {
        return Api.getInstance().service.checkGroupMsg(mCheckGroupMsgDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.<ServiceResult<Boolean>>io_main());
    }
}
