/*
 * Supplies the two network requests behind the screen: adding a PK word to an album and listing
 * share content. Each method passes its request DTO to the shared Api service and returns the
 * Observable without subscribing, leaving the subscription to the presenter.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.over;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.walkman.AddPKWordDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareContentRespDto;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareDTO;

import java.util.List;

import rx.Observable;

public class EgoPkOverModel implements EgoPkOverProtocol.Model {

    @Override
    public Observable<ServiceResult<Boolean>> addPkWordToAlbum(AddPKWordDTO mAddPKWordDTO) {
        // Errors go to HttpResultFunc through onErrorResumeNext before the io_main transformer is
        // applied. listShareContent builds its stream the same way.
        return Api.getInstance().service.addPkWordToAlbum(mAddPKWordDTO)
                .onErrorResumeNext(new HttpResultFunc())
                .compose(RxSchedulers.<ServiceResult<Boolean>>io_main());
    }

    @Override
    public Observable<ServiceResult<List<UserShareContentRespDto>>> listShareContent(UserShareDTO mUserShareDTO) {
        return Api.getInstance().service.listShareContent(mUserShareDTO)
                .onErrorResumeNext(new HttpResultFunc())
                .compose(RxSchedulers.<ServiceResult<List<UserShareContentRespDto>>>io_main());
    }

}
