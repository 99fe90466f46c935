/*
 * Shows the user's walkman albums in a pull-to-refresh list and lets the user add, delete, switch
 * the playing album or open an album's edit screen. Each request starts in a view method that
 * shows a spinner or progress dialog and then calls the presenter. The presenter answers through
 * the matching success callbacks, which rebuild or trim the list, post events through the
 * presenter's RxManager, or close the screen. The field mEntity is shared between the click
 * handlers and those callbacks: a click stores the item acted on and the later callback reads it
 * back, so the order click, request, callback matters. The word-list methods of the protocol do
 * nothing on this screen.
 */
package com.norrotia.app.wenwen.ui.app.ego.walkman.album.list;

import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.data.dto.ego.QueryWalkManWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.MoveAlbumWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.QueryAlbumWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.QueryWalkmanAlbumDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.WalkmanAlbumDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.greendao.dao.WalkmanAlbumDTODao;
import com.norrotia.app.wenwen.greendao.util.GreenDaoUtil;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.util.dialog.AlertDialogUtil;
import com.norrotia.app.wenwen.library.util.dialog.InputDialogUtil;
import com.norrotia.app.wenwen.library.util.dialog.OnAlertDialogClickListener;
import com.norrotia.app.wenwen.library.util.dialog.OnInputDialogClickListener;
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.HorizontalDividerItemDecoration;
import com.norrotia.app.wenwen.ui.app.ego.walkman.album.adapter.AlbumItem;
import com.norrotia.app.wenwen.ui.app.ego.walkman.album.adapter.AlbumItemAdapter;
import com.norrotia.app.wenwen.ui.app.ego.walkman.album.adapter.EgoWalkmanAlbumModel;
import com.norrotia.app.wenwen.ui.app.ego.walkman.album.adapter.EgoWalkmanAlbumPresenter;
import com.norrotia.app.wenwen.ui.app.ego.walkman.album.adapter.EgoWalkmanAlbumProtocol;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers this activity under the given route string so it can be opened by that route.
 */
