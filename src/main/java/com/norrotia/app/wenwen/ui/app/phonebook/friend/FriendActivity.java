/*
 * Shows a friend list one page of 20 at a time, lets the user pick up to five friends, and turns
 * that pick into a challenge. Refresh and load-more go through the presenter, whose success
 * callbacks fill the adapter and advance mCurPageIndex; load-more multiplies that index by 20 to
 * get pageBegin. Pressing the chat button runs a fixed chain: create an IM group for the picked
 * identifiers, store its id, ask the presenter to start the PK with the picked ids and that group,
 * send an invite message into the group and, once it is delivered, open EgoPkMainActivity.
 * Long-pressing a row offers deletion, and the toolbar menu opens the contact list after a
 * contacts permission check.
 */
package com.norrotia.app.wenwen.ui.app.phonebook.friend;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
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
import com.norrotia.app.wenwen.base.util.LogUtil;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.ego.pk.AddFriendDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.DeleteFriendDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.EgoFriendDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.EgoPkInfoDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.QueryEgoFriendDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.StartEgoPkDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.im.IMTransportDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.im.IMTransportDataBaseDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.im.PK_ROUTER_FROM_TYPE;
import com.norrotia.app.wenwen.data.dto.ego.pk.im.TRANSPORT_TYPE;
import com.norrotia.app.wenwen.greendao.dao.PhoneContactHistoryDTODao;
import com.norrotia.app.wenwen.greendao.util.GreenDaoUtil;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.util.dialog.AlertDialogUtil;
import com.norrotia.app.wenwen.library.util.dialog.InputDialogUtil;
import com.norrotia.app.wenwen.library.util.dialog.OnAlertDialogClickListener;
import com.norrotia.app.wenwen.library.view.widget.actionsheet.ActionSheetItem;
import com.norrotia.app.wenwen.library.view.widget.actionsheet.ActionSheetUtil;
import com.norrotia.app.wenwen.library.view.widget.actionsheet.OnActionSheetItemClickListener;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;
import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;
import com.norrotia.app.wenwen.ui.app.ego.pk.main.EgoPkMainActivity;
import com.norrotia.app.wenwen.ui.app.ego.pk.main.PK_TYPE_ENUM;
import com.norrotia.app.wenwen.ui.app.phonebook.friend.adapter.PhoneBookFriendAdapter;
import com.norrotia.app.wenwen.ui.app.phonebook.friend.adapter.PhoneBookFriendItem;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.presentation.dto.CustomMessage;
import com.tencent.qcloud.presentation.dto.IMUserInfo;
import com.tencent.qcloud.presentation.presenter.SimpleGroupManagerPresenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * Reachable through the router under the listed route; the runtime-permission annotation makes
 * PermissionsDispatcher generate FriendActivityPermissionsDispatcher, which the menu handler and
 * onRequestPermissionsResult call.
 */
