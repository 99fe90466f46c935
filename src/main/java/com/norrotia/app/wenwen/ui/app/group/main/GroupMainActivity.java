/*
 * Shows the user's joined class groups in a swipe-refreshable list, with a badge image for new
 * group task messages and buttons leading to the message center and group search. initView wires
 * up the list and immediately asks the presenter for data. getGroupListSuccess rebuilds
 * mGroupDatas as divider, header, group rows and a blank footer, then posts a message to the
 * inherited mHandler. On every onResume the last seen message id from SPUtil goes to the
 * presenter, and checkGroupMsgSuccess toggles the badge. Presenter events for group creation or
 * dismissal re-enter getGroupList.
 */
package com.norrotia.app.wenwen.ui.app.group.main;

import android.support.percent.PercentRelativeLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.SPUtil;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.HorizontalDividerItemDecoration;
import com.norrotia.library.group.adapter.main.GroupMainAdapter;
import com.norrotia.library.group.adapter.main.GroupMainItem;
import com.norrotia.library.group.entity.CheckGroupMsgDTO;
import com.norrotia.library.group.entity.GroupListDTO;
import com.norrotia.library.group.entity.GroupSimpleDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 群组列表Activity
 */
@Router(value = "native.app.group.main")
public class GroupMainActivity extends BaseActivity<GroupMainPresenter,GroupMainModel> implements SwipeRefreshLayout.OnRefreshListener ,GroupMainProtocol.View{
    private static final String TAG = GroupMainActivity.class.getSimpleName();

    @BindView(R.id.m_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.m_new_msg)
    AppCompatImageView mNewMsg;
    @BindView(R.id.m_bottomsheet)
    BottomSheetLayout mBottomSheetLayout;
    @BindView(R.id.m_no_content_layout)
    PercentRelativeLayout mNoContentLayout;
    /**
     * Backing list shared with mGroupAdapter (given at construction and again through setNewData),
     * so adapter positions index straight into it; it is cleared and refilled on each successful
     * load.
     */
    private List<GroupMainItem> mGroupDatas = new ArrayList<>();
    private List<GroupMainItem> mGroupMgrDatas = new ArrayList<>();
    private List<GroupMainItem> mGroupJoinDatas = new ArrayList<>();
    private GroupMainAdapter mGroupAdapter;

