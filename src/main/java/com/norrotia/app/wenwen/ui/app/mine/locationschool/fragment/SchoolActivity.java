/*
 * Shows the school names for one diploma level and region, lets the user pick one, and filters the
 * list by name from a local cache. initView reads the diploma code and region ids from the intent
 * extras, and onRefresh chooses the presenter query from the diploma code. The names delivered to
 * getSchoolListSuccess are turned into rows on a worker thread, stored in the cache table in place
 * of its old rows, and posted to mHandler. Search text changes query that cache on a worker thread
 * and post through the same handler, so every view change happens in handleMessage. Tapping a
 * non-header row posts the chosen name through the presenter's RxManager.
 */
package com.norrotia.app.wenwen.ui.app.mine.locationschool.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mzule.activityrouter.annotation.Router;
import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.data.dto.locationschool.CountyDTO;
import com.norrotia.app.wenwen.data.dto.locationschool.PrefectureDTO;
import com.norrotia.app.wenwen.data.dto.locationschool.ProvinceDTO;
import com.norrotia.app.wenwen.data.dto.locationschool.QueryCountyDTO;
import com.norrotia.app.wenwen.data.dto.locationschool.QueryPrefectureDTO;
import com.norrotia.app.wenwen.data.dto.locationschool.QueryProvinceDTO;
import com.norrotia.app.wenwen.data.dto.locationschool.QuerySchoolDTO;
import com.norrotia.app.wenwen.data.dto.locationschool.SchoolSimpleDTO;
import com.norrotia.app.wenwen.greendao.dao.SchoolSimpleDTODao;
import com.norrotia.app.wenwen.greendao.util.GreenDaoUtil;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.util.thread.ThreadUtil;
import com.norrotia.app.wenwen.library.view.widget.edittext.ClearEditText;
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.HorizontalDividerItemDecoration;
import com.norrotia.app.wenwen.ui.app.mine.locationschool.LocationSchoolModel;
import com.norrotia.app.wenwen.ui.app.mine.locationschool.LocationSchoolPresenter;
import com.norrotia.app.wenwen.ui.app.mine.locationschool.LocationSchoolProtocol;
import com.norrotia.app.wenwen.ui.app.mine.locationschool.fragment.adapter.LocationSchoolAdapter;
import com.norrotia.app.wenwen.ui.app.mine.locationschool.fragment.adapter.LocationSchoolItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择学校页面
 *
 * @see LocationSchoolModel
 * @see LocationSchoolPresenter
 */
