/*
 * Shows a one-course order summary and passes the course on to payment. initView reads the
 * CourseBean from the launching intent's extras, wraps it as a single DataListVerticalItem in
 * mDatas, binds that list to the RecyclerView and shows the current price as the order amount. The
 * submit click puts the same bean under the same key and starts PayActivity for a result. onStart
 * subscribes to PAY_WEIXIN_SUCCESS, so a successful payment closes this screen as well as
 * PayActivity.
 */
package com.norrotia.app.wenwen.ui.app.payment.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.data.entity.subcourse.course.CourseBean;
import com.norrotia.app.wenwen.ui.app.adapter.main.adapter.DataListVerticalItem;
import com.norrotia.app.wenwen.ui.app.adapter.main.adapter.DataListVerticalItemAdapter;
import com.norrotia.app.wenwen.ui.app.payment.pay.PayActivity;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

@Router(value = "native.app.payment.order", stringParams = {"id"})
public class OrderActivity extends BaseActivity<OrderPresenter,OrderModel> implements OrderProtocol.View {
    // Extras key for the course; PayActivity reads the bean back under this same literal string.
    public static final String PARCELABLE_COURSE_BEAN = "PARCELABLE_COURSE_BEAN";

    private DataListVerticalItemAdapter mAdapter;

    // Backing list for the adapter; initView adds at most one item.
    private List<DataListVerticalItem> mDatas = new ArrayList<DataListVerticalItem>();

    private CourseBean mCourseBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_payment_order;
    }

    @BindView(R.id.m_recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.m_order_amount)
    TextView mOrderAmount;

    @Override
    public void initView() {
        // Requires the launching intent to carry an extras bundle; the null check below covers
        // only a missing bean under the key.
        mCourseBean = getIntent().getExtras().getParcelable(PARCELABLE_COURSE_BEAN);
        if(mCourseBean!=null){
            // Each price goes in twice, once raw and once as display text with the currency sign,
            // so a curPrice of 99 gives "￥99"; the other arguments are empty strings and null.
            DataListVerticalItem dataListItem = new DataListVerticalItem(DataListVerticalItem.DATA_TYPE_COURSE,mCourseBean.coverpicture2,mCourseBean.name,"",mCourseBean.curPrice,"￥"+mCourseBean.curPrice,mCourseBean.oldPrice,"￥"+mCourseBean.oldPrice,"",null);
            mDatas.add(dataListItem);

            // The adapter is created only once mDatas holds the item, so without a bean the list
            // is never bound.
            initRecyclerViewData();

            mOrderAmount.setText("￥"+mCourseBean.curPrice);
        }
    }

    // LinearLayoutManager's default orientation gives a vertical list.
    private void initRecyclerViewData(){
        mAdapter = new DataListVerticalItemAdapter(this,mDatas);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.m_submmit_btn})
    public void onClick() {
        Intent intent = new Intent(this,PayActivity.class);
        Bundle bundle = new Bundle();
        // PayActivity reads the course under the same key, so both screens describe the same bean.
        bundle.putParcelable(PARCELABLE_COURSE_BEAN,mCourseBean);
        intent.putExtras(bundle);
        startActivityForResult(intent,100);
    }


    @Override
    protected void onStart() {
        // Subscribes through the presenter's RxManager before super.onStart(); when
        // PAY_WEIXIN_SUCCESS is posted this screen finishes, and PayActivity subscribes to the
        // same code.
        mPresenter.mRxManager.on(mContext, OBSERVABLE_CODE.PAY_WEIXIN_SUCCESS.code, new Action1() {
            @Override
            public void call(Object o) {
                finish();
            }
        });
        super.onStart();
    }
}
