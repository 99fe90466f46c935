/*
 * Shows the user's token balance above a paged list of token recharge records, with
 * pull-to-refresh and load-more. Opening or refreshing asks the presenter for user detail and the
 * first page. Scrolling to the end asks for the next page with a value of mCurPageIndex times 20.
 * The presenter's success callbacks either replace the list (first page) or append to it (later
 * pages), and mCurPageIndex rises on each.
 */
package com.norrotia.app.wenwen.ui.app.mine.token.jilu;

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
import com.norrotia.app.wenwen.data.dto.token.jilu.QueryTokenJiLuDTO;
import com.norrotia.app.wenwen.data.dto.token.jilu.TokenJiLuDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.ui.app.mine.token.jilu.adapter.TokenJiLuAdapter;
import com.norrotia.app.wenwen.ui.app.mine.token.jilu.adapter.TokenJiLuItem;

import java.util.ArrayList;
import java.util.List;

/**
 *    我的Token充值记录页
 */
@Router("native.app.mine.token.jilu")
@SuppressWarnings("all")
public class TokenJiLuActivity extends BaseActivity<TokenJiLuPresenter, TokenJiLuModel> implements TokenJiLuProtocol.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = TokenJiLuActivity.class.getSimpleName();

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_no_content_title)
    TextView mNoContentTitle;
    @BindView(R.id.mine_token_num)
    TextView mTokenNumTextView;
    /**
     * The same list is given to the adapter and is cleared and refilled by each first-page result.
     */
    private List<TokenJiLuItem> mDatas = new ArrayList<>();
    private TokenJiLuAdapter mAdapter;
    /**
     * Only the most recently built item ends up here; each result loop overwrites it.
     */
    private TokenJiLuItem mEntity;
    /**
     * Passed to loadMoreEnd after page results; false keeps the end footer visible, unlike the
     * true used in onLoadMoreRequested.
     */
    private boolean mLoadMoreEndGone = false;
    /**
     * Counts successful page results since the last refresh; its value times 20 is passed in the
     * next load-more query.
     */
    private int mCurPageIndex = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_token_jilu;
    }

    @Override
    public void initView() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
        setOclick();
        initRecyclerViewData();
        getUserDetail();
        getFirstTokenRechargeRecordList(new QueryTokenJiLuDTO());
    }

    //初始化下拉刷新、上拉加载以及滚动条数据
    private void initRecyclerViewData() {

        mAdapter = new TokenJiLuAdapter(mDatas);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //刷新相关设置
        mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);
        // The spinner shows from the start and is turned off by either page-success callback.
        mSwipeRefreshLayout.setRefreshing(true);

    }


    @Override
    public void onRefresh() {
        // Resetting to 0 lets the first-page success raise it back to 1, so the next load-more
        // passes 20 again.
        mCurPageIndex = 0;
        // Load-more may have been ended by an earlier short page, so it is switched back on before
        // refetching.
        mAdapter.setEnableLoadMore(true);
        getUserDetail();
        getFirstTokenRechargeRecordList(new QueryTokenJiLuDTO());
    }

    @Override
    public void getTokenRechargeRecordList(QueryTokenJiLuDTO mQueryTokenJiLuDTO) {
        mPresenter.getTokenRechargeRecordList(mQueryTokenJiLuDTO);
    }

    @Override
    public void getFirstTokenRechargeRecordList(QueryTokenJiLuDTO mQueryTokenJiLuDTO) {
        mPresenter.getFirstTokenRechargeRecordList(mQueryTokenJiLuDTO);
    }

    @Override
    public void getTokenRechargeRecordListSuccess(ServiceResult<List<TokenJiLuDTO>> result) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Example: after the first page the index is 1, and load-more passed 20; once that page
        // arrives it becomes 2, so the next request passes 40.
        mCurPageIndex++;
        if (!CollectionUtils.isEmpty(result.data)) {
            LogUtil.d(TAG, (result.data.size()));
            // A page of fewer than 20 rows is taken as the last page, so load-more is ended before
            // the rows are added.
            if (result.data.size() < 20) {
                mAdapter.loadMoreEnd(mLoadMoreEndGone);
            }

            for (TokenJiLuDTO mTokenJiLuDTO : result.data) {
                mEntity = new TokenJiLuItem(mTokenJiLuDTO);
                mAdapter.addData(mEntity);
            }
            // Only a full page of 20 or more marks this load as complete and lets another
            // load-more fire.
            if (result.data.size() >= 20) {
                mAdapter.loadMoreComplete();
            }
        } else {
            mAdapter.loadMoreEnd(mLoadMoreEndGone);
        }
        // Turns pull-to-refresh back on after onLoadMoreRequested disabled it for this fetch.
        mSwipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void getFirstTokenRechargeRecordListSuccess(ServiceResult<List<TokenJiLuDTO>> result) {
        mSwipeRefreshLayout.setRefreshing(false);
        mCurPageIndex++;
        // The first page replaces everything, so old rows are dropped before the new ones are
        // added.
        mDatas.clear();
        if (!CollectionUtils.isEmpty(result.data)) {
            LogUtil.d(TAG, (result.data.size()));

            for (TokenJiLuDTO mTokenJiLuDTO : result.data) {
                mEntity = new TokenJiLuItem(mTokenJiLuDTO);
                mDatas.add(mEntity);
            }
            mAdapter.setNewData(mDatas);
            if (result.data.size() < 20) {
                mAdapter.loadMoreEnd(mLoadMoreEndGone);
            }
            mNoContentTitle.setVisibility(View.GONE);
        } else {
            // With no records, the cleared list is redrawn and the no-content text is shown
            // instead.
            mAdapter.notifyDataSetChanged();
            mNoContentTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getUserDetail() {
        mPresenter.getUserDetail();
    }

    @Override
    public void getUserDetailSuccess(ServiceResult<UserBean> result) {
        UserBean userBean = result.data;
        if (userBean != null) {
            // Only the balance is taken from the user bean; a null bean leaves the previous text
            // unchanged.
            mTokenNumTextView.setText(String.valueOf(userBean.getTokenNum()));
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh stays off while a page is loading, so refresh and load-more don't run at
        // once; every branch must turn it back on.
        mSwipeRefreshLayout.setEnabled(false);
        // Fewer than 20 rows means the first page was already short, so no further page is
        // requested. Example: 13 rows ends load-more with its footer hidden.
        if (mAdapter.getData().size() < 20) {
            mAdapter.loadMoreEnd(true);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            getTokenRechargeRecordList(new QueryTokenJiLuDTO(mCurPageIndex * 20));
        }
    }

    @Override
    public void onBackPressed() {
        // Both the toolbar arrow and the system back key go through the base activity's
        // onBackViewPressed.
        super.onBackViewPressed();
    }

    public void setOclick(){

    }

}
