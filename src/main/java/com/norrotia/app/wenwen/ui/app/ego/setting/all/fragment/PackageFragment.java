/*
 * Shows a searchable, paged list of combos grouped by organization, with a header row per
 * organization and one row per combo, in a swipe-to-refresh RecyclerView. Pull-to-refresh, the
 * search button and the keyboard action all reset paging and ask for the first page. The adapter's
 * load-more callback asks for later pages. Requests are forwarded to the hosting AllBookActivity,
 * and pages come back through the two public ...Success methods. State shared by these paths is
 * the mQueryComboDTO query, the mSetDatas row list and the counters mCurPageIndex, mOrgDataSize
 * and mTotalDataSize.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting.all.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.fragment.BaseFragment;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.data.dto.ego.orgnization.ComboDataSetDTO;
import com.norrotia.app.wenwen.data.dto.ego.orgnization.ComboSimpleDTO;
import com.norrotia.app.wenwen.data.dto.ego.orgnization.QueryComboDTO;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.thread.ThreadUtil;
import com.norrotia.app.wenwen.library.view.widget.statebutton.StateButton;
import com.norrotia.app.wenwen.ui.app.ego.setting.adapter.PackageSetAdapter;
import com.norrotia.app.wenwen.ui.app.ego.setting.adapter.PackageSetItem;
import com.norrotia.app.wenwen.ui.app.ego.setting.all.AllBookActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own pull-to-refresh and load-more listener; initComboDataList starts the first load,
 * and it does so only once.
 */
