/*
 * Shows a paged list of invited users with pull-to-refresh and load-more. initView builds the
 * adapter and starts the first request. The presenter answers through
 * getFirstInviteUserListSuccess, which replaces mDatas, or getInviteUserListSuccess, which appends
 * a page. mCurPageIndex counts successful pages and sets the offset of the next request, with 20
 * used as the page size throughout, and onRefresh resets it to zero.
 */
package com.norrotia.app.wenwen.ui.app.mine.invite.list;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mzule.activityrouter.annotation.Router;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.LogUtil;
import com.norrotia.app.wenwen.data.dto.mine.invite.InviteUserDTO;
import com.norrotia.app.wenwen.data.dto.mine.invite.QueryInviteUserDTO;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.ui.app.mine.invite.adapter.InviteUserAdapter;
import com.norrotia.app.wenwen.ui.app.mine.invite.adapter.InviteUserItem;

import java.util.ArrayList;
import java.util.List;

@Router({"native.app.mine.invite.userlist", "native.mine.invite.list"})
public class InviteUserListActivity extends BaseActivity<InviteUserListPresenter, InviteUserListModel> implements InviteUserListProtocol.View, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "InviteUserListActivity";

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.m_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.m_no_content_title)
    TextView mNoContentTitle;

    private InviteUserAdapter mAdapter;

    // Holds only the last item built by the success callbacks; each loop pass overwrites it.
    private InviteUserItem mEntity;

    // Shared with the adapter, which is built on this list. The first-page callback clears and
    // refills it before calling setNewData.
    private List<InviteUserItem> mDatas = new ArrayList<>();

    // Passed to loadMoreEnd; false keeps the end-of-list footer visible.
    private boolean mLoadMoreEndGone = false;

    // Pages received since the last refresh. For example, after the first page it is 1, so the
    // next load-more asks from offset 20.
    private int mCurPageIndex = 0;

    @Override
    public int getLayoutId() {

        return R.layout.activity_app_mine_invite_user_list;
    }

    @Override
    public void initView() {

        mToolbar.setTitle("");

        setSupportActionBar(mToolbar);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        initRecyclerViewData();

        // initRecyclerViewData runs first so that mAdapter exists when the first-page callback
        // uses it.
        getFirstInviteUserList(new QueryInviteUserDTO());

    }

    private void initRecyclerViewData() {

        mAdapter = new InviteUserAdapter(this, mDatas);

        // Registering against mRecyclerView lets the adapter call onLoadMoreRequested when the
        // list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // The header is an adapter row but is not part of getData, so the size checks on getData
        // do not count it.
        mAdapter.addHeaderView(LayoutInflater.from(this).inflate(R.layout.item_invite_user_header_layout, null));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.setAdapter(mAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);

        mSwipeRefreshLayout.setRefreshing(true);

    }


    @Override
    public void getInviteUserList(QueryInviteUserDTO mQueryInviteUserDTO) {

        mPresenter.getInviteUserList(mQueryInviteUserDTO);
    }

    @Override
    public void getFirstInviteUserList(QueryInviteUserDTO mQueryInviteUserDTO) {

        mSwipeRefreshLayout.setRefreshing(true);

        mPresenter.getFirstInviteUserList(mQueryInviteUserDTO);
    }

    @Override
    public void getInviteUserListSuccess(ServiceResult<List<InviteUserDTO>> result) {

        mSwipeRefreshLayout.setRefreshing(false);

        // Incremented on every success, including an empty page.
        mCurPageIndex++;

        if (!CollectionUtils.isEmpty(result.data)) {

            LogUtil.d(TAG, result.data.size());

            // A page shorter than 20 is taken as the last one, so the footer switches to its end
            // state.
            if (result.data.size() < 20) {

                mAdapter.loadMoreEnd(mLoadMoreEndGone);

            }

            for (InviteUserDTO mWenDouJiLuDTO : result.data) {
                mEntity = new InviteUserItem(mWenDouJiLuDTO);
                mAdapter.addData(mEntity);
            }

            // loadMoreComplete lets the adapter fire onLoadMoreRequested again on the next scroll
            // to the end.
            mAdapter.loadMoreComplete();

        } else {

            mAdapter.loadMoreEnd(mLoadMoreEndGone);

        }

        // Re-enables pull-to-refresh, which onLoadMoreRequested disabled while the page was
        // loading.
        mSwipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void getFirstInviteUserListSuccess(ServiceResult<List<InviteUserDTO>> result) {

        mSwipeRefreshLayout.setRefreshing(false);

        mCurPageIndex++;

        // Clearing before the emptiness check means an empty result also empties the list, and the
        // no-content text is shown instead.
        mDatas.clear();

        if (!CollectionUtils.isEmpty(result.data)) {

            LogUtil.d(TAG, result.data.size());

            for (InviteUserDTO mWenDouJiLuDTO : result.data) {
                mEntity = new InviteUserItem(mWenDouJiLuDTO);
                mDatas.add(mEntity);
            }

            mAdapter.setNewData(mDatas);

            mNoContentTitle.setVisibility(View.GONE);

            // Same rule as for later pages: fewer than 20 rows means there is nothing more to
            // load.
            if (result.data.size() < 20) {

                mAdapter.loadMoreEnd(mLoadMoreEndGone);

            }

        } else {

            mAdapter.setNewData(mDatas);

            mNoContentTitle.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onLoadMoreRequested() {

        mSwipeRefreshLayout.setEnabled(false);

        // With under 20 rows loaded, for example 7 from the first page, no request is sent and the
        // footer is hidden. Otherwise the offset is mCurPageIndex * 20, for example 2 * 20 = 40
        // after two pages.
        if (mAdapter.getData().size() < 20) {

            mAdapter.loadMoreEnd(true);
            mSwipeRefreshLayout.setEnabled(true);

        } else {

            getInviteUserList(new QueryInviteUserDTO(mCurPageIndex * 20));

        }

    }

    @Override
    public void onRefresh() {

        // Reset before the request so that the first-page success brings the index back to 1.
        mCurPageIndex = 0;

        // Undoes an earlier loadMoreEnd so that scrolling can load pages again.
        mAdapter.setEnableLoadMore(true);

        getFirstInviteUserList(new QueryInviteUserDTO());
    }

    @Override
    public void onBackPressed() {

        // The toolbar arrow and the system back button both end in the base class's
        // onBackViewPressed.
        super.onBackViewPressed();
    }

}
