/*
 * Builds the three network requests the PK mode page uses: starting a PK, resetting PK status, and
 * listing share text. Each method passes its request DTO to the matching call on the shared Api
 * service. It then swaps any error for the stream given by HttpResultFunc and applies
 * RxSchedulers.io_main before returning the Observable. The caller subscribes and handles the
 * ServiceResult.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.mode;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.pk.EgoPkInfoDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.SettingPkStatusDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.StartEgoPkDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareContentRespDto;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareDTO;

import java.util.List;

import rx.Observable;

public class EgoPkModeModel implements EgoPkModeProtocol.Model {
    @Override
    public Observable<ServiceResult<EgoPkInfoDTO>> startPK(StartEgoPkDTO mStartEgoPkDTO) {
        return Api.getInstance().
                service.startPK(mStartEgoPkDTO).
                onErrorResumeNext(new HttpResultFunc())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<Boolean>> disablePK(SettingPkStatusDTO mPkStatusDTO) {
        return Api.getInstance().
                service.disablePK(mPkStatusDTO).
                onErrorResumeNext(new HttpResultFunc())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ServiceResult<List<UserShareContentRespDto>>> listShareContent(UserShareDTO mUserShareDTO) {
        return Api.getInstance().
                service.listShareContent(mUserShareDTO).
                onErrorResumeNext(new HttpResultFunc())
                .compose(RxSchedulers.io_main());
    }
}
