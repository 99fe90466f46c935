/*
 * Activity that receives a payment result. onCreate and onNewIntent hand the incoming intent to
 * the IWXAPI, whose handleIntent calls back onReq or onResp. onResp chooses by errCode between a
 * success dialog, a cancel dialog or closing at once, and every path ends in finish. On success
 * the RxManager event is posted only after the dialog button is pressed. onDestroy unbinds the
 * views and clears the RxManager.
 */
package com.norrotia.app.wenwen.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.rx.RxManager;
import com.norrotia.app.wenwen.base.util.LogUtil;
import com.norrotia.app.wenwen.library.util.dialog.DialogUtil;
import com.norrotia.app.wenwen.library.view.widget.statusbar.ImmersionBar;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

	private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;
    public RxManager mRxManager = new RxManager();

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_pay_entry);
        unbinder = ButterKnife.bind(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID");
        api.handleIntent(getIntent(), this);

        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent just handled when the activity is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
        LogUtil.d(TAG, "onPayFinish, errCode = " + resp.errCode);
        if (resp.errCode == 0) {
            DialogUtil.showAlertView(this, "提示", "支付成功", "确定", v -> {
                // Posted before finish, because onDestroy clears this RxManager.
                mRxManager.post(OBSERVABLE_CODE.PAY_WEIXIN_SUCCESS.code, OBSERVABLE_CODE.PAY_WEIXIN_SUCCESS.describe);
                finish();
            });
        }
        else if (resp.errCode == -2) {
            // -2 is the SDK's user-cancel code; any other non-zero code closes without a dialog.
            DialogUtil.showAlertView(this, "提示", "用户取消支付", "确定", v -> finish());
        }
        else {
            finish();
        }
	}

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        mRxManager.clear(this);
        super.onDestroy();
    }
}