public class PackageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Message codes for mHandler: this one shows the filled list, and the next value shows the
     * empty state.
     */
    private static final int MSG_WHTA_INIT_DATA_SUCCESS = 1002;
    private static final int MSG_WHTA_EMPTY_DATA_SUCCESS = MSG_WHTA_INIT_DATA_SUCCESS + 1;
    @BindView(R.id.m_org_code_text)
    EditText mOrgCodeText;
    @BindView(R.id.m_search_btn)
    StateButton mSearchBtn;
    @BindView(R.id.m_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_no_content_title)
    TextView mNoContentTitle;
    private PackageSetAdapter mSetAdapter;
    private PackageSetItem mSetEntity;
    /**
     * Row list given to the adapter; getFirstComboDataListSuccess rebuilds it from scratch, while
     * later pages are appended through mSetAdapter.addData.
     */
    private List<PackageSetItem> mSetDatas = new ArrayList<>();
    /**
     * Pages received since the last refresh; the next offset is mCurPageIndex * pageLimit, so 2
     * pages at limit 20 gives pageBegin 40.
     */
    private int mCurPageIndex = 0;
    private QueryComboDTO mQueryComboDTO = new QueryComboDTO();
    /**
     * Organization total from the first page's PageResult.total; if a first page comes back empty,
     * the value from an earlier load is kept.
     */
    private int mTotalDataSize = 0;
    /**
     * Organizations received since the last refresh, including those with empty combo lists that
     * add no rows, so it counts the paged items, not the visible rows.
     */
    private int mOrgDataSize = 0;
    /**
     * Passed to loadMoreEnd; left false, so a short page keeps the adapter's end footer, unlike
     * the true used once the total is reached.
     */
    private boolean mLoadMoreEndGone = false;
    /**
     * 是否已经触发过数据加载
     */
    private boolean hadDataRequest = false;

    /**
     * Uses the looper of the thread that creates the fragment; both messages change views, so they
     * are only reached through this handler.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHTA_INIT_DATA_SUCCESS:
                    mSwipeRefreshLayout.setRefreshing(false);
                    mSetAdapter.setNewData(mSetDatas);
                    /*设置有内容*/
                    mNoContentTitle.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);

                    // mOrgDataSize holds the first page's organization count; fewer than pageLimit
                    // (for example 12 of 20) means there is no further page, so load-more is
                    // closed at once.
                    if (mOrgDataSize < mQueryComboDTO.pageLimit) {
                        mSetAdapter.loadMoreEnd(mLoadMoreEndGone);
                    }
                    break;
                case MSG_WHTA_EMPTY_DATA_SUCCESS:
                    mSwipeRefreshLayout.setRefreshing(false);
                    /*设置没有任何内容*/
                    mNoContentTitle.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };

    @Override
    public View initViews(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_ego_book_package, container, false);
    }

    /**
     * The page size is set after the adapter is built but before any request, because onRefresh
     * computes pageBegin from it.
     */
    @Override
    public void initData() {
        /* 设置圆角属性*/
        mSearchBtn.setRadius(new float[]{0, 0,
                UIUtils.getDimen(R.dimen.radius_3dp), UIUtils.getDimen(R.dimen.radius_3dp),
                UIUtils.getDimen(R.dimen.radius_3dp), UIUtils.getDimen(R.dimen.radius_3dp),
                0, 0});
        /*初始化列表数据*/
        initRecyclerViewData();

        /*设置查询条件*/
        mQueryComboDTO.pageLimit = 20;
    }

    /*----------------------------------初始化界面列表数据----------------------------------*/

    private void initRecyclerViewData() {
        //试图列表
        mSetAdapter = new PackageSetAdapter(mSetDatas);
        // 滚动监听动新建自带方法
        mSetAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // 设置item点击的监听
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mSetAdapter);
        // position indexes mSetDatas; the cast below relies on TYPE_SET rows carrying a
        // ComboSimpleDTO, whereas header rows carry the organization name.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.m_package_set_btn:
                        mSetEntity = mSetDatas.get(position);
                        // Opens the exchange page by route; for example, combo id 42 gives the
                        // route code followed by ?id=42.
                        Routers.open(getActivity(), ROUTER_CODE.EGO_CIKU_PACKAGE_EXCHANGE.code + "?id=" + ((ComboSimpleDTO) mSetEntity.mData).id);
                        break;
                }
            }
        });
        /* 设置刷新监听*/
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);
    }
    /*----------------------------------事件处理----------------------------------*/

    @OnClick(R.id.m_search_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_search_btn:
                onRefresh();
                break;
        }
    }

    @OnTextChanged(value = R.id.m_org_code_text, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onSearchTextChange(CharSequence s, int start, int before, int count) {
        // Only records the text as the organizationName filter; nothing is requested until the
        // search button or the keyboard action calls onRefresh.
        String name = s.toString();
        mQueryComboDTO.organizationName = name;
    }

    @OnEditorAction(R.id.m_org_code_text)
    public boolean onSearchKeyClick(TextView v, int actionId, KeyEvent event) {
        // Refreshes for any editor action id, and returning true marks the action as handled.
        onRefresh();
        return true;
    }


    /*----------------------------------数据请求----------------------------------*/
    public void getComboDataList(QueryComboDTO comboDTO) {
        ((AllBookActivity) getActivity()).getComboDataList(comboDTO);
    }

    /**
     * Both request methods cast the host to AllBookActivity, so the fragment works only inside
     * that activity.
     */
    public void getFirstComboDataList(QueryComboDTO comboDTO) {
        ((AllBookActivity) getActivity()).getFirstComboDataList(comboDTO);
    }

    /*----------------------------------填充数据----------------------------------*/
    public void getComboDataListSuccess(ServiceResult<PageResult<List<ComboDataSetDTO>>> model) {
        // Appends a later page. The page counter moves on before rows are added, so the next
        // pageBegin already points past this page.
        mSwipeRefreshLayout.setRefreshing(false);
        mCurPageIndex++;
        if (!CollectionUtils.isEmpty(model.data.data)) {
            for (ComboDataSetDTO mComboDataSetDTO : model.data.data) {
                // Counted before the empty-combo skip, so organizations without combos still move
                // the offset towards mTotalDataSize.
                mOrgDataSize++;
                /*组织部分数据添加*/
                if (CollectionUtils.isEmpty(mComboDataSetDTO.comboList)) {
                    continue;
                }
                mSetEntity = new PackageSetItem(PackageSetItem.TYPE_HEADER, mComboDataSetDTO.organizationName);
                mSetAdapter.addData(mSetEntity);

                /*套餐的数据添加*/
                for (ComboSimpleDTO comboSimpleDTO : mComboDataSetDTO.comboList) {
                    mSetEntity = new PackageSetItem(PackageSetItem.TYPE_SET, comboSimpleDTO);
                    mSetAdapter.addData(mSetEntity);
                }
            }
            // Closes the current load-more cycle, then ends paging when the page is short, for
            // example 5 organizations at limit 20.
            mSetAdapter.loadMoreComplete();
            if (model.data.data.size() < mQueryComboDTO.pageLimit) {
                mSetAdapter.loadMoreEnd(mLoadMoreEndGone);
            }
        } else {
            mSetAdapter.loadMoreEnd(mLoadMoreEndGone);
        }

        // Turns pull-to-refresh back on; onLoadMoreRequested turned it off while this page loaded.
        mSwipeRefreshLayout.setEnabled(true);
    }

    /**
     * 初始化界面的数据
     *
     * @param model
     */
    public void getFirstComboDataListSuccess(ServiceResult<PageResult<List<ComboDataSetDTO>>> model) {
        // Rows are built on the handler's thread, together with the list and counters that the
        // views use. The views change only in the handler messages dispatched below.
        mHandler.post(() -> {
            mCurPageIndex++;
            // Cleared before filling, so a refresh replaces the rows instead of extending them.
            mSetDatas.clear();
            if (!CollectionUtils.isEmpty(model.data.data)) {
                // The total is taken only from a first page; onLoadMoreRequested compares
                // mOrgDataSize with it.
                mTotalDataSize = model.data.total;
                for (ComboDataSetDTO mComboDataSetDTO : model.data.data) {
                    mOrgDataSize++;
                    /*组织部分数据添加*/
                    if (CollectionUtils.isEmpty(mComboDataSetDTO.comboList)) {
                        continue;
                    }
                    mSetEntity = new PackageSetItem(PackageSetItem.TYPE_HEADER, mComboDataSetDTO.organizationName);
                    mSetDatas.add(mSetEntity);
                    /*套餐的数据添加*/
                    for (ComboSimpleDTO comboSimpleDTO : mComboDataSetDTO.comboList) {
                        mSetEntity = new PackageSetItem(PackageSetItem.TYPE_SET, comboSimpleDTO);
                        mSetDatas.add(mSetEntity);
                    }
                }
                // dispatchMessage handles the message right away inside this runnable, so the
                // views change straight after the list is built.
                mHandler.dispatchMessage(mHandler.obtainMessage(MSG_WHTA_INIT_DATA_SUCCESS));
            } else {
                mHandler.dispatchMessage(mHandler.obtainMessage(MSG_WHTA_EMPTY_DATA_SUCCESS));
            }
        });
    }

    public void initComboDataList() {
        // Shows the spinner at once and refreshes 500 ms later; hadDataRequest is set only when
        // the delayed refresh runs, and after that further calls do nothing.
        if (!hadDataRequest) {
            mSwipeRefreshLayout.setRefreshing(true);
            mHandler.postDelayed(() -> {
                hadDataRequest = true;
                onRefresh();
            }, 500L);
        }
    }

    /*----------------------------------刷新事件列表----------------------------------*/
    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);

        // Resets paging so pageBegin becomes 0; mCurPageIndex rises again when the first page
        // arrives.
        mCurPageIndex = 0;
        mOrgDataSize = 0;
        mQueryComboDTO.pageBegin = mCurPageIndex * mQueryComboDTO.pageLimit;

        // Turns load-more back on, since an earlier loadMoreEnd may have ended it.
        mSetAdapter.setEnableLoadMore(true);
        getFirstComboDataList(mQueryComboDTO);
    }

    @Override
    public void onLoadMoreRequested() {
        //锁接下拉刷新
        mSwipeRefreshLayout.setEnabled(false);
        // Stops once every organization has arrived, for example total 45 after pages of 20, 20
        // and 5; refresh is unlocked here because no response will come to unlock it.
        if (mOrgDataSize >= mTotalDataSize) {
            mSetAdapter.loadMoreEnd(true);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            // Otherwise requests the next offset; for example, after two pages at limit 20,
            // pageBegin is 40.
            mQueryComboDTO.pageBegin = mCurPageIndex * mQueryComboDTO.pageLimit;
            getComboDataList(mQueryComboDTO);
        }
    }
}
