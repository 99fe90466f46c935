/*
 * Lets the user pick a province or directly governed city as a step in choosing a school location,
 * then opens the next screen based on the diploma code from the launching intent. initView reads
 * that code and calls onRefresh, which asks the presenter for provinces. The presenter's reply
 * arrives in getProvinceDataListSuccess, which builds rows on a worker thread and hands them to
 * the main thread through mHandler. The shared mDatas list backs the adapter, and a tap reads its
 * row from that list to build the next route. The school, prefecture and county callbacks have
 * empty bodies on this screen.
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
import java.util.List;

/**
 * Registers this screen with the router under this path.
 */
@Router("native.app.mine.locationschool.province")
public class ProvinceActivity extends BaseActivity<LocationSchoolPresenter, LocationSchoolModel> implements SwipeRefreshLayout.OnRefreshListener, LocationSchoolProtocol.View {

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

    /**
     * Handled in mHandler: this code rebinds the adapter to mDatas and stops the spinner.
     */
    private static final int MSG_WHTA_INIT_DATA_SUCCESS = 1001;
    /**
     * Handled in mHandler: this code only stops the spinner and leaves the shown rows unchanged.
     */
    private static final int MSG_WHTA_EMPTY_DATA_SUCCESS = 1003;

    /**
     * Once loaded, index 0 holds the header row, so adapter positions map directly onto this list.
     */
    private List<LocationSchoolItem> mDatas = new ArrayList<>();

    /**
     * "UNIVERSITY" sends a tap straight to the school list; any other value goes through the
     * prefecture or county step.
     */
    private String mDiplomaCode;

    /**
     * Holds the last row built by the loader thread or the last row tapped, because both paths
     * write it.
     */
    private LocationSchoolItem mEntity;