@Router("native.app.mine.locationschool.school")
public class SchoolActivity extends BaseActivity<LocationSchoolPresenter, LocationSchoolModel>
        implements SwipeRefreshLayout.OnRefreshListener, LocationSchoolProtocol.View {

    /** 数据加载成功，显示列表 */
    private static final int MSG_WHTA_INIT_DATA_SUCCESS = 1001;
    /** 数据为空，显示无内容提示 */
    private static final int MSG_WHTA_EMPTY_DATA_SUCCESS = 1003;
    /** 搜索结果为空，显示无内容提示 */
    private static final int MSG_WHTA_SEARCH_EMPTY_DATA_SUCCESS = 1004;

    /**
     * The view fields are package-visible because SchoolActivity_ViewBinding assigns them directly
     * on the activity.
     */
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_no_content_title)
    TextView mNoContentTitle;
    @BindView(R.id.m_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.m_search_text)
    ClearEditText mSearchText;
    @BindView(R.id.m_search_layout)
    PercentRelativeLayout mSearchLayout;

    /**
     * This is the list the adapter was built with. Every list built here starts with a header row,
     * so position 0 is never a school.
     */
    private List<LocationSchoolItem> mDatas = new ArrayList<>();
    /**
     * A reused buffer for the cache rows inserted in getSchoolListSuccess. It is cleared before
     * each fill.
     */
    private List<SchoolSimpleDTO> mSchoolSimpleDTOs = new ArrayList<>();
    private LocationSchoolAdapter mAdapter;

    private LocationSchoolItem mEntity;
    private SchoolSimpleDTO mSchoolSimpleDTO;
    /**
     * These come from the intent extras and are copied onto every cached SchoolSimpleDTO row.
     */
    private String mDiplomaCode, mProvinceId, mPrefrectureId, mCountyId;

    private SchoolSimpleDTODao mSimpleDTODao;

    /**
     * Created on the main thread, so handleMessage runs there. The background runnables build
     * the rows and post them here, where they replace mDatas, instead of touching views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Clearing and refilling mDatas keeps the adapter on the same list object. This
                // case also re-shows the search bar and stops the refresh spinner.
                case MSG_WHTA_INIT_DATA_SUCCESS:
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mDatas.clear();
                    mDatas.addAll((List<LocationSchoolItem>) msg.obj);
                    mAdapter.setNewData(mDatas);
                    mNoContentTitle.setVisibility(View.GONE);
                    mSearchLayout.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setRefreshing(false);
                    break;
                // An empty server result also hides the search bar, since the cache has just been
                // left untouched and there is nothing new to filter.
                case MSG_WHTA_EMPTY_DATA_SUCCESS:
                    mRecyclerView.setVisibility(View.GONE);
                    mNoContentTitle.setVisibility(View.VISIBLE);
                    mSearchLayout.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setRefreshing(false);
                    break;
                // An empty search keeps the search bar visible so the query can be edited, leaves
                // mDatas unchanged and does not touch the spinner.
                case MSG_WHTA_SEARCH_EMPTY_DATA_SUCCESS:
                    mRecyclerView.setVisibility(View.GONE);
                    mNoContentTitle.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_mine_location_school;
    }

    @Override
    public void initView() {
        // The title is set to an empty string so the toolbar's own title does not show beside the
        // mToolbarTitle text.
        mToolbar.setTitle("");
        mToolbarTitle.setText("选择学校");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The adapter must exist before onRefresh runs, because the handler calls
        // mAdapter.setNewData when results arrive.
        initRecyclerViewData();
        mSimpleDTODao = GreenDaoUtil.getInstance().getSchoolSimpleDTODao();

        // mDiplomaCode is required: onRefresh switches on it.
        Bundle bundle = getIntent().getExtras();
        mDiplomaCode = bundle.getString("mDiplomaCode");
        mProvinceId = bundle.getString("mProvinceId");
        mPrefrectureId = bundle.getString("mPrefrectureId");
        mCountyId = bundle.getString("mCountyId");

        // Runs the first load through the same path as a pull-to-refresh.
        onRefresh();
    }

    /**
     * 初始化列表
     */
    private void initRecyclerViewData() {
        mAdapter = new LocationSchoolAdapter(mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(UIUtils.getColor(R.color.divider_gray))
                .sizeResId(R.dimen.divider_1px)
                .build());
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 头部不做处理
                if (position != 0) {
                    // The position indexes mDatas directly. This works because the handler keeps
                    // the adapter's data and mDatas as the same list.
                    mEntity = mDatas.get(position);
                    onRecyclerItemClick(mEntity);
                }
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);
        // The spinner is shown before the first query so it covers the initial load.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        QuerySchoolDTO mQuerySchoolDTO = new QuerySchoolDTO();
        // UNIVERSITY queries by province id. The four other codes put the county id into regionId.
        // Any other code sends no request.
        switch (mDiplomaCode) {
            case "UNIVERSITY":
                mQuerySchoolDTO.provinceId = mProvinceId;
                getUniversityByProvince(mQuerySchoolDTO);
                break;
            case "HIGH_SCHOOL":
                mQuerySchoolDTO.regionId = mCountyId;
                getHighSchoolByRegion(mQuerySchoolDTO);
                break;
            case "COLLEGE_SCHOOL":
                mQuerySchoolDTO.regionId = mCountyId;
                getCollegeSchoolByRegion(mQuerySchoolDTO);
                break;
            case "MIDDLE_SCHOOL":
                mQuerySchoolDTO.regionId = mCountyId;
                getMiddleSchoolByRegion(mQuerySchoolDTO);
                break;
            case "PRIMARY_SCHOOL":
                mQuerySchoolDTO.regionId = mCountyId;
                getPrimarySchoolByRegion(mQuerySchoolDTO);
                break;
            default:
                break;
        }
    }

    /**
     * 列表项点击事件处理
     */
    public void onRecyclerItemClick(final LocationSchoolItem mEntity) {
        // 通过 RxBus 通知已选择的学校
        ((LocationSchoolPresenter) mPresenter).mRxManager
                .post(OBSERVABLE_CODE.CHOOSE_LOCATION_SCHOOL_SCHOOL_SUCCESS.code, mEntity.mTitle);
    }

    /**
     * These five query methods only forward to the presenter. onRefresh calls them with the
     * QuerySchoolDTO it filled.
     */
    @Override
    public void getUniversityByProvince(QuerySchoolDTO mQuerySchoolDTO) {
        mPresenter.getUniversityByProvince(mQuerySchoolDTO);
    }

    @Override
    public void getHighSchoolByRegion(QuerySchoolDTO mQuerySchoolDTO) {
        mPresenter.getHighSchoolByRegion(mQuerySchoolDTO);
    }

    @Override
    public void getMiddleSchoolByRegion(QuerySchoolDTO mQuerySchoolDTO) {
        mPresenter.getMiddleSchoolByRegion(mQuerySchoolDTO);
    }

    @Override
    public void getCollegeSchoolByRegion(QuerySchoolDTO mQuerySchoolDTO) {
        mPresenter.getCollegeSchoolByRegion(mQuerySchoolDTO);
    }

    @Override
    public void getPrimarySchoolByRegion(QuerySchoolDTO mQuerySchoolDTO) {
        mPresenter.getPrimarySchoolByRegion(mQuerySchoolDTO);
    }

    /**
     * The province, prefecture and county methods of the shared protocol have empty bodies here.
     * This screen only uses the school queries.
     */
    @Override
    public void getProvinceDataList(QueryProvinceDTO mQueryProvinceDTO) {}

    @Override
    public void getPrefectureDataList(QueryPrefectureDTO mQueryPrefectureDTO) {}

    @Override
    public void getCountyDataList(QueryCountyDTO mQueryCountyDTO) {}

    @Override
    public void getCountyDataListSuccess(ServiceResult<List<CountyDTO>> result) {}

    @Override
    public void getPrefectureDataListSuccess(ServiceResult<List<PrefectureDTO>> result) {}

    @Override
    public void getProvinceDataListSuccess(ServiceResult<List<ProvinceDTO>> result) {}

    /**
     * Butter Knife calls this for every text change, and each call starts its own background
     * query.
     */
    @OnTextChanged(value = R.id.m_search_text, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onSearchTextChange(CharSequence s, int start, int before, int count) {
        // Copies the text to a String before the work leaves the UI thread.
        final String name = s.toString();
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<LocationSchoolItem> mNewDatas = new ArrayList<>();
                List<SchoolSimpleDTO> mSimpleDTOs;
                // An empty query lists the whole cache, so clearing the box brings back the full
                // list.
                if (StringUtils.isEmpty(name)) {
                    mSimpleDTOs = mSimpleDTODao.queryBuilder().list();
                } else {
                    // The %name% pattern matches any name containing the text anywhere. For
                    // example, "中学" matches every name that includes it.
                    mSimpleDTOs = mSimpleDTODao.queryBuilder()
                            .where(SchoolSimpleDTODao.Properties.Name.like("%" + name + "%"))
                            .list();
                }
                if (!CollectionUtils.isEmpty(mSimpleDTOs)) {
                    // The header is prepended here as well, so the position 0 check in the click
                    // listener holds for search results too.
                    mNewDatas.add(new LocationSchoolItem(LocationSchoolItem.TYPE_HEADER, "选择学校", "HEADER"));
                    for (SchoolSimpleDTO mSimpleDTO : mSimpleDTOs) {
                        mNewDatas.add(new LocationSchoolItem(LocationSchoolItem.TYPE_READ_ONLY, mSimpleDTO.getName()));
                    }
                    // The rows travel to the main thread as msg.obj. mDatas is only replaced
                    // there.
                    mHandler.obtainMessage(MSG_WHTA_INIT_DATA_SUCCESS, mNewDatas).sendToTarget();
                } else {
                    mHandler.sendEmptyMessage(MSG_WHTA_SEARCH_EMPTY_DATA_SUCCESS);
                }
            }
        });
    }

    @Override
    public void getSchoolListSuccess(final ServiceResult<List<String>> result) {
        ThreadUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // When data has items, three names give four rows (header plus three) and three
                // cache rows.
                if (!CollectionUtils.isEmpty(result.data)) {
                    List<LocationSchoolItem> mNewDatas = new ArrayList<>();
                    mNewDatas.add(new LocationSchoolItem(LocationSchoolItem.TYPE_HEADER, "选择学校", "HEADER"));
                    for (String mSchoolDTO : result.data) {
                        mNewDatas.add(new LocationSchoolItem(LocationSchoolItem.TYPE_READ_ONLY, mSchoolDTO));
                    }
                    // 将查询的数据缓存到本地数据库
                    SchoolSimpleDTODao mSchoolDao = GreenDaoUtil.getInstance().getSchoolSimpleDTODao();
                    // Deleting first leaves the cache holding only this query's names, so search
                    // covers just the current region and diploma code.
                    mSchoolDao.deleteAll();
                    mSchoolSimpleDTOs.clear();
                    for (String mData : result.data) {
                        // Each cached row is tagged with the diploma code and region ids this
                        // screen was opened with.
                        mSchoolSimpleDTO = new SchoolSimpleDTO(mDiplomaCode, mProvinceId, mPrefrectureId, mCountyId,
                                mData);
                        mSchoolSimpleDTOs.add(mSchoolSimpleDTO);
                    }
                    // insertInTx writes all rows in one transaction.
                    mSchoolDao.insertInTx(mSchoolSimpleDTOs);
                    // Posting after the insert means any search typed once the list is visible
                    // already sees these names in the cache.
                    mHandler.obtainMessage(MSG_WHTA_INIT_DATA_SUCCESS, mNewDatas).sendToTarget();
                } else {
                    // An empty result leaves the old cache in place and shows the no-content text
                    // instead of the list.
                    mHandler.sendEmptyMessage(MSG_WHTA_EMPTY_DATA_SUCCESS);
                }
            }
        });

    }
}
