/*
 * Shows a paged list of PK history records with pull-to-refresh and load-more. Page requests go
 * through the hosting EgoPkMineMainActivity. Results come back through the two public success
 * methods: the first-page one replaces the list and the other appends to it. mCurPageIndex is the
 * shared paging counter. Refresh resets it to 0 and every success raises it by one, so a load-more
 * after the first page asks for row offset 20. initData must run before any request, because it
 * builds the adapter and sets the page size of 20.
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
import com.norrotia.app.wenwen.data.dto.ego.pk.EgoPkHistoryDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.QueryPkHistoryDTO;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.ui.app.ego.pk.mine.fragment.adapter.PkHistoryItem;
import com.norrotia.app.wenwen.ui.app.ego.pk.mine.fragment.adapter.PkHistoryItemAdapter;
import com.norrotia.app.wenwen.ui.app.ego.pk.mine.main.EgoPkMineMainActivity;

import java.util.ArrayList;
import java.util.List;

public class PKHistoryFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_no_content_title)
    TextView mNoContentTitle;
    @BindView(R.id.m_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Adapter over mDatas; the first-page callback refills that same list and hands it back
     * through setNewData.
     */
    private PkHistoryItemAdapter mAdapter;
    private PkHistoryItem mEntity;
    private List<PkHistoryItem> mDatas = new ArrayList<>();
    /**
     * Passed to loadMoreEnd; false keeps the end-of-list footer shown instead of removing it.
     */
    private boolean mLoadMoreEndGone = false;
    /**
     * Pages loaded since the last refresh; multiplied by pageLimit to form the next row offset.
     */
    private int mCurPageIndex = 0;
    // 初始化数据，是否有数据
    private boolean hadDataRequest = false;

    /**
     * One query object is reused for every request; only pageBegin changes between calls.
     */
    private QueryPkHistoryDTO mQueryEgoPkHistoryDTO = new QueryPkHistoryDTO();

    @Override
    public View initViews(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_ego_pk_mine_history, container, false);
    }

    @Override
    public void initData() {
        initRecyclerViewData();
        // Page size 20 matches the hard-coded 20 used below to decide that a page was short and
        // the list has ended.
        mQueryEgoPkHistoryDTO.pageLimit = 20;

    }

    private void initRecyclerViewData() {
        mAdapter = new PkHistoryItemAdapter(mDatas);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Keeps load-more from firing while the first screen is not filled.
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);
    }

    // 刷新之后，重新请求第一页数据
    @Override
    public void onRefresh() {
        // Restarts paging from zero and re-arms load-more, which an earlier loadMoreEnd may have
        // turned off.
        mCurPageIndex = 0;
        mAdapter.setEnableLoadMore(true);
        getFirstPkHistoryList();
    }

    /**
     * 第一页数据查询
     */
    public void getFirstPkHistoryList(){
        mSwipeRefreshLayout.setRefreshing(true);
        // mCurPageIndex is 0 on each path that reaches here in this class, so the first page
        // starts at row 0.
        mQueryEgoPkHistoryDTO.pageBegin = mCurPageIndex;
        getFirstPkHistoryList(mQueryEgoPkHistoryDTO);
    }

    public void initPkHistoryDataList(){
        if(!hadDataRequest){
            getFirstPkHistoryList();
            // Flips false to true, so only the first call requests; later reloads come from
            // pull-to-refresh.
            hadDataRequest = !hadDataRequest;
        }
    }

    /**
     * 初始化 pk历史数据
     */
    private void getFirstPkHistoryList(QueryPkHistoryDTO mQueryEgoPkHistoryDTO){
        mSwipeRefreshLayout.setRefreshing(true);
        ((EgoPkMineMainActivity)getActivity()).getFirstPkHistoryInfoList(mQueryEgoPkHistoryDTO);
    }

    // 加载更多，查询后续数据
    @Override
    public void onLoadMoreRequested() {
        // Swipe refresh is off during a load-more and is turned back on at the end of the
        // load-more success callback.
        mSwipeRefreshLayout.setEnabled(false);
        // Fewer than 20 loaded items means the first page was already short, so there is nothing
        // more to fetch; true hides the footer.
        if (mAdapter.getData().size() < 20) {
            mAdapter.loadMoreEnd(true);
        } else {
            /* 开始页 */
            mQueryEgoPkHistoryDTO.pageBegin = mCurPageIndex * mQueryEgoPkHistoryDTO.pageLimit;
            getPkHistoryList(mQueryEgoPkHistoryDTO);
        }

    }

    private void getPkHistoryList(QueryPkHistoryDTO mQueryEgoPkHistoryDTO){
        ((EgoPkMineMainActivity) getActivity()).getPkHistoryInfoList(mQueryEgoPkHistoryDTO);
    }


    public void getPkHistoryInfoListSuccess(ServiceResult<PageResult<List<EgoPkHistoryDTO>>> serviceResult) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Counts this page so the next load-more offset moves forward by pageLimit.
        mCurPageIndex++;
        // Expects serviceResult.data to be non-null, since its inner list is read directly.
        if (!CollectionUtils.isEmpty(serviceResult.data.data)) {
            // A page shorter than 20 is the last one; for example, 7 rows end paging after they
            // are appended.
            if (serviceResult.data.data.size() < 20){
                mAdapter.loadMoreEnd(mLoadMoreEndGone);
            }
            for (EgoPkHistoryDTO mEgoPkHistoryDTO : serviceResult.data.data) {
                mEntity = new PkHistoryItem(mEgoPkHistoryDTO);
                mAdapter.addData(mEntity);
            }
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(mLoadMoreEndGone);

        }
        mSwipeRefreshLayout.setEnabled(true);
    }

    public void getFirstPkHistoryInfoListSuccess(ServiceResult<PageResult<List<EgoPkHistoryDTO>>> serviceResult) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Refresh reset the counter to 0, so this makes it 1 and the next load-more starts at row
        // 20.
        mCurPageIndex++;
        // 刷新的话 记得把旧数据都清掉
        mDatas.clear();
        if (!CollectionUtils.isEmpty(serviceResult.data.data)) {
            for (EgoPkHistoryDTO mEgoPkHistoryDTO : serviceResult.data.data) {
                mEntity = new PkHistoryItem(mEgoPkHistoryDTO);
                mDatas.add(mEntity);
            }
            // Passes mDatas itself, so the adapter and this fragment share one list.
            mAdapter.setNewData(mDatas);
         if (serviceResult.data.data.size() < 20){
            mAdapter.loadMoreEnd(mLoadMoreEndGone);
         }

            mNoContentTitle.setVisibility(View.GONE);
        } else {
            // Empty first page: the list is cleared, paging is ended and the no-content text is
            // shown.
            mAdapter.setNewData(mDatas);
            mAdapter.loadMoreEnd(mLoadMoreEndGone);
            mNoContentTitle.setVisibility(View.VISIBLE);
        }
    }


}
