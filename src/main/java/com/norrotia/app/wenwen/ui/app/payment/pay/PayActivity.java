/*
 * Lets the user pick a payment way for one course and submit a purchase record. initData reads the
 * CourseBean passed from OrderActivity, fills the order detail and both amount labels, and sets
 * PAY_WAY_WEIXIN as the default mPayWay. Clicks on the two way rows switch which indicator image
 * is visible and update mPayWay. Submitting with the weixin way first checks that the client is
 * installed, then addSubCourseBuyRecord adds the course and current user to the parameter map and
 * passes it to the presenter. The presenter answers with addSubCourseBuyRecordSuccess or
 * addSubCourseBuyRecordError, and a PAY_WEIXIN_SUCCESS event finishes the screen.
 */
package com.norrotia.app.wenwen.ui.app.payment.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.data.entity.payment.PayDataResult;
import com.norrotia.app.wenwen.data.entity.subcourse.course.CourseBean;
import com.norrotia.share.AppClientUtil;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

@Router(value = "native.app.payment.pay", stringParams = {"id"})
public class PayActivity extends BaseActivity<PayPresenter,PayModel> implements PayProtocol.View {
    // Values held in mPayWay and sent as the "payway" parameter; the string switches below compare
    // against them.
    public static final String PAY_WAY_ZHIFUBAO = "zhifubao";
    public static final String PAY_WAY_WEIXIN = "weixin";

    private CourseBean mCourseBean;

    // Set only when a course was found, and every click is ignored without a course, so the
    // switches on it never see null.
    private String mPayWay;


    @BindView(R.id.m_order_detail)
    TextView mOrderDetail;

    @BindView(R.id.m_pay_amount)
    TextView mPayAmount;

    @BindView(R.id.m_pay_amount2)
    TextView mPayAmount2;

    @BindView(R.id.m_weixin_btn)
    ImageView mWeixinBtn;

    @BindView(R.id.m_zhifubao_btn)
    ImageView mZhifubaoBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_payment_pay;
    }

    @Override
    public void initView() {
        // initData must run first, because it loads the course that the rest of the screen relies
        // on.
        initData();
        initApi();
    }

    private void initApi(){
    }

    private void initData(){
        // Same literal key as OrderActivity.PARCELABLE_COURSE_BEAN; as there, the intent must
        // carry extras.
        mCourseBean = getIntent().getExtras().getParcelable("PARCELABLE_COURSE_BEAN");
        if(mCourseBean!=null){
            mOrderDetail.setText("闻问学堂-"+mCourseBean.name);
            mPayAmount.setText("￥"+mCourseBean.curPrice);
            mPayAmount2.setText("￥"+mCourseBean.curPrice);
            // Marks the weixin indicator to match the default way; the click handler below uses
            // visibility instead of the activated state.
            mWeixinBtn.setActivated(true);

            mPayWay = PAY_WAY_WEIXIN;
        }
    }

    @OnClick({R.id.m_weixin_pay,R.id.m_zhifubao_pay,R.id.m_submmit_btn})
    public void onClick(View v) {
        // Without a course every click is ignored, which keeps mPayWay set on all paths below.
        if(mCourseBean!=null){
            switch (v.getId()){
                case R.id.m_weixin_pay:
                    mWeixinBtn.setVisibility(View.VISIBLE);
                    mZhifubaoBtn.setVisibility(View.GONE);

                    mPayWay = PAY_WAY_WEIXIN;
                    break;

                case R.id.m_zhifubao_pay:
                    mWeixinBtn.setVisibility(View.GONE);
                    mZhifubaoBtn.setVisibility(View.VISIBLE);

                    mPayWay = PAY_WAY_ZHIFUBAO;
                    break;

                case R.id.m_submmit_btn:
                    // A String switch compares with equals, and the guard above keeps mPayWay
                    // non-null here.
                    switch (mPayWay){
                        case PAY_WAY_WEIXIN:
                            // If the client is missing, only a message is shown and no request is
                            // made.
                            if(AppClientUtil.isWeixinAvilible(this)){
                                Map<String,Object> paraMap = new HashMap<String,Object>();
                                paraMap.put("payway",PAY_WAY_WEIXIN);
                                addSubCourseBuyRecord(paraMap);
                            }else{
                                showMsg("未安装微信，请先安装微信");
                            }
                            break;

                        case PAY_WAY_ZHIFUBAO:
                            Map<String,Object> paraMap2 = new HashMap<String,Object>();
                            paraMap2.put("payway",PAY_WAY_ZHIFUBAO);

                            break;
                    }
                    break;

            }
        }
    }

    @Override
    public void addSubCourseBuyRecord(Map<String,Object> paraMap) {
        // Changes the caller's map in place, so the presenter receives payway, course and user
        // together.
        paraMap.put("course",mCourseBean);
        paraMap.put("user", WenWenApplication.currentUser());

        mPresenter.addSubCourseBuyRecord(paraMap);
    }

    @Override
    public void addSubCourseBuyRecordSuccess(PayDataResult data) {
        // Reached only after a submit, so mPayWay is already set.
        switch (mPayWay){
            case PAY_WAY_ZHIFUBAO:
                break;

            case PAY_WAY_WEIXIN:
                break;
        }

    }

    @Override
    public void addSubCourseBuyRecordError() {

    }


    @Override
    protected void onStart() {
        // Same subscription as OrderActivity, so one success event closes both screens.
        mPresenter.mRxManager.on(mContext, OBSERVABLE_CODE.PAY_WEIXIN_SUCCESS.code, new Action1() {
            @Override
            public void call(Object o) {
                finish();
            }
        });
        super.onStart();
    }
}
