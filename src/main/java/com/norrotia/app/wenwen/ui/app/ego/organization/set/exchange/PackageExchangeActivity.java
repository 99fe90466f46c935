/*
 * Screen for buying a course package (combo) for a bean price, optionally at a discount via an
 * 11-character coupon code. initView reads the combo id from the launch extras into the query and
 * buy DTOs, then requests combo details; the presenter's success callbacks fill the header views
 * and the book list. Typing in the coupon field updates teacherCode and mVerifyCodeRight, which
 * together choose the price shown in the confirm dialog, and confirming calls buyCombo. A
 * successful purchase posts a refresh event and finishes; error code "3" opens a beans dialog
 * offering recharge or sharing.
 */
package com.norrotia.app.wenwen.ui.app.ego.organization.set.exchange;

import android.graphics.Color;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.sharesdk.framework.Platform;

import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.base.util.ToastUtil;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.base.util.share.OnShareResultListener;
import com.norrotia.app.wenwen.base.util.share.SHARE_TYPE;
import com.norrotia.app.wenwen.base.util.share.ShareUtil;
import com.norrotia.app.wenwen.data.dto.ego.orgnization.BuyComboDTO;
import com.norrotia.app.wenwen.data.dto.ego.orgnization.ComboDTO;
import com.norrotia.app.wenwen.data.dto.ego.orgnization.QueryComboSimpleDTO;
import com.norrotia.app.wenwen.data.dto.ego.orgnization.VerifyComboCodeDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareContentRespDto;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareResultDTO;
import com.norrotia.app.wenwen.data.dto.payment.UserWenDouDTO;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.HorizontalDividerItemDecoration;
import com.norrotia.app.wenwen.ui.app.ego.organization.set.exchange.adapter.PackageBookAdapter;
import com.norrotia.app.wenwen.ui.app.ego.organization.set.exchange.adapter.PackageBookItem;
import com.norrotia.app.wenwen.ui.app.ego.organization.set.exchange.util.AllCapTransformationMethod;
import com.norrotia.app.wenwen.ui.app.ego.organization.set.exchange.util.ExchangeSetDialogDTO;
import com.norrotia.app.wenwen.ui.app.ego.organization.set.exchange.util.ExchangeSetDialogUtil;
import com.norrotia.app.wenwen.ui.app.ego.organization.set.exchange.util.OnExchangeSetDialogClickListener;
import com.norrotia.app.wenwen.ui.app.ego.setting.util.OnExchangeWenDouDialogClickListener;
import com.norrotia.app.wenwen.ui.app.ego.setting.util.WenDouDialogUtil;
import com.norrotia.share.onekeyshare.OnekeyShare;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 兑换课程套餐页面
 */

