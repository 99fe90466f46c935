/*
 * Shows the phone's contacts with their status in the app, and lets the user add a contact as a
 * friend or invite one by SMS. On start, a worker thread checks the cache history table. If it has
 * no row, or the row is older than 30 minutes, the thread reads the device contacts and sends
 * GET_CONTACT_SUCCESS; otherwise it builds the list from the cached contact table. From
 * GET_CONTACT_SUCCESS, onRefresh sends a page of phone numbers to the presenter, and the reply is
 * merged by position into the contacts and written back to both tables. Every view change goes
 * back to the main thread through mHandler, which is the only consumer of the three message codes.
 */
package com.norrotia.app.wenwen.ui.app.phonebook.list;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.github.mzule.activityrouter.annotation.Router;
import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.Page;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.LogUtil;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.base.util.ToastUtil;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.base.util.share.ShareUtil;
import com.norrotia.app.wenwen.data.dto.ego.pk.AddFriendDTO;
import com.norrotia.app.wenwen.data.dto.phonebook.PhoneContactDTO;
import com.norrotia.app.wenwen.data.dto.phonebook.PhoneContactHistoryDTO;
import com.norrotia.app.wenwen.data.dto.phonebook.QueryWenWenContactDTO;
import com.norrotia.app.wenwen.data.dto.phonebook.WenWenContactDTO;
import com.norrotia.app.wenwen.greendao.dao.PhoneContactDTODao;
import com.norrotia.app.wenwen.greendao.dao.PhoneContactHistoryDTODao;
import com.norrotia.app.wenwen.greendao.util.GreenDaoUtil;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.util.dialog.InputDialogUtil;
import com.norrotia.app.wenwen.library.util.dialog.OnInputDialogClickListener;
import com.norrotia.app.wenwen.library.util.thread.ThreadUtil;
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.HorizontalDividerItemDecoration;
import com.norrotia.app.wenwen.ui.app.phonebook.list.adapter.PhoneBookAdapter;
import com.norrotia.app.wenwen.ui.app.phonebook.list.adapter.PhoneBookItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Description: 手机通讯录
 */
