/*
 * Shows homework as a paged, pull-to-refresh list and opens a detail or summary screen when a row
 * is tapped. A refresh resets paging and asks the presenter for page one. That reply is turned
 * into list items on a worker thread, swapped into mDatas on the main thread, and then displayed
 * by messageInitDataSuccess or messageDataEmptySuccess through the handler. Scrolling to the end
 * requests the next page, whose rows are appended straight to the adapter. mCurPageIndex,
 * mTotalSize and mDatas are shared by these paths and decide when every page has been loaded.
 */
package com.norrotia.app.wenwen.ui.app.homework.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.PARCELABLE_KEY;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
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

@Router("native.app.homework.main")
public class HomeWorkMainActivity extends BaseActivity<HomeWorkMainPresenter, HomeWorkMainModel>
        implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, HomeWorkMainProtocol.View{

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

    private HomeworkAdapter mAdapter;
    /**
     * Scratch slot reused for the last item built or tapped.
     */
    private HomeworkItem mEntity;
    private  List<HomeworkItem> mDatas = new ArrayList<>();
    /**
     * Total row count the server reported with the first page. Later pages are compared against
     * it.
     */
    private int mTotalSize = 0;
    /**
     * Number of pages loaded so far. It is multiplied by pageLimit to give the next row offset.
     */
    private int mCurPageIndex = 0;

    QueryHomeWorkDTO mQueryHomeWorkDTO = new QueryHomeWorkDTO();
    /**
     * Passed to loadMoreEnd as its gone flag. Nothing here changes it, so it stays false.
     */
    private boolean mLoadMoreEndGone = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_app_homework_main;
    }

    @Override
    public void initView() {

        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());

        // The adapter has to exist before onRefresh runs, because onRefresh calls
        // mAdapter.setEnableLoadMore.
        initRecyclerViewData();
        onRefresh();
    }

    private void initRecyclerViewData(){
        mAdapter = new HomeworkAdapter(mDatas);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(UIUtils.getColor(R.color.transparent))
                .sizeResId(R.dimen.text_input_padding)
                .build());
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mDatas directly, so it must stay in step with the adapter's
                // rows, including the divider header at the top.
                mEntity = mDatas.get(position);
                // 1: finished, 2: to do, 3: overdue
                if(mEntity.getItemType() == HomeworkItem.TYPE_FINISHED){
                    // Finished homework opens a summary route by id only. Unfinished and overtime
                    // homework both open the detail activity with the whole DTO.
                    Routers.open(HomeWorkMainActivity.this, ROUTER_CODE.APP_HOMEWORK_DETAIL_SUMMARY_WORD.code + "?id=" + mEntity.mHomeWorkDTO.id);
                }else if(mEntity.getItemType() == HomeworkItem.TYPE_UNFINISHED){
                    openHomeWorkDeatilPage(mEntity.mHomeWorkDTO);
                }else if(mEntity.getItemType() == HomeworkItem.TYPE_OVERTIME){
                    openHomeWorkDeatilPage(mEntity.mHomeWorkDTO);
                }
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);
        mSwipeRefreshLayout.setRefreshing(true);
    }

    /**
     * 跳转到作业详情界面
     */
    public void openHomeWorkDeatilPage(HomeWorkDTO mHomeWorkDTO){
        Intent mIntent = new Intent(this, HomeWorkDetailActivity.class);
        Bundle mBundle = new Bundle();
        // The full DTO is passed as a Parcelable under KEY_HOME_WORK_DTO_BEAN, not just its id.
        mBundle.putParcelable(PARCELABLE_KEY.KEY_HOME_WORK_DTO_BEAN.code, mHomeWorkDTO);
        mIntent.putExtras(mBundle);
        startActivity(mIntent);
    }


    @Override
    public void onLoadMoreRequested() {
        // Refresh stays off while the next page loads. It is turned back on when that page arrives
        // or when no pages remain.
        mSwipeRefreshLayout.setEnabled(false);
        // The first page adds one divider row, so size minus one counts the homework rows. For
        // example, with total 25 the adapter holds 26 rows, and 26 - 1 >= 25 ends loading.
        if (mAdapter.getData().size() - 1 >= mTotalSize) {
            /**
             * 数据全部加载完毕
             */
            mAdapter.loadMoreEnd(mLoadMoreEndGone);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            /**
             * 加载下一页数据
             */
            mQueryHomeWorkDTO.pageBegin = mCurPageIndex * mQueryHomeWorkDTO.pageLimit;
            getHomeWorkList(mQueryHomeWorkDTO);
        }
    }
    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        // Index 0 makes pageBegin 0. Load more is re-enabled so paging can restart after an
        // earlier loadMoreEnd.
        mCurPageIndex = 0;
        mQueryHomeWorkDTO.pageBegin = mCurPageIndex * mQueryHomeWorkDTO.pageLimit;
        mAdapter.setEnableLoadMore(true);
        getFirstHomeWorkList(mQueryHomeWorkDTO);
    }

    @Override
    public void getFirstHomeWorkList() {
        // Lets the presenter force a full reload. It goes through onRefresh so that paging is
        // reset first.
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
        // Advance the page count so the next request's offset begins after this page.
        mCurPageIndex++;
        if (!CollectionUtils.isEmpty(result.data.data)) {
            for(HomeWorkDTO mHomeWorkDTO : result.data.data){
                // Each appended row gets the PUB status before it is typed, whatever the server
                // sent.
                mHomeWorkDTO.status = HOMEWORK_STATUS.PUB.code;
                // Appended pages map to finished (1), ended (3) or unfinished (2), as the first page.
                if(mHomeWorkDTO.finished){
                    mEntity = new HomeworkItem(HomeworkItem.TYPE_FINISHED, mHomeWorkDTO);
                }else if(mHomeWorkDTO.isOverTime()){
                    mEntity = new HomeworkItem(HomeworkItem.TYPE_OVERTIME, mHomeWorkDTO);
                }else{
                    mEntity = new HomeworkItem(HomeworkItem.TYPE_UNFINISHED, mHomeWorkDTO);
                }
                mAdapter.addData(mEntity);
            }
            mAdapter.loadMoreComplete();
        } else {
            // An empty page stops loading even if the row count has not reached mTotalSize.
            mAdapter.loadMoreEnd(mLoadMoreEndGone);
        }
        mSwipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void getFirstHomeWorkListSuccess(ServiceResult<PageResult<List<HomeWorkDTO>>> result) {
        // The list is built on a shared worker and swapped in on the main thread. The outcome is
        // signalled to mHandler by message code: 10001 for data, 10002 for empty.
        mCurPageIndex = 1;
        // mCurPageIndex is already 1 on the main thread before the worker starts, so a load-more
        // fired before the swap asks for the second page.
        ThreadUtil.getInstance().execute(() -> {
            if(result.data != null){
                List<HomeworkItem> items = new ArrayList<>();
                // flag makes sure only the first DTO of the page has its id saved.
                boolean flag = false;
                if (!CollectionUtils.isEmpty(result.data.data)) {
                    // header item
                    mEntity = new HomeworkItem(HomeworkItem.TYPE_DIVIDER);
                    items.add(mEntity);
                    for(HomeWorkDTO mHomeWorkDTO : result.data.data){
                        // remember the id of the newest homework
                        if(!flag){
                            // Written through SPUtil from the worker thread, under the key
                            // M_CHEK_HOME_WORK_KEY.
                            SPUtil.put("M_CHEK_HOME_WORK_KEY", mHomeWorkDTO.id);
                            flag = true;
                        }
                        mHomeWorkDTO.status = HOMEWORK_STATUS.PUB.code;
                        if(mHomeWorkDTO.finished){
                            mEntity = new HomeworkItem(HomeworkItem.TYPE_FINISHED, mHomeWorkDTO);
                        }else{
                            if(mHomeWorkDTO.isOverTime()){
                                mEntity = new HomeworkItem(HomeworkItem.TYPE_OVERTIME, mHomeWorkDTO);
                            }else{
                                mEntity = new HomeworkItem(HomeworkItem.TYPE_UNFINISHED, mHomeWorkDTO);
                            }
                        }
                        items.add(mEntity);
                    }
                }
                // The worker fills only the local items list. mTotalSize and mDatas are changed
                // here, on the main thread.
                mHandler.post(() -> {
                    mTotalSize = result.data.total;
                    mDatas.clear();
                    mDatas.addAll(items);
                    // A page with no homework adds no rows, not even the divider, so it takes the
                    // empty path.
                    mHandler.sendEmptyMessage(items.isEmpty() ? 10002 : 10001);
                });
            }else{
                // A null body leaves mDatas and mTotalSize unchanged and shows the empty state.
                mHandler.sendEmptyMessage(10002);
            }
        });
    }

    @Override
    public void messageDataEmptySuccess() {
        super.messageDataEmptySuccess();
        // Hides the list behind the no-content text and stops the refresh spinner.
        mNoContentTitle.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void messageInitDataSuccess() {
        super.messageInitDataSuccess();
        // Rebinds the adapter to mDatas now that it holds the fresh first page.
        mAdapter.setNewData(mDatas);
        mNoContentTitle.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