@Router("native.app.ego.ciku.package.exchange")
public class PackageExchangeActivity extends BaseActivity<PackageExchangePresenter, PackageExchangeModel>
        implements PackageExchangeProtocol.View {

    private static final String TAG = "PackageExchangeActivity";

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.m_org_name)
    TextView mOrgName;
    @BindView(R.id.m_package_name)
    TextView mPackageName;
    @BindView(R.id.m_package_desc)
    TextView mPackageDesc;
    @BindView(R.id.m_discount_bean_num)
    TextView mDiscountBeanNum;
    @BindView(R.id.m_bean_num)
    TextView mBeanNum;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_coupon_text)
    EditText mCouponText;
    @BindView(R.id.m_coupon_tips)
    TextView mCouponTips;
    @BindView(R.id.m_exchange_btn)
    Button mExchangeBtn;
    @BindView(R.id.m_bottomsheet)
    BottomSheetLayout mBottomSheetLayout;


    private PackageBookAdapter mBookAdapter;

    /**
     * Temporary used while building list rows; it ends up holding the last row created.
     */
    private PackageBookItem mBookEntity;

    /**
     * Backing list handed to the adapter; getComboDetailInfoSuccess appends to it.
     */
    private List<PackageBookItem> mBookDatas = new ArrayList<>();

    private String comboId;

    /**
     * Request DTOs are created once and reused. comboId is set in initView, and teacherCode on the
     * buy DTO follows the coupon field.
     */
    private QueryComboSimpleDTO mQueryComboSimpleDTO = new QueryComboSimpleDTO();

    private BuyComboDTO mBuyComboDTO = new BuyComboDTO();

    /**
     * A blank ComboDTO until a detail load succeeds, after which it holds the server's combo and
     * feeds the confirm dialog's name and price.
     */
    private ComboDTO mBookComboDTO = new ComboDTO();

    /**
     * Set true only when the server confirms the code. It is reset to false when the field has
     * fewer than 11 characters or verification fails, and together with a non-empty teacherCode it
     * selects the discounted price.
     */
    private boolean mVerifyCodeRight = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_ego_package_exchange;
    }

    @Override
    public void initView() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The launch intent must carry extras. A missing "id" yields an empty string rather than
        // null, and the same id goes into both DTOs so the query and the purchase target one
        // combo.
        comboId = getIntent().getExtras().getString("id", "");
        mQueryComboSimpleDTO.comboId = comboId;
        mBuyComboDTO.comboId = comboId;
        // A TransformationMethod changes only what is displayed, so teacherCode still receives the
        // characters as typed.
        mCouponText.setTransformationMethod(new AllCapTransformationMethod(true));
        // The adapter must exist before getBookComboDetail, because its success callback calls
        // setNewData on it.
        initRecyclerViewData();
        getBookComboDetail();
    }

    private void initRecyclerViewData() {
        mBookAdapter = new PackageBookAdapter(mBookDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        // Disabling nested scrolling stops the list from handling scroll gestures for itself.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mBookAdapter);
        mRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .color(UIUtils.getColor(R.color.divider_gray))
                        .sizeResId(R.dimen.divider_1px)
                        .build());
    }

    @OnClick({R.id.m_exchange_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_exchange_btn:
                // The discount applies only when a code is stored and the server accepted it. With
                // a verified code the dialog shows getDiscountBeanNum(), otherwise getBeanNum(),
                // turned into text by concatenating with "".
                ExchangeSetDialogUtil.showExchangeSetDialog(this, new ExchangeSetDialogDTO(mBookComboDTO.getName(),
                                !StringUtils.isEmpty(mBuyComboDTO.teacherCode) && mVerifyCodeRight,
                                !StringUtils.isEmpty(mBuyComboDTO.teacherCode) && mVerifyCodeRight ? "" +
                                        mBookComboDTO.getDiscountBeanNum(): "" + mBookComboDTO
                                        .getBeanNum()),
                        new OnExchangeSetDialogClickListener() {
                            @Override
                            public void onCommitClick(AppCompatDialog mDialog) {
                                mDialog.dismiss();
                                // The purchase uses mBuyComboDTO as it stands at confirm time;
                                // teacherCode is sent whenever 11 or more characters were typed,
                                // whether or not verification succeeded.
                                buyCombo(mBuyComboDTO);
                            }

                            @Override
                            public void onCancelClick(AppCompatDialog mDialog) {
                                mDialog.dismiss();
                            }
                        });
                break;
        }
    }

    @OnTextChanged(value = R.id.m_coupon_text,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onCouponTextChange(CharSequence s, int start, int before, int count) {
        // From 11 characters on, every further keystroke stores the text and sends another
        // verification. For example, typing a 12th character verifies the whole 12-character
        // string.
        if (StringUtils.length(s) >= 11) {
            mBuyComboDTO.teacherCode = s.toString();
            verifyComboCode(new VerifyComboCodeDTO(comboId, mBuyComboDTO.teacherCode));
            // The pending hint uses the valid style until verifyComboCodeSuccess replaces it.
            mCouponTips.setText(getComboCodeMsg(false, true, "正在校验优惠码"));
        } else if (StringUtils.length(s) > 0 && StringUtils.length(s) < 11) {
            mCouponTips.setText(getComboCodeMsg(false, false, "请正确输入优惠码(11个字符)"));
            mVerifyCodeRight = false;
            mBuyComboDTO.teacherCode = null;
        } else {
            // An empty field shows the default prompt in the default color.
            mCouponTips.setText(getComboCodeMsg(true, false, null));
            mVerifyCodeRight = false;
            mBuyComboDTO.teacherCode = null;
        }
    }

    private void getBookComboDetail() {
        getComboDetailInfo(mQueryComboSimpleDTO);
    }

    @Override
    public void getComboDetailInfo(QueryComboSimpleDTO mQueryComboSimpleDTO) {
        mPresenter.getComboDetailInfo(mQueryComboSimpleDTO);
    }

    @Override
    public void getComboDetailInfoSuccess(ServiceResult<ComboDTO> serviceResult) {
        // When data is null, the views and the previous combo stay as they were.
        if (serviceResult.data != null) {
            mBookComboDTO = serviceResult.data;
            mOrgName.setText(mBookComboDTO.getOrganizationName());
            mPackageName.setText(mBookComboDTO.getName());
            mPackageDesc.setText(mBookComboDTO.getDescription());
            mDiscountBeanNum.setText(mBookComboDTO.discountBeanNumStr());
            mBeanNum.setText(mBookComboDTO.beanNumStr());

            if (!CollectionUtils.isEmpty(mBookComboDTO.bookList)) {
                for (int i = 0; i < mBookComboDTO.bookList.size(); i++) {
                    // Rows are numbered from 1, so the first book gets index 1 and the third gets
                    // 3.
                    mBookEntity = new PackageBookItem(i + 1, mBookComboDTO.bookList.get(i));
                    mBookDatas.add(mBookEntity);
                }
                mBookAdapter.setNewData(mBookDatas);
            }
        }
    }

    @Override
    public void verifyComboCode(VerifyComboCodeDTO mComboCodeDTO) {
        ProcessDialogUtil.show(this);
        mPresenter.verifyComboCode(mComboCodeDTO);
    }

    @Override
    public void verifyComboCodeSuccess(ServiceResult<Boolean> serviceResult) {
        // Only an explicit true counts as verified. A null data or false falls to the else branch,
        // which shows the server's msg both inline and as a message.
        if (serviceResult != null && serviceResult.data != null && serviceResult.data) {
            mVerifyCodeRight = true;
            mCouponTips.setText(getComboCodeMsg(false, mVerifyCodeRight, null));
        } else {
            mVerifyCodeRight = false;
            mCouponTips.setText(getComboCodeMsg(false, mVerifyCodeRight, serviceResult.msg));
            showMsg(serviceResult.msg);
        }
    }

    @Override
    public void buyCombo(BuyComboDTO mBuyComboDTO) {
        ProcessDialogUtil.show(this);
        mPresenter.buyCombo(mBuyComboDTO);
    }

    @Override
    public void buyComboSuccess(ServiceResult<Integer> serviceResult) {
        // On success, subscribers of REFRESH_EGO_BOOK_DATA are notified before the screen closes.
        if (serviceResult.success) {
            showMsg("购买套餐成功");
            //刷新书单页面(发送消息)
            mPresenter.mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_BOOK_DATA.code,
                    OBSERVABLE_CODE.REFRESH_EGO_BOOK_DATA.describe);
            finish();
        } else {
            // On failure the confirm dialog is closed before any follow-up dialog or message.
            ExchangeSetDialogUtil.dismissExchangeSetDialog();
            switch (serviceResult.code) {
                // Code "3" gets a dialog built from the returned Integer offering recharge or
                // sharing; any other code only shows msg.
                case "3":
                    WenDouDialogUtil.showExchangeWenDouDialog(this,
                            new UserWenDouDTO(serviceResult.data), new OnExchangeWenDouDialogClickListener() {
                                @Override
                                public void onCommitClick(AppCompatDialog mExchangeJiaoCaiDialog) {
                                    mExchangeJiaoCaiDialog.dismiss();
                                    // Opens the recharge page through the router; this screen
                                    // stays open underneath.
                                    Routers.open(PackageExchangeActivity.this, ROUTER_CODE.PAYMENT_RECHARGE_PAGE.code);
                                }

                                @Override
                                public void onShareClick(AppCompatDialog mExchangeJiaoCaiDialog) {
                                    mExchangeJiaoCaiDialog.dismiss();
                                    // Sharing first loads share content, and
                                    // listShareContentSuccess then opens the share sheet.
                                    listShareContent(new UserShareDTO());
                                }
                            });
                    break;
                default:
                    showMsg(serviceResult.msg);
                    break;
            }

        }
    }

    @Override
    public void userShareApp(UserShareDTO userShareDTO) {
        mPresenter.userShareApp(userShareDTO);
    }

    @Override
    public void userShareAppSuccess(ServiceResult<UserShareResultDTO> serviceResult) {
    }

    @Override
    public void listShareContent(UserShareDTO userShareDTO) {
        ProcessDialogUtil.show(this);
        mPresenter.listShareContent(userShareDTO);
    }

    @Override
    public void listShareContentSuccess(ServiceResult<List<UserShareContentRespDto>> serviceResult) {
        showShareBottomSheet(serviceResult.data);
    }

    /**
     * 展示分享底部菜单
     *
     * @param respDtos
     */
    public void showShareBottomSheet(List<UserShareContentRespDto> respDtos) {
        // Builds the share from the app name, NORMAL type, the loaded contents and the current
        // user. A completed share is reported through userShareApp, errors are ignored, and a
        // cancel shows a message.
        OnekeyShare oks = ShareUtil.initSharePara(UIUtils.getString(R.string.app_name),
                SHARE_TYPE.NORMAL,
                respDtos, WenWenApplication.currentUser(), null, new OnShareResultListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        userShareApp(new UserShareDTO());
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        showMsg("分享取消");
                    }
                });
        ShareUtil.showShareBottomSheet(this, mBottomSheetLayout, oks);
    }

    @Override
    public void buyComboError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onRetryBtnClick() {
        super.onRetryBtnClick();
        // After the base retry handling, the combo details are requested again.
        getBookComboDetail();
    }

    /**
     * Builds the coupon hint, colored across its whole length, and isDefault takes priority over
     * isRight. The default prompt and the valid case use the first color, with msg or a fallback
     * text, and the invalid case uses red with msg or a fallback. For example, (false, false,
     * null) gives the fallback error text in red.
     */
    public SpannableStringBuilder getComboCodeMsg(boolean isDefault, boolean isRight,
                                              String msg) {
        String mRightPercentStr;
        String mColor = "#239f1b";
        if (isDefault) {
            mRightPercentStr = "输入套餐优惠码享受特惠购买";
        } else {
            if (isRight) {
                mRightPercentStr = StringUtils.isEmpty(msg) ? "你可以享受优惠价格了" : msg;
            } else {
                mColor = "red";
                mRightPercentStr = StringUtils.isEmpty(msg) ? "优惠码错误" : msg;
            }
        }
        SpannableStringBuilder mStringBuilder = new SpannableStringBuilder(mRightPercentStr);
        // Color.parseColor accepts both the "#rrggbb" form and color names such as "red".
        ForegroundColorSpan mColorSpan = new ForegroundColorSpan(Color.parseColor(mColor));
        mStringBuilder.setSpan(mColorSpan, 0, mRightPercentStr.length(), Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        return mStringBuilder;
    }
}
