/*
 * Fetches the current user's detail info and submits profile edits through the shared API service.
 * Both requests run the same chain: the service call, error recovery through HttpResultFunc, then
 * the shared io_main scheduler transformer.
 */
package com.norrotia.app.wenwen.ui.app.mine.userinfo;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.mine.userinfo.PerfectResultDTO;
import com.norrotia.app.wenwen.data.dto.mine.userinfo.UserInfoDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;

import rx.Observable;

public class UserInfoModel implements UserInfoProtocol.Model {
    @Override
    public Observable<ServiceResult<UserBean>> getUserDetailInfo() {
        return Api.getInstance()
                .service
                .getUserDetailInfo()
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<PerfectResultDTO>> modifyUserInfo(UserInfoDTO userInfoDTO) {
        return Api.getInstance()
                .service
                .modifyUserInfo(userInfoDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
    }
}
