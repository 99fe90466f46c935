/*
 * Runs the purchase-record request and reports the outcome to the view. The subscription is handed
 * to mRxManager. Both onNext and onError hide the progress dialog first. A result whose success
 * flag is false goes to handleServiceResult, and a successful one passes its data to
 * addSubCourseBuyRecordSuccess. An error calls addSubCourseBuyRecordError and then shows the
 * exception's default display message as an alert.
 */
package com.norrotia.app.wenwen.ui.app.payment.pay;

import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.entity.payment.PayDataResult;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

import java.util.Map;

public class PayPresenter extends PayProtocol.Presenter {

    @Override
    public void addSubCourseBuyRecord(Map<String,Object> paraMap) {
        // The subscription goes to mRxManager instead of being kept in this class.
        mRxManager.add(mModel.addSubCourseBuyRecord(paraMap)
                .subscribe(new NorrotiaObserver<ServiceResult<PayDataResult>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ServiceResult<PayDataResult> serviceResult) {
                        ProcessDialogUtil.hide();
                        // A reply with success false still arrives through onNext, not onError, so
                        // it is sent to the shared handleServiceResult.
                        if(!serviceResult.success){
                            handleServiceResult(serviceResult,mView);
                        }else{
                            mView.addSubCourseBuyRecordSuccess(serviceResult.data);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        ProcessDialogUtil.hide();

                        // The view's error callback runs before the alert is shown.
                        mView.addSubCourseBuyRecordError();
                        mView.showMsg(ex.getDisplayMessageDefault(),AppMsg.STYLE_ALERT);
                    }
                }));
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
