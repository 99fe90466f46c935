/*
 * Runs the match list request for the view by subscribing to the model's Observable and routing
 * each outcome back. A failure reaches onError, a response whose success flag is false goes to
 * handleServiceResult, and a successful response goes to the view's getMatchInfoListSuccess.
 */
package com.norrotia.app.wenwen.ui.app.match.fragment;

import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.match.MatchInfoDTO;
import com.norrotia.app.wenwen.data.dto.match.MatchInfoQueryDTO;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

import java.util.List;

public class MatchMainPresenter extends MatchMainProtocol.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void getMatchInfoList(MatchInfoQueryDTO matchInfoQueryDTO) {
        // The subscription is handed to mRxManager instead of being kept in this class.
        mRxManager.add(mModel.getMatchInfoList(matchInfoQueryDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<PageResult<List<MatchInfoDTO>>>>() {
                    @Override
                    protected void onError(ApiException ex) {
                        // Hides the progress dialog, shows the error's display message as an
                        // alert, then switches the view to its error layout.
                        ex.printStackTrace();
                        ProcessDialogUtil.hide();
                        mView.showMsg(ex.getDisplayMessage(), AppMsg.STYLE_ALERT);
                        mView.showErrorLayout();

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<PageResult<List<MatchInfoDTO>>> serviceResult) {
                        // The progress dialog and loading layout are hidden before branching, so
                        // both failed and successful responses leave them hidden.
                        ProcessDialogUtil.hide();
                        mView.hideLoadingLayout();
                        if (!serviceResult.success) {
                            handleServiceResult(serviceResult, mView);
                        } else {
                            mView.getMatchInfoListSuccess(serviceResult);
                        }
                    }
                }));
    }
}
