/*
 * Supplies the two network calls for the invite screen: recording that the user shared the app,
 * and fetching the text content used when sharing. Each call takes the request from the Api
 * service, passes any error through HttpResultFunc and applies the RxSchedulers.io_main
 * transformer before returning it for the presenter to subscribe to.
 */
package com.norrotia.app.wenwen.ui.app.mine.invite.main;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareContentRespDto;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareResultDTO;

import java.util.List;

import rx.Observable;

public class InviteMainModel implements  InviteMainProtocol.Model {

    /**
     * 用户分享App
     *
     * @param mUserShareDTO 分享dto
     * @return rx -> ServiceResult<UserShareResultDTO>
     */
    @Override
    public Observable<ServiceResult<UserShareResultDTO>> userShareApp(UserShareDTO
                                                                      mUserShareDTO) {
        // onErrorResumeNext swaps an upstream error for the observable HttpResultFunc builds from
        // it, so the presenter's NorrotiaObserver receives failures in its own
        // onError(ApiException) form.
        return Api.getInstance().service.userShareApp(mUserShareDTO)
                .onErrorResumeNext(new HttpResultFunc<>()).compose(RxSchedulers.io_main());
    }

    /**
     * 获取此用户分享APP时相关的文案数据
     *
     * @param mUserShareDTO 分享dto
     * @return rx -> ServiceResult<List<UserShareContentRespDto>>
     */
    @Override
    public Observable<ServiceResult<List<UserShareContentRespDto>>> listShareContent(UserShareDTO
                                                                                     mUserShareDTO) {
        // Same error handling and scheduling as userShareApp; only the service method and result
        // type differ.
        return Api.getInstance().service.listShareContent(mUserShareDTO)
                .onErrorResumeNext(new HttpResultFunc<>()).compose(RxSchedulers.io_main());
    }
}
