/*
 * Searches for a single group by the ID typed into the search box and lets the user ask to join
 * it. On start, initView requests the user's created, managed and joined groups into joinGroupMap.
 * A search goes through the presenter, and detailGroupSuccess rebuilds the one-row list, marking
 * the result as joined when its ID is in that map. Tapping the row's join button opens
 * EditTextActivity for a card name, and the presenter relays the entered name back to
 * fillGroupCardNameSuccess, which sends the join request. joinGroupSuccess then updates the tapped
 * row, so the list, the tapped row and the shown group ID are shared across these callbacks.
 */
package com.norrotia.app.wenwen.ui.app.group.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnEditorAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.github.mzule.activityrouter.annotation.Router;
import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.PARCELABLE_KEY;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.view.widget.edittext.ClearEditText;
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.HorizontalDividerItemDecoration;
import com.norrotia.app.wenwen.ui.widget.EditTextActivity;
import com.norrotia.library.group.adapter.search.GroupSearchAdapter;
import com.norrotia.library.group.adapter.search.GroupSearchItem;
import com.norrotia.library.group.entity.GroupListDTO;
import com.norrotia.library.group.entity.GroupSimpleDTO;
import com.norrotia.library.group.entity.JoinGroupDTO;
import com.norrotia.library.group.entity.QueryGroupDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the View side of GroupSearchProtocol, so each presenter callback lands in one of the
 * ...Success methods below.
 */
