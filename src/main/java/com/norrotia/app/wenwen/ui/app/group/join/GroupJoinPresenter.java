/*
 * Connects the join screen to its model. acceptInviteGroup subscribes to the model call and sends
 * the outcome back to the view. onStart subscribes to the card-name event code that
 * EditTextActivity was given. When that event arrives, it calls the view's
 * fillGroupCardNameSuccess, which starts the accept request.
 */
package com.norrotia.app.wenwen.ui.app.group.join;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;
import com.norrotia.library.group.entity.AcceptGroupDTO;

public class GroupJoinPresenter extends GroupJoinProtocol.Presenter {

    @Override
    public void acceptInviteGroup(AcceptGroupDTO mAcceptGroupDTO) {
        // The subscription is added to mRxManager rather than kept locally.
        mRxManager.add(mModel
                .acceptInviteGroup(mAcceptGroupDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {

                    @Override
                    protected void onError(ApiException e) {
                        // Both onError and onNext hide the progress dialog that the activity
                        // showed before calling in.
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<Boolean> mServiceResult) {
                        ProcessDialogUtil.hide();
                        // A result with success false goes to handleServiceResult. Only a
                        // successful result reaches the view, which then checks data.
                        if (!mServiceResult.success) {
                            handleServiceResult(mServiceResult, mView);
                        } else {
                            mView.acceptInviteGroupSuccess(mServiceResult);
                        }
                    }
                }));
    }

    @Override
    public void onStart() {

        mRxManager.on(mContext, OBSERVABLE_CODE.FILL_GROUP_JOIN_CARD_NAME_SUCCESS.code, o -> {
            // Payloads that are not a String are ignored, so only text from the edit screen
            // triggers an accept.
            if (o instanceof String)
                mView.fillGroupCardNameSuccess((String) o);
        });
    }
}
