/*
 * Shows a chat group's homework in a paged list with pull-to-refresh and load-more. initView reads
 * the group id from the intent extras, fills the shared query object and calls onRefresh, which
 * resets paging and asks the presenter for the first page. The presenter answers through
 * getFirstGroupHomeWorkListSuccess, which rebuilds the whole list, and load-more results come back
 * through getGroupHomeWorkListSuccess, which appends to it. mCurPageIndex, mTotalSize, mDatas and
 * mQueryHomeWorkDTO are shared by both paths. Tapping a row opens the summary for finished
 * homework and the detail screen for unfinished or overtime homework.
 */
package com.norrotia.app.wenwen.ui.app.homework.group;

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
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.thread.ThreadUtil;
import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.HorizontalDividerItemDecoration;
import com.norrotia.app.wenwen.ui.app.homework.detail.HomeWorkDetailActivity;
import com.norrotia.app.wenwen.ui.app.homework.main.adapter.HomeworkAdapter;
import com.norrotia.app.wenwen.ui.app.homework.main.adapter.HomeworkItem;
import com.norrotia.library.homework.entity.HOMEWORK_STATUS;
import com.norrotia.library.homework.entity.HomeWorkDTO;
import com.norrotia.library.homework.entity.QueryGroupHomeWorkDTO;
import com.tencent.qcloud.presentation.dto.IM_GROUP_EXTEND;

import java.util.ArrayList;
import java.util.List;

/**
 * 群作业列表
 */
@Router("native.app.group.homework")
public class GroupHomeWorkActivity extends BaseActivity<GroupHomeWorkPresenter, GroupHomeWorkModel>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, GroupHomeWorkProtocol.View {

