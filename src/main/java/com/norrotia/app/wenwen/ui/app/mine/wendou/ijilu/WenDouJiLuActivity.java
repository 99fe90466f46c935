/*
 * Shows recharge records as a paged list with pull-to-refresh and load-more. initView sets up the
 * adapter and asks the presenter for the first page, and the presenter answers through the two
 * success callbacks. The first-page callback replaces mDatas and shows the empty title when there
 * are no rows. The load-more callback appends. Pages hold 20 rows: a shorter page ends load-more.
 * mCurPageIndex counts the pages received, and load-more sends mCurPageIndex * 20 as the query
 * value; refresh resets it to 0.
 */
package com.norrotia.app.wenwen.ui.app.mine.wendou.ijilu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mzule.activityrouter.annotation.Router;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.LogUtil;
import com.norrotia.app.wenwen.data.dto.wendou.chongzhijilu.QueryWenDouiJiLuDTO;
import com.norrotia.app.wenwen.data.dto.wendou.chongzhijilu.WenDouJiLuDTO;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.ui.app.mine.wendou.ijilu.adapter.WenDouJiLuAdapter;
import com.norrotia.app.wenwen.ui.app.mine.wendou.ijilu.adapter.WenDouJiLuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录
 */
@Router({"native.app.mine.wendou.chongzhijilu", "native.mine.coins.buyRecord"})
public class WenDouJiLuActivity extends BaseActivity<WenDouJiLuPresenter, WenDouJiLuModel> implements WenDouJiLuProtocol.View,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private final static String TAG = WenDouJiLuActivity.class.getSimpleName();

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_no_content_title)
    TextView mNoContentTitle;

    private WenDouJiLuAdapter mAdapter;
    private WenDouJiLuItem mEntity;
    // This is the list handed to the adapter. The first-page callback clears and refills this same
    // list and then passes it to setNewData.
    private List<WenDouJiLuItem> mDatas = new ArrayList<>();

    // Passed to loadMoreEnd for the end-of-data footer; onLoadMoreRequested passes true directly
    // instead.
    private boolean mLoadMoreEndGone = false;

    // Counts the successful responses, the first page included. After the first page it is 1, so
    // the next load-more sends 20; after two pages it is 2, so the next sends 40.
    private int mCurPageIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_mine_wendou_chongzhijilu;
    }

    @Override
    public void initView() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
        initRecyclerViewData();
        getFirstWenDouRechargeRecordList(new QueryWenDouiJiLuDTO());
    }

    /**
     * 初始化视图
     */
    private void initRecyclerViewData() {
        mAdapter = new WenDouJiLuAdapter(mDatas);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);
        // The spinner covers the initial request; both success callbacks turn it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }


    @Override
    public void onRefresh() {
        // The index resets before the request, and the first-page callback raises it back to 1.
        // Load-more is enabled again because an earlier loadMoreEnd turns it off.
        mCurPageIndex = 0;
        mAdapter.setEnableLoadMore(true);
        getFirstWenDouRechargeRecordList(new QueryWenDouiJiLuDTO());
    }

    @Override
    public void getWenDouRechargeRecordList(QueryWenDouiJiLuDTO mQueryWenDouiJiLuDTO) {
        mPresenter.getWenDouRechargeRecordList(mQueryWenDouiJiLuDTO);
    }

    @Override
    public void getFirstWenDouRechargeRecordList(QueryWenDouiJiLuDTO mQueryWenDouiJiLuDTO) {
        mPresenter.getFirstWenDouRechargeRecordList(mQueryWenDouiJiLuDTO);
    }

    /**
     * 请求返回成功
     */
    @Override
    public void getWenDouRechargeRecordListSuccess(ServiceResult<List<WenDouJiLuDTO>> result) {
        mSwipeRefreshLayout.setRefreshing(false);
        // The index advances on every response, even one with no rows.
        mCurPageIndex++;

        if (!CollectionUtils.isEmpty(result.data)) {
            LogUtil.d(TAG, result.data.size());
            // Fewer than 20 rows marks the last page. A full page of 20 reaches loadMoreComplete
            // below instead, which allows another request; for example, 7 rows end paging, while
            // 20 rows let it continue.
            if (result.data.size() < 20) {
                mAdapter.loadMoreEnd(mLoadMoreEndGone);//传true就是让其消失
            }
            for (WenDouJiLuDTO mWenDouJiLuDTO : result.data) {
                mEntity = new WenDouJiLuItem(mWenDouJiLuDTO);
                mAdapter.addData(mEntity);
            }
            if (result.data.size() >= 20) {
                mAdapter.loadMoreComplete();
            }
        } else {
            mAdapter.loadMoreEnd(mLoadMoreEndGone);//传true就是让其消失
        }
        // Swipe refresh was disabled in onLoadMoreRequested, so it is turned back on here.
        mSwipeRefreshLayout.setEnabled(true);
    }

    /**
     * 请求返回成功
     */
    @Override
    public void getFirstWenDouRechargeRecordListSuccess(ServiceResult<List<WenDouJiLuDTO>> result) {
        mSwipeRefreshLayout.setRefreshing(false);
        mCurPageIndex++;
        // Clearing before refilling makes a refresh replace the rows rather than add to them.
        mDatas.clear();
        if (!CollectionUtils.isEmpty(result.data)) {
            LogUtil.d(TAG, result.data.size());
            for (WenDouJiLuDTO mWenDouJiLuDTO : result.data) {
                mEntity = new WenDouJiLuItem(mWenDouJiLuDTO);
                mDatas.add(mEntity);
            }
            mAdapter.setNewData(mDatas);

            // A full first page calls neither loadMoreEnd nor loadMoreComplete, so load-more stays
            // available for the next scroll.
            if (result.data.size() < 20) {
                mAdapter.loadMoreEnd(mLoadMoreEndGone);//传true就是让其消失
            }
            mNoContentTitle.setVisibility(View.GONE);
        } else {
            mAdapter.setNewData(mDatas);
            mNoContentTitle.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // Swipe refresh is disabled while a page loads, so a refresh and a page request don't run
        // together. It is re-enabled by the load-more success callback, or right away in the
        // short-list branch.
        mSwipeRefreshLayout.setEnabled(false);
        // Fewer than 20 rows in total means the first page was already short, so paging ends
        // without a request; for example, 12 rows end paging.
        if (mAdapter.getData().size() < 20) {
            mAdapter.loadMoreEnd(true);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            // The query carries the page count times the page size, for example 2 * 20 = 40.
            getWenDouRechargeRecordList(new QueryWenDouiJiLuDTO(mCurPageIndex * 20));
        }
    }

    @Override
    public void onBackPressed() {
        // Back is routed to the base activity's onBackViewPressed rather than to
        // super.onBackPressed.
        super.onBackViewPressed();
    }
}
