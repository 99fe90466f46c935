/*
 * Shows the prefectures of one province and forwards the picked one to the county screen. initView
 * binds the list, reads the school type and province id from the intent extras, then calls
 * onRefresh. onRefresh asks the presenter for that province's prefectures.
 * getPrefectureDataListSuccess turns the reply into list items in a ThreadUtil task and posts them
 * to mHandler, which swaps them into mDatas on the UI thread. A row click opens the county route
 * with the school type, province id and prefecture id in its query.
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
 * 选择市（州）
 * ================================================
 */

@Router("native.app.mine.locationschool.prefrecture")
public class PrefrectureActivity extends BaseActivity<LocationSchoolPresenter, LocationSchoolModel> implements SwipeRefreshLayout.OnRefreshListener, LocationSchoolProtocol.View {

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
    private List<LocationSchoolItem> mDatas = new ArrayList<>();
    private LocationSchoolItem mEntity;
    /**
     * Message codes that mHandler switches on. Each reply to a prefecture request posts exactly
     * one of them.
     */
    private static final int MSG_WHTA_INIT_DATA_SUCCESS = 1001;
    private static final int MSG_WHTA_EMPTY_DATA_SUCCESS = 1003;
    // 类型
    private String mDiplomaCode;
    /**
     * Province whose prefectures are requested. It is forwarded unchanged to the county screen.
     */
    private String mProvinceId;

