/*
 * Runs the recharge screen. It lists payment methods from PaySDKConstant.M_PAY_WAY_ARR and wen dou
 * packages fetched through the presenter, and keeps exactly one checked item in each list. On
 * submit it asks the server for a signed order for the chosen package. A WeChat order becomes a
 * PayReq sent through the WeChat SDK. An Alipay order string is paid with PayTask on a worker
 * thread, whose result comes back to mHandler on the main thread. mPayWayItem and mWenDouItem hold
 * the current selections, which the click listeners, the list callback and the submit handler
 * share.
 */
package com.norrotia.app.wenwen.ui.app.payment.recharge;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.LogUtil;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.data.dto.payment.QueryWenDouDTO;
import com.norrotia.app.wenwen.data.dto.payment.WenDouDTO;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.HorizontalDividerItemDecoration;
import com.norrotia.app.wenwen.ui.app.payment.recharge.adapter.PayWayAdapter;
import com.norrotia.app.wenwen.ui.app.payment.recharge.adapter.PayWayItem;
import com.norrotia.app.wenwen.ui.app.payment.recharge.adapter.WenDouAdapter;
import com.norrotia.app.wenwen.ui.app.payment.recharge.adapter.WenDouItem;
import com.norrotia.payment.alipay.entity.AliPayOrderDTO;
import com.norrotia.payment.alipay.entity.AliPayOrderInfoResultDTO;
import com.norrotia.payment.alipay.entity.AliPayResult;
import com.norrotia.payment.constant.PaySDKConstant;
import com.norrotia.payment.weixin.entity.WXPayOrderDTO;
import com.norrotia.payment.weixin.entity.WXPayOrderInfoResultDTO;
import com.norrotia.share.AppClientUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Router("native.app.payment.recharge")
public class ReChargeActivity extends BaseActivity<ReChargePresenter, ReChargeModel> implements ReChargeProtocol.View {

    private static final String TAG = "ReChargeActivity";

    @BindView(R.id.m_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.m_dou_recycler_view)
    RecyclerView mDouRecyclerView;

    @BindView(R.id.m_pay_recycler_view)
    RecyclerView mPayRecyclerView;

    @BindView(R.id.m_pay_amount)
    TextView mPayAmount;

    private IWXAPI mWXApi;

    /**
     * Value of Message.what that marks an Alipay result posted from the pay thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    private WenDouAdapter mWenDouAdapter;
    private PayWayAdapter mPayWayAdapter;

    /**
     * Both lists are shared with their adapters; click listeners and the list callback change item
     * types in place and then refresh the adapter.
     */
    private List<PayWayItem> mPayWayDatas = new ArrayList<>();
    private List<WenDouItem> mWenDouDatas = new ArrayList<>();

