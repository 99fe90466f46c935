/*
 * Shows the group (班级) message list with pull-to-refresh and paged load-more, and lets the user
 * accept an invitation from a message's agree button. A refresh resets the page index to 0 and
 * asks the presenter for the first page. Its result is turned into items on a ThreadUtil worker
 * and handed back through mHandler, and messageInitDataSuccess or messageDataEmptySuccess then
 * show the list or the empty layout. Load-more asks for the page at mCurPageIndex times pageLimit
 * and appends what comes back. mQueryGroupMsgDTO, mCurPageIndex and mTotalSize are shared by both
 * paths, and a successful acceptance ends in a full refresh.
 */
package com.norrotia.app.wenwen.ui.app.group.message;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.github.mzule.activityrouter.annotation.Router;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.SPUtil;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.thread.ThreadUtil;
import com.norrotia.library.group.adapter.msg.GroupMsgAdapter;
import com.norrotia.library.group.adapter.msg.GroupMsgItem;
import com.norrotia.library.group.entity.AcceptGroupDTO;
import com.norrotia.library.group.entity.GroupMsgDTO;
import com.norrotia.library.group.entity.QueryGroupMsgDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with activityrouter under this route string, so other screens can open it by the
 * route rather than by class.
 */
@Router("native.app.group.msg.center")
public class GroupMessageActivity extends BaseActivity<GroupMessagePresenter, GroupMessageModel>
        implements SwipeRefreshLayout.OnRefreshListener, GroupMessageProtocol.View,
        BaseQuickAdapter.RequestLoadMoreListener {

    private static final String TAG = "GroupMessageActivity";

    @BindView(R.id.m_toolbar_title)
    TextView      mToolbarTitle;
    @BindView(R.id.m_toolbar)
    Toolbar       mToolbar;
    @BindView(R.id.m_recycler_view)
    RecyclerView  mRecyclerView;
    @BindView(R.id.m_no_content_layout)
    View          mNoContentLayout;
    @BindView(R.id.m_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private GroupMsgAdapter    mGroupMsgAdapter;
    /**
     * Scratch reference reused by the click handler and both result loops; it holds only the last
     * item touched, so nothing should rely on it between calls.
     */
    private GroupMsgItem       mGroupMsgEntity;
    /**
     * Replaced by a new list on every first-page load rather than cleared; messageInitDataSuccess
     * hands that new list to the adapter.
     */
    private List<GroupMsgItem> mGroupMsgDatas  = new ArrayList<>(); //所有的班级消息数据

    /**
     * One query object is reused for every request; only pageBegin is changed here, and pageLimit
     * keeps whatever value the object has.
     */
    private QueryGroupMsgDTO mQueryGroupMsgDTO = new QueryGroupMsgDTO();

    /**
     * Total count reported with the first page; load-more stops once the adapter holds more items
     * than this.
     */
    private int mTotalSize = 0;
    /**
     * Number of pages loaded so far; each success adds one, so it is also the index of the next
     * page to fetch.
     */
    private int mCurPageIndex = 0;

    /**
     * Passed to loadMoreEnd; false keeps the end-of-list footer visible.
     */
    private boolean mLoadMoreEndGone = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_group_message;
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

        initRecyclerViewData();

        // The adapter must already exist at this point because onRefresh calls setEnableLoadMore
        // on it.
        onRefresh();
    }

    /**
     * 初始化班级消息列表
     */
    private void initRecyclerViewData() {
        mGroupMsgAdapter = new GroupMsgAdapter(mGroupMsgDatas);
        mGroupMsgAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mGroupMsgAdapter);
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is an adapter position, so this lookup depends on mGroupMsgDatas
                // holding the same items in the same order as the adapter.
                mGroupMsgEntity = mGroupMsgDatas.get(position);
                switch (view.getId()) {
                    case R.id.m_agree_btn:
                        mPresenter.acceptInviteGroup(new AcceptGroupDTO(mGroupMsgEntity.mGroupMsgDTO.id));
                        break;
                    default:
                        break;
                }
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);
        // The spinner is shown before the first request so the screen does not look empty while it
        // loads.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    /**
     * 查询班级消息的数据为空或没有
     */
    @Override
    public void messageDataEmptySuccess() {
        super.messageDataEmptySuccess();

        // Hides the list in favour of the no-content layout and stops the spinner, so a refresh
        // that returns nothing also hides what was shown before.
        mRecyclerView.setVisibility(View.GONE);
        mNoContentLayout.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 显示班级消息列表
     */
    @Override
    public void messageInitDataSuccess() {
        super.messageInitDataSuccess();

        mRecyclerView.setVisibility(View.VISIBLE);
        mNoContentLayout.setVisibility(View.GONE);

        // The worker has just replaced mGroupMsgDatas, so the adapter must be given the new list;
        // without this the old rows would stay.
        mGroupMsgAdapter.setNewData(mGroupMsgDatas);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    //分页查询
    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        // Restarting at index 0 makes pageBegin 0 whatever pageLimit is; the first-page success
        // handler then moves the index to 1.
        mCurPageIndex = 0;

        mQueryGroupMsgDTO.pageBegin = mCurPageIndex * mQueryGroupMsgDTO.pageLimit;
        // An earlier loadMoreEnd may have ended load-more, so it is switched back on for the new
        // list.
        mGroupMsgAdapter.setEnableLoadMore(true);
        getFirstGroupMsgList(mQueryGroupMsgDTO);
    }

    @Override
    public void getGroupMsgList(QueryGroupMsgDTO mQueryGroupMsgDTO) {
        mPresenter.getGroupMsgList(mQueryGroupMsgDTO);
    }

    @Override
    public void getFirstGroupMsgList(QueryGroupMsgDTO mQueryGroupMsgDTO) {
        mPresenter.getFirstGroupMsgList(mQueryGroupMsgDTO);
    }

    /**
     * 获取第一个消息
     */
    @Override
    public void getFirstGroupMsgList() {
        onRefresh();
    }

    @Override
    public void getGroupMsgListSuccess(ServiceResult<PageResult<List<GroupMsgDTO>>> result) {
        mSwipeRefreshLayout.setRefreshing(false);

        // Example: with pageLimit 10, two loaded pages leave the index at 2, so the next pageBegin
        // is 20.
        mCurPageIndex++;

        // An empty page means the server has nothing more, so the footer is ended instead of
        // completed.
        if (!CollectionUtils.isEmpty(result.data.data)) {
            for (GroupMsgDTO mHomeWorkDTO : result.data.data) {
                mGroupMsgEntity = new GroupMsgItem(
                        1,
                        mHomeWorkDTO
                );
                mGroupMsgAdapter.addData(mGroupMsgEntity);
            }

            mGroupMsgAdapter.loadMoreComplete();//添加数据后数据加载完成
        } else {
            mGroupMsgAdapter.loadMoreEnd(mLoadMoreEndGone);//true隐藏加载更多
        }

        // Re-enables pull-to-refresh, which onLoadMoreRequested switched off while the page was
        // loading.
        mSwipeRefreshLayout.setEnabled(true);
    }

    /**
     * 分页查询班级消息---成功
     */
    @Override
    public void getFirstGroupMsgListSuccess(final ServiceResult<PageResult<List<GroupMsgDTO>>> result) {
        mCurPageIndex++;

        // Item building runs on a ThreadUtil worker; the results reach the screen only through
        // mHandler, code 10001 when items were built and 10002 when there is nothing to show.
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (null != result.data) {
                    // Kept for the end-of-list check in onLoadMoreRequested.
                    mTotalSize = result.data.total;
                    final List<GroupMsgItem> items = new ArrayList<>();
                    boolean flag = false;
                    if (!CollectionUtils.isEmpty(result.data.data)) {
                        for (GroupMsgDTO mHomeWorkDTO : result.data.data) {

                            if (!flag) {
                                // Only the first message of the page has its id written to SPUtil
                                // under this key; flag stops later messages from overwriting it.
                                SPUtil.put("M_CHECK_GROUP_MSG_KEY", mHomeWorkDTO.id);
                                flag = true;
                            }

                            mGroupMsgEntity = new GroupMsgItem(GroupMsgItem.TYPE_NORMAL,
                                    mHomeWorkDTO);
                            items.add(mGroupMsgEntity);
                        }

                        // The whole list is swapped for this page's items, so a refresh drops any
                        // pages appended before.
                        mGroupMsgDatas = items;
                        mHandler.sendEmptyMessage(10001);

                    } else {
                        mHandler.sendEmptyMessage(10002);
                    }
                } else {
                    // A null page and an empty page both end in the same empty-state message.
                    mHandler.sendEmptyMessage(10002);
                }
            }
        });
    }

    /**
     * 同意 accepted on the server: the list reloads from the first page and shows the message handled.
     */
    @Override
    public void acceptInviteGroupSuccess(ServiceResult<Boolean> result) {
        if (result.data) {
            onRefresh();
        } else {
            showMsg("加入班群失败");
        }
    }

    /**
     * 加载更多班级消息
     */
    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is blocked while a page loads so a refresh cannot reset mCurPageIndex
        // mid-request; it is turned back on below or in getGroupMsgListSuccess.
        mSwipeRefreshLayout.setEnabled(false);

        //当前页面的size如果大于总个数，就没必要继续查询了
        if ((mGroupMsgAdapter.getData().size() - 1) >= mTotalSize) {
            // Example: with mTotalSize 10, 10 items give 9 >= 10, which is false, so another page
            // is requested; 11 items give 10 >= 10 and the list is ended here.
            mGroupMsgAdapter.loadMoreEnd(mLoadMoreEndGone);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            //查询分页，并添加数据到适配器
            mQueryGroupMsgDTO.pageBegin = mCurPageIndex * mQueryGroupMsgDTO.pageLimit;
            // The index advances only when getGroupMsgListSuccess runs, so until then a repeated
            // request asks for the same pageBegin.
            getGroupMsgList(mQueryGroupMsgDTO);
        }
    }
}
