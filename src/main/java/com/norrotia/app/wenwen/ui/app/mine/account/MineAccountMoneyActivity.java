/*
 * Runs the wallet recharge screen. It asks the presenter for the recharge packages, the user's
 * balance and ticket counts, and the recharge tips, and each matching ...Success callback fills
 * its views. Tapping a package in the three-column grid marks it selected and enables the pay
 * button, which slides up a payment-method panel. WeChat or Alipay then requests a server order
 * for the selected package's id. A WeChat order becomes a PayReq sent through the registered
 * IWXAPI; an Alipay order string is paid on a worker thread, and the result returns through a
 * main-thread Handler. currentSelectedItemIndex indexes into datas and is shared by the grid, the
 * token label and both pay paths.
 */
package com.norrotia.app.wenwen.ui.app.mine.account;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.AnimationUtil;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.payment.BeanRechargeTip;
import com.norrotia.app.wenwen.data.dto.payment.QueryWenDouDTO;
import com.norrotia.app.wenwen.data.dto.payment.WenDouDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.util.dialog.SystemDialogUtil;
import com.norrotia.app.wenwen.library.view.widget.statebutton.StateButton;
import com.norrotia.app.wenwen.ui.app.mine.account.adapter.PayTypeListItemAdapter;
import com.norrotia.app.wenwen.ui.app.payment.recharge.adapter.PayWayItem;
import com.norrotia.app.wenwen.ui.app.payment.recharge.adapter.WenDouItem;
import com.norrotia.payment.alipay.entity.AliPayOrderDTO;
import com.norrotia.payment.alipay.entity.AliPayOrderInfoResultDTO;
import com.norrotia.payment.alipay.entity.AliPayResult;
import com.norrotia.payment.weixin.entity.WXPayOrderDTO;
import com.norrotia.payment.weixin.entity.WXPayOrderInfoResultDTO;
import com.norrotia.share.AppClientUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The route string is the name other screens pass to Routers.open to reach this activity;
 * mPresenter, used by every request method below, is not declared here but comes from
 * BaseActivity.
 */
@Router("native.app.mine.account.money.main")
public class MineAccountMoneyActivity extends BaseActivity<ReChargePresenter, ReChargeModel> implements ReChargeProtocol.View {

    /**
     * Message code that tags the Alipay result posted from the pay thread; handleMessage acts only
     * on this value.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.m_toolbar)
    Toolbar toolbar;
    @BindView(R.id.duihuan_coiling_num_text)
    TextView duihuanCoilingNumText;
    @BindView(R.id.show_duihuan_coiling_container)
    PercentRelativeLayout showDuiHuanCoilingContainer;
    @BindView(R.id.mine_account_wendou_total_value)
    TextView totalWendouText;
    @BindView(R.id.mine_wendou_duihuan_coilling_container)
    LinearLayout wendouDuihuanCoillingCotainer;
    @BindView(R.id.mine_wendou_duihuan_coilling_count_text)
    TextView wendouDuihuanCoillingCountText;
    @BindView(R.id.m_mine_account_type_value_list)
    RecyclerView typeValueList;
    @BindView(R.id.mine_account_money_pay_btn)
    StateButton moneyPayBtn;
    @BindView(R.id.mine_account_money_pay_type_container)
    PercentRelativeLayout moneyPayTypeContainer;
    @BindView(R.id.mine_account_money_pay_type_container_bg)
    PercentRelativeLayout moneyPayTypeContainerBg;
    @BindView(R.id.tv_discounts)
    TextView tvDiscounts;
    @BindView(R.id.wendou_description_layout)
    LinearLayout wendouDescriptionLayout;
    @BindView(R.id.wendou_gift_image)
    AppCompatImageView wendouGiftImage;

    // 支付方式的类型
    private PayWayItem mPayWayItem;
    private WenDouItem mWenDouItem;
    /**
     * IWXAPI 是第三方app和微信通信的openApi接口
     */
    private IWXAPI mWXApi;

    /**
     * Set in initView and read by setPayTypeState, so no cell can be recolored before initView has
     * run.
     */
    Resources resources = null;

    public PayTypeListItemAdapter adapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_mine_account_money;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        resources = getBaseContext().getResources();
        toolbar.setNavigationOnClickListener(v -> finish());
        // 初始化向微信注册id
        initWXPayData();