@Router("native.app.group.search.main")
public class GroupSearchActivity extends BaseActivity<GroupSearchPresenter, GroupSearchModel>
        implements GroupSearchProtocol.View {
    private static final String TAG = GroupSearchActivity.class.getSimpleName();

    @BindView(R.id.m_toolbar_title) TextView mToolbarTitle;
    @BindView(R.id.m_toolbar) Toolbar mToolbar;
    @BindView(R.id.m_search_text) ClearEditText mSearchText;
    @BindView(R.id.m_search_layout) PercentRelativeLayout mSearchLayout;
    @BindView(R.id.m_recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.m_no_content_title) TextView mNoContentTitle;
    @BindView(R.id.m_swipe_layout) SwipeRefreshLayout mSwipeRefreshLayout;


    /**
     * Backing list handed to the adapter; only detailGroupSuccess adds to it, and it clears the
     * list first, so it holds at most one item.
     */
    private List<GroupSearchItem> mGroupDatas = new ArrayList<>();
    private GroupSearchAdapter mGroupSearchAdapter;

    /**
     * Row last tapped or last built from a search result; joinGroupSuccess writes its changed type
     * back into the list at mLatestPosition.
     */
    private GroupSearchItem mGroupEntity;
    private int mLatestPosition = 0;
    /**
     * Shared by every search; onSearchKeyClick overwrites groupId before each search.
     */
    public QueryGroupDTO queryGroupDTO = new QueryGroupDTO("");

    /**
     * ID of the group in the row currently shown, set when a search result arrives.
     */
    private String mShownGroupId;

    /**
     * Groups the user created, manages or joined, keyed by group ID; getGroupListSuccess fills it,
     * and detailGroupSuccess reads it only to set hasJoin on a search result.
     */
    public Map<String, GroupSimpleDTO> joinGroupMap = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_group_search_main;
    }

    @Override
    public void initView(){
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                onBackPressed();
            }
        });

        // The adapter must exist before any result arrives. getGroupList starts the membership
        // request that detailGroupSuccess depends on, so a search answered before that request
        // returns sees an empty map and hasJoin comes out false.
        initRecyclerViewData();
        getGroupList();
    }

    private void initRecyclerViewData(){
        mGroupSearchAdapter = new GroupSearchAdapter(mGroupDatas);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mGroupSearchAdapter);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(UIUtils.getColor(R.color.divider_gray))
                .sizeResId(R.dimen.divider_1px)
                .build());
        // The tapped row and its position are recorded before the switch, so joinGroupSuccess can
        // later update that same row.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener(){
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position){
                mGroupEntity = mGroupDatas.get(position);
                mLatestPosition = position;

                switch (view.getId()){
                    case R.id.m_join_btn:
                        // The bundle pre-fills the current user's name, limits input to one line
                        // of 50 characters, and passes the FILL_GROUP_CARD_NAME_SUCCESS code under
                        // the EDIT_TEXT_FILL_DONE key; the presenter's onStart listens on that
                        // same code.
                        Intent intent = new Intent(GroupSearchActivity.this, EditTextActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("HINT", "请输入群名片(真实姓名)");
                        bundle.putString("TITLE", "群名片");
                        bundle.putString("CONTENT_VALUE", currentUser().getName());
                        bundle.putString(PARCELABLE_KEY.EDIT_TEXT_FILL_DONE.code, OBSERVABLE_CODE.FILL_GROUP_CARD_NAME_SUCCESS.code);
                        bundle.putInt("LINES", 1);
                        bundle.putInt("MAX_LENGTH", 50);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });

        mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);
    }

    /**
     * Handles only the keyboard's search action, and returns true for every action so each one is
     * reported as handled. For example, input "  123 " becomes groupId "123", while input of only
     * spaces shows a message and stops the refresh indicator without any request.
     */
    @OnEditorAction(R.id.m_search_text)
    public boolean onSearchKeyClick(TextView v, int actionId, KeyEvent event){
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            String groupKey = StringUtils.trim(mSearchText.getText().toString());
            if(StringUtils.isEmpty(groupKey)){
                showMsg("班群ID不能为空");
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                // Re-enables pull-to-refresh, which messageInitDataSuccess turns off once a result
                // is shown.
                mSwipeRefreshLayout.setEnabled(true);
                queryGroupDTO.groupId = groupKey;
                detailGroup(queryGroupDTO);
            }
        }
        return true;
    }

    /**
     * Empty state: hides the list, shows the no-content text and stops the refresh indicator, but
     * leaves pull-to-refresh enabled.
     */
    @Override
    public void messageDataEmptySuccess(){
        super.messageDataEmptySuccess();

        mRecyclerView.setVisibility(View.GONE);
        mNoContentTitle.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Shows the list with the current one-row data, then stops pull-to-refresh and disables it
     * until the next search re-enables it.
     */
    @Override
    public void messageInitDataSuccess(){
        super.messageInitDataSuccess();

        mRecyclerView.setVisibility(View.VISIBLE);
        mNoContentTitle.setVisibility(View.GONE);
        mGroupSearchAdapter.setNewData(mGroupDatas);

        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setEnabled(false);
    }

    /**
     * Reached through the presenter's event subscription, carrying the name entered in
     * EditTextActivity.
     */
    @Override
    public void fillGroupCardNameSuccess(String mCardName){
        // Uses the ID of the group in the shown row, which is the only row the list holds.
        joinGroup(new JoinGroupDTO(mShownGroupId, mCardName));
    }

    @Override
    public void joinGroup(JoinGroupDTO mJoinGroupDTO){
        ProcessDialogUtil.show(this);
        mPresenter.joinGroup(mJoinGroupDTO);
    }

    @Override
    public void joinGroupSuccess(ServiceResult<Boolean> result){
        // On a true result, sets the tapped row's type to 2 and redraws only that position; a
        // false result just shows a message and leaves the row unchanged.
        if(result.data){
            showMsg("加入班级的申请已发送");
            mGroupEntity.type = 2;
            mGroupDatas.set(mLatestPosition, mGroupEntity);
            mGroupSearchAdapter.notifyItemChanged(mLatestPosition);
        } else {
            showMsg("发送申请加入班群失败");
        }
    }

    /**
     * Starts the refresh indicator before the request; messageDataEmptySuccess and
     * messageInitDataSuccess are what stop it.
     */
    @Override
    public void detailGroup(QueryGroupDTO queryGroupDTO){
        mSwipeRefreshLayout.setRefreshing(true);
        mPresenter.detailGroup(queryGroupDTO);
    }

    /**
     * Rebuilds the list from the single returned group: hasJoin comes from joinGroupMap, the ID is
     * kept for a later join, and mGroupEntity points at the new row. A null result leaves the list
     * empty and sends message 10002 to mHandler.
     */
    @Override
    public void detailGroupSuccess(ServiceResult<GroupSimpleDTO> result){
        mGroupDatas.clear();
        if (result.data != null){
            result.data.hasJoin = joinGroupMap.containsKey(result.data.id);
            mShownGroupId = result.data.id;
            mGroupEntity = new GroupSearchItem(result.data);
            mGroupDatas.add(mGroupEntity);

            if(mGroupDatas.isEmpty()){
                mHandler.sendEmptyMessage(10002);
            } else {
                mHandler.sendEmptyMessage(10001);
            }
        } else {
            mHandler.sendEmptyMessage(10002);
        }
    }

    @Override
    public void getGroupList(){
        mPresenter.getGroupList();
    }

    /**
     * Merges the three lists into joinGroupMap by ID, so a group in several lists is stored once.
     * For example, ID "7" in both createList and joinList keeps the joinList object, because that
     * list is added last.
     */
    @Override
    public void getGroupListSuccess(ServiceResult<GroupListDTO> result){
        List<GroupSimpleDTO> allGroups = new ArrayList<>();
        allGroups.addAll(result.data.createList);
        allGroups.addAll(result.data.manageList);
        allGroups.addAll(result.data.joinList);

        for (GroupSimpleDTO g : allGroups){
            joinGroupMap.put(g.id, g);
        }
    }
}
