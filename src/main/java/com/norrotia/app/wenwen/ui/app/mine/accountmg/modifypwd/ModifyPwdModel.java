/*
 * Builds the two password requests as Rx Observables from the shared Api service, maps errors
 * through HttpResultFunc and applies the io_main scheduler; subscribing is left to the presenter.
 */
package com.norrotia.app.wenwen.ui.app.mine.accountmg.modifypwd;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.mine.PasswordDTO;

import rx.Observable;

public class ModifyPwdModel implements ModifyPwdProtocol.Model {

    @Override
    public Observable<ServiceResult<Boolean>> verifyPassword(PasswordDTO verifyPasswordDTO) {
        // Error mapping is chained before the scheduler transform, so both request paths get
        // identical handling.
        return Api.getInstance().service.verifyPassword(verifyPasswordDTO)
                .onErrorResumeNext(new HttpResultFunc())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> updatePassword(PasswordDTO passwordDTO) {
        return Api.getInstance().service.updatePassword(passwordDTO)
                .onErrorResumeNext(new HttpResultFunc())
                .compose(RxSchedulers.io_main());
    }

}