@Router("native.app.phonebook.contactlist")
public class PhoneBookListActivity extends BaseActivity<PhoneBookListPresenter, PhoneBookListModel> implements
        PhoneBookListProtocol.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Tag passed to LogUtil for the contact-count and result-size logs.
     */
    private static final String TAG = "PhoneBookListActivity";

    /**
     * Sent once device contacts are read; the handler sizes mPage and calls onRefresh, or shows
     * the empty title if there are none.
     */
    private static final int MSG_WHTA_GET_CONTACT_SUCCESS = 1001;

    /**
     * Sent after a sorted list has been handed to replaceDatas; the handler pushes mDatas into the
     * adapter and shows the list.
     */
    private static final int MSG_WHTA_SORT_CONTACT_DATA_SUCCESS = 1002;

    /**
     * Sent when there is no cached contact, no search match or an empty server result; the handler
     * hides the list and shows the empty title.
     */
    private static final int MSG_WHTA_EMPTY_CONTACT_DATA_SUCCESS = 1003;

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.m_toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.m_search_layout)
    PercentRelativeLayout mSearchLayout;

    @BindView(R.id.m_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.m_no_content_title)
    TextView mNoContentTitle;

    private PhoneBookAdapter mAdapter;

    private LinearLayoutManager mLayoutManager;

    /**
     * Backing list given to the adapter. Worker threads build separate lists and swap them in
     * through replaceDatas, which runs on the main thread.
     */
    private List<PhoneBookItem> mDatas = new ArrayList<>();

    /**
     * Full device contact list; page slices are taken from it by index. It is cleared after a
     * batch is merged, so the next onRefresh reads the device again.
     */
    private List<PhoneContactDTO> mPhoneContactDTOs = new ArrayList<>();

    /**
     * Total number of device contacts, compared with M_DATA_SIZE in onLoadMoreRequested.
     */
    private int M_CONTACT_DATA_SIZE = 0; // 手机通讯录全部数据数量

    /**
     * Set from the adapter size each time MSG_WHTA_SORT_CONTACT_DATA_SUCCESS is handled.
     */
    private int M_DATA_SIZE = 0; // 界面上刷新展示的数据数量

    /**
     * Scratch fields reused by several methods, some of them on worker threads; their values are
     * not meant to outlive one call.
     */
    private PhoneBookItem mEntity;

    private WenWenContactDTO mTempEntity;

    private PhoneContactDTO mTempEntity2;

    /**
     * Contacts of the page being requested, in the same order as
     * mQueryWenWenContactDTO.mobileList, so that the i-th server result pairs with the i-th entry
     * here.
     */
    private List<PhoneContactDTO> mTempPhoneContactDTOs = new ArrayList<>(); // 临时存储查询到的手机通讯录数据

    private PhoneContactHistoryDTODao mContactHistoryDTODao;

    private PhoneContactDTODao mPhoneContactDTODao;

    /**
     * Read by refreshRecyerViewData after a successful add, to update that one row.
     */
    private int mLatestPosition = 0; // 最近一次点击添加好友的列表位置

    /**
     * Passed to loadMoreEnd when every contact is already shown.
     */
    private boolean mLoadMoreEndGone = false;

    // ------------------分页数据--------------------
    private int mCurPageIndex = 0; // 当前显示第几页

    /**
     * Its length and total record count are both set to the full contact count; getBegin() and
     * getEnd() give the inclusive index range of a page.
     */
    private Page mPage = new Page();

    /**
     * True when the add started from a list row, false when it came from the manual dialog; it
     * decides what addFriendByMobileSuccess updates.
     */
    private Boolean isAddContact = false;

    /**
     * Request object reused for every page; its mobileList is cleared and refilled on each call.
     */
    private QueryWenWenContactDTO mQueryWenWenContactDTO = new QueryWenWenContactDTO();

    /**
     * Created with no explicit Looper, so it runs on the thread that builds the activity, the main
     * thread, which is where worker threads hand back view work.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHTA_GET_CONTACT_SUCCESS:
                    // No contacts means no server request at all; only the empty title is shown.
                    if (CollectionUtils.isEmpty(mPhoneContactDTOs)) {
                        mNoContentTitle.setVisibility(View.VISIBLE);
                    } else {
                        // Both values equal the contact count before onRefresh reads the page
                        // range from mPage.
                        mPage.setLength(mPhoneContactDTOs.size());
                        mPage.setTotalRecords(mPhoneContactDTOs.size());
                        // 刷新数据
                        onRefresh();
                    }
                    break;
                case MSG_WHTA_SORT_CONTACT_DATA_SUCCESS:
                    mAdapter.setNewData(mDatas);
                    // Records how many rows are shown, so that onLoadMoreRequested can compare it
                    // with M_CONTACT_DATA_SIZE.
                    M_DATA_SIZE = mAdapter.getData().size();
                    mNoContentTitle.setVisibility(View.GONE);
                    mSearchLayout.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setRefreshing(false);
                    break;
                case MSG_WHTA_EMPTY_CONTACT_DATA_SUCCESS:
                    mNoContentTitle.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setRefreshing(false);
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_phone_book_contact;
    }

    @Override
    public void initView() {
        // The title is cleared, which leaves the separate m_toolbar_title view to show one.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener((view) -> onBackPressed());
        // 初始化列表
        initRecyclerViewData();
        // The DAOs are fetched before the worker starts, because its branches and later searches
        // use them.
        mContactHistoryDTODao = GreenDaoUtil.getInstance().getPhoneContactHistoryDTODao();
        mPhoneContactDTODao = GreenDaoUtil.getInstance().getPhoneContactDTODao();
        // Database and contact reads run off the main thread; results return only through
        // mHandler.
        ThreadUtil.getInstance().execute(() -> {
            List<PhoneContactHistoryDTO> historyDTOs = mContactHistoryDTODao.queryBuilder().list();
            if (CollectionUtils.isEmpty(historyDTOs)) {
                // 数据库中无记录, 第一次调用该接口
                getContactDataList();
            } else {
                // 缓存超过30分钟则重新读取通讯录, 否则使用数据库缓存
                PhoneContactHistoryDTO historyDTO = historyDTOs.get(0);
                // 30 * 60 * 1000 = 1,800,000 ms. A cache last written 40 minutes ago differs by
                // 2,400,000 ms, so the device contacts are read again; at 10 minutes the cached
                // rows are used.
                if ((new Date()).getTime() - (historyDTO.getMLatestUpdateTime().getTime()) > 30 * 60 * 1000) {
                    getContactDataList();
                } else {
                    // Cached rows already carry the type merged from the last server reply, so no
                    // request is made on this path.
                    List<PhoneContactDTO> phoneContactDTOs = mPhoneContactDTODao.queryBuilder().list();
                    if (CollectionUtils.isEmpty(phoneContactDTOs)) {
                        mHandler.sendEmptyMessage(MSG_WHTA_EMPTY_CONTACT_DATA_SUCCESS);
                    } else {
                        for (int i = 0; i < phoneContactDTOs.size(); i++) {
                            mTempEntity2 = phoneContactDTOs.get(i);
                            mEntity = new PhoneBookItem(mTempEntity2.getType(), mTempEntity2);
                            mDatas.add(mEntity);
                        }
                        // Sorting uses the same COMPARATOR as the search and merge paths, so the
                        // order of rows stays the same across them.
                        Collections.sort(mDatas, PhoneBookItem.COMPARATOR);
                        mHandler.sendEmptyMessage(MSG_WHTA_SORT_CONTACT_DATA_SUCCESS);
                    }
                }
            }
        });
    }

    /**
     * Runs on the worker thread from initView. It reads all device contacts, stores their count,
     * and hands control to the main thread through MSG_WHTA_GET_CONTACT_SUCCESS.
     */
    private void getContactDataList() {
        // Drops any rows left from an earlier load before the new device read.
        mDatas.clear();
        mPhoneContactDTOs = PhoneBookUtil.getAllContact(mContext);
        M_CONTACT_DATA_SIZE = mPhoneContactDTOs.size();
        LogUtil.e(TAG, "mPhoneContactDTOs.size(): " + M_CONTACT_DATA_SIZE);
        // This runs on the worker thread, so the view is touched through mHandler.
        mHandler.post(() -> mSwipeRefreshLayout.setRefreshing(false));
        // The posted runnable and this message share one queue, so the spinner is stopped before
        // the message is handled.
        mHandler.sendEmptyMessage(MSG_WHTA_GET_CONTACT_SUCCESS);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerViewData() {
        // The adapter holds mDatas itself, so changes to that list show after a notify or
        // setNewData call.
        mAdapter = new PhoneBookAdapter(mDatas);
        // Load-more callbacks go to onLoadMoreRequested on this activity.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color
                (UIUtils.getColor(R.color.divider_gray)).sizeResId(R.dimen.divider_1px).build());
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.m_add_friend_btn:
                        // The row's position is kept, so that a successful add can change that
                        // same row.
                        mEntity = mAdapter.getData().get(position);
                        mLatestPosition = position;
                        // Marks the add as coming from the list, so success updates the row
                        // instead of closing the dialog.
                        isAddContact = true;
                        addFriendByMobile(new AddFriendDTO(mEntity.mContactDTO.getPhoneNum()));
                        break;
                    case R.id.m_send_sms:
                        mEntity = mAdapter.getData().get(position);
                        // An smsto: URI fills in the recipient, and the sms_body extra fills in
                        // the invite text.
                        Intent mSmsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mEntity
                                .mContactDTO.getPhoneNum()));
                        mSmsIntent.putExtra("sms_body", getSMSInviteBody());
                        startActivity(mSmsIntent);
                        break;
                }
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);
        // The spinner stays on until the first data message or refresh callback turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    /**
     * 短信邀请返回的短信内容
     */
    public String getSMSInviteBody() {
        // Builds the invite text from the app name, the current user's nickname and invitation
        // code, and the invite URL from ShareUtil.
        return "我在" + UIUtils.getString(R.string.app_name) + ", 用户名: " + currentUser().getNickname() + ", 邀请码: " +
                currentUser().getInvitation() + "。快去下载应用, 加我好友一起PK单词!" + ShareUtil.getInviteUrl
                (currentUser());
    }

    /**
     * With no contacts in memory, it reads the device on a worker and restarts from
     * MSG_WHTA_GET_CONTACT_SUCCESS. Otherwise it resets to page 0 and requests the server data for
     * that page.
     */
    @Override
    public void onRefresh() {
        // 首先判断是否存在通讯录联系人
        if (CollectionUtils.isEmpty(mPhoneContactDTOs)) {
            ThreadUtil.getInstance().execute(() -> {
                List<PhoneContactDTO> contacts = PhoneBookUtil.getAllContact(mContext);
                // The result is assigned on the main thread, so the fields that the message
                // handler reads are set there.
                mHandler.post(() -> {
                    mPhoneContactDTOs = contacts;
                    M_CONTACT_DATA_SIZE = contacts.size();
                    mSwipeRefreshLayout.setRefreshing(false);
                    mHandler.sendEmptyMessage(MSG_WHTA_GET_CONTACT_SUCCESS);
                });
            });
        } else {
            // Resetting the index makes the request start from the first slice of
            // mPhoneContactDTOs.
            mCurPageIndex = 0;
            mPage.setPageNo(mCurPageIndex);
            mAdapter.setEnableLoadMore(true);
            mSwipeRefreshLayout.setRefreshing(true);
            // 分批获取数据, 获取接口数据
            getFirstWenWenContactDatas(mQueryWenWenContactDTO);
        }
    }

    /**
     * Fires on every text change in m_search_btn and filters the cached contact table, not the
     * device contacts.
     */
    @OnTextChanged(value = R.id.m_search_btn, callback = OnTextChanged.Callback
            .TEXT_CHANGED)
    public void onSearchTextChange(CharSequence s, int start, int before, int count) {
        String name = s.toString();
        // Each keystroke starts its own query; results replace the list in the order they reach
        // the main thread.
        ThreadUtil.getInstance().execute(() -> {
            List<PhoneBookItem> items = new ArrayList<>();
            List<PhoneContactDTO> phoneContactDTOs;
            // An empty query shows every cached contact.
            if (StringUtils.isEmpty(name)) {
                phoneContactDTOs = mPhoneContactDTODao.queryBuilder().list();
            } else {
                // Name, Nickname and Number are each matched with LIKE %text% and joined with OR;
                // typing 138 matches any contact whose number contains 138.
                phoneContactDTOs = mPhoneContactDTODao.queryBuilder()
                        .whereOr(PhoneContactDTODao.Properties.Name.like("%" + name + "%"),
                        PhoneContactDTODao.Properties.Nickname.like("%" + name + "%"), PhoneContactDTODao
                                .Properties.Number.like("%" + name + "%")).list();
            }
            if (!CollectionUtils.isEmpty(phoneContactDTOs)) {
                for (int i = 0; i < phoneContactDTOs.size(); i++) {
                    PhoneContactDTO contact = phoneContactDTOs.get(i);
                    items.add(new PhoneBookItem(contact.getType(), contact));
                }
                Collections.sort(items, PhoneBookItem.COMPARATOR);
                // replaceDatas posts the swap before this message is queued, so setNewData sees
                // the new rows.
                replaceDatas(items);
                mHandler.sendEmptyMessage(MSG_WHTA_SORT_CONTACT_DATA_SUCCESS);
            } else {
                // The empty list still replaces the old rows, so the previous results don't stay
                // under the empty title.
                replaceDatas(items);
                mHandler.sendEmptyMessage(MSG_WHTA_EMPTY_CONTACT_DATA_SUCCESS);
            }
        });
    }

    @Override
    public void addFriendByMobile(AddFriendDTO mFriendDTO) {
        // A progress dialog is shown before the presenter call, which reports back through
        // addFriendByMobileSuccess or addFriendByMobileError.
        ProcessDialogUtil.show(this);
        mPresenter.addFriendByMobile(mFriendDTO);
    }

    @Override
    public void addFriendByMobileSuccess(ServiceResult<Boolean> result) {
        // Only a true result updates anything; false falls through silently.
        if (result.data) {
            showMsg("添加闻友成功");
            if (isAddContact) {
                // 刷新列表数据
                refreshRecyerViewData();
            } else {
                InputDialogUtil.dismissDialog();
            }
            // 通知刷新好友列表
            mPresenter.mRxManager.post(OBSERVABLE_CODE.REFRESH_MINE_FRIEND_LIST_DATA.code,
                    OBSERVABLE_CODE.REFRESH_MINE_FRIEND_LIST_DATA.describe);
            // 刷新好友列表, 清空数据库中手机通讯录查询缓存标记, 保证下一条查询结果是最新的
            mContactHistoryDTODao.deleteAll();
        }
    }

    @Override
    public void addFriendByMobileError(ServiceResult<Boolean> result) {
        // Shows the message carried in the failed result.
        ToastUtil.show(result.msg);
    }

    /**
     * 添加好友成功之后, 刷新列表数据
     */
    private void refreshRecyerViewData() {
        // The bound check is needed because a search may have replaced the list since the click.
        if (mLatestPosition < mAdapter.getData().size()) {
            mEntity = mAdapter.getData().get(mLatestPosition);
            // Only rows of TYPE_NOT_FRIEND are switched to type 2. Writing the row back and
            // calling notifyItemChanged redraws just that row.
            if (mEntity.getItemType() == PhoneBookItem.TYPE_NOT_FRIEND) {
                mEntity.setType(2);
                mDatas.set(mLatestPosition, mEntity);
                mAdapter.notifyItemChanged(mLatestPosition);
            }
        }
    }

    @Override
    public void getFirstWenWenContactDatas(QueryWenWenContactDTO mQueryWenWenContactDTO) {
        // 分页起始数据下标
        mPage.setPageNo(mCurPageIndex);
        // The list is cleared first, so the request carries only this page's numbers.
        mQueryWenWenContactDTO.mobileList.clear();
        mTempPhoneContactDTOs.clear();
        // The range is inclusive at both ends. Both lists are filled in the same loop, which keeps
        // their indexes paired.
        for (int i = mPage.getBegin(); i <= mPage.getEnd(); i++) {
            mQueryWenWenContactDTO.mobileList.add(mPhoneContactDTOs.get(i).getPhoneNum());
            mTempPhoneContactDTOs.add(mPhoneContactDTOs.get(i));
        }
        mSwipeRefreshLayout.setRefreshing(true);
        // The presenter replies through getFirstWenWenContactDatasSuccess.
        mPresenter.getFirstWenWenContactDatas(mQueryWenWenContactDTO);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_contact_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only m_add_other opens something; every item is reported as handled.
        switch (item.getItemId()) {
            case R.id.m_add_other:
                showAddFriendDialog();
                break;
        }
        return true;
    }

    /**
     * 手动添加其他好友弹框
     */
    private void showAddFriendDialog() {
        // Opens a phone-number input with a confirm and a cancel button; the last two arguments
        // are passed to InputDialogUtil as given.
        InputDialogUtil.showInputDialog(this, "添加闻友", "", "请输入手机号码", "确定", "取消", new
                OnInputDialogClickListener() {
                    @Override
                    public void onDismiss(AppCompatDialog mCompatDialog) {

                    }

                    @Override
                    public void onCommit(AppCompatDialog mCompatDialog, String value) {
                        // A blank or whitespace-only entry shows a message and sends no request.
                        if (StringUtils.isEmpty(StringUtils.trim(value))) {
                            showMsg("手机号码不能为空");
                        } else {
                            // False here makes a successful add close the dialog instead of
                            // editing a list row.
                            isAddContact = false;
                            addFriendByMobile(new AddFriendDTO(value));
                        }
                    }

                    @Override
                    public void onCancel(AppCompatDialog mCompatDialog) {
                        mCompatDialog.dismiss();
                    }
                }, true, 3);
    }

    /**
     * The page index moves forward on the main thread before the result is processed on a worker.
     */
    @Override
    public void getFirstWenWenContactDatasSuccess(ServiceResult<List<WenWenContactDTO>> result) {
        // 更新当前显示页
        mCurPageIndex++;
        // Merging and database writes run off the main thread; the list comes back through
        // replaceDatas and a message.
        ThreadUtil.getInstance().execute(() -> {
            List<WenWenContactDTO> mWenContactDTOs = result.data;
            if (!CollectionUtils.isEmpty(mWenContactDTOs)) {
                LogUtil.e(TAG, "getFirstWenWenContactDatasSuccess, mWenContactDTOs:" + mWenContactDTOs.size());
                handlePhoneContactSortData(mWenContactDTOs);
            } else {
                // An empty reply clears the shown list and shows the empty title.
                replaceDatas(new ArrayList<>());
                mHandler.sendEmptyMessage(MSG_WHTA_EMPTY_CONTACT_DATA_SUCCESS);
            }
        });
    }

    /**
     * Pairs server result i with mTempPhoneContactDTOs entry i by position, copying nickname,
     * photo and type. It then rewrites the cache and the history timestamp and hands the sorted
     * rows to the main thread.
     */
    private void handlePhoneContactSortData(List<WenWenContactDTO> mWenContactDTOs) {
        // 清除数据库中上次缓存数据, 从而重新插入查询到的数据
        mPhoneContactDTODao.deleteAll();
        List<PhoneBookItem> items = new ArrayList<>();
        for (int i = 0; i < mWenContactDTOs.size(); i++) {
            mTempEntity = mWenContactDTOs.get(i);
            mTempEntity2 = mTempPhoneContactDTOs.get(i);
            mTempEntity2.nickname = mTempEntity.nickname;
            mTempEntity2.photo = mTempEntity.photo;
            mTempEntity2.type = mTempEntity.getType();
            mEntity = new PhoneBookItem(mTempEntity.getType(), mTempEntity2);
            items.add(mEntity);
            // 重新插入最新缓存
            mPhoneContactDTODao.insert(mTempEntity2);
        }
        // 清空临时存储的数据
        mPhoneContactDTOs.clear();
        // The page slice is used up here; the next request refills it.
        mTempPhoneContactDTOs.clear();
        Collections.sort(items, PhoneBookItem.COMPARATOR);
        // 记录查询时间
        mContactHistoryDTODao.deleteAll();
        // The new history row's time is what initView measures the 30-minute window against.
        mContactHistoryDTODao.insert(new PhoneContactHistoryDTO(new Date(), new Date()));
        replaceDatas(items);
        mHandler.sendEmptyMessage(MSG_WHTA_SORT_CONTACT_DATA_SUCCESS);
    }

    /**
     * Swaps the contents of mDatas on the main thread, so the adapter's list changes only there; a
     * message sent after this call is handled after the swap.
     */
    private void replaceDatas(List<PhoneBookItem> items) {
        mHandler.post(() -> {
            mDatas.clear();
            mDatas.addAll(items);
        });
    }

    /**
     * Fetches nothing more. It ends loading when all contacts are shown, or marks this round
     * complete, with pull-to-refresh turned off while it runs.
     */
    @Override
    public void onLoadMoreRequested() {
        // 分页加载更多数据
        mSwipeRefreshLayout.setEnabled(false);
        // With 120 contacts read and 120 rows shown, loadMoreEnd is called; with 50 shown,
        // loadMoreComplete is called.
        if (M_DATA_SIZE >= M_CONTACT_DATA_SIZE) {
            mAdapter.loadMoreEnd(mLoadMoreEndGone);
        } else {
            mAdapter.loadMoreComplete();
        }
        mSwipeRefreshLayout.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // The adapter is null if initView never ran, so the list cleanup is skipped in that case.
        if (mAdapter != null) {
            mDatas.clear();
            mAdapter.notifyDataSetChanged();
            mAdapter.onDetachedFromRecyclerView(mRecyclerView);
        }
        // 销毁发送的消息
        mHandler.removeMessages(MSG_WHTA_EMPTY_CONTACT_DATA_SUCCESS);
        // Pending messages are removed, so the handler doesn't update views of a destroyed
        // activity.
        mHandler.removeMessages(MSG_WHTA_SORT_CONTACT_DATA_SUCCESS);
        mHandler.removeMessages(MSG_WHTA_GET_CONTACT_SUCCESS);
        PhoneBookUtil.destroy();
        super.onDestroy();
    }
}
