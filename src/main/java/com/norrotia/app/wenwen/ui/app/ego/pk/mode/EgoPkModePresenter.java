/*
 * Runs the PK-mode screen's server calls for starting a PK, turning PK off and fetching share
 * content, by subscribing to the model's observables and handing each outcome to the view. Each
 * subscription is registered in mRxManager. Every callback hides the process dialog before
 * anything else, so the view is expected to have shown it before calling in. Errors become an
 * alert message on the view, and results go to a view method named after the request.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.mode;

import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.ego.pk.EgoPkInfoDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.SettingPkStatusDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.StartEgoPkDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareContentRespDto;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareDTO;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

import java.util.List;

public class EgoPkModePresenter extends EgoPkModeProtocol.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void startPK(StartEgoPkDTO mStartEgoPkDTO) {
        // The start result is passed to startPKSuccess whatever its success flag, so checking it
        // falls to the view.
        mRxManager.add(mModel.startPK(mStartEgoPkDTO).subscribe(new NorrotiaObserver<ServiceResult<EgoPkInfoDTO>>() {
            @Override
            protected void onError(ApiException e) {
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessageDefault(), AppMsg.STYLE_ALERT);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ServiceResult<EgoPkInfoDTO> mMPkProlifeProlifeDTOServiceResult) {
                ProcessDialogUtil.hide();
                mView.startPKSuccess(mMPkProlifeProlifeDTOServiceResult);
            }
        }));
    }

    @Override
    public void disablePK(SettingPkStatusDTO mPkStatusDTO) {
        mRxManager.add(mModel.disablePK(mPkStatusDTO).subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
            @Override
            protected void onError(ApiException e) {
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessageDefault(), AppMsg.STYLE_ALERT);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(ServiceResult<Boolean> mStringServiceResult) {
                ProcessDialogUtil.hide();
                mView.disablePKSuccess(mStringServiceResult);
            }
        }));
    }

    @Override
    public void disablePKBeforeShare(SettingPkStatusDTO mPkStatusDTO) {
        // Sends the same disablePK model request as disablePK, and only the view callback differs,
        // so the view can tell a plain disable apart from one made before sharing.
        mRxManager.add(mModel.disablePK(mPkStatusDTO).subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
            @Override
            protected void onError(ApiException e) {
                ProcessDialogUtil.hide();
                mView.showMsg(e.getDisplayMessageDefault(), AppMsg.STYLE_ALERT);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ServiceResult<Boolean> mStringServiceResult) {
                ProcessDialogUtil.hide();
                mView.disablePKBeforeShareSuccess(mStringServiceResult);
            }
        }));
    }

    @Override
    public void listShareContent(UserShareDTO mUserShareDTO) {
        mRxManager.add(mModel.listShareContent(mUserShareDTO).subscribe(new NorrotiaObserver<ServiceResult<List<UserShareContentRespDto>>>() {
            @Override
            protected void onError(ApiException e) {
                ProcessDialogUtil.hide();
                // Uses getDisplayMessage, unlike the other three error handlers, which use
                // getDisplayMessageDefault.
                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ServiceResult<List<UserShareContentRespDto>> mCheckInUserShareDTOListServiceResult) {
                ProcessDialogUtil.hide();
                // Only this request checks the success flag: a failed result goes to
                // handleServiceResult with the view, so listShareContentSuccess is reached only
                // with a successful result.
                if (!mCheckInUserShareDTOListServiceResult.success) {
                    handleServiceResult(mCheckInUserShareDTOListServiceResult, mView);
                } else {
                    mView.listShareContentSuccess(mCheckInUserShareDTOListServiceResult);
                }
            }
        }));
    }
}
