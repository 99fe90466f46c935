/*
 * Shows the user's score history as a list filled in pages of 20 rows, with pull-to-refresh to
 * start over and scroll-to-bottom to fetch more. initView wires up the toolbar and list, then asks
 * the presenter for the first page. The presenter calls back getFirstScoreHistoryListSuccess,
 * which replaces the rows, or getScoreHistoryListSuccess, which appends them. mCurPageIndex counts
 * successful loads, and that count times 20 becomes the query for the next page, so refresh resets
 * it to 0 before reloading. The swipe layout is disabled while a further page is in flight and
 * enabled again when that page arrives.
 */
package com.norrotia.app.wenwen.ui.app.mine.score.record;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mzule.activityrouter.annotation.Router;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.LogUtil;
import com.norrotia.app.wenwen.data.dto.mine.score.jilu.QueryScoreJiLuDTO;
import com.norrotia.app.wenwen.data.dto.mine.score.jilu.ScoreJiLuDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.ui.app.mine.score.record.adapter.ScoreJiLuAdapter;
import com.norrotia.app.wenwen.ui.app.mine.score.record.adapter.ScoreJiLuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 积分记录
 */
@Router("native.app.mine.wendou.jilu")
public class ScoreJiLuActivity extends BaseActivity<ScoreJiLuPresenter, ScoreJiLuModel> implements ScoreJiLuProtocol.View, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener{
    private static final String TAG = "ScoreJiLuActivity";

    private ScoreJiLuAdapter mAdapter;

    /**
     * Backing list handed to the adapter; the first-page callback clears and refills this same
     * instance.
     */
    private final List<ScoreJiLuItem> mDatas = new ArrayList<>();
    private ScoreJiLuItem mEntity;

    /**
     * Passed to loadMoreEnd when the server runs out of rows; false keeps the end-of-list footer
     * visible, while onLoadMoreRequested passes true to hide it.
     */
    private boolean mLoadMoreEndGone = false;

    /**
     * Number of successful loads since the last reset; after the first page it is 1, so the next
     * request passes 1 * 20 = 20.
     */
    private int mCurPageIndex = 0;

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.m_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @Override
    public int getLayoutId() {
        return R.layout.activity_app_mine_score_jilu;
    }

    @Override
    public void initView() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initRecyclerViewData();

        // A query built with no argument fetches the first page.
        getFirstScoreHistoryList(new QueryScoreJiLuDTO());

    }

    private void initRecyclerViewData(){
        mAdapter = new ScoreJiLuAdapter(mDatas);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);
        // Shows the spinner at once because the first request is already under way; the success
        // callbacks turn it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // Set to 0 before the request because the success callback increments it, which leaves 1
        // after the reload.
        mCurPageIndex = 0;
        // Earlier loadMoreEnd calls switch load-more off, so it is turned back on for the reloaded
        // list to page again.
        mAdapter.setEnableLoadMore(true);
        getFirstScoreHistoryList(new QueryScoreJiLuDTO());
    }

    @Override
    public void getScoreHistoryList(QueryScoreJiLuDTO mQueryScoreJiLuDTO) {
        mPresenter.getScoreHistoryList(mQueryScoreJiLuDTO);
    }

    @Override
    public void getFirstScoreHistoryList(QueryScoreJiLuDTO mQueryScoreJiLuDTO) {
        mPresenter.getFirstScoreHistoryList(mQueryScoreJiLuDTO);
    }

    @Override
    public void getScoreHistoryListSuccess(ServiceResult<List<ScoreJiLuDTO>> result) {
        //清空所有刷新控件

        mSwipeRefreshLayout.setRefreshing(false);
        // Incremented before the rows are checked, so an empty page also advances it.
        mCurPageIndex++;

        if (!CollectionUtils.isEmpty(result.data)) {
            LogUtil.d(TAG, result.data.size());
            // Fewer than 20 rows marks the last page: 7 rows ends loading, while exactly 20
            // reaches loadMoreComplete below, so the next scroll asks again.
            if(result.data.size() < 20){
                mAdapter.loadMoreEnd(mLoadMoreEndGone);
            }
            //在第一次成功加载的基础上操作
            for (ScoreJiLuDTO mScoreJiLuDTO : result.data){
                mEntity = new ScoreJiLuItem(mScoreJiLuDTO);
                mAdapter.addData(mEntity);
            }
            if(result.data.size() >= 20){
                mAdapter.loadMoreComplete();
            }
        } else {
            mAdapter.loadMoreEnd(mLoadMoreEndGone);
        }
        // Re-enables pull-to-refresh, which onLoadMoreRequested turned off before sending this
        // request.
        mSwipeRefreshLayout.setEnabled(true);

    }

    @Override
    public void getFirstScoreHistoryListSuccess(ServiceResult<List<ScoreJiLuDTO>> result) {
        //清空所有刷新控件

        mSwipeRefreshLayout.setRefreshing(false);
        mCurPageIndex++;

        // Clears and notifies first, so an empty result leaves an empty list rather than the old
        // rows.
        mDatas.clear();
        mAdapter.notifyDataSetChanged();
        if (!CollectionUtils.isEmpty(result.data)) {
            LogUtil.d(TAG, result.data.size());
            for (ScoreJiLuDTO mScoreJiLuDTO : result.data){
                mEntity = new ScoreJiLuItem(mScoreJiLuDTO);
                mDatas.add(mEntity);
            }
            mAdapter.setNewData(mDatas);
            if(result.data.size() < 20){
                mAdapter.loadMoreEnd(mLoadMoreEndGone);
            }
        } else {
            mAdapter.loadMoreEnd(mLoadMoreEndGone);
        }

    }

    @Override
    public void getUserDetailSuccess(ServiceResult<UserBean> result) {

    }

    @Override
    public void onLoadMoreRequested() {

        // Pull-to-refresh stays off while a page loads, so a refresh cannot reset the index
        // mid-request. getScoreHistoryListSuccess turns it back on, or below when no request is sent.
        mSwipeRefreshLayout.setEnabled(false);
        // Fewer than 20 rows on screen means the first page was already short, so no request is
        // sent and the footer is hidden.
        if(mAdapter.getData().size() < 20){
            mAdapter.loadMoreEnd(true);
            mSwipeRefreshLayout.setEnabled(true);
        }else {
            // The query gets mCurPageIndex * 20; after two successful loads that is 40.
            getScoreHistoryList(new QueryScoreJiLuDTO(mCurPageIndex * 20));
        }
    }
}