    /**
     * The Handler is created with no Looper argument while the activity is built, so it handles
     * messages on the main thread. Its adapter and refresh calls therefore run on the UI thread
     * even though the list is built elsewhere.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WHTA_INIT_DATA_SUCCESS:
                    // The list is cleared and refilled in place, not replaced, because the adapter
                    // was built on mDatas and click positions index into mDatas.
                    mDatas.clear();
                    mDatas.addAll((List<LocationSchoolItem>) msg.obj);
                    mAdapter.setNewData(mDatas);
                    mSwipeRefreshLayout.setRefreshing(false);
                    break;
                // An empty reply only stops the spinner. Rows already shown stay as they were.
                case MSG_WHTA_EMPTY_DATA_SUCCESS:
                    mSwipeRefreshLayout.setRefreshing(false);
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
        // Toolbar 设置
        mToolbar.setTitle("");
        mToolbarTitle.setText("选择市(州)");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        // RecyclerView
        initRecyclerViewData();
        // The extras "mDiplomaCode" and "mProvinceId" must be present. They are read before
        // onRefresh because the request and later clicks both use them.
        Bundle bundle = getIntent().getExtras();
        mDiplomaCode = bundle.getString("mDiplomaCode");
        mProvinceId = bundle.getString("mProvinceId");
        onRefresh();
    }

    private void initRecyclerViewData() {
        mAdapter = new LocationSchoolAdapter(mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(UIUtils.getColor(R.color.divider_gray)).sizeResId(R.dimen.divider_1px).build());
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row 0 is the header row that getPrefectureDataListSuccess always puts first, so
                // a click on it selects nothing.
                if (position == 0) {
                    return;
                }
                mEntity = mDatas.get(position);
				onRecyclerItemClick(mEntity);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);
        // The spinner starts here, before any data is requested, and onRefresh sets it again.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    /**
     * Called once from initView and again on each swipe. Every call re-requests the whole list for
     * mProvinceId.
     */
    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        getPrefectureDataList(new QueryPrefectureDTO(mProvinceId));
    }

	/**
	 * Each of the five known school types opens the same county route with the same query, so the
	 * type is passed along rather than changing the target. For example, HIGH_SCHOOL, province P1
	 * and an item with mId C7 give the route code followed by
	 * "?mDiplomaCode=HIGH_SCHOOL&mProvinceId=P1&mPrefrectureId=C7". Any other code opens nothing.
	 */
	public void onRecyclerItemClick(LocationSchoolItem mEntity) {
        switch (mDiplomaCode) {
            case "COLLEGE_SCHOOL": // 大专院校
                Routers.open(this,
                        ROUTER_CODE.MINE_LOCATION_SCHOOL_COUNTY.code
                                + "?mDiplomaCode=" + mDiplomaCode
                                + "&mProvinceId=" + mProvinceId
                                + "&mPrefrectureId=" + mEntity.mId);
                break;
            case "HIGH_SCHOOL": // 高中
                Routers.open(this,
                        ROUTER_CODE.MINE_LOCATION_SCHOOL_COUNTY.code
                                + "?mDiplomaCode=" + mDiplomaCode
                                + "&mProvinceId=" + mProvinceId
                                + "&mPrefrectureId=" + mEntity.mId);
                break;
            case "MIDDLE_SCHOOL": // 初中
                Routers.open(this,
                        ROUTER_CODE.MINE_LOCATION_SCHOOL_COUNTY.code
                                + "?mDiplomaCode=" + mDiplomaCode
                                + "&mProvinceId=" + mProvinceId
                                + "&mPrefrectureId=" + mEntity.mId);
                break;
            case "PRIMARY_SCHOOL": // 小学
                Routers.open(this,
                        ROUTER_CODE.MINE_LOCATION_SCHOOL_COUNTY.code
                                + "?mDiplomaCode=" + mDiplomaCode
                                + "&mProvinceId=" + mProvinceId
                                + "&mPrefrectureId=" + mEntity.mId);
                break;
            case "UNIVERSITY": // 高校
                Routers.open(this,
                        ROUTER_CODE.MINE_LOCATION_SCHOOL_COUNTY.code
                                + "?mDiplomaCode=" + mDiplomaCode
                                + "&mProvinceId=" + mProvinceId
                                + "&mPrefrectureId=" + mEntity.mId);
                break;
        }
    }

	/**
	 * On this screen only the prefecture request and its success callback act. The other protocol
	 * methods have empty bodies.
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
	public void getCollegeSchoolByRegion(QuerySchoolDTO mQuerySchoolDTO) {

	}

	@Override
	public void getPrimarySchoolByRegion(QuerySchoolDTO mQuerySchoolDTO) {

	}

	@Override
	public void getProvinceDataList(QueryProvinceDTO provinceDTO) {

	}

	/**
	 * Passes the query straight to the presenter. This is the only request this screen sends.
	 */
	@Override
	public void getPrefectureDataList(QueryPrefectureDTO mQueryPrefectureDTO) {
		mPresenter.getPrefectureDataList(mQueryPrefectureDTO);
	}

	@Override
	public void getCountyDataList(QueryCountyDTO mQueryCountyDTO) {

	}

	@Override
	public void getCountyDataListSuccess(ServiceResult<List<CountyDTO>> listServiceResult) {

	}

    /**
     * The task may run off the main thread, so it touches no views and hands its result over only
     * through mHandler. For a reply with three prefectures it builds four items: the header first,
     * then one item per prefecture in reply order, each carrying its name, an empty second text
     * and its id.
     */
    @Override
    public void getPrefectureDataListSuccess(ServiceResult<List<PrefectureDTO>> listServiceResult) {
        ThreadUtil.getInstance().execute(() -> {
            if (!CollectionUtils.isEmpty(listServiceResult.data)) {
                List<LocationSchoolItem> mNewDatas = new ArrayList<>();
                mNewDatas.add(new LocationSchoolItem(LocationSchoolItem.TYPE_HEADER, "选择市(州)", "HEADER"));
                for (PrefectureDTO mPrefectureDTO : listServiceResult.data) {
                    mNewDatas.add(new LocationSchoolItem(mPrefectureDTO.name, "", mPrefectureDTO.id));
                }
                // obtainMessage carries the new list as msg.obj. The handler copies it into
                // mDatas, so this list is not read again after posting.
                mHandler.obtainMessage(MSG_WHTA_INIT_DATA_SUCCESS, mNewDatas).sendToTarget();
            } else {
                // A reply with no prefectures still posts a message so that the refresh spinner
                // stops.
                mHandler.sendEmptyMessage(MSG_WHTA_EMPTY_DATA_SUCCESS);
            }
        });
    }

    @Override
    public void getProvinceDataListSuccess(ServiceResult<List<ProvinceDTO>> listServiceResult) {

    }

	@Override
	public void getSchoolListSuccess(ServiceResult<List<String>> servicePage) {

	}
}
