/*
 * Declares the contract that binds the PK-mode model, view and presenter: the model returns
 * observables of ServiceResult for starting a PK, disabling PK and listing share content, and the
 * presenter turns each into a view callback.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.mode;

import com.norrotia.app.wenwen.base.activity.BaseModel;
import com.norrotia.app.wenwen.base.activity.BasePresenter;
import com.norrotia.app.wenwen.base.activity.BaseView;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.pk.EgoPkInfoDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.SettingPkStatusDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.StartEgoPkDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareContentRespDto;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareDTO;

import java.util.List;

import rx.Observable;

public interface EgoPkModeProtocol {
    /**
     * Disabling before a share reuses disablePK, so the model offers three requests for the
     * presenter's four actions.
     */
    interface Model extends BaseModel {

        Observable<ServiceResult<EgoPkInfoDTO>> startPK(StartEgoPkDTO mStartEgoPkDTO);

        Observable<ServiceResult<Boolean>> disablePK(SettingPkStatusDTO mPkStatusDTO);

        Observable<ServiceResult<List<UserShareContentRespDto>>> listShareContent(UserShareDTO mUserShareDTO);

    }

    /**
     * The view holds both the request methods, which take the same DTOs as the presenter's, and
     * one success callback per request; disablePK and disablePKBeforeShare take the same DTO and
     * differ only in their callbacks.
     */
    interface View extends BaseView {

        void startPK(StartEgoPkDTO mStartEgoPkDTO);

        void startPKSuccess(ServiceResult<EgoPkInfoDTO> mMPkProlifeProlifeDTOServiceResult);

        void disablePK(SettingPkStatusDTO mPkStatusDTO);

        void disablePKSuccess(ServiceResult<Boolean> mStringServiceResult);

        void disablePKBeforeShare(SettingPkStatusDTO mPkStatusDTO);

        void disablePKBeforeShareSuccess(ServiceResult<Boolean> mStringServiceResult);

        void listShareContent(UserShareDTO mUserShareDTO);

        void listShareContentSuccess(ServiceResult<List<UserShareContentRespDto>> mCheckInUserShareDTOListServiceResult);
    }

    /**
     * Its four abstract methods mirror the view's request methods one to one.
     */
    abstract class Presenter extends BasePresenter<Model, View> {

        abstract public void startPK(StartEgoPkDTO mStartEgoPkDTO);

        abstract public void disablePK(SettingPkStatusDTO mPkStatusDTO);

        abstract public void disablePKBeforeShare(SettingPkStatusDTO mPkStatusDTO);

        abstract public void listShareContent(UserShareDTO mUserShareDTO);

    }
}
