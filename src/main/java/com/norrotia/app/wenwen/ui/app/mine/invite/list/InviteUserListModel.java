/*
 * Fetches one page of invited users through the shared Api service. onErrorResumeNext hands stream
 * errors to HttpResultFunc before they reach the subscriber, and RxSchedulers.io_main is composed
 * onto the stream that the presenter subscribes to.
 */
package com.norrotia.app.wenwen.ui.app.mine.invite.list;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.mine.invite.InviteUserDTO;
import com.norrotia.app.wenwen.data.dto.mine.invite.QueryInviteUserDTO;

import java.util.List;

import rx.Observable;

public class InviteUserListModel implements InviteUserListProtocol.Model {


    @Override
    public Observable<ServiceResult<List<InviteUserDTO>>> getInviteUserList(QueryInviteUserDTO mQueryInviteUserDTO) {

        return Api.getInstance()
                .service
                .getInviteUserList(mQueryInviteUserDTO)
                .onErrorResumeNext(new HttpResultFunc<ServiceResult<List<InviteUserDTO>>>())
                .compose(RxSchedulers.<ServiceResult<List<InviteUserDTO>>>io_main());
    }
}
