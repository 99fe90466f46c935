/*
 * Drives the recharge screen by turning three model requests (the WenDou list, Alipay order info
 * and WeiXin order info) into view updates. Each request subscribes to the model's Observable and
 * hands the subscription to mRxManager. On error it hides the progress dialog and shows an alert.
 * On a result it hides the dialog and the loading layout, then sends a failed ServiceResult to
 * handleServiceResult2 and a successful one to the matching view success method. onStart also
 * listens for two payment-success event codes and forwards them to the view.
 */
package com.norrotia.app.wenwen.ui.app.payment.recharge;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.payment.QueryWenDouDTO;
import com.norrotia.app.wenwen.data.dto.payment.WenDouDTO;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;
import com.norrotia.payment.alipay.entity.AliPayOrderDTO;
import com.norrotia.payment.alipay.entity.AliPayOrderInfoResultDTO;
import com.norrotia.payment.weixin.entity.WXPayOrderDTO;
import com.norrotia.payment.weixin.entity.WXPayOrderInfoResultDTO;

import java.util.List;

public class ReChargePresenter extends ReChargeProtocol.Presenter {

    @Override
    public void getPaymentWenDouList(QueryWenDouDTO queryWenDouDTO) {
        // The subscription goes into mRxManager, the same object that onStart uses to register the
        // payment-success event handlers.
        mRxManager.add(mModel.getPaymentWenDouList(queryWenDouDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<List<WenDouDTO>>>() {
                    @Override
                    protected void onError(ApiException e) {
                        e.printStackTrace();
                        // The dialog is hidden on error too, so it does not stay on screen after a
                        // failed request.
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                        // Only the list request switches to the error layout; the two order
                        // requests below just show the message.
                        mView.showErrorLayout();
                    }

                    // Left empty: every UI update happens in onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<List<WenDouDTO>> result) {
                        ProcessDialogUtil.hide();
                        mView.hideLoadingLayout();
                        // A reply that arrives normally can still carry success false; such
                        // results go to handleServiceResult2 with the view instead of to the
                        // success callback.
                        if(!result.success) {
                            handleServiceResult2(result, mView);
                        } else {
                            // The whole ServiceResult is passed on, not just the list inside it.
                            mView.getPaymentWenDouListSuccess(result);
                        }
                    }
                }));
    }

    @Override
    public void getAliPayOrderInfoResult(AliPayOrderDTO mAliPayOrderDTO) {
        // Same flow as the list request: the order DTO goes to the model, and a successful result
        // reaches getAliPayOrderInfoResultSuccess.
        mRxManager.add(mModel.getAliPayOrderInfoResult(mAliPayOrderDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<AliPayOrderInfoResultDTO>>() {
                    @Override
                    protected void onError(ApiException e) {
                        e.printStackTrace();
                        ProcessDialogUtil.hide();
                        // Unlike the list request, no error layout is shown here.
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<AliPayOrderInfoResultDTO> result) {
                        ProcessDialogUtil.hide();
                        // The loading layout is hidden only when a result arrives; onError above
                        // leaves it as it is.
                        mView.hideLoadingLayout();
                        if(!result.success) {
                            handleServiceResult2(result, mView);
                        } else {
                            mView.getAliPayOrderInfoResultSuccess(result);
                        }
                    }
                }));
    }

    @Override
    public void getWXPayOrderInfoResult(WXPayOrderDTO mWxPayOrderDTO) {
        // Same flow as the Alipay request, ending in getWXPayOrderInfoResultSuccess on success.
        mRxManager.add(mModel.getWXPayOrderInfoResult(mWxPayOrderDTO)
                .subscribe(new NorrotiaObserver<ServiceResult<WXPayOrderInfoResultDTO>>() {
                    @Override
                    protected void onError(ApiException e) {
                        e.printStackTrace();
                        ProcessDialogUtil.hide();
                        mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ServiceResult<WXPayOrderInfoResultDTO> result) {
                        ProcessDialogUtil.hide();
                        mView.hideLoadingLayout();
                        if(!result.success) {
                            handleServiceResult2(result, mView);
                        } else {
                            mView.getWXPayOrderInfoResultSuccess(result);
                        }
                    }
                }));
    }

    @Override
    public void onStart() {
        // Each time the PAY_WEIXIN_SUCCESS code is posted for mContext, the view is told that the
        // WeiXin payment succeeded; the payload o is ignored.
        mRxManager.on(mContext, OBSERVABLE_CODE.PAY_WEIXIN_SUCCESS.code, o -> {
            mView.payWeiXinSuccess();
        });
        // Same for PAY_ALI_PAY_SUCCESS, which calls payAliPaySuccess.
        mRxManager.on(mContext, OBSERVABLE_CODE.PAY_ALI_PAY_SUCCESS.code, o -> {
            mView.payAliPaySuccess();
        });
        // The base onStart in ReChargeProtocol.Presenter is empty, so it adds nothing after the
        // handlers are registered.
        super.onStart();
    }
}
