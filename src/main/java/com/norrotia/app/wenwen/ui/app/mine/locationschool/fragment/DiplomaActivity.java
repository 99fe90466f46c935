/*
 * Shows a fixed list of five diploma levels and opens the province-selection screen for the one
 * the user taps, passing its code. initView sets up the toolbar, wires the list and calls
 * onRefresh, which rebuilds the rows synchronously through getDiplomaDataSuccess, and no presenter
 * request is made. mDatas is shared with the adapter and starts with a header row, so a tap at
 * position n above 0 reads the item at index n.
 */
package com.norrotia.app.wenwen.ui.app.mine.locationschool.fragment;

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
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.HorizontalDividerItemDecoration;
import com.norrotia.app.wenwen.ui.app.mine.locationschool.LocationSchoolModel;
import com.norrotia.app.wenwen.ui.app.mine.locationschool.LocationSchoolPresenter;
import com.norrotia.app.wenwen.ui.app.mine.locationschool.LocationSchoolProtocol;
import com.norrotia.app.wenwen.ui.app.mine.locationschool.fragment.adapter.LocationSchoolAdapter;
import com.norrotia.app.wenwen.ui.app.mine.locationschool.fragment.adapter.LocationSchoolItem;

import java.util.ArrayList;
import java.util.List;

/**
 * ActivityRouter opens this screen under this route key. Unlike the county screen, it reads no
 * intent extras.
 */
@Router("native.app.mine.locationschool.diploma")
public class DiplomaActivity extends BaseActivity<LocationSchoolPresenter, LocationSchoolModel>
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
     * The adapter is built around this same list, and getDiplomaDataSuccess clears and refills it
     * in place.
     */
    private List<LocationSchoolItem> mDatas = new ArrayList<>();
    private LocationSchoolItem mEntity;
    /**
     * Set from the tapped item's code just before navigating, and sent on as the mDiplomaCode
     * query value.
     */
    private String mDiplomaCode; // 学历代码

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_mine_location_school;
    }

    @Override
    public void initView() {
        mToolbar.setTitle("");
        mToolbarTitle.setText("选择学历");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
        // Must come before onRefresh, since getDiplomaDataSuccess calls setNewData on the mAdapter
        // created here.
        initRecyclerViewData();
        onRefresh();
    }

    /**
     * 获取数据成功
     */
    public void getDiplomaDataSuccess() {
        // Clearing first lets repeated pull-to-refresh calls rebuild the same six rows instead of
        // appending more. The order below puts PRIMARY_SCHOOL at position 1 through UNIVERSITY at
        // position 5.
        mDatas.clear(); // 先清空
        // mEntity is reused as a scratch variable here, so after this method it holds the last
        // row, not a selection.
        mEntity = new LocationSchoolItem(LocationSchoolItem.TYPE_HEADER, "选择学历", "HEADER");
        mDatas.add(mEntity);
        mEntity = new LocationSchoolItem(LocationSchoolItem.TYPE_TEXT, "小学", "PRIMARY_SCHOOL");
        mDatas.add(mEntity);
        mEntity = new LocationSchoolItem(LocationSchoolItem.TYPE_TEXT, "初中", "MIDDLE_SCHOOL");
        mDatas.add(mEntity);
        mEntity = new LocationSchoolItem(LocationSchoolItem.TYPE_TEXT, "中专技校", "COLLEGE_SCHOOL");
        mDatas.add(mEntity);
        mEntity = new LocationSchoolItem(LocationSchoolItem.TYPE_TEXT, "高中", "HIGH_SCHOOL");
        mDatas.add(mEntity);
        mEntity = new LocationSchoolItem(LocationSchoolItem.TYPE_TEXT, "大学及以上", "UNIVERSITY");
        mDatas.add(mEntity);
        // The spinner is switched off in the same call, because the rows are built locally and
        // nothing is pending.
        mAdapter.setNewData(mDatas);
        mSwipeRefreshLayout.setRefreshing(false);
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
                    mEntity = mDatas.get(position);
                    onRecyclerItemClick(mEntity); // 学历点击事件
                }
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);
        // Turned on before initView's onRefresh, which turns it off again within the same call.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    /**
     * onRefresh
     */
    @Override
    public void onRefresh() {
        // Pulling to refresh only rebuilds the same fixed rows; no data is fetched.
        mSwipeRefreshLayout.setRefreshing(true);
        getDiplomaDataSuccess();
    }

    /**
     * Every listed code opens the same province route with only the diploma code in its query, for
     * example ?mDiplomaCode=UNIVERSITY for the last row. A code outside the five opens nothing,
     * and mDiplomaCode is overwritten on every tap.
     */
    public void onRecyclerItemClick(LocationSchoolItem mEntity) {
//      进入省份
        mDiplomaCode = mEntity.mCode;
        switch (mDiplomaCode) {
            case "UNIVERSITY": // 大学及以上
                Routers.open(this, ROUTER_CODE.MINE_LOCATION_SCHOOL_PROVINCE.code
                        + "?mDiplomaCode=" + mDiplomaCode);
                break;
            case "HIGH_SCHOOL": // 高中
                Routers.open(this, ROUTER_CODE.MINE_LOCATION_SCHOOL_PROVINCE.code
                        + "?mDiplomaCode=" + mDiplomaCode);
                break;
            case "COLLEGE_SCHOOL": // 中专技校
                Routers.open(this, ROUTER_CODE.MINE_LOCATION_SCHOOL_PROVINCE.code
                        + "?mDiplomaCode=" + mDiplomaCode);
                break;
            case "MIDDLE_SCHOOL": // 初中
                Routers.open(this, ROUTER_CODE.MINE_LOCATION_SCHOOL_PROVINCE.code
                        + "?mDiplomaCode=" + mDiplomaCode);
                break;
            case "PRIMARY_SCHOOL": // 小学
                Routers.open(this, ROUTER_CODE.MINE_LOCATION_SCHOOL_PROVINCE.code
                        + "?mDiplomaCode=" + mDiplomaCode);
                break;
        }
    }

    /**
     * Empty. This screen builds its list locally and makes no presenter request, so none of the
     * protocol's query or result methods has a body here.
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

    }

    @Override
    public void getCountyDataListSuccess(ServiceResult<List<CountyDTO>> data) {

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