@Router("native.app.ego.walkman.album.listcomplex")
public class EgoWalkmanAlbumListComplexActivity extends BaseActivity<EgoWalkmanAlbumPresenter, EgoWalkmanAlbumModel>
        implements EgoWalkmanAlbumProtocol.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.m_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_no_content_title)
    TextView mNoContentTitle;
    @BindView(R.id.m_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.m_add_album_btn)
    AppCompatImageButton mAddAlbumBtn;
    // 添加专辑的请求参数
    private QueryWalkmanAlbumDTO mWalkmanAlbumDTO;

    // recyclerView数据
    private List<AlbumItem> mDatas = new ArrayList<>();
    /**
     * Built with mDatas and later refreshed with setNewData(mDatas), so the activity and the
     * adapter share one list; deleteUserAlbumDataSuccess relies on this when it removes from
     * mDatas and then only notifies the adapter.
     */
    private AlbumItemAdapter mAdapter;

    /**
     * Adapter position of the album waiting for delete confirmation; it is stored before the
     * confirm dialog so deleteUserAlbumDataSuccess can tell the adapter which row went away.
     */
    private int mLatestIndex = 0;
    /**
     * Item the latest action applies to: set by item and child clicks, and read by the set and
     * delete success callbacks. getUserAlbumDataListSuccess also reassigns it while building rows,
     * which leaves it on the footer item (whose data is null) after each load.
     */
    private AlbumItem mEntity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_ego_walkman_album_list;
    }

    /**
     * Makes the toolbar the action bar with a back arrow that calls onBackPressed, prepares the
     * list, then starts the first load.
     */
    @Override
    public void initView() {
        mToolbar.setTitle("");
        mToolbarTitle.setText("专辑列表");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // 添加专辑按钮: 可见
        mAddAlbumBtn.setVisibility(View.VISIBLE);
        // 初始化RecyclerView数据
        initRecyclerViewData();
        getUserAlbumDataList();
    }

    /**
     * Turns the refresh spinner on before calling the presenter; getUserAlbumDataListSuccess turns
     * it off.
     */
    @Override
    public void getUserAlbumDataList(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO) {
        mSwipeRefreshLayout.setRefreshing(true);
        mPresenter.getUserAlbumDataList(mQueryWalkmanAlbumDTO);
    }

    /**
     * Rebuilds mDatas from the server list: one row per album, typed by its selected flag, then a
     * trailing footer row. For three albums with the second selected, the rows are typed 1, 2, 1,
     * footer. With an empty result only the no-content title is shown, and the rows already in
     * mDatas stay.
     */
    @Override
    public void getUserAlbumDataListSuccess(ServiceResult<List<WalkmanAlbumDTO>> result) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (!CollectionUtils.isEmpty(result.data)) {
            // 加载数据
            mDatas.clear();
            for (WalkmanAlbumDTO mAlbumDTO: result.data) {
                // 2: 当前选中专辑, 1: 普通专辑
                mEntity = new AlbumItem(mAlbumDTO.selected ? 2 : 1, mAlbumDTO);
                mDatas.add(mEntity);
            }
            // 7: 添加专辑项
            mEntity = new AlbumItem(AlbumItem.TYPE_ALBUM_FOOTER, null);
            mDatas.add(mEntity);
            mAdapter.setNewData(mDatas);
            // 设置无数据Title
            mNoContentTitle.setVisibility(View.GONE);
        } else {
            // 设置无数据Title
            mNoContentTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a progress dialog while the presenter creates the album; the answer arrives in
     * addUserAlbumDataSuccess.
     */
    @Override
    public void addUserAlbumData(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO) {
        ProcessDialogUtil.show(this);
        mPresenter.addUserAlbumData(mQueryWalkmanAlbumDTO);
    }

    /**
     * Sends the chosen album as the new playing album; setUserAlbumDataSuccess finishes the change
     * using mEntity.
     */
    @Override
    public void setUserAlbumData(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO) {
        ProcessDialogUtil.show(this);
        mPresenter.setUserAlbumData(mQueryWalkmanAlbumDTO);
    }

    /**
     * Left empty because the edit button opens a separate route instead of calling this.
     */
    @Override
    public void modifyUserAlbumData(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO) {
    }

    @Override
    public void deleteUserAlbumData(QueryWalkmanAlbumDTO mQueryWalkmanAlbumDTO) {
        ProcessDialogUtil.show(this);
        mPresenter.deleteUserAlbumData(mQueryWalkmanAlbumDTO);
    }

    /**
     * On a true result, announces the new selection, stores the chosen album locally marked as
     * selected and stamped with the current user's token, and closes the screen. A false result
     * leaves the screen open.
     */
    @Override
    public void setUserAlbumDataSuccess(ServiceResult<Boolean> result) {
        if (result.data) {
            // 通知当前选中专辑已变更
            mPresenter.mRxManager.post(OBSERVABLE_CODE.CHANGE_WALKMAN_ALBUM_SUCCESS.code, mEntity.mData);
            if (mEntity != null) {
                // 保存数据到本地
                WalkmanAlbumDTODao walkmanAlbumDTODao = GreenDaoUtil.getInstance().getWalkmanAlbumDTODao();
                // Clearing the table first means that, after the insert, the table holds exactly
                // one album: the one now playing.
                walkmanAlbumDTODao.deleteAll();
                WalkmanAlbumDTO mAlbumDTO = ((WalkmanAlbumDTO) mEntity.mData);
                mAlbumDTO.setSelected(true);
                mAlbumDTO.mToken = WenWenApplication.currentUser().token;
                walkmanAlbumDTODao.insert(mAlbumDTO);
            }
            finish();
        }
    }

    /**
     * A non-empty returned string counts as success. Only then is the input dialog dismissed and
     * the list reloaded, so on failure the dialog stays open with the typed name.
     */
    @Override
    public void addUserAlbumDataSuccess(ServiceResult<String> result) {
        if (!StringUtils.isEmpty(result.data)) {
            showMsg("添加专辑成功");
            InputDialogUtil.dismissDialog();
            getUserAlbumDataList();
        }
    }

    @Override
    public void modifyUserAlbumDataSuccess(ServiceResult<Boolean> result) {
    }

    /**
     * Removes the confirmed album's row from mDatas and notifies the adapter at mLatestIndex, the
     * position recorded when delete was tapped. Every deletion posts one event, and a second event
     * is posted only when the removed row was the current album.
     */
    @Override
    public void deleteUserAlbumDataSuccess(ServiceResult<Boolean> result) {
        if (result.data) {
            showMsg("删除成功");
            // 更新数据
            mDatas.remove(mEntity);
            mAdapter.notifyItemRemoved(mLatestIndex);
            // 通知其他页面, 当前删除专辑
            mPresenter.mRxManager.post(OBSERVABLE_CODE.DELETE_WALKMAN_ALBUM_WORD_DATA.code, mEntity.mData);
            // 删除的是当前选中专辑时, 另行通知
            if (mEntity.getItemType() == AlbumItem.TYPE_ALBUM_COMPLEX_CURRENT) {
                mPresenter.mRxManager.post(OBSERVABLE_CODE.DELETE_WALKMAN_ALBUM.code, mEntity.mData);
            }
        }
    }

    @Override
    public void loadWalkmanAlbumWordDataSuccess(QueryWalkManWordDTO mQueryWalkManWordDTO) {
        // nothing to do
    }

    @Override
    public void moveWalkmanAlbumWordSuccess(MoveAlbumWordDTO moveAlbumWordDTO) {
        // nothing to do
    }

    @Override
    public void getBookWordList(QueryAlbumWordDTO mAlbumWordDTO) {
        // nothing to do
    }

    @Override
    public void getFirstBookWordList(QueryAlbumWordDTO mAlbumWordDTO) {
        // nothing to do
    }

    @Override
    public void getBookWordListSuccess(ServiceResult<PageResult<List<WordDTO>>> result) {
        // nothing to do
    }

    @Override
    public void getFirstBookWordListSuccess(ServiceResult<PageResult<List<WordDTO>>> result) {
        // nothing to do
    }

    /**
     * Reloads the list with a blank query object; this runs on the first load, on swipe-to-refresh
     * and after an album is added.
     */
    @Override
    public void getUserAlbumDataList() {
        getUserAlbumDataList(new QueryWalkmanAlbumDTO());
    }

    /**
     * 初始化RecyclerView数据
     */
    private void initRecyclerViewData() {
        // The adapter starts with the still-empty mDatas; rows appear after the first load
        // succeeds.
        mAdapter = new AlbumItemAdapter(mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // The divider is transparent, so it only adds vertical space between rows.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(UIUtils.getColor(R.color.transparent))
                .sizeResId(R.dimen.text_input_padding_small)
                .build());
        mRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mEntity = mAdapter.getData().get(position);
                // Footer and simple-header rows are ignored here, so the WalkmanAlbumDTO cast
                // below only runs on album rows.
                if (mEntity.getItemType() != AlbumItem.TYPE_ALBUM_FOOTER && mEntity.getItemType() != AlbumItem.TYPE_ALBUM_SIMPLE_HEADER) {
                    // 当前选中专辑, 直接关闭页面
                    if (mEntity.getItemType() == AlbumItem.TYPE_ALBUM_COMPLEX_CURRENT) {
                        // Tapping the album that is already playing just closes the screen, with
                        // no request.
                        finish();
                    } else {
                        // 播放新的专辑
                        WalkmanAlbumDTO mWalkmanAlbumDTO = (WalkmanAlbumDTO) mEntity.mData;
                        // 没有单词的专辑, 不能播放
                        if (mWalkmanAlbumDTO.wordNum <= 0) {
                            showMsg("当前专辑没有单词, 不能播放");
                        } else {
                            setUserAlbumData(new QueryWalkmanAlbumDTO(mWalkmanAlbumDTO.id, mWalkmanAlbumDTO.name));
                        }
                    }
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // nothing to do
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 集合现在只有 删除+修改
                mEntity = mAdapter.getData().get(position);
                if (mEntity.getItemType() != AlbumItem.TYPE_ALBUM_FOOTER && mEntity.getItemType() != AlbumItem.TYPE_ALBUM_SIMPLE_HEADER) {
                    WalkmanAlbumDTO mAlbumDTO = (WalkmanAlbumDTO) mEntity.mData;
                    // 根据不同的操作类型, 做不同的逻辑处理
                    switch (view.getId()) {
                        // 修改
                        case R.id.m_modify_btn_layout:
                            // The name is URI-encoded so characters such as & or spaces cannot
                            // break the query string. The edit screen also receives the album id
                            // and its selected flag.
                            Routers.open(EgoWalkmanAlbumListComplexActivity.this,
                                    ROUTER_CODE.EGO_WALKMAN_ALBUM_MODIFY_MAIN.code + "?albumId=" + mAlbumDTO.id + "&albumName=" + Uri.encode(mAlbumDTO.name)
                                            + "&selected=" + mAlbumDTO.selected);
                            break;
                        // 删除
                        case R.id.m_delete_btn_layout:
                            // The playing album cannot be deleted from this screen.
                            if (mAlbumDTO.selected) {
                                showMsg("不能删除当前播放专辑");
                            } else {
                                // The position is stored now because the confirm dialog answers
                                // later.
                                mLatestIndex = position;
                                AlertDialogUtil.showAlertDialog(EgoWalkmanAlbumListComplexActivity.this, "提示", "确定要删除本专辑吗",
                                        "确定", "取消", new OnAlertDialogClickListener() {
                                            @Override
                                            public void onDismiss(AlertDialog mCompatDialog) {
                                                // nothing to do
                                            }

                                            @Override
                                            public void onCommit(AlertDialog mCompatDialog) {
                                                mCompatDialog.dismiss();
                                                // mAlbumDTO was captured at the click, so the
                                                // request targets the album the user confirmed even
                                                // if mEntity changes while the dialog is open.
                                                deleteUserAlbumData(new QueryWalkmanAlbumDTO(mAlbumDTO.id, mAlbumDTO.name));
                                            }

                                            @Override
                                            public void onCancel(AlertDialog mCompatDialog) {
                                                mCompatDialog.dismiss();
                                            }
                                        });
                            }
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // nothing to do
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);
        // Switching the spinner on here makes it show before the first load begins.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    /**
     * Swiping down reloads the whole list.
     */
    @Override
    public void onRefresh() {
        getUserAlbumDataList();
    }

    /**
     * Opens a name prompt. A blank or whitespace-only name is refused with a message and the
     * dialog stays open; otherwise the trimmed name is sent, so input '  Travel ' produces a
     * request for 'Travel'.
     */
    @OnClick({R.id.m_add_album_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_add_album_btn:
                // 添加专辑
                InputDialogUtil.showInputDialog(EgoWalkmanAlbumListComplexActivity.this, "添加专辑", "",
                        "请输入专辑名称", "确定", "取消", new OnInputDialogClickListener() {
                            @Override
                            public void onDismiss(AppCompatDialog mCompatDialog) {

                            }

                            @Override
                            public void onCommit(AppCompatDialog mCompatDialog, String value) {
                                if (StringUtils.isEmpty(StringUtils.trim(value))) {
                                    showMsg("专辑名称不能为空");
                                } else {
                                    // 添加专辑
                                    mWalkmanAlbumDTO = new QueryWalkmanAlbumDTO(StringUtils.trim(value));
                                    addUserAlbumData(mWalkmanAlbumDTO);
                                }
                            }

                            @Override
                            public void onCancel(AppCompatDialog mCompatDialog) {
                                mCompatDialog.dismiss();
                            }
                        }, true);
                break;
            default:
                break;
        }
    }
}
