/*
 * Runs each recharge-screen request from ReChargeProtocol.Model and turns the outcome into calls
 * on the view. Every request method subscribes to the model's Observable and adds the subscription
 * to mRxManager. On each result it hides the progress dialog and loading layout, then sends a
 * failed ServiceResult to handleServiceResult2 and a successful one to the view's matching Success
 * callback. Errors hide the dialog and show an alert message; the WenDouDTO list, tip and
 * user-detail requests also show the error layout. onStart also listens for the WeChat Pay and
 * Alipay success events and forwards them to the view.
 */
package com.norrotia.app.wenwen.ui.app.mine.account;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.payment.BeanRechargeTip;
import com.norrotia.app.wenwen.data.dto.payment.QueryWenDouDTO;
import com.norrotia.app.wenwen.data.dto.payment.WenDouDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;
import com.norrotia.payment.alipay.entity.AliPayOrderDTO;
import com.norrotia.payment.alipay.entity.AliPayOrderInfoResultDTO;
import com.norrotia.payment.weixin.entity.WXPayOrderDTO;
import com.norrotia.payment.weixin.entity.WXPayOrderInfoResultDTO;

import java.util.List;

import rx.functions.Action1;

public class ReChargePresenter extends ReChargeProtocol.Presenter {


    @Override
    public void getPaymentWenDouList(QueryWenDouDTO queryWenDouDTO) {
        // The subscription is added to mRxManager, which keeps it with the presenter's other
        // subscriptions.
        mRxManager.add(
                mModel.getPaymentWenDouList(queryWenDouDTO)
                        .subscribe(new NorrotiaObserver<ServiceResult<List<WenDouDTO>>>() {
                            @Override
                            protected void onError(ApiException e) {
                                // The progress dialog is hidden here as well as in onNext, so it
                                // goes away whether the request fails or returns.
                                e.printStackTrace();
                                ProcessDialogUtil.hide();
                                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                                // Unlike the two order requests and getTicket, a failure here also
                                // switches the screen to the error layout.
                                mView.showErrorLayout();
                            }

                            // Nothing is done on completion; all UI work happens in onNext or
                            // onError.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onNext(ServiceResult<List<WenDouDTO>> result) {
                                // The dialog and loading layout are hidden before the success
                                // check, so both are dismissed for failed and successful responses
                                // alike.
                                ProcessDialogUtil.hide();
                                mView.hideLoadingLayout();
                                // A response with success == false is not an Rx error. It goes to
                                // the inherited handleServiceResult2 together with mView, and the
                                // return keeps the success callback from running.
                                if (!result.success) {
                                    handleServiceResult2(result, mView);
                                    return;
                                }
                                mView.getPaymentWenDouListSuccess(result);
                            }
                        }));
    }

    @Override
    public void getListRechargeTip() {
        // Same subscribe-and-dispatch flow as getPaymentWenDouList, for the recharge tips list.
        mRxManager.add(
                mModel.getListRechargeTip()
                        .subscribe(new NorrotiaObserver<ServiceResult<List<BeanRechargeTip>>>() {
                            @Override
                            protected void onError(ApiException e) {
                                e.printStackTrace();
                                ProcessDialogUtil.hide();
                                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                                mView.showErrorLayout();
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onNext(ServiceResult<List<BeanRechargeTip>> result) {
                                ProcessDialogUtil.hide();
                                mView.hideLoadingLayout();
                                if (!result.success) {
                                    handleServiceResult2(result, mView);
                                    return;
                                }
                                mView.getListRechargeTipSuccess(result);
                            }
                        }));
    }
    /**获取支付宝支付的订单信息**/    
    @Override
    public void getAliPayOrderInfoResult(AliPayOrderDTO mAliPayOrderDTO) {
        mRxManager.add(
                mModel.getAliPayOrderInfoResult(mAliPayOrderDTO)
                        .subscribe(new NorrotiaObserver<ServiceResult<AliPayOrderInfoResultDTO>>() {
                            @Override
                            protected void onError(ApiException e) {
                                // A failed order request only shows the alert and leaves the
                                // current layout as it is.
                                e.printStackTrace();
                                ProcessDialogUtil.hide();
                                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onNext(ServiceResult<AliPayOrderInfoResultDTO> result) {
                                ProcessDialogUtil.hide();
                                mView.hideLoadingLayout();
                                if (!result.success) {
                                    handleServiceResult2(result, mView);
                                    return;
                                }
                                // The whole ServiceResult is handed to the view, not just its
                                // payload.
                                mView.getAliPayOrderInfoResultSuccess(result);
                            }
                        }));    
    }
    /**获取微信支付的订单信息**/
    @Override
    public void getWXPayOrderInfoResult(WXPayOrderDTO mWxPayOrderDTO) {
        // Same flow as the Alipay request, using the WeChat Pay order DTO and its view callback.
        mRxManager.add(
                mModel.getWXPayOrderInfoResult(mWxPayOrderDTO)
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
                                if (!result.success) {
                                    handleServiceResult2(result, mView);
                                    return;
                                }
                                mView.getWXPayOrderInfoResultSuccess(result);
                            }
                        }));
    }
    /**获取用户详情信息**/
    @Override
    public void getUserDetail() {
        // Like the list requests, a failure here shows the error layout.
        mRxManager.add(
                mModel.getUserDetail()
                        .subscribe(new NorrotiaObserver<ServiceResult<UserBean>>() {
                            @Override
                            protected void onError(ApiException e) {
                                e.printStackTrace();
                                ProcessDialogUtil.hide();
                                mView.showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                                mView.showErrorLayout();
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onNext(ServiceResult<UserBean> result) {
                                ProcessDialogUtil.hide();
                                mView.hideLoadingLayout();
                                if (!result.success) {
                                    handleServiceResult2(result, mView);
                                    return;
                                }
                                mView.getUserDetailSuccess(result);
                            }
                        }));
    }

    @Override
    public void getTicket() {
        // Like the order requests, a transport error here only shows the alert.
        mRxManager.add(
                mModel.getTicket()
                .subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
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
                    public void onNext(ServiceResult<Boolean> result) {
                        ProcessDialogUtil.hide();
                        mView.hideLoadingLayout();
                        if (!result.success) {
                            handleServiceResult2(result, mView);
                            return;
                        }
                        // The Boolean in the result is not passed on, because getTicketSuccess
                        // takes no argument. Only the fact that success was true reaches the view.
                        mView.getTicketSuccess();
                    }
                })
        );

    }

    /**
     * Registers the two payment-success event listeners with mRxManager under mContext. It then
     * delegates to super.onStart(), which is empty in ReChargeProtocol.Presenter.
     */
    @Override
    public void onStart() {
        /**微信支付成功 事件消息回调**/
        mRxManager.on(mContext, OBSERVABLE_CODE.PAY_WEIXIN_SUCCESS.code, new Action1() {
            @Override
            public void call(Object o) {
                // The event object o is not read; the arrival of the PAY_WEIXIN_SUCCESS code alone
                // triggers the view callback.
                mView.payWeiXinSuccess();
            }
        });
        /**支付宝支付成功 事件消息回调**/
        mRxManager.on(mContext, OBSERVABLE_CODE.PAY_ALI_PAY_SUCCESS.code, new Action1() {
            @Override
            public void call(Object o) {
                    // Same pattern for the PAY_ALI_PAY_SUCCESS code, forwarded to
                    // payAliPaySuccess.
                    mView.payAliPaySuccess();
            }
        });


        super.onStart();
    }
}
