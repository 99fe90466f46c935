/*
 * Shows the counties of one city as a selectable list and forwards the chosen county to the school
 * screen, along with the diploma, province and city carried in. initView reads the three ids from
 * the intent extras, wires the list, and then calls onRefresh, which asks the presenter for the
 * counties of mPrefrectureId. The reply arrives in getCountyDataListSuccess, which builds the rows
 * in a task handed to ThreadUtil and posts them to mHandler. The handler fills mDatas and the
 * adapter on the thread that created it. A click on any row after the header opens the school
 * route with all four values.
 */
package com.norrotia.app.wenwen.ui.app.mine.locationschool.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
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
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.thread.ThreadUtil;
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.HorizontalDividerItemDecoration;
import com.norrotia.app.wenwen.ui.app.mine.locationschool.LocationSchoolModel;
import com.norrotia.app.wenwen.ui.app.mine.locationschool.LocationSchoolPresenter;
import com.norrotia.app.wenwen.ui.app.mine.locationschool.LocationSchoolProtocol;
import com.norrotia.app.wenwen.ui.app.mine.locationschool.fragment.adapter.LocationSchoolAdapter;
import com.norrotia.app.wenwen.ui.app.mine.locationschool.fragment.adapter.LocationSchoolItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * ActivityRouter opens this screen under this route key, and its query parameters arrive as the
 * intent extras that initView reads.
 */
