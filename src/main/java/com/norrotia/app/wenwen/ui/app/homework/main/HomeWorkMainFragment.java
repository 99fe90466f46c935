/*
 * Shows the user's homework as a paged list with pull-to-refresh and load-more, and opens a
 * different screen depending on each item's state. A refresh resets the paging state and asks the
 * presenter for the first page. The list for that page is built on a worker thread and swapped
 * into mDatas on the handler. Later pages come back through getHomeWorkListSuccess and are
 * appended straight to the adapter. mCurPageIndex and mTotalSize tie the two paths together: each
 * page moves the offset on, and load-more stops once the row count reaches the server's total.
 */
package com.norrotia.app.wenwen.ui.app.homework.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.PARCELABLE_KEY;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.fragment.BaseFragment;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.SPUtil;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.thread.ThreadUtil;
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.HorizontalDividerItemDecoration;
import com.norrotia.app.wenwen.ui.app.homework.detail.HomeWorkDetailActivity;
import com.norrotia.app.wenwen.ui.app.homework.main.adapter.HomeworkAdapter;
import com.norrotia.app.wenwen.ui.app.homework.main.adapter.HomeworkItem;
import com.norrotia.library.homework.entity.HOMEWORK_STATUS;
import com.norrotia.library.homework.entity.HomeWorkDTO;
import com.norrotia.library.homework.entity.QueryHomeWorkDTO;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkMainFragment extends BaseFragment<HomeWorkMainPresenter, HomeWorkMainModel> implements BaseQuickAdapter.RequestLoadMoreListener
        , SwipeRefreshLayout.OnRefreshListener, HomeWorkMainProtocol.View {

    /**
     * Rows backing the adapter: after a non-empty first page, index 0 is a divider row followed by
     * one row per homework, and later pages are appended after them.
     */
    private List<HomeworkItem> mDatas = new ArrayList<>();
    private HomeworkAdapter mAdapter;
    /**
     * Total count the server reported with the first page, compared against the row count in
     * onLoadMoreRequested to decide when paging ends.
     */
    private int mTotalSize = 0;
    /**
     * Number of pages loaded so far, used to compute the next pageBegin offset; it is set to 1
     * after the first page and raised by one per later page.
     */
    private int mCurPageIndex = 0;
    /**
     * Shared scratch slot reused both for the last row built from a response and for the last row
     * clicked.
     */
    private HomeworkItem mEntity;

    /**
     * One query object serves refresh and load-more alike; only pageBegin is changed here, while
     * pageLimit is read as already set.
     */
    QueryHomeWorkDTO mQueryHomeWorkDTO = new QueryHomeWorkDTO();

    @BindView(R.id.m_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_no_content_title)
    AppCompatTextView mNoContentTitle;
    @BindView(R.id.m_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * 加载完数据是否隐藏加载更多
     */
    private boolean mLoadMoreEndGone = false;

    @Override
    public View initViews(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.activity_app_homework_main, container, false);
    }

    @Override
    public void initData() {
        getActivityInstance().setSupportActionBar(mToolbar);
        initRecyclerViewData();
    }

    private void initRecyclerViewData() {
        // 初始化适配器
        mAdapter = new HomeworkAdapter(mDatas);
        // Load-more requests fire through onLoadMoreRequested as the user scrolls near the end of
        // mRecyclerView.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // 设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivityInstance()));
        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.setAdapter(mAdapter);
        // A transparent divider of text_input_padding height spaces the rows apart without drawing
        // a visible line.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivityInstance()).color(UIUtils.getColor(R.color.transparent)).sizeResId(R.dimen.text_input_padding).build());

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A divider row matches none of the three types below, so clicking it does
                // nothing.
                mEntity = mDatas.get(position);
                if (mEntity.getItemType() == HomeworkItem.TYPE_FINISHED) {
                    // 已完成
                    Routers.open(getActivityInstance(), ROUTER_CODE.APP_HOMEWORK_DETAIL_SUMMARY_WORD.code + "?id=" + mEntity.mHomeWorkDTO.id);
                } else if (mEntity.getItemType() == HomeworkItem.TYPE_UNFINISHED) {
                    // 未完成
                    openHomeWorkDeatilPage(mEntity.mHomeWorkDTO);
                } else if (mEntity.getItemType() == HomeworkItem.TYPE_OVERTIME) {
                    // 已结束
                    openHomeWorkDeatilPage(mEntity.mHomeWorkDTO);
                }


            }
        });

        // 监听刷新操作
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);
        // The spinner shows before any request; the actual first load is issued by onRefresh from
        // onResume.
        mSwipeRefreshLayout.setRefreshing(true);
    }


    /**
     * Packs the homework as a Parcelable under KEY_HOME_WORK_DTO_BEAN and starts
     * HomeWorkDetailActivity; both unfinished and ended rows come here, while finished rows go
     * through the router instead.
     */
    public void openHomeWorkDeatilPage(HomeWorkDTO mHomeWorkDTO) {

        Intent mIntent = new Intent(getActivityInstance(), HomeWorkDetailActivity.class);

        Bundle mBundle = new Bundle();

        mBundle.putParcelable(PARCELABLE_KEY.KEY_HOME_WORK_DTO_BEAN.code, mHomeWorkDTO);

        mIntent.putExtras(mBundle);

        startActivity(mIntent);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is switched off while a page loads so a refresh cannot interleave with
        // it; it is switched back on when paging ends or the page arrives.
        mSwipeRefreshLayout.setEnabled(false);
        // The minus one skips the divider row. Example with pageLimit 10 and total 25: the first
        // page gives 11 rows and 10 < 25, so page 2 loads; 21 rows give 20 < 25, so page 3 loads;
        // 26 rows give 25 >= 25, so paging ends.
        if (mAdapter.getData().size() - 1 >= mTotalSize) {
            mAdapter.loadMoreEnd(mLoadMoreEndGone);
            mSwipeRefreshLayout.setEnabled(true);
        } else {

            // Offset of the next page. For example, pageLimit 10 and mCurPageIndex 2 give
            // pageBegin 20. mCurPageIndex advances when a page succeeds.
            mQueryHomeWorkDTO.pageBegin = mCurPageIndex * mQueryHomeWorkDTO.pageLimit;

            getHomeWorkList(mQueryHomeWorkDTO);
        }
    }


    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        // 下拉刷新
        mSwipeRefreshLayout.setRefreshing(true);
        // A refresh always restarts at offset 0, whatever pages were loaded before.
        mCurPageIndex = 0;

        mQueryHomeWorkDTO.pageBegin = mCurPageIndex * mQueryHomeWorkDTO.pageLimit;
        // Load-more is switched on again so that the rebuilt list can page even if an earlier load
        // ended paging.
        mAdapter.setEnableLoadMore(true);

        getFirstHomeWorkList(mQueryHomeWorkDTO);
    }

    /**
     * Reached from the presenter when a homework is finished, and behaves exactly like a pull-down
     * refresh.
     */
    @Override
    public void getFirstHomeWorkList() {
        onRefresh();
    }

    @Override
    public void getFirstHomeWorkList(QueryHomeWorkDTO mQueryHomeWorkDTO) {
        mPresenter.getFirstHomeWorkList(mQueryHomeWorkDTO);
    }

    @Override
    public void getHomeWorkList(QueryHomeWorkDTO mQueryHomeWorkDTO) {
        mPresenter.getHomeWorkList(mQueryHomeWorkDTO);
    }

    @Override
    public void getHomeWorkListSuccess(ServiceResult<PageResult<List<HomeWorkDTO>>> result) {

        mSwipeRefreshLayout.setRefreshing(false);

        // The counter rises even when the page is empty, so the next offset still moves on by one
        // page.
        mCurPageIndex++;
        if (!CollectionUtils.isEmpty(result.data.data)) {

            for (HomeWorkDTO mHomeWorkDTO : result.data.data) {

                // Every homework shown here gets the PUB status code before it is wrapped in a
                // row.
                mHomeWorkDTO.status = HOMEWORK_STATUS.PUB.code;

                // Appended pages map to finished (1), ended (3) or unfinished (2).
                if (mHomeWorkDTO.finished) {
                    mEntity = new HomeworkItem(HomeworkItem.TYPE_FINISHED, mHomeWorkDTO);
                } else if (mHomeWorkDTO.isOverTime()) {
                    mEntity = new HomeworkItem(HomeworkItem.TYPE_OVERTIME, mHomeWorkDTO);
                } else {
                    mEntity = new HomeworkItem(HomeworkItem.TYPE_UNFINISHED, mHomeWorkDTO);
                }

                mAdapter.addData(mEntity);
            }

            // With rows added, the adapter can ask for the next page; an empty page instead ends
            // paging.
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(mLoadMoreEndGone);
        }
        mSwipeRefreshLayout.setEnabled(true);

    }


    @Override
    public void getFirstHomeWorkListSuccess(ServiceResult<PageResult<List<HomeWorkDTO>>> result) {
        // The list is built on a shared worker, swapped in on the main thread, and the outcome is
        // reported back through mHandler.
        mCurPageIndex = 1;
        ThreadUtil.getInstance().execute(() -> {
            if (result.data != null) {

                List<HomeworkItem> items = new ArrayList<>();
                boolean flag = false;

                if (!CollectionUtils.isEmpty(result.data.data)) {
                    // The divider heads the list only when there is at least one homework, so an
                    // empty response leaves items empty.
                    mEntity = new HomeworkItem(HomeworkItem.TYPE_DIVIDER);

                    items.add(mEntity);

                    for (HomeWorkDTO mHomeWorkDTO : result.data.data) {

                        // The flag limits the saved id to the first homework of the first page.
                        if (!flag) {

                            // 保存第一条作业的 id
                            SPUtil.put("M_CHEK_HOME_WORK_KEY",
                                    mHomeWorkDTO.id);
                            flag = true;
                        }

                        mHomeWorkDTO.status = HOMEWORK_STATUS.PUB.code;

                        if (mHomeWorkDTO.finished) {

                            mEntity = new HomeworkItem(HomeworkItem.TYPE_FINISHED, mHomeWorkDTO);
                        } else if (mHomeWorkDTO.isOverTime()) {
                            // 已结束
                            mEntity = new HomeworkItem(HomeworkItem.TYPE_OVERTIME, mHomeWorkDTO);
                        } else {
                            mEntity = new HomeworkItem(HomeworkItem.TYPE_UNFINISHED, mHomeWorkDTO);
                        }

                        items.add(mEntity);
                    }
                }
                mHandler.post(() -> {
                    mTotalSize = result.data.total;
                    mDatas.clear();
                    mDatas.addAll(items);
                    mHandler.sendEmptyMessage(items.isEmpty() ? 10002 : 10001);
                });

            } else {

                // A response without data is reported with the same message as an empty list.
                mHandler.sendEmptyMessage(10002);
            }
        });

    }

    @Override
    public void messageDataEmptySuccess() {
        super.messageDataEmptySuccess();

        // The empty state shows the no-content text in place of the list.
        mNoContentTitle.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);

        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void messageInitDataSuccess() {
        super.messageInitDataSuccess();

        // Hands the rebuilt mDatas to the adapter, replacing whatever rows it showed before.
        mAdapter.setNewData(mDatas);

        mNoContentTitle.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);

        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the first, reloads the list from page one.
        onRefresh();
    }
}
