/*
 * Shows a paged, pull-to-refresh list of a group's members and opens a member's detail page on
 * tap. initView reads the group id and role from the intent extras and then calls onRefresh, which
 * resets the page offset and asks the presenter for a page. The presenter reports back through
 * getGroupMemberListSuccess or showErrorLayout. The success path appends rows and compares the
 * loaded count with the server total to decide whether load-more stays open. The page counter, the
 * shared query object and the end-of-list flag carry state between refresh, success and load-more.
 */
package com.norrotia.app.wenwen.ui.app.group.member.list;

import android.net.Uri;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.google.gson.Gson;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.HorizontalDividerItemDecoration;
import com.norrotia.library.group.adapter.member.GroupMemberAdapter;
import com.norrotia.library.group.adapter.member.GroupMemberItem;
import com.norrotia.library.group.entity.GroupUserInfoDTO;
import com.norrotia.library.group.entity.QueryGroupMemberDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 班群--班群成员列表
 */
@Router("native.app.group.member.list")

public class GroupMemberListActivity
        extends BaseActivity<GroupMemberListPresenter, GroupMemberListModel>
        implements SwipeRefreshLayout.OnRefreshListener, GroupMemberListProtocol.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.m_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_no_content_layout)
    PercentRelativeLayout mNoContentLayout;
    @BindView(R.id.m_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.m_bottomsheet)
    BottomSheetLayout mBottomsheet;

    private GroupMemberAdapter mGroupMemberAdapter;
    /**
     * Backing list of rows; a first-page success clears it, every success appends to it, and tap
     * positions index into it.
     */
    private List<GroupMemberItem> mGroupMemberDatas = new ArrayList<>();
    private GroupMemberItem mGroupMemberEntity;
    /**
     * Defaults to 3 when no role extra is given; it is passed into every row and, when it is 3,
     * taps do nothing.
     */
    private int groupRole = 3;
    /**
     * One query object is reused for every request; this class writes groupId and pageBegin and
     * only reads pageLimit.
     */
    private QueryGroupMemberDTO queryGroupMemberDTO = new QueryGroupMemberDTO();
    /**
     * Number of pages received so far; the next request's offset is this times pageLimit.
     */
    private int mCurPageIndex = 0;
    /**
     * Set once the loaded rows reach the server total, so onLoadMoreRequested stops requesting.
     */
    private boolean mLoadMoreEndGone = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_group_member_list;
    }

    @Override
    public void initView() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // This must run before onRefresh below, which uses the adapter and the swipe layout it
        // sets up.
        initRecyclerViewData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            queryGroupMemberDTO.groupId = bundle.getString("id");
            // A missing role extra falls back to "3"; a non-numeric one makes parseInt throw
            // NumberFormatException.
            groupRole = Integer.parseInt(bundle.getString("groupRole", String.valueOf(3)));
        }
        onRefresh();
    }

    private void initRecyclerViewData() {
        mGroupMemberAdapter = new GroupMemberAdapter(mGroupMemberDatas);
        mGroupMemberAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mGroupMemberAdapter);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(UIUtils.getColor(R.color.divider_gray))
                .sizeResId(R.dimen.divider_1px)
                .build());
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                mGroupMemberEntity = mGroupMemberDatas.get(position);
               Gson gson =  new Gson();
                // Other roles open the detail route with the member serialized to JSON and
                // URI-encoded, so it survives as a query parameter, plus the role.
                if (groupRole != 3) {
                    Routers.open(GroupMemberListActivity.this, ROUTER_CODE.APP_GROUP_MEMBER_DETAIL.code
                            + "?user="+ Uri.encode(gson.toJson(mGroupMemberEntity.groupUserInfoDTO))
                            + "&groupRole=" + groupRole);
                }
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);
        // The spinner is shown at once so it is already visible for the first request.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        mCurPageIndex = 0;
        // A pageBegin of 0 is what getGroupMemberListSuccess uses to recognise a fresh load and
        // clear the old rows.
        queryGroupMemberDTO.pageBegin = mCurPageIndex * queryGroupMemberDTO.pageLimit;
        mGroupMemberAdapter.setEnableLoadMore(true);
        // Re-arms load-more in case an earlier load had reached the end of the list.
        mLoadMoreEndGone = false;
        getGroupMemberList(queryGroupMemberDTO);
    }

    @Override
    public void getGroupMemberList(QueryGroupMemberDTO queryGroupMemberDTO) {
        mPresenter.getGroupMemberList(queryGroupMemberDTO);
    }

    @Override
    public void getGroupMemberListSuccess(ServiceResult<PageResult<List<GroupUserInfoDTO>>> serviceResult) {
        // Only the first page replaces the list; later pages append to it.
        if (queryGroupMemberDTO.pageBegin == 0) {
            mGroupMemberDatas.clear();
        }
        mSwipeRefreshLayout.setRefreshing(false);
        // The counter advances before the rows are added, so a failed request leaves it unchanged
        // and the same offset is requested again.
        mCurPageIndex += 1;
        List<GroupUserInfoDTO> datas = serviceResult.data.data;
        for (GroupUserInfoDTO groupUserInfoDTO : datas) {
            mGroupMemberDatas.add(new GroupMemberItem(groupUserInfoDTO,groupRole));
        }
        // For example, with pageLimit 20 and total 45: after 20 or 40 rows load-more stays open,
        // and once the final 5 make 45 the list is marked ended.
        if (mGroupMemberDatas.size() < serviceResult.data.total) {
            mGroupMemberAdapter.loadMoreComplete();
            mLoadMoreEndGone = false;
        } else {
            mLoadMoreEndGone = true;
            mGroupMemberAdapter.loadMoreEnd(mLoadMoreEndGone);
        }
        // Chooses between two handler messages depending on whether any rows are loaded.
        if (mGroupMemberDatas.isEmpty()) {
            mHandler.sendEmptyMessage(10002);
        } else {
            mHandler.sendEmptyMessage(10001);
        }
        mSwipeRefreshLayout.setEnabled(true);
        // The title shows the server's total count, not the number of rows loaded so far.
        mToolbarTitle.setText(String.format("班群成员列表(%d)", serviceResult.data.total));
    }

    @Override
    public void refreshGroupMemberList() {
        // Called when the presenter receives the refresh broadcast; it restarts from the first
        // page.
        onRefresh();
    }

    /**
     * A failed page stops the spinner and lets the next refresh or load-more ask for it again.
     */
    @Override
    public void showErrorLayout() {
        super.showErrorLayout();
        mSwipeRefreshLayout.setRefreshing(false);
        mGroupMemberAdapter.loadMoreComplete();
    }

    @Override
    public void messageInitDataSuccess() {
        super.messageInitDataSuccess();
        // Hands the activity's list to the adapter and stops the refresh spinner.
        mGroupMemberAdapter.setNewData(mGroupMemberDatas);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        if (mLoadMoreEndGone) {
            // When the end is already reached, the request is only answered with the end state
            // again, and pull-to-refresh is disabled while that happens.
            mSwipeRefreshLayout.setEnabled(false);
            mGroupMemberAdapter.loadMoreEnd(mLoadMoreEndGone);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            // For example, after two successful pages with pageLimit 20 the offset is 40.
            queryGroupMemberDTO.pageBegin = mCurPageIndex * queryGroupMemberDTO.pageLimit;
            getGroupMemberList(queryGroupMemberDTO);
        }
    }

}