@Router("native.app.mine.locationschool.county")
public class CountyActivity extends BaseActivity<LocationSchoolPresenter, LocationSchoolModel>
        implements SwipeRefreshLayout.OnRefreshListener, LocationSchoolProtocol.View {
//    定义全局变量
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
    private LocationSchoolAdapter mAdapter;
    /**
     * Backing list shared with the adapter. Once data has loaded, index 0 is the header row, so
     * click positions map straight onto indexes of this list.
     */
    private List<LocationSchoolItem> mDatas = new ArrayList<>();
    private LocationSchoolItem mEntity;
    private String mDiplomaCode; // 学历代码
    private String mProvinceId; // 省份id
    /**
     * The city whose counties are queried on every refresh. It is also passed on unchanged in the
     * school route's query.
     */
    private String mPrefrectureId; // 城市id
//  消息处理
    private static final int MSG_WHTA_INIT_DATA_SUCCESS = 1001;
    private static final int MSG_WHTA_EMPTY_DATA_SUCCESS = 1003;
    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the activity. handleMessage therefore touches mDatas, the adapter and the spinner
     * there, not on the thread that built the rows.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
//              拼数据成功
                case MSG_WHTA_INIT_DATA_SUCCESS:
                    // The rows built on the worker thread are copied into mDatas and reach the
                    // adapter only at this point.
                    mDatas.clear(); // 先清空
                    mDatas.addAll((List<LocationSchoolItem>) msg.obj);
                    mAdapter.setNewData(mDatas);
                    mSwipeRefreshLayout.setRefreshing(false);
                    break;
//              无数据
                case MSG_WHTA_EMPTY_DATA_SUCCESS:
                    // An empty result only stops the spinner. Rows from an earlier load stay on
                    // screen, and no header is added.
                    mSwipeRefreshLayout.setRefreshing(false);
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
        mToolbar.setTitle("");
        mToolbarTitle.setText("选择县(区)");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
        // Must run before onRefresh, because the refresh result is delivered into mAdapter and the
        // spinner, and both are set up here.
        initRecyclerViewData();
        // The extras have to be read before onRefresh, which builds its query from mPrefrectureId.
        Bundle bundle = getIntent().getExtras();
        this.mDiplomaCode = bundle.getString("mDiplomaCode"); // 学历代码
        this.mProvinceId = bundle.getString("mProvinceId"); // 省份id
        this.mPrefrectureId = bundle.getString("mPrefrectureId"); // 城市id
        onRefresh();
    }

    /**
     * initRecyclerViewData
     */
    private void initRecyclerViewData() {
        // 设置适配器
        mAdapter = new LocationSchoolAdapter(mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(UIUtils.getColor(R.color.divider_gray))
                .sizeResId(R.dimen.divider_1px).build());
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 第0项为标题
                if (position != 0) {
                    // Position 0 is skipped so the header never navigates. With three counties
                    // loaded, positions 1 to 3 map to the counties in the order the server
                    // returned them.
                    mEntity = mDatas.get(position);
                    onRecyclerItemClick(mEntity); // 县(区)点击事件
                }
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);
        mSwipeRefreshLayout.setRefreshing(true);
    }

    /**
     * onRefresh
     */
    @Override
    public void onRefresh() {
        // Called from initView and again on each pull gesture. Every call sends a fresh county
        // query, and the spinner stays on until mHandler receives one of its two messages.
        mSwipeRefreshLayout.setRefreshing(true);
        getCountyDataList(new QueryCountyDTO(mPrefrectureId));
    }

    /**
     * The parameter shadows the field of the same name. Each of the five listed diploma codes
     * builds the identical school-route query, and a code not listed opens nothing. For example,
     * HIGH_SCHOOL with province p, city c and county k opens the route with
     * ?mDiplomaCode=HIGH_SCHOOL&mProvinceId=p&mPrefrectureId=c&mCountyId=k.
     */
    public void onRecyclerItemClick(LocationSchoolItem mEntity) {
//      进入学校
        switch (this.mDiplomaCode) {
            case "UNIVERSITY": // 大学及以上
                Routers.open(this, ROUTER_CODE.MINE_LOCATION_SCHOOL_SCHOOL.code
                        + "?mDiplomaCode=" + mDiplomaCode
                        + "&mProvinceId=" + mProvinceId
                        + "&mPrefrectureId=" + mPrefrectureId
                        + "&mCountyId=" + mEntity.mId);
                break;
            case "HIGH_SCHOOL": // 高中
                Routers.open(this, ROUTER_CODE.MINE_LOCATION_SCHOOL_SCHOOL.code
                        + "?mDiplomaCode=" + mDiplomaCode
                        + "&mProvinceId=" + mProvinceId
                        + "&mPrefrectureId=" + mPrefrectureId
                        + "&mCountyId=" + mEntity.mId);
                break;
            case "COLLEGE_SCHOOL": // 中专技校
                Routers.open(this, ROUTER_CODE.MINE_LOCATION_SCHOOL_SCHOOL.code
                        + "?mDiplomaCode=" + mDiplomaCode
                        + "&mProvinceId=" + mProvinceId
                        + "&mPrefrectureId=" + mPrefrectureId
                        + "&mCountyId=" + mEntity.mId);
                break;
            case "MIDDLE_SCHOOL": // 初中
                Routers.open(this, ROUTER_CODE.MINE_LOCATION_SCHOOL_SCHOOL.code
                        + "?mDiplomaCode=" + mDiplomaCode
                        + "&mProvinceId=" + mProvinceId
                        + "&mPrefrectureId=" + mPrefrectureId
                        + "&mCountyId=" + mEntity.mId);
                break;
            case "PRIMARY_SCHOOL": // 小学
                Routers.open(this, ROUTER_CODE.MINE_LOCATION_SCHOOL_SCHOOL.code
                        + "?mDiplomaCode=" + mDiplomaCode
                        + "&mProvinceId=" + mProvinceId
                        + "&mPrefrectureId=" + mPrefrectureId
                        + "&mCountyId=" + mEntity.mId);
                break;
        }
    }

    /**
     * Empty. Of the presenter requests, this screen makes only the county query, so only
     * getCountyDataList and getCountyDataListSuccess have bodies.
     */
    @Override
    public void getUniversityByProvince(QuerySchoolDTO mQuerySchoolDTO) {

    }

    @Override
    public void getHighSchoolByRegion(QuerySchoolDTO mQuerySchoolDTO) {

    }

    @Override
    public void getMiddleSchoolByRegion(QuerySchoolDTO mQuerySchoolDTO) {

    }

    @Override
    public void getPrimarySchoolByRegion(QuerySchoolDTO mQuerySchoolDTO) {

    }

    @Override
    public void getCollegeSchoolByRegion(QuerySchoolDTO mQuerySchoolDTO) {

    }

    @Override
    public void getProvinceDataList(QueryProvinceDTO mQueryProvinceDTO) {

    }

    @Override
    public void getPrefectureDataList(QueryPrefectureDTO mQueryPrefectureDTO) {

    }

    @Override
    public void getCountyDataList(QueryCountyDTO mQueryCountyDTO) {
        // Only forwards the query to the presenter; the result comes back through
        // getCountyDataListSuccess.
        this.mPresenter.getCountyDataList(mQueryCountyDTO);
    }

    @Override
    public void getCountyDataListSuccess(ServiceResult<List<CountyDTO>> data) {
        // The rows are built inside a task given to ThreadUtil, and the outcome goes back through
        // mHandler, whose thread is where mDatas and the views are changed.
        ThreadUtil.getInstance().execute(() -> {
            if (!CollectionUtils.isEmpty((Collection) data.data)) {
                // A new list is built so that a refresh replaces the rows instead of appending
                // duplicates. mDatas is only replaced when the new result has data.
                List<LocationSchoolItem> mNewDatas = new ArrayList<>();
                // The header is always the first row, which is why the click listener ignores
                // position 0. Three returned counties give four rows.
                mNewDatas.add(new LocationSchoolItem(LocationSchoolItem.TYPE_HEADER, "选择县(区)", "HEADER"));
                for (CountyDTO mCountyDTO : data.data) {
                    // Each county row carries its name and its id. The click later reads that id
                    // as mId and sends it as mCountyId.
                    mNewDatas.add(new LocationSchoolItem(mCountyDTO.name, "", mCountyDTO.id));
                }
                mHandler.obtainMessage(MSG_WHTA_INIT_DATA_SUCCESS, mNewDatas).sendToTarget();
            } else {
                mHandler.sendEmptyMessage(MSG_WHTA_EMPTY_DATA_SUCCESS);
            }
        });
    }

    @Override
    public void getPrefectureDataListSuccess(ServiceResult<List<PrefectureDTO>> data) {

    }

    @Override
    public void getProvinceDataListSuccess(ServiceResult<List<ProvinceDTO>> data) {

    }

    @Override
    public void getSchoolListSuccess(ServiceResult<List<String>> data) {

    }
}