    private LocationSchoolAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_mine_location_school;
    }

    @Override
    public void initView() {
        mToolbar.setTitle("");
        mToolbarTitle.setText("选择省份(直辖市)");
        this.setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        initRecyclerViewData();
        Bundle extras = getIntent().getExtras();
        // The intent must carry extras with this key: getExtras() returns null when there are
        // none, and onRecyclerItemClick switches on this String, which throws on null.
        mDiplomaCode = extras.getString("mDiplomaCode");
        // Loads the list right away instead of waiting for a pull gesture.
        onRefresh();
    }

    private void initRecyclerViewData() {
        mAdapter = new LocationSchoolAdapter(mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .color(UIUtils.getColor(R.color.divider_gray))
                        .sizeResId(R.dimen.divider_1px)
                        .build()
        );
        // Taps come through this touch listener, and position 0, the header, opens nothing.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position 0 is the header item
                if (position != 0) {
                    mEntity = mDatas.get(position);
                    onRecyclerItemClick(mEntity);
                }
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);
        // Shows the spinner before the first load so the empty list is not mistaken for a result.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        // Every pull sends the same empty query, and the reply arrives in
        // getProvinceDataListSuccess.
        getProvinceDataList(new QueryProvinceDTO());
    }

    public void onRecyclerItemClick(LocationSchoolItem mEntity) {
        // For example, code "UNIVERSITY" and a row with mId 11 open the school route with
        // "?mDiplomaCode=UNIVERSITY&mProvinceId=11".
        switch (mDiplomaCode) {
            case "UNIVERSITY":// 高校会进入此方法
                Routers.open(this, ROUTER_CODE.MINE_LOCATION_SCHOOL_SCHOOL.code + "?mDiplomaCode=" + mDiplomaCode + "&mProvinceId=" + mEntity.mId);
                break;
            default:// 其他学校进入此方法
                // "NORMAL" rows go to the prefecture list. "SELF_GOVERNED" rows skip it and open
                // the county list, with mId2 as the prefecture id. Any other code, such as the
                // header's, opens nothing.
                switch (mEntity.mCode) {
                    case "NORMAL":
                        Routers.open(this, ROUTER_CODE.MINE_LOCATION_SCHOOL_PREFRECTURE.code + "?mDiplomaCode=" + mDiplomaCode + "&mProvinceId=" + mEntity.mId);
                        break;
                    case "SELF_GOVERNED":
                        Routers.open(this, ROUTER_CODE.MINE_LOCATION_SCHOOL_COUNTY.code + "?mDiplomaCode=" + mDiplomaCode + "&mProvinceId=" + mEntity.mId + "&mPrefrectureId=" + mEntity.mId2);
                        break;
                }
                break;
        }
    }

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
    public void getCollegeSchoolByRegion(QuerySchoolDTO mQuerySchoolDTO) {

    }

    @Override
    public void getPrimarySchoolByRegion(QuerySchoolDTO mQuerySchoolDTO) {

    }

    @Override
    public void getProvinceDataList(QueryProvinceDTO mQueryProvinceDTO) {
        // Only delegates; the result comes back through getProvinceDataListSuccess.
        mPresenter.getProvinceDataList(mQueryProvinceDTO);
    }

    @Override
    public void getPrefectureDataList(QueryPrefectureDTO mQueryPrefectureDTO) {

    }

    @Override
    public void getCountyDataList(QueryCountyDTO mQueryCountyDTO) {

    }

    @Override
    public void getCountyDataListSuccess(ServiceResult<List<CountyDTO>> result) {

    }

    @Override
    public void getPrefectureDataListSuccess(ServiceResult<List<PrefectureDTO>> result) {

    }

    @Override
    public void getProvinceDataListSuccess(ServiceResult<List<ProvinceDTO>> result) {
        // Rows are built on a worker thread; only the list swap below runs on the main thread.
        ThreadUtil.getInstance().execute(() -> {
            if (!CollectionUtils.isEmpty(result.data)) {
                List<LocationSchoolItem> items = new ArrayList<>();
                // The header row fills index 0, which the click listener skips.
                mEntity = new LocationSchoolItem(LocationSchoolItem.TYPE_HEADER, "选择省份(直辖市)", "HEADER");
                items.add(mEntity);
                for (ProvinceDTO mProvinceDTO : result.data) {
                    // A directly controlled province is tagged "SELF_GOVERNED" and keeps its
                    // cityId as mId2, which a tap later sends as the prefecture id.
                    if (mProvinceDTO.directControlled) {
                        mEntity = new LocationSchoolItem(mProvinceDTO.name, "SELF_GOVERNED", mProvinceDTO.id, mProvinceDTO.cityId);
                    } else {
                        mEntity = new LocationSchoolItem(mProvinceDTO.name, "NORMAL", mProvinceDTO.id, mProvinceDTO.cityId);
                    }
                    items.add(mEntity);
                }
                // The shared list is replaced on the main thread, then the adapter rebinds it once.
                mHandler.post(() -> {
                    mDatas.clear();
                    mDatas.addAll(items);
                    mHandler.sendEmptyMessage(MSG_WHTA_INIT_DATA_SUCCESS);
                });
            } else {
                // A null or empty reply only stops the spinner, so mDatas and the adapter keep any
                // earlier rows.
                mHandler.sendEmptyMessage(MSG_WHTA_EMPTY_DATA_SUCCESS);
            }
        });
    }

    @Override
    public void getSchoolListSuccess(ServiceResult<List<String>> result) {
        
    }

    /**
     * The no-argument Handler binds to the thread that creates the activity, so handleMessage runs
     * on the main thread and can touch the views.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHTA_INIT_DATA_SUCCESS:
                    // Hands the adapter the same mDatas list that was just refilled.
                    mAdapter.setNewData(mDatas);
                    mSwipeRefreshLayout.setRefreshing(false);
                    break;
                case MSG_WHTA_EMPTY_DATA_SUCCESS:
                    mSwipeRefreshLayout.setRefreshing(false);
                    break;
            }
            super.handleMessage(msg);
        }
    };

}