        // The grid manager is a field initializer, so it already exists here; datas is still empty
        // and is filled later by getPaymentWenDouListSuccess.
        typeValueList.setLayoutManager(gridLayoutManager);
        adapter = new PayTypeListItemAdapter(datas);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                itemClickHandler(view, i);
            }
        });
        // A long press goes to the same handler, and the true it returns marks the event consumed.
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                return itemClickHandler(view, i);
            }
        });

        typeValueList.setAdapter(adapter);

        // These three requests are independent, and each answer arrives in its own callback in no
        // fixed order.
        getPaymentWenDouList(new QueryWenDouDTO());
        getUserDetail();
        // 默认未选中状态时无法点击
        moneyPayBtn.setEnabled(false);
        getListRechargeTip();
    }

    /**
     * 同第三方通信的微信注册
     */
    private void initWXPayData() {
        mWXApi = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        mWXApi.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * -1 means nothing is selected; findViewHolderForLayoutPosition(-1) finds no holder, so the
     * first tap has nothing to reset.
     */
    public int currentSelectedItemIndex = -1;
    /**
     * Three packages per row.
     */
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);

    /**
     * Repaints the old cell as unselected and the tapped one as selected, stores the index,
     * refreshes the token label and enables the pay button; tapping the already selected cell
     * changes nothing. Example: index 3, tap position 1: the holder at 3 goes back to white if
     * still laid out, position 1 turns colored, index becomes 1.
     */
    public boolean itemClickHandler(View view, int position) {
        if (currentSelectedItemIndex != position) {
            BaseViewHolder viewHolder;
            viewHolder = (BaseViewHolder) typeValueList.findViewHolderForLayoutPosition(currentSelectedItemIndex);
            // Null when the old cell has scrolled out of the layout or the index is -1, so only
            // its view state is left stale.
            if (viewHolder != null) {
                setPayTypeState(viewHolder, false);
            }
            viewHolder = (BaseViewHolder) typeValueList.findViewHolderForLayoutPosition(position);
            setPayTypeState(viewHolder, true);
            currentSelectedItemIndex = position;
            setTokenText();
            if (!moneyPayBtn.isEnabled()) {
                moneyPayBtn.setEnabled(true);
            }
        }
        return true;
    }

    /**
     * For a selected package with token count 50 the label reads "送50TOKEN"; with 0 it is hidden.
     * Needs currentSelectedItemIndex to be a valid index into datas.
     */
    public void setTokenText() {
        WenDouDTO wenDouDTO = datas.get(currentSelectedItemIndex).mWenDouDTO;
        if (wenDouDTO.getTokenNum() != 0) {
            tvDiscounts.setVisibility(View.VISIBLE);
            String discounts = "送" + wenDouDTO.getTokenNum() + "TOKEN";
            tvDiscounts.setText(discounts);
        } else {
            tvDiscounts.setVisibility(View.GONE);
        }
    }

    /**
     * Selected cells get white text on buttonPrimaryColor, and unselected cells get the reverse.
     */
    public void setPayTypeState(BaseViewHolder baseViewHolder, boolean select) {
        if (select) {
            baseViewHolder.setTextColor(R.id.mine_account_money_type_name, resources.getColor(R.color.white));
            baseViewHolder.setTextColor(R.id.mine_account_money_type_value, resources.getColor(R.color.white));
            baseViewHolder.setTextColor(R.id.mine_account_money_type_name_unit, resources.getColor(R.color.white));
            baseViewHolder.setBackgroundColor(R.id.mine_account_money_type_bg, resources.getColor(R.color.buttonPrimaryColor));
        } else {
            baseViewHolder.setTextColor(R.id.mine_account_money_type_value, resources.getColor(R.color.buttonPrimaryColor));
            baseViewHolder.setTextColor(R.id.mine_account_money_type_name_unit, resources.getColor(R.color.buttonPrimaryColor));
            baseViewHolder.setTextColor(R.id.mine_account_money_type_name, resources.getColor(R.color.buttonPrimaryColor));
            baseViewHolder.setBackgroundColor(R.id.mine_account_money_type_bg, resources.getColor(R.color.white));
        }
    }

    /**
     * Shows the dimmed backdrop and the payment-method panel and animates the panel into place;
     * the cancel button hides both again.
     */
    @OnClick(R.id.mine_account_money_pay_btn)
    public void payBtnClickHandler(View view) {
        moneyPayTypeContainerBg.setVisibility(View.VISIBLE);
        moneyPayTypeContainer.setVisibility(View.VISIBLE);
        moneyPayTypeContainer.setAnimation(AnimationUtil.moveToViewLocation(null));
    }

    @OnClick({R.id.wendou_record_list_btn, R.id.mine_account_money_pay_weixin_btn, R.id.mine_account_money_pay_zhifubao_btn, R.id.mine_account_money_pay_cancel_btn, R.id.m_duihuan_coiling_btn})
    public void clickHanlder(View view) {

        switch (view.getId()) {
            case R.id.wendou_record_list_btn:
                Routers.open(this, ROUTER_CODE.MINE_WENDOU_CHONGZHI_JILU.code);
                break;

            case R.id.mine_account_money_pay_weixin_btn:
                if (!AppClientUtil.isWeixinAvilible(this)) {
                    showMsg("未安装微信，请先安装微信");
                } else {
                    // Both pay branches read datas at currentSelectedItemIndex, so they rely on
                    // the pay button only being enabled once a package is selected.
                    getWXPayOrderInfoResult(new WXPayOrderDTO(datas.get(currentSelectedItemIndex).mWenDouDTO.id));
                }
                break;

            case R.id.mine_account_money_pay_zhifubao_btn:
                if (!AppClientUtil.isAliPayAvilible(this)) {
                    showMsg("未安装支付宝，请先安装支付宝");
                } else {
                    getAliPayOrderInfoResult(new AliPayOrderDTO(datas.get(currentSelectedItemIndex).mWenDouDTO.id));
                }
                break;

            case R.id.mine_account_money_pay_cancel_btn:
                moneyPayTypeContainer.setVisibility(View.GONE);
                moneyPayTypeContainerBg.setVisibility(View.GONE);
                break;

            case R.id.m_duihuan_coiling_btn:
                getTicket();
                break;

            default:
                break;
        }
    }

    /**
     * The adapter holds this same list, so index lookups here and the grid's rows refer to the
     * same items.
     */
    public List<WenDouItem> datas = new ArrayList<>();

    @Override
    public void getPaymentWenDouList(QueryWenDouDTO queryWenDouDTO) {
        mPresenter.getPaymentWenDouList(queryWenDouDTO);
    }

    @Override
    public void getPaymentWenDouListSuccess(ServiceResult<List<WenDouDTO>> result) {
        // An empty list leaves the previous packages and selection untouched.
        if (!CollectionUtils.isEmpty(result.data)) {
            datas.clear();
            int index = 0;
            for (WenDouDTO mWenDouDTO : result.data) {
                // The fourth package, index 3, is flagged as selected. Example: six packages give
                // index 3 preselected and the pay button enabled; three or fewer give index -1 and
                // a disabled button.
                if (index == 3) {
                    mWenDouDTO.selected = true;
                }
                datas.add(new WenDouItem(WenDouItem.TYPE_NORMAL, mWenDouDTO));
                index++;
            }
            adapter.setNewData(datas);
            if (datas.size() > 3) {
                currentSelectedItemIndex = 3;
                setTokenText();
                moneyPayBtn.setEnabled(true);
            } else {
                currentSelectedItemIndex = -1;
                moneyPayBtn.setEnabled(false);
            }
        }
    }

    @Override
    public void getListRechargeTip() {
        mPresenter.getListRechargeTip();
    }

    @Override
    public void getListRechargeTipSuccess(ServiceResult<List<BeanRechargeTip>> result) {


        // Cleared first so a repeated response does not append the tips a second time.
        wendouDescriptionLayout.removeAllViews();

        if (result.data.size() == 0) {

            wendouDescriptionLayout.setVisibility(View.GONE);
            wendouGiftImage.setVisibility(View.GONE);
        } else {
            wendouDescriptionLayout.setVisibility(View.VISIBLE);
            wendouGiftImage.setVisibility(View.VISIBLE);

            List<TextView> textViews = new ArrayList<>();
            int i = 1;
            for (BeanRechargeTip beanRechargeTip : result.data) {

                TextView textView = new TextView(this);
                textView.setText(beanRechargeTip.content);

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                // Type 1 tips go to the top unnumbered, and others are numbered in arrival order.
                // Example: [A normal, B type 1, C normal] shows B, "1、A", "2、C".
                if (beanRechargeTip.type == 1) {
                    textViews.add(0, textView);
                } else {
                    textView.setText(i + "、" + beanRechargeTip.content);
                    textViews.add(textView);
                    i++;
                }

                // Each tip except the last gets an 8dp bottom margin; indexOf returns the first
                // equal element, so equal tips share a position.
                if (result.data.indexOf(beanRechargeTip) != result.data.size() - 1) {
                    lp.setMargins(0, 0, 0, Float.valueOf(getResources().getDimension(R.dimen.margin_8dp)).intValue());

                }

                // Once a numbered tip has been counted, i is above 1 and this overwrites the
                // margin with 4dp, even for the last tip. Example: [B type 1, A normal]: B keeps
                // 8dp, A gets 4dp.
                if (i > 1) {
                    lp.setMargins(0, 0, 0, Float.valueOf(getResources().getDimension(R.dimen.margin_4dp)).intValue());
                }
                textView.setLayoutParams(lp);

            }

            // Views are attached only after the loop so that type 1 tips already sit at the front
            // of the list.
            for (TextView t : textViews) {
                wendouDescriptionLayout.addView(t);
            }
        }

    }

    @Override
    public void getAliPayOrderInfoResult(AliPayOrderDTO mAliPayOrderDTO) {
        // The progress dialog opens before the order request; the WeChat path does the same.
        ProcessDialogUtil.show(this);
        mPresenter.getAliPayOrderInfoResult(mAliPayOrderDTO);
    }

    @Override
    public void getAliPayOrderInfoResultSuccess(ServiceResult<AliPayOrderInfoResultDTO> result) {

        if (result.data != null) {
            final String mOrderInfo = result.data.orderInfo;
            // payV2 blocks until the Alipay flow ends, so it runs on its own thread, and its
            // result map is handed to mHandler to be read on the main thread.
            Thread mPayThread = new Thread(() -> {
                PayTask alipay = new PayTask(this);
                Map<String, String> mAliPayRes = alipay.payV2(mOrderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = mAliPayRes;
                mHandler.sendMessage(msg);
            });
            mPayThread.start();
        }
    }

    @Override
    public void getWXPayOrderInfoResult(WXPayOrderDTO mWxPayOrderDTO) {
        ProcessDialogUtil.show(this);
        mPresenter.getWXPayOrderInfoResult(mWxPayOrderDTO);
    }

    @Override
    public void getWXPayOrderInfoResultSuccess(ServiceResult<WXPayOrderInfoResultDTO> result) {
        if (result.data != null) {
            WXPayOrderInfoResultDTO resultDTO = result.data;
            PayReq request = new PayReq();
            // Each PayReq field is copied from the server result by its key, and the signature
            // comes from the server too.
            request.partnerId = resultDTO.get("partnerid");
            request.appId = resultDTO.get("appid");
            request.prepayId = resultDTO.get("prepayid");
            request.nonceStr = resultDTO.get("noncestr");
            request.timeStamp = resultDTO.get("timestamp");
            request.packageValue = resultDTO.get("package");
            // 签名
            request.sign = resultDTO.get("sign");
            // 调起微信支付
            mWXApi.sendReq(request);
        }
    }

    @Override
    public void payWeiXinSuccess() {
        // On success the recharge record screen opens and this screen closes; payAliPaySuccess
        // does the same.
        showMsg("充值成功");
        Routers.open(this, ROUTER_CODE.MINE_WENDOU_CHONGZHI_JILU.code);
        finish();
    }

    @Override
    public void payAliPaySuccess() {
        showMsg("充值成功");
        Routers.open(this, ROUTER_CODE.MINE_WENDOU_CHONGZHI_JILU.code);
        finish();
    }

    /**
     * Built during activity construction on the main thread, so the no-argument Handler uses the
     * main looper and handleMessage may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    AliPayResult mAliPayResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultStatus = mAliPayResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表 支付成功
                    if (StringUtils.equals(resultStatus, "9000")) {
                        // Success is not handled here; it is posted as an event through the
                        // presenter's RxManager. Statuses other than these two are ignored.
                        mPresenter.mRxManager.post(OBSERVABLE_CODE.PAY_ALI_PAY_SUCCESS.code, OBSERVABLE_CODE.PAY_ALI_PAY_SUCCESS.describe);
                    } else if (StringUtils.equals(resultStatus, "6001")) {
                        showMsg("用户取消支付");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void getUserDetail() {
        mPresenter.getUserDetail();
    }

    @Override
    public void getUserDetailSuccess(ServiceResult<UserBean> result) {
        // The claim banner shows only with unclaimed tickets; with 2 it reads "您有2张兑换券待领取".
        if (result.data.ungetTicket > 0) {
            showDuiHuanCoilingContainer.setVisibility(View.VISIBLE);
            duihuanCoilingNumText.setText("您有" + result.data.ungetTicket + "张兑换券待领取");
        } else {
            showDuiHuanCoilingContainer.setVisibility(View.GONE);
        }

        if (result.data.ticket > 0) {
            wendouDuihuanCoillingCotainer.setVisibility(View.VISIBLE);
            wendouDuihuanCoillingCountText.setText("" + result.data.ticket + "个");
        } else {
            wendouDuihuanCoillingCotainer.setVisibility(View.GONE);
        }

        // Concatenating with "" turns the numeric balance into the text for setText.
        totalWendouText.setText("" + result.data.getBeanNum());
    }


    @Override
    public void getTicket() {
        mPresenter.getTicket();
    }

    @Override
    public void getTicketSuccess() {
        // The banner is hidden at once, and getUserDetail is called again to refresh the ticket
        // and balance counts after the claim.
        SystemDialogUtil.showAlertView(this, "\n兑换券领取成功\n", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemDialogUtil.dismissDialog();
            }
        });
        showDuiHuanCoilingContainer.setVisibility(View.GONE);
        getUserDetail();
    }
}
