/*
 * Supplies the login and bind requests as observables. Each call goes to the shared Api service,
 * swaps any error for the observable that HttpResultFunc returns, and is composed with
 * RxSchedulers.io_main before being handed to the presenter.
 */
package com.norrotia.app.wenwen.ui.app.login.zhendilogin;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.login.ZhendiLoginDTO;
import com.norrotia.app.wenwen.data.dto.login.ZhendiLoginResultDTO;

import rx.Observable;

public class ZhendiLoginModel implements ZhendiLoginProtocol.Model {
    @Override
    public Observable<ServiceResult<ZhendiLoginResultDTO>> zhendiLogin(ZhendiLoginDTO zhendiLoginDTO) {
        return Api.getInstance().service.zhendiLogin(zhendiLoginDTO).onErrorResumeNext(new HttpResultFunc()).compose(RxSchedulers.io_main());
    }
    /**
     * Same chain as zhendiLogin, but the payload is a Boolean that the presenter reads as whether
     * the bind took effect.
     */
    @Override
    public Observable<ServiceResult<Boolean>> zhendiBind(ZhendiLoginDTO zhendiLoginDTO) {
        return Api.getInstance().service.zhendiBind(zhendiLoginDTO).onErrorResumeNext(new HttpResultFunc()).compose(RxSchedulers.io_main());
    }

}