    /**
     * Scratch slot reused while building rows in getGroupListSuccess and when a row is clicked; it
     * holds whichever item was touched last.
     */
    private GroupMainItem mGroupEntity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_group_main;
    }

    @Override
    public void initView() {
        setSupportActionBar(mToolbar);
        // The toolbar back arrow behaves like the system back key.
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        // The adapter and the refresh listener must exist before onRefresh, because the load
        // result rebinds mGroupAdapter and stops the spinner.
        initRecyclerViewData();
        onRefresh();
    }

    /**
     * 初始化RecyclerView数据
     */
    private void initRecyclerViewData() {
        mGroupAdapter = new GroupMainAdapter(mGroupDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mGroupAdapter);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(UIUtils.getColor(R.color.divider_gray))
                .sizeResId(R.dimen.divider_1px).build());
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            /**
             * 点击群条目，打开群详情
             */
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter shares mGroupDatas, so the click position is the same index into
                // this list.
                mGroupEntity = mGroupDatas.get(position);
                // Divider, header and blank footer rows are ignored; only group rows open the
                // detail page.
                if(mGroupEntity.getItemType() == GroupMainItem.TYPE_GROUP){
                    // The query carries the group id and role; for example, id 42 gives
                    // "?id=42&groupRole=" followed by the item's groupRole.
                    Routers.open(GroupMainActivity.this, ROUTER_CODE.APP_GROUP_DETAIL.code + "?id=" +mGroupEntity.groupSimpleDTO.id + "&groupRole=" + mGroupEntity.groupRole);
                }
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);
        // Shows the spinner for the first load started in initView; messageDataEmptySuccess or
        // messageInitDataSuccess turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @OnClick({R.id.m_join_group_btn, R.id.m_msg_btn})
    public void onViewClicked(View view) {
        // The join button opens group search and the message button opens the message center; any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.m_msg_btn:
                Routers.open(this, ROUTER_CODE.APP_GROUP_MSG_CENTER.code);
                break;
            case R.id.m_join_group_btn:
                Routers.open(this, ROUTER_CODE.APP_GROUP_SEARCH_MAIN.code);
                break;
            default:
                break;
        }
    }

    /**
     * A single request object is reused for every check; only lastMsgId is overwritten each time.
     */
    private CheckGroupMsgDTO mCheckGroupMsgDTO = new CheckGroupMsgDTO();

    @Override
    protected void onResume() {
        // Runs on every return to this screen, so the badge reflects messages that were read
        // elsewhere.
        checkGroupMsg(mCheckGroupMsgDTO);
        super.onResume();
    }

    /**
     * Called when a swipe gesture triggers a refresh.
     */
    @Override
    public void onRefresh() {
        getGroupList();
    }

    /**
     * 获取群组信息列表
     */
    @Override
    public void getGroupList() {
        mPresenter.getGroupList();
    }

    /**
     * 获取群组信息列表成功
     */
    @Override
    public void getGroupListSuccess(ServiceResult<GroupListDTO> result ) {
        // Cleared first so that a refresh replaces the rows instead of appending; the adapter only
        // learns of the change through setNewData later.
        mGroupDatas.clear();
        GroupListDTO groupListDTO =result.data;
        // 我加入的
        if(!CollectionUtils.isEmpty(groupListDTO.joinList)){
            mGroupEntity  = new GroupMainItem(GroupMainItem.TYPE_DIVIDER);
            mGroupDatas.add(mGroupEntity);
            mGroupEntity  = new GroupMainItem(GroupMainItem.TYPE_HEADER,"我加入的班群" , R.mipmap.ic_group_list_join);
            mGroupDatas.add(mGroupEntity);
            for (GroupSimpleDTO groupSimpleDTO : groupListDTO.joinList) {
                // Example: two joined groups give five rows in total: divider, header, two group
                // rows, then the footer added below.
                mGroupDatas.add(new GroupMainItem(groupSimpleDTO,3));
            }
        }
        // 底部布局
        if(!CollectionUtils.isEmpty(mGroupDatas)){
            mGroupEntity  = new GroupMainItem(GroupMainItem.TYPE_BLANK);
            mGroupDatas.add(mGroupEntity);
            // 10001 and 10002 are handled by the inherited mHandler; this class only chooses which
            // one to post.
            mHandler.sendEmptyMessage(10001);
        }else {
            mHandler.sendEmptyMessage(10002);
        }
    }

    /**
     * 没有群任务消息
     */
    @Override
    public void onNoGroupMsg() {
        this.mNewMsg.setVisibility(View.GONE);
    }

    /**
     * 新群任务消息
     */
    @Override
    public void onNewGroupMsg() {
        this.mNewMsg.setVisibility(View.VISIBLE);

    }

    /**
     * 检测群任务消息
     */
    @Override
    public void checkGroupMsg(CheckGroupMsgDTO mCheckGroupMsgDTO) {
        // Reads the last seen message id stored under "M_CHECK_GROUP_MSG_KEY", falling back to "0"
        // when nothing is stored; the value is cast to String.
        mCheckGroupMsgDTO.lastMsgId = (String) SPUtil.get("M_CHECK_GROUP_MSG_KEY", "0");
        mPresenter.checkGroupMsg(mCheckGroupMsgDTO);
    }

    /**
     * 检测群任务消息成功
     */
    @Override
    public void checkGroupMsgSuccess(ServiceResult<Boolean> result) {
        // result.data is a Boolean unboxed here; the presenter only calls this method for
        // successful results.
        if (result.data) {
            // 有新的消息
            onNewGroupMsg();
        } else {
            // 无新的消息
            onNoGroupMsg();
        }
    }

    @Override
    public void messageDataEmptySuccess() {
        super.messageDataEmptySuccess();
        // Stops the spinner and swaps the list for the empty-state layout.
        mSwipeRefreshLayout.setRefreshing(false);
        mNoContentLayout.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        hideLoadingLayout();
    }

    @Override
    public void messageInitDataSuccess() {
        super.messageInitDataSuccess();
        // Rebinds the adapter to the refilled mGroupDatas so the new rows appear.
        mGroupAdapter.setNewData(mGroupDatas);
        mNoContentLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setRefreshing(false);
        hideLoadingLayout();
    }
}
