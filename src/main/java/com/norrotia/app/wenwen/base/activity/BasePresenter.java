/*
 * Base presenter for Android screens: it holds a context, model and view, plus an RxManager.
 * Subclasses define onStart. onDestroy clears the RxManager with the stored context. Two helpers
 * turn a failed ServiceResult into a view action chosen by its code.
 */
package com.norrotia.app.wenwen.base.activity;

import android.content.Context;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.rx.RxManager;
import com.norrotia.app.wenwen.greendao.util.AutoSignBeanUtil;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;

public abstract class BasePresenter<M, V> {

    public Context mContext;
    public M mModel;
    public V mView;
    public RxManager mRxManager = new RxManager();


    /**
     * Call this before onDestroy, because mRxManager.clear receives mContext. Until it runs, all
     * three fields are null.
     */
    public void setMV(Context context, M m, V v) {
        this.mContext = context;
        this.mModel = m;
        this.mView = v;
    }

    public abstract void onStart();

    public void onDestroy() {
        mRxManager.clear(mContext);
    }

    /**
     * Does nothing when result.success is true. Code "1" clears the login flag before opening the
     * login screen, and "2" triggers signing. Code "3" shows a fixed low-points message; any other
     * code shows result.msg in confirm style.
     */
    public void handleServiceResult(ServiceResult result, BaseView baseView) {
        if (!result.success) {
            switch (result.code) {
                case "1":
                    Api.setLogin(false);
                    baseView.gotoLoginActivity2();
                    break;
                case "2":
                    AutoSignBeanUtil.sign();
                    break;
                case "3":
                    baseView.showMsg("你的积分余额不足");
                    break;
                default:
                    baseView.showMsg(result.msg, AppMsg.STYLE_CONFIRM);
            }
        }
    }

    /**
     * Handles each code exactly as handleServiceResult does.
     */
    public void handleServiceResult2(ServiceResult result, BaseView baseView) {
        if (!result.success) {
            switch (result.code) {
                case "1":
                    Api.setLogin(false);
                    baseView.gotoLoginActivity2();
                    break;
                case "2":
                    AutoSignBeanUtil.sign();
                    break;
                case "3":
                    baseView.showMsg("你的积分余额不足");
                    break;
                default:
                    baseView.showMsg(result.msg, AppMsg.STYLE_CONFIRM);
            }
        }
    }
}