    /**
     * Current selections. Each stays null until its list has at least one item, and until both are
     * set onViewClicked returns without doing anything.
     */
    private PayWayItem mPayWayItem;
    private WenDouItem mWenDouItem;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_payment_recharge;
    }

    @Override
    public void initView() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The pay way list is filled before initRecyclerViewData builds its adapter. The package
        // request goes out before mWenDouAdapter exists, and getPaymentWenDouListSuccess calls
        // setNewData on that adapter, so it relies on the response arriving after
        // initRecyclerViewData has run.
        initPayWayDatas();
        getPaymentWenDouList(new QueryWenDouDTO());
        initRecyclerViewData();
        initWXPayData();
    }

    private void initWXPayData() {
        // The API object is created and registered once here so getWXPayOrderInfoResultSuccess can
        // later call sendReq on it.
        mWXApi = WXAPIFactory.createWXAPI(this, null);
        mWXApi.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * Rebuilds the pay way list from the constant array and checks and selects index 0. With three
     * entries the items become CHECKED, NORMAL, NORMAL, and mPayWayItem is the first one. An empty
     * array leaves mPayWayItem null.
     */
    private void initPayWayDatas() {
        mPayWayDatas.clear();
        for (int index = 0; index < PaySDKConstant.M_PAY_WAY_ARR.length; index ++) {
            if (index == 0) {
                mPayWayDatas.add(new PayWayItem(PayWayItem.TYPE_CHECKED, PaySDKConstant.M_PAY_WAY_ARR[index]));
                mPayWayItem = mPayWayDatas.get(index);
            } else {
                mPayWayDatas.add(new PayWayItem(PayWayItem.TYPE_NORMAL, PaySDKConstant.M_PAY_WAY_ARR[index]));
            }
        }
    }

    private void initRecyclerViewData() {

        // 支付方式列表
        mPayWayAdapter = new PayWayAdapter(mPayWayDatas);
        mPayRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPayRecyclerView.setNestedScrollingEnabled(false);
        mPayRecyclerView.setAdapter(mPayWayAdapter);
        mPayRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(UIUtils.getColor(R.color.divider_gray))
                .sizeResId(R.dimen.divider_1px)
                .build());
        mPayRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every item is reset, then the tapped one is checked. Tapping
                // position 2 of three turns CHECKED, NORMAL, NORMAL into NORMAL, NORMAL, CHECKED.
                // The whole list is redrawn because both the old and the new checked rows change.
                for (PayWayItem item : mPayWayDatas) {
                    item.itemType = PayWayItem.TYPE_NORMAL;
                }
                mPayWayItem = mPayWayDatas.get(position);
                mPayWayItem.itemType = PayWayItem.TYPE_CHECKED;
                mPayWayAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // 文豆列表
        mWenDouAdapter = new WenDouAdapter(mWenDouDatas);
        mDouRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDouRecyclerView.setNestedScrollingEnabled(false);
        mDouRecyclerView.setAdapter(mWenDouAdapter);
        mDouRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(UIUtils.getColor(R.color.divider_gray))
                .sizeResId(R.dimen.divider_1px)
                .build());
        mDouRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same single-selection reset as the pay way list; the new selection also drives
                // the amount label below.
                for (WenDouItem item : mWenDouDatas) {
                    item.itemType = WenDouItem.TYPE_NORMAL;
                }
                mWenDouItem = mWenDouDatas.get(position);
                mWenDouItem.itemType = WenDouItem.TYPE_CHECKED;
                mWenDouAdapter.notifyDataSetChanged();
                mPayAmount.setText(mWenDouItem.mWenDouDTO.getWenDouValueUnit());
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * 充值
     */
    @OnClick(R.id.m_submmit_btn)
    public void onViewClicked() {
        if (mPayWayItem == null) {
            return;
        }
        if (mWenDouItem == null) {
            return;
        }
        // Chooses the payment path by the selected pay way's code. The weixin and zhifubao paths
        // first check that the matching app is installed, then request an order keyed by the
        // selected package id.
        switch (mPayWayItem.mPayWayDTO.mCode) {
            case "weixin":
                if (!AppClientUtil.isWeixinAvilible(this)){
                    showMsg("未安装微信，请先安装微信");
                    return;
                }
                getWXPayOrderInfoResult(new WXPayOrderDTO(mWenDouItem.mWenDouDTO.id));
                break;
            case "zhifubao":
                if (!AppClientUtil.isAliPayAvilible(this)){
                    showMsg("未安装支付宝，请先安装支付宝");
                    return;
                }
                getAliPayOrderInfoResult(new AliPayOrderDTO(mWenDouItem.mWenDouDTO.id));
                break;
            case "qq":
                break;
            default:
                break;
        }
    }

    @Override
    public void getWXPayOrderInfoResult(WXPayOrderDTO mWxPayOrderDTO) {
        ProcessDialogUtil.show(this);
        mPresenter.getWXPayOrderInfoResult(mWxPayOrderDTO);
    }

    @Override
    public void getWXPayOrderInfoResultSuccess(ServiceResult<WXPayOrderInfoResultDTO> result) {
        // A null payload is dropped without a message. Otherwise each PayReq field is copied from
        // the server result by key, so the server must supply partnerid, appid, prepayid,
        // noncestr, timestamp, package and sign. sendReq then passes the request to the WeChat
        // app.
        if (result.data != null){
            WXPayOrderInfoResultDTO resultDTO = result.data;
            PayReq request = new PayReq();
            request.partnerId = resultDTO.get("partnerid");
            request.appId = resultDTO.get("appid");
            request.prepayId = resultDTO.get("prepayid");
            request.nonceStr = resultDTO.get("noncestr");
            request.timeStamp = resultDTO.get("timestamp");
            request.packageValue = resultDTO.get("package");
            request.sign = resultDTO.get("sign");
            mWXApi.sendReq(request);
        }
    }

    @Override
    public void payWeiXinSuccess() {
        showMsg("充值成功");
        Routers.open(this, ROUTER_CODE.MINE_WENDOU_CHONGZHI_JILU.code);
        this.finish();
    }

    @Override
    public void payAliPaySuccess() {
        showMsg("充值成功");
        Routers.open(this, ROUTER_CODE.MINE_WENDOU_CHONGZHI_JILU.code);
        this.finish();
    }

    @Override
    public void getAliPayOrderInfoResult(AliPayOrderDTO mAliPayOrderDTO) {
        ProcessDialogUtil.show(this);
        mPresenter.getAliPayOrderInfoResult(mAliPayOrderDTO);
    }

    @Override
    public void getAliPayOrderInfoResultSuccess(ServiceResult<AliPayOrderInfoResultDTO> result) {
        if (result.data != null){
            // payV2 blocks until the Alipay flow ends, so it runs on a new thread rather than the
            // main thread. The activity is passed as the context that PayTask starts from.
            final String mOrderInfo = result.data.orderInfo;
            Runnable mPayThread = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(ReChargeActivity.this);
                    Map<String, String> mAliPayRes = alipay.payV2(mOrderInfo, true);
                    LogUtil.d(TAG, mAliPayRes.toString());
                    // The raw result map is posted to mHandler so that showMsg and the presenter
                    // are used on the main thread.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = mAliPayRes;
                    mHandler.sendMessage(msg);
                }
            };
            Thread mPayThreadRun = new Thread(mPayThread);
            mPayThreadRun.start();
        }
    }

    /**
     * Created with no Looper argument while the activity is constructed, so it is bound to the
     * main thread's looper and handleMessage runs there.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            LogUtil.d(TAG, msg);
            switch (msg.what) {
                case SDK_PAY_FLAG:{
                    // msg.obj is the map returned by payV2; the cast holds because only the pay
                    // thread posts SDK_PAY_FLAG. Status 9000 posts the success event through the
                    // presenter's mRxManager. Status 6001 shows a cancel message, and any other
                    // status shows nothing.
                    AliPayResult mAliPayResult = new AliPayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = mAliPayResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (StringUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        mPresenter.mRxManager.post(OBSERVABLE_CODE.PAY_ALI_PAY_SUCCESS.code, OBSERVABLE_CODE.PAY_ALI_PAY_SUCCESS.describe);
                    } else {
                        // 6001 代表用户取消支付
                        if (StringUtils.equals(resultStatus, "6001")) {
                            showMsg("用户取消支付");
                        }
                    }
                }
                break;
            }
        };
    };

    @Override
    public void getPaymentWenDouList(QueryWenDouDTO queryWenDouDTO) {
        mPresenter.getPaymentWenDouList(queryWenDouDTO);
    }

    @Override
    public void getPaymentWenDouListSuccess(ServiceResult<List<WenDouDTO>> result) {
        // Null or empty data keeps the previous list and selection. Otherwise the list is rebuilt
        // with the first package checked, selected and shown in mPayAmount; packages A, B, C
        // become CHECKED, NORMAL, NORMAL with mWenDouItem set to A.
        if (!CollectionUtils.isEmpty(result.data)) {
            mWenDouDatas.clear();
            int index = 0;
            for (WenDouDTO mWenDouDTO : result.data) {
                if (index == 0) {
                    mWenDouDatas.add(new WenDouItem(WenDouItem.TYPE_CHECKED, mWenDouDTO));
                    mPayAmount.setText(mWenDouDTO.getWenDouValueUnit());
                    mWenDouItem = mWenDouDatas.get(index);
                } else {
                    mWenDouDatas.add(new WenDouItem(WenDouItem.TYPE_NORMAL, mWenDouDTO));
                }
                index ++;
            }
            // The adapter receives the same list instance it was built with, so this refreshes the
            // rows after the in-place rebuild.
            mWenDouAdapter.setNewData(mWenDouDatas);
        }
    }
}