@Router(value = {
        "native.app.ego.pk.mine.friend"
})
@RuntimePermissions
public class FriendActivity extends BaseActivity<FriendPresenter, FriendModel> implements FriendProtocol.View, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "EgoPkFriendListActivity";
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.m_search_text)
    EditText mSearchText;
    @BindView(R.id.m_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_no_content_title)
    TextView mNoContentTitle;

    @BindView(R.id.m_bottomsheet)
    BottomSheetLayout mBottomSheetLayout;
    // Built over mDatas in initRecyclerViewData, and it must exist before onRefresh runs, since
    // onRefresh calls setEnableLoadMore on it.
    private PhoneBookFriendAdapter mAdapter;
    // Last tapped row, also reused as a scratch variable by both success callbacks while they
    // build rows.
    private PhoneBookFriendItem mEntity;
    // Backing rows, handed to the adapter at construction and again in setNewData; onItemClick
    // indexes it by position, so it has to stay in step with the adapter's rows.
    private List<PhoneBookFriendItem> mDatas = new ArrayList<>();
    // Ids of the picked friends, sent in StartEgoPkDTO; kept parallel to mFriendIdentifierDatas,
    // both changed together in onChoosenFriend and emptied together in getFirstEgoFriendList.
    private List<String> mFriendDatas = new ArrayList<>();
    // IM identifiers of the picked friends, used to create the group and, through its size, as the
    // invite count passed to the PK page.
    private List<String> mFriendIdentifierDatas = new ArrayList<>();
    // One query object reused for every page; pageLimit is set once in initView and pageBegin is
    // rewritten before each request.
    private QueryEgoFriendDTO mQueryEgoFriendDTO = new QueryEgoFriendDTO();

    // Passed to loadMoreEnd; false keeps the adapter's end-of-list footer visible.
    private boolean mLoadMoreEndGone = false;
    // Pages loaded since the last refresh: reset to 0 in onRefresh and incremented in each success
    // callback, so after the first page it is 1 and the next pageBegin is 1 * 20 = 20.
    private int mCurPageIndex = 0;

    // Never reassigned here, so the switch in createFriendPKChatRoom always takes the TYPE_FRIEND
    // branch; its code is also passed to the PK page.
    private PK_TYPE_ENUM mPkTypeEnum = PK_TYPE_ENUM.TYPE_FRIEND;

    // Cap checked before adding, so with five already picked a sixth tap is refused.
    private static final int M_MAX_INVITE_COUNT = 5;

    // Set from the server's PK info in startPKSuccess and carried in both the invite and the PK
    // page bundle.
    private String mPkInfoId;
    // Group id returned by createFriendChatRoom; startPK refuses to run while it is empty, and
    // sendImTransportData looks up the conversation by it.
    private String mChatRoomId;
    // Starts at 60 and is replaced by the server's timeout length once the PK starts; sent in the
    // invite and as EGO_PK_TIME_OUT_LENGTH.
    private int M_GET_OPPONENT_WAITING_TIME = 60;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_phone_book_friend;
    }

    // Contact history table, wiped completely after each successful friend deletion.
    private PhoneContactHistoryDTODao mContactHistoryDTODao;

    @Override
    public void initView() {
        // Clears the toolbar's built-in title before it becomes the action bar.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());

        // The adapter has to be built here, before onRefresh below uses it.
        initViewData();
        initRecyclerViewData();

        mContactHistoryDTODao = GreenDaoUtil.getInstance().getPhoneContactHistoryDTODao();

        // Page size 20 matches the hard-coded 20 used for pageBegin and for the short-page checks.
        mQueryEgoFriendDTO.pageLimit = 20;
        onRefresh();
    }

    private void initViewData() {
        LogUtil.d(TAG, "mChatRoomId: " + mChatRoomId);
    }

    private void initRecyclerViewData() {
        mAdapter = new PhoneBookFriendAdapter(mDatas);
        // Load-more is tied to this RecyclerView and reports back through onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtil.d(TAG, "onItemClick");
                mEntity = mDatas.get(position);
                onChoosenFriend(position, mEntity);
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                List<ActionSheetItem> mTitles = new ArrayList<>();
                mTitles.add(new ActionSheetItem("删除"));

                // The long-pressed position is read again when the sheet item is chosen, so the
                // deleted friend is whichever row sits at that position in the adapter's data at
                // that moment.
                ActionSheetUtil.showActionSheet(FriendActivity.this, mBottomSheetLayout, "请选择操作", mTitles, new OnActionSheetItemClickListener() {
                    @Override
                    public void onItemClick(BottomSheetLayout mBottomSheetLayout, int sheetPosition) {
                        switch (sheetPosition) {
                            case 0:
                                mBottomSheetLayout.dismissSheet();
                                // 删除长按的那一项闻友
                                deleteFriendById(new DeleteFriendDTO(mAdapter.getData().get(position).mEgoFriendDTO.id));
                                break;
                        }
                    }
                });
            }
        });
        // 设置下拉刷新按钮的颜色
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);
        // Shows the spinner at once, before initView issues the first request.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    // A row of TYPE_NORMAL gets type 2 and its id and identifier are appended; any other row gets
    // type 1 and both values are removed. Because the ids are Strings, List.remove(Object) is
    // chosen, which drops the first equal entry rather than an index.
    private void onChoosenFriend(int position, PhoneBookFriendItem mEntity) {
        if (mEntity.getItemType() == PhoneBookFriendItem.TYPE_NORMAL) {
            // 选择闻友进行挑战
            // 判断邀请的好友是否已经超过5个
            if (mFriendDatas.size() >= M_MAX_INVITE_COUNT) {
                showMsg("最多只能邀请" + M_MAX_INVITE_COUNT + "个闻友进行挑战");
                return;
            }
            mEntity.setType(2);
            mFriendDatas.add(mEntity.mEgoFriendDTO.id);
            mFriendIdentifierDatas.add(mEntity.mEgoFriendDTO.getIdentifier());
        } else {
            mEntity.setType(1);
            mFriendDatas.remove(mEntity.mEgoFriendDTO.id);
            mFriendIdentifierDatas.remove(mEntity.mEgoFriendDTO.getIdentifier());
        }
        // Writes the item back and redraws only that row.
        mDatas.set(position, mEntity);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void getEgoFriendList(QueryEgoFriendDTO mQueryEgoFriendDTO) {
        mPresenter.getEgoFriendList(mQueryEgoFriendDTO);
    }

    @Override
    public void getFirstEgoFriendList(QueryEgoFriendDTO mQueryEgoFriendDTO) {
        // A fresh first page drops every pick, since the rows that showed them are replaced.
        mSwipeRefreshLayout.setRefreshing(true);
        mFriendDatas.clear();
        mFriendIdentifierDatas.clear();
        mPresenter.getFirstEgoFriendList(mQueryEgoFriendDTO);
    }

    @Override
    public void getEgoFriendListSuccess(ServiceResult<PageResult<List<EgoFriendDTO>>> result) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Counts this page so the next load-more request begins after it.
        mCurPageIndex++;
        if (!CollectionUtils.isEmpty(result.data.data)) {
            // A page shorter than 20 means there is nothing more, so the footer switches to its
            // end state; for example 13 rows on page two ends paging.
            if (result.data.data.size() < 20) {
                mAdapter.loadMoreEnd(mLoadMoreEndGone);
            }
            for (EgoFriendDTO mEgoFriendDTO : result.data.data) {
                this.mEntity = new PhoneBookFriendItem(mEgoFriendDTO);
                mAdapter.addData(this.mEntity);
            }
            mAdapter.loadMoreComplete();
        } else {
            // An empty page also ends paging.
            mAdapter.loadMoreEnd(mLoadMoreEndGone);
        }
        // Turns pull-to-refresh back on; onLoadMoreRequested switched it off while the page
        // loaded.
        mSwipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void getFirstEgoFriendListSuccess(ServiceResult<PageResult<List<EgoFriendDTO>>> result) {
        mSwipeRefreshLayout.setRefreshing(false);
        mCurPageIndex++;
        // Rows are rebuilt from scratch on every first-page load.
        mDatas.clear();
        if (!CollectionUtils.isEmpty(result.data.data)) {
            for (EgoFriendDTO mEgoFriendDTO : result.data.data) {
                this.mEntity = new PhoneBookFriendItem(mEgoFriendDTO);
                mDatas.add(this.mEntity);
            }
            // Hands the rebuilt mDatas to the adapter again as its data.
            mAdapter.setNewData(mDatas);
            mNoContentTitle.setVisibility(View.GONE);
            if (result.data.data.size() < 20) {
                mAdapter.loadMoreEnd(mLoadMoreEndGone);
            }
        } else {
            // An empty first page shows the empty-state title and redraws the list from the
            // cleared mDatas.
            mAdapter.notifyDataSetChanged();
            mNoContentTitle.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.m_chat)
    public void onViewClicked() {
        // At least one pick is needed; otherwise no group is created.
        if (CollectionUtils.isEmpty(mFriendDatas)) {
            showMsg("请先选择闻友");
        } else {
            createPKGroupInfo();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off while a page loads, so a refresh cannot start alongside it.
        mSwipeRefreshLayout.setEnabled(false);
        // Fewer than 20 rows in total means the first page was already short, so paging stops
        // without a request.
        if (mAdapter.getData().size() < 20) {
            mAdapter.loadMoreEnd(true);
        } else {
            // For example, after two loaded pages mCurPageIndex is 2 and the request starts at row
            // 40.
            mQueryEgoFriendDTO.pageBegin = mCurPageIndex * 20;
            getEgoFriendList(mQueryEgoFriendDTO);
        }
    }

    @Override
    public void startPK(StartEgoPkDTO mStartEgoPkDTO) {
        // Shows the progress dialog before handing off to the presenter, whose answer arrives in
        // startPKSuccess.
        ProcessDialogUtil.show(this);
        mPresenter.startPK(mStartEgoPkDTO);
    }

    private void startPK() {
        // The PK is tied to the group made in createFriendPKChatRoom, so it cannot start without
        // that group id.
        if (StringUtils.isEmpty(this.mChatRoomId)) {
            showMsg("请重试");
        } else {
            startPK(new StartEgoPkDTO(mFriendDatas, mChatRoomId));
        }
    }

    @Override
    public void startPKSuccess(ServiceResult<EgoPkInfoDTO> result) {
        // On failure the new group is announced for dismissal through the presenter's RxManager
        // and the server message is shown; no invite is sent and the PK page does not open.
        if (!result.success) {
            ((FriendPresenter) this.mPresenter).mRxManager.post(OBSERVABLE_CODE.DISMISS_PK_GROUP_INFO.code, OBSERVABLE_CODE.DISMISS_PK_GROUP_INFO.describe);
            AlertDialogUtil.showAlertView(this, "提示", result.msg, new OnAlertDialogClickListener() {
                @Override
                public void onDismiss(AlertDialog mCompatDialog) {

                }

                @Override
                public void onCommit(AlertDialog mCompatDialog) {
                    mCompatDialog.dismiss();
                }

                @Override
                public void onCancel(AlertDialog mCompatDialog) {

                }
            }, true);
        } else {
            // The PK id and server timeout are stored first because the invite and the PK page
            // both read them.
            if (result.data != null) {
                this.mPkInfoId = result.data.id;
                this.M_GET_OPPONENT_WAITING_TIME = result.data.getTimeOutLength();
                sendInviteImTransportData();
            }
        }
    }

    /**
     * @description 发起挑战邀请
     */
    private void sendInviteImTransportData() {
        // Payload holds the sender's IM id, PK id, group id, send time in epoch milliseconds,
        // timeout, platform and nickname, and is then wrapped with the INVITE transport type.
        IMTransportDataBaseDTO mImTransportDataFinishDTO = new IMTransportDataBaseDTO();
        mImTransportDataFinishDTO.identifier = IMUserInfo.getInstance().getId();
        mImTransportDataFinishDTO.pkInfoId = this.mPkInfoId;
        mImTransportDataFinishDTO.chatRoomId = this.mChatRoomId;
        mImTransportDataFinishDTO.invateTimestamp = new Date().getTime();
        mImTransportDataFinishDTO.timeOutLength = M_GET_OPPONENT_WAITING_TIME;
        mImTransportDataFinishDTO.platformName = "android";
        mImTransportDataFinishDTO.nickname = WenWenApplication.currentUser().getNickname();
        IMTransportDTO content = new IMTransportDTO(TRANSPORT_TYPE.INVITE.code, mImTransportDataFinishDTO);
        sendImTransportData(content);
        LogUtil.e(TAG, "发送邀请标识成功: " + content.toString());
    }

    // Serializes the DTO to JSON with mGson, wraps it in a CustomMessage and sends it to the group
    // named by mChatRoomId; if no conversation comes back, nothing is sent and no page opens.
    public void sendImTransportData(IMTransportDTO mImTransportDTO) {
        TIMConversation mTimConversation = TIMManager.getInstance().getConversation(TIMConversationType.Group, this.mChatRoomId);
        if (mTimConversation != null) {
            CustomMessage message = new CustomMessage(mGson.toJson(mImTransportDTO));
            mTimConversation.sendMessage(message.getMessage(), new TIMValueCallBack<TIMMessage>() {
                @Override
                public void onError(int i, String s) {
                    LogUtil.d(TAG, "i=" + i + ", s=" + s);
                    // A failed send keeps the user on this screen.
                    showMsg("发送挑战邀请错误, 请重试");
                }

                @Override
                public void onSuccess(TIMMessage timMessage) {
                    LogUtil.e(TAG, "发送消息成功");
                    // Only a delivered invite opens the PK page.
                    openPKMainPage();
                }
            });
        }
    }

    /**
     * @description 打开PK主界面
     */
    private void openPKMainPage() {
        Intent intent = new Intent(this, EgoPkMainActivity.class);
        openRouterPage(intent);
    }

    /**
     * @param intent
     * @description 打开PK注Activity
     */
    private void openRouterPage(Intent intent) {
        // Also carries the PK id, PK type, group id and the marker saying the page was reached
        // from the friend list.
        Bundle bundle = new Bundle();
        bundle.putString("mRouterFrom", PK_ROUTER_FROM_TYPE.FRIEND_URL.code);
        bundle.putString("mPkInfoId", this.mPkInfoId);
        bundle.putString("mPkType", this.mPkTypeEnum.code);
        bundle.putString("mChatRoomId", this.mChatRoomId);
        // 邀请人数
        bundle.putInt("mPkInviteNum", this.mFriendIdentifierDatas.size());
        // 挑战等待时间
        bundle.putInt("EGO_PK_TIME_OUT_LENGTH", M_GET_OPPONENT_WAITING_TIME);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 创建挑战群组会话
     */
    private void createPKGroupInfo() {
        // Starts the chain: group creation, then startPK, then the invite, then the PK page.
        createFriendPKChatRoom();
    }

    /**
     * 创建闻友会话群组
     */
    private void createFriendPKChatRoom() {
        // Creates a group from the current IM user and the picked identifiers; a failure is only
        // logged, so the user sees no message and no PK starts.
        SimpleGroupManagerPresenter.createFriendChatRoom(IMUserInfo.getInstance().getId(), mFriendIdentifierDatas, new TIMValueCallBack<String>() {
            @Override
            public void onError(int i, String s) {
                LogUtil.d(TAG, "i=" + i + ", s=" + s);
            }

            @Override
            public void onSuccess(String s) {
                ((FriendPresenter) mPresenter).mRxManager.post(OBSERVABLE_CODE.CREATE_PK_GROUP_INFO_SUCCESS.code, s);
                mChatRoomId = s;
                LogUtil.e(TAG, "创建群组成功: " + mChatRoomId);
                switch (mPkTypeEnum) {
                    case TYPE_FRIEND:
                        startPK();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_friend_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.m_add_friend:
                // Goes through the generated dispatcher, which calls needsPermissionContacts once
                // both contacts permissions are granted and the rationale or denial handlers
                // otherwise.
                FriendActivityPermissionsDispatcher.needsPermissionContactsWithPermissionCheck(this);
                break;
        }
        // Every item is reported as handled, including ones not matched above.
        return true;
    }

    @Override
    public void addFriendByMobile(AddFriendDTO mFriendDTO) {
        ProcessDialogUtil.show(this);
        mPresenter.addFriendByMobile(mFriendDTO);
    }

    @Override
    public void deleteFriendById(DeleteFriendDTO mFriendDTO) {
        ProcessDialogUtil.show(this);
        mPresenter.deleteFriendById(mFriendDTO);
    }

    @Override
    public void deleteFriendByIdSuccess(ServiceResult<Boolean> result) {
        // On success the list reloads from page one and the local contact history is wiped.
        if (result.data) {
            onRefresh();
            mContactHistoryDTODao.deleteAll();
        } else {
            showMsg(result.msg, AppMsg.STYLE_CONFIRM);
        }
    }

    @Override
    public void addFriendByMobileSuccess(ServiceResult<Boolean> result) {
        if (result.data) {
            // The phone-number input dialog is closed here only when the add succeeded.
            InputDialogUtil.dismissDialog();
            showMsg("添加闻友成功");
            onRefresh();
        } else {
            showMsg(result.msg, AppMsg.STYLE_CONFIRM);
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging to row 0 and reopens load-more after an earlier end.
        mCurPageIndex = 0;
        mQueryEgoFriendDTO.pageBegin = mCurPageIndex * 20;
        mAdapter.setEnableLoadMore(true);
        mSwipeRefreshLayout.setRefreshing(true);
        getFirstEgoFriendList(mQueryEgoFriendDTO);
    }

    @Override
    public void getFirstEgoFriendList() {
        // The no-argument form is a reload entry point and behaves like a pull-to-refresh.
        onRefresh();
    }

    /**
     * 获取联系人权限
     */
    @NeedsPermission({Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS})
    void needsPermissionContacts() {
        // Runs only with both contacts permissions granted, and opens the phone-book contact list
        // route.
        Routers.open(mContext, ROUTER_CODE.PHONE_BOOK_CONTACT_LIST.code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        FriendActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 读取联系人权限被拒绝时回调
     */
    @OnShowRationale({Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS})
    void onShowRationaleContacts(final PermissionRequest request) {
        // Under PermissionsDispatcher, proceed asks for the permissions again and cancel leads to
        // onPermissionDeniedContacts.
        new android.support.v7.app.AlertDialog.Builder(this)
                .setPositiveButton("授权", (dialogInterface, which) -> request.proceed())
                .setNegativeButton("拒绝", (dialogInterface, which) -> request.cancel())
                .setMessage("由于您上次已拒绝读取联系人信息权限，如果不开启读取联系人信息权限，将无法使用该功能")
                .show();
    }

    @OnPermissionDenied({Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS})
    void onPermissionDeniedContacts() {
        showMsg("用户拒绝读取联系人信息权限");
    }

    @OnNeverAskAgain({Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS})
    void onNeverAskAgainContacts() {
        // Only tells the user where to re-enable the permission in system settings; the button
        // just closes the dialog.
        new android.support.v7.app.AlertDialog.Builder(this)
                .setPositiveButton("授权", (dialogInterface, which) -> {
                    dialogInterface.dismiss();
                })
                .setMessage("你可以在“设置”——“应用”里重新开启“读取联系人信息”权限")
                .show();
    }
}