    @BindView(R.id.m_no_content_title)
    AppCompatTextView mNoContentTitle;

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.m_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_bottomsheet)
    BottomSheetLayout mBottomsheet;

    private HomeworkAdapter mAdapter;
    /**
     * Scratch reference reused while rows are built and when a click is handled; it holds
     * whichever row was touched last.
     */
    private HomeworkItem mEntity;
    /**
     * Backing list for the adapter; getFirstGroupHomeWorkListSuccess replaces it with a newly
     * built list, and click handling reads rows from it by position.
     */
    private List<HomeworkItem> mDatas = new ArrayList<>();

    private String mGroupId;

    /**
     * Passed to loadMoreEnd in both places where the list reports its end.
     */
    private boolean mLoadMoreEndGone = false;
    /**
     * Total count from the first-page response; load-more compares the adapter size against it.
     */
    private int mTotalSize = 0;    //总数据大小
    /**
     * Counts loaded pages: 0 after a refresh, 1 once the first page arrives, then one more for
     * each appended page.
     */
    private int mCurPageIndex = 0; //当前页码

    /**
     * One query object is reused for every request, and only pageBegin changes between calls.
     */
    QueryGroupHomeWorkDTO mQueryHomeWorkDTO = new QueryGroupHomeWorkDTO();

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_homework_groupwork;
    }

    @Override
    public void initView() {

        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());

        // The adapter must exist before onRefresh below, because onRefresh calls setEnableLoadMore
        // on it.
        initRecyclerViewData();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras, mGroupId and the query's groupId stay unset, and the request is
            // still sent.
            mGroupId = bundle.getString("id");
            mQueryHomeWorkDTO.groupId = IM_GROUP_EXTEND.getFullGroupId(mGroupId);
        }

        onRefresh();
    }

    private void initRecyclerViewData() {
        mAdapter = new HomeworkAdapter(mDatas);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(UIUtils.getColor(R.color.grayBackgroundColor))
                .sizeResId(R.dimen.text_input_padding)
                .build());

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes mDatas directly, so it counts the leading divider row.
                mEntity = mDatas.get(position);
                if (mEntity.getItemType() == HomeworkItem.TYPE_FINISHED) {

                    // Finished homework is opened through the router with its id as a query
                    // parameter; the other two types pass the whole HomeWorkDTO as a parcelable.
                    Routers.open(GroupHomeWorkActivity.this, ROUTER_CODE.APP_HOMEWORK_DETAIL_SUMMARY_WORD.code + "?id=" + mEntity.mHomeWorkDTO.id);

                } else if (mEntity.getItemType() == HomeworkItem.TYPE_UNFINISHED) {

                    openHomeWorkDeatilPage(mEntity.mHomeWorkDTO);

                } else if (mEntity.getItemType() == HomeworkItem.TYPE_OVERTIME) {

                    openHomeWorkDeatilPage(mEntity.mHomeWorkDTO);
                }

            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);

        //自动刷新
        mSwipeRefreshLayout.setRefreshing(true);

    }

    /**
     * 打开作业详情页
     */
    public void openHomeWorkDeatilPage(HomeWorkDTO mHomeWorkDTO) {

        // Starts HomeWorkDetailActivity with the homework parcelled under KEY_HOME_WORK_DTO_BEAN.
        Intent mIntent = new Intent(this, HomeWorkDetailActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putParcelable(PARCELABLE_KEY.KEY_HOME_WORK_DTO_BEAN.code, mHomeWorkDTO);

        mIntent.putExtras(mBundle);
        startActivity(mIntent);
    }

    @Override
    public void onRefresh() {

        mSwipeRefreshLayout.setRefreshing(true);

        mCurPageIndex = 0;
        // A refresh always restarts at offset 0, because 0 times pageLimit is 0.
        mQueryHomeWorkDTO.pageBegin = mCurPageIndex * mQueryHomeWorkDTO.pageLimit;
        // Turns load-more on for the new list.
        mAdapter.setEnableLoadMore(true);

        getFirstGroupHomeWorkList(mQueryHomeWorkDTO);
    }

    @Override
    public void onLoadMoreRequested() {

        // Pull-to-refresh is switched off while a page loads, so a refresh cannot reset
        // mCurPageIndex in the middle of a request. The end check below turns it back on, and so
        // does getGroupHomeWorkListSuccess.
        mSwipeRefreshLayout.setEnabled(false);
        // Paging stops once the adapter holds at least mTotalSize homework rows; one is
        // subtracted for the header row at position 0.
        if (mAdapter.getData().size() - 1 >= mTotalSize) {
            //数据全部加载完毕
            mAdapter.loadMoreEnd(mLoadMoreEndGone);
            mSwipeRefreshLayout.setEnabled(true);

        } else {
            // The offset follows the page counter. With a pageLimit of 10 and mCurPageIndex at 1
            // after the first page, this asks for pageBegin 10, then pageBegin 20 after the next
            // append.
            mQueryHomeWorkDTO.pageBegin = mCurPageIndex * mQueryHomeWorkDTO.pageLimit;
            getGroupHomeWorkList(mQueryHomeWorkDTO);

        }
    }

    @Override
    public void getFirstGroupHomeWorkList(QueryGroupHomeWorkDTO mQueryHomeWorkDTO) {
        mPresenter.getFirstGroupHomeWorkList(mQueryHomeWorkDTO);
    }

    /**
     * The no-argument form is a full refresh, which resets the page counter and the offset.
     */
    @Override
    public void getFirstGroupHomeWorkList() {
        onRefresh();
    }

    @Override
    public void getGroupHomeWorkList(QueryGroupHomeWorkDTO mQueryHomeWorkDTO) {
        mPresenter.getGroupHomeWorkList(mQueryHomeWorkDTO);
    }

    @Override
    public void getFirstGroupHomeWorkListSuccess(ServiceResult<PageResult<List<HomeWorkDTO>>> result) {

        // The rows are built into a new list inside ThreadUtil and swapped in on the main thread,
        // and the outcome is reported only through mHandler messages.
        mCurPageIndex = 1;
        // mCurPageIndex is set to 1 before the rows are built, so the next load-more asks for the
        // second page.
        ThreadUtil.getInstance().execute(() -> {

            if(result.data != null){

                List<HomeworkItem> items = new ArrayList<>();

                if (!CollectionUtils.isEmpty(result.data.data)) {

                    // The divider row goes first, and only when the page has homework; this is why
                    // the adapter holds one more row than the homework count.
                    mEntity = new HomeworkItem(HomeworkItem.TYPE_DIVIDER);
                    items.add(mEntity);

                    for (HomeWorkDTO mHomeWorkDTO : result.data.data) {

                        // Every homework gets the PUB status code before it is wrapped in a row.
                        mHomeWorkDTO.status = HOMEWORK_STATUS.PUB.code;

                        // Finished is checked before overtime, so a finished homework past its
                        // deadline still shows as finished.
                        if (mHomeWorkDTO.finished) {
                            //已完成作业
                            mEntity = new HomeworkItem(HomeworkItem.TYPE_FINISHED, mHomeWorkDTO);
                        }else if(mHomeWorkDTO.isOverTime()){
                            //过期作业
                            mEntity = new HomeworkItem(HomeworkItem.TYPE_OVERTIME, mHomeWorkDTO);
                        }else {
                            //其他
                            mEntity = new HomeworkItem(HomeworkItem.TYPE_UNFINISHED, mHomeWorkDTO);
                        }

                        items.add(mEntity);
                    }

                }
                // mTotalSize and mDatas are written only on the main thread, where the adapter and
                // the click handler read them.
                mHandler.post(() -> {
                    mTotalSize = result.data.total;
                    mDatas = items;
                    mHandler.sendEmptyMessage(items.isEmpty() ? 10002 : 10001);
                });

            }else {
                // With no data object, the empty message is sent straight from the worker thread,
                // and mTotalSize and mDatas keep their old values.
                mHandler.sendEmptyMessage(10002);
            }

        });
    }

    @Override
    public void getGroupHomeWorkListSuccess(ServiceResult<PageResult<List<HomeWorkDTO>>> result) {

        mSwipeRefreshLayout.setRefreshing(false);
        // mCurPageIndex advances even when the page comes back empty.
        mCurPageIndex++;

        if (!CollectionUtils.isEmpty(result.data.data)) {

            for (HomeWorkDTO mHomeWorkDTO : result.data.data) {

                mHomeWorkDTO.status = HOMEWORK_STATUS.PUB.code;

                // Rows on later pages are typed only as finished or unfinished.
                if (mHomeWorkDTO.finished) {
                    //已完成作业
                    mEntity = new HomeworkItem(HomeworkItem.TYPE_FINISHED, mHomeWorkDTO);
                }else {
                    //其他
                    mEntity = new HomeworkItem(HomeworkItem.TYPE_UNFINISHED, mHomeWorkDTO);
                }
                // Rows are appended to the adapter one at a time as they are built.
                mAdapter.addData(mEntity);
            }

            // Lets the next scroll to the bottom request another page; an empty page marks the end
            // instead.
            mAdapter.loadMoreComplete();

        } else {
            //数据全部加载完毕
            mAdapter.loadMoreEnd(mLoadMoreEndGone);
        }


        mSwipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void messageDataEmptySuccess() {
        super.messageDataEmptySuccess();
        // The empty state hides the list and shows the no-content title; messageInitDataSuccess
        // reverses both.
        mNoContentTitle.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void messageInitDataSuccess() {
        super.messageInitDataSuccess();
        // The list built in getFirstGroupHomeWorkListSuccess replaces the adapter's content,
        // divider row included.
        mAdapter.setNewData(mDatas);
        mNoContentTitle.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
