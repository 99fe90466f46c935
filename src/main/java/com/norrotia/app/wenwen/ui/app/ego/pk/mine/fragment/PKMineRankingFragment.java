/*
 * Shows a paged PK ranking list in a RecyclerView with pull-to-refresh and load-more, plus a text
 * line for the user's own rank. initData builds the adapter on mDatas, registers both listeners
 * and fixes the page size at 20. Refresh resets mCurPageIndex and queries from offset zero, while
 * load-more asks for offset mCurPageIndex times pageLimit. Two result callbacks share that index:
 * the first-page one replaces the list and the other appends, both advance the index, and both end
 * load-more when fewer than 20 rows arrive. The swipe layout is disabled while a load-more page is
 * pending.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.mine.fragment;

import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.fragment.BaseFragment;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.pk.EgoPkRankingDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.QueryPkRankingDTO;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.ui.app.ego.pk.mine.fragment.adapter.PkRankingItem;
import com.norrotia.app.wenwen.ui.app.ego.pk.mine.fragment.adapter.PkRankingItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * PK排行
 *
 */

public class PKMineRankingFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Built on mDatas in initRecyclerViewData, so the adapter and mDatas share one list until
     * setNewData is given another.
     */
    private PkRankingItemAdapter mAdapter;

    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.m_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.ego_pk_ranking_mine_value)
    TextView mineRankingValueText;

    /**
     * 列表数据集
     */
    private List<PkRankingItem> mDatas = new ArrayList<>();

    /**
     * Scratch reference to the item most recently built from a result row.
     */
    private PkRankingItem mEntity;

    /**
     * 加载更多是否置空
     */
    private boolean mLoadMoreEndGone = false;

    /**
     * 当前索引
     */
    private int mCurPageIndex = 0;

    /**
     * Makes initPkRankingDataList issue the first query at most once per fragment instance.
     */
    private boolean hadDataRequest = false;

    private QueryPkRankingDTO queryPkRankingDTO;

    /**
     * The query object is created here so it already exists when initData sets pageLimit on it.
     */
    public PKMineRankingFragment() {
        queryPkRankingDTO = new QueryPkRankingDTO();
    }

    @Override
    public View initViews(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_ego_pk_mine_ranking, container, false);
    }

    @Override
    public void initData() {
        initRecyclerViewData();
        // Matches the literal 20 used elsewhere to decide that a short page is the last one.
        queryPkRankingDTO.pageLimit = 20;
    }

    /**
     * Uses the bound views, so it needs them set first. It seeds mDatas with eight rows holding
     * ranks 1 through 8 before any result arrives.
     */
    private void initRecyclerViewData() {
        for (int i = 0; i < 8; i++) {
            EgoPkRankingDTO egoPkRankingDTO = new EgoPkRankingDTO();
            egoPkRankingDTO.win = 66;
            egoPkRankingDTO.id = String.valueOf(i);
            egoPkRankingDTO.rank = i + 1;
            egoPkRankingDTO.userIcon = "aaaa";
            egoPkRankingDTO.userName = "张三";
            mDatas.add(new PkRankingItem(egoPkRankingDTO));
        }
        mineRankingValueText.setText("我当前排行：66");
        mAdapter = new PkRankingItemAdapter(mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivityInstance()));
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Load-more is tied to mRecyclerView so the adapter can detect scrolling to the end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    @Override
    public void onRefresh() {
        // Load-more is switched back on because an earlier loadMoreEnd turns it off.
        mCurPageIndex = 0;
        mAdapter.setEnableLoadMore(true);
        getFirstPkRankingList();
    }

    public void getFirstPkRankingList() {
        // Shows the spinner also when called from initPkRankingDataList rather than by a pull
        // gesture.
        mSwipeRefreshLayout.setRefreshing(true);
        queryPkRankingDTO.pageBegin = mCurPageIndex;
        getFirstPkRankingList(queryPkRankingDTO);
    }

    /**
     * Lazily triggers the first-page query on the first call and does nothing on later calls.
     */
    public void initPkRankingDataList () {

        if (!hadDataRequest) {
            getFirstPkRankingList();

            // Only runs while the flag is false, so this always sets it to true.
            hadDataRequest = !hadDataRequest;
        }

    }

    private void getFirstPkRankingList(QueryPkRankingDTO queryPkRankingDTO) {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onLoadMoreRequested() {

        // Blocks pull-to-refresh so mCurPageIndex is not reset while a page is pending.
        mSwipeRefreshLayout.setEnabled(false);

        // Fewer than 20 rows means the list never filled a full page, so there is nothing more to
        // load; the eight seeded rows take this branch.
        if (mAdapter.getData().size() < 20) {
            mAdapter.loadMoreEnd(true);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            // Example: after one page has arrived, mCurPageIndex is 1 and pageLimit is 20, so
            // pageBegin becomes 20.
            queryPkRankingDTO.pageBegin = mCurPageIndex*queryPkRankingDTO.pageLimit;
            getPkRankingList(queryPkRankingDTO);
        }
    }

    private void getPkRankingList(QueryPkRankingDTO queryPkRankingDTO) {
    }

    /**
     * Appends one load-more page to the adapter and re-enables pull-to-refresh.
     */
    public void getPkHistoryInfoListSuccess(ServiceResult<PageResult<List<EgoPkRankingDTO>>> result) {
        mSwipeRefreshLayout.setRefreshing(false);

        mCurPageIndex++;
        if (!CollectionUtils.isEmpty(result.data.data)) {
            // A page shorter than 20 rows is taken as the last one.
            if (result.data.data.size() < 20) {
                mAdapter.loadMoreEnd(mLoadMoreEndGone);
            }

            for (EgoPkRankingDTO egoPkRankingDTO : result.data.data) {
                mEntity = new PkRankingItem(egoPkRankingDTO);
                mAdapter.addData(mEntity);
            }

            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(mLoadMoreEndGone);
        }

        mSwipeRefreshLayout.setEnabled(true);
    }

    /**
     * Replaces the list contents with the first page of results.
     */
    public void getFirstPkRankingInfoListSuccess(ServiceResult<PageResult<List<EgoPkRankingDTO>>> result) {
        mSwipeRefreshLayout.setRefreshing(false);

        mCurPageIndex++;
        // The adapter was built on mDatas, so clearing it also empties the shown list. When the
        // page is empty, notifyDataSetChanged then shows that empty list.
        mDatas.clear();

        if (!CollectionUtils.isEmpty(result.data.data)) {
            for (EgoPkRankingDTO egoPkRankingDTO : result.data.data) {
                mEntity = new PkRankingItem(egoPkRankingDTO);
                mDatas.add(mEntity);
            }
            mAdapter.setNewData(mDatas);

            if (result.data.data.size() < 20) {
                mAdapter.loadMoreEnd(mLoadMoreEndGone);
            }
        } else {
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreEnd(mLoadMoreEndGone);
        }

    }

}
