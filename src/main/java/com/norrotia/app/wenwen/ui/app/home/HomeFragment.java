/*
 * Shows the home screen's module list in a pull-to-refresh RecyclerView. It first renders any
 * section data cached through SPUtil, then asks the hosting MainActivity for fresh data. The
 * fragment never sends the request itself: MainActivity is expected to call back into
 * getHomeAppModuleInfoSuccess or getHomeAppModuleInfoError. paraMap holds the request state shared
 * by the initial load, pull-to-refresh and retry. initRecyclerViewData must run before any
 * callback, because the callbacks touch mAdapter and the swipe layout.
 */
package com.norrotia.app.wenwen.ui.app.home;

import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.fragment.BaseFragment;
import com.norrotia.app.wenwen.base.util.SPUtil;
import com.norrotia.app.wenwen.data.dto.course.AppModuleBaseDTO;
import com.norrotia.app.wenwen.library.util.common.GsonUtil;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.ui.app.adapter.main.adapter.AdapterUtil;
import com.norrotia.app.wenwen.ui.app.adapter.main.adapter.MultipleItem;
import com.norrotia.app.wenwen.ui.app.adapter.main.adapter.MultipleItemQuickAdapter;
import com.norrotia.app.wenwen.ui.app.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    public static final String SP_KEY_SECTION_VERSION = "SP_KEY_MAIN_INDEX_SECTION_VERSION";
    public static final String SP_KEY_SECTION_DATA = "SP_KEY_MAIN_INDEX_SECTION_DATA";

    @BindView(R.id.m_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.m_recyclerview)
    RecyclerView mRecyclerView;

    /**
     * The adapter is built on this list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<MultipleItem> mDatas = new ArrayList<>();
    private MultipleItemQuickAdapter mAdapter;

    /**
     * Reused for every fetch, so an entry put once stays for all later requests.
     */
    private ArrayMap<String, Object> paraMap = new ArrayMap<>();
    private AppModuleBaseDTO sectionDataResult;
    private Handler mHandler = new Handler();

    @Override
    public View initViews(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_main_home_index, container, false);
    }

    @Override
    public void initData() {
        initRecyclerViewData();
        paraMap.put("version", "0.0.0");
        paraMap.put("type", "home");

        // Cached content is shown only when both a stored version and stored data exist; otherwise
        // the first fetch goes out with version 0.0.0.
        if (StringUtils.isEmpty((String) SPUtil.get(SP_KEY_SECTION_VERSION, ""))) {
            // 加载最新数据
            getHomeAppModuleInfo(paraMap);
        } else {
            String jsonData = (String) SPUtil.get(SP_KEY_SECTION_DATA, "");
            if (StringUtils.isEmpty(jsonData)) {
                getHomeAppModuleInfo(paraMap);
            } else {
                sectionDataResult = GsonUtil.getBean(jsonData, AppModuleBaseDTO.class);
                // Forcing needUpdate to true makes the success handler rebuild the list from the
                // cached copy instead of returning early.
                sectionDataResult.needUpdate = true;
                // 显示旧数据
                getHomeAppModuleInfoSuccess(sectionDataResult);
                // 加载最新数据
                paraMap.put("version", sectionDataResult.version);
                // The cached version replaces 0.0.0 in paraMap before the fresh request is sent.
                getHomeAppModuleInfo(paraMap);
            }
        }
    }

    private void initRecyclerViewData() {
        mAdapter = new MultipleItemQuickAdapter(getActivity(), mDatas);
        mAdapter.isFirstOnly(true);
        mAdapter.openLoadAnimation(2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // The spinner stays on until the first success or error callback turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // Once set, forceUpdate remains in paraMap, so later fetches, including retry, also carry
        // it.
        paraMap.put("forceUpdate", true);
        getHomeAppModuleInfo(paraMap);
    }

    public void getHomeAppModuleInfo(ArrayMap<String, Object> paraMap) {
        // When the fragment has no activity or a different host, no request is sent.
        if (getActivity() instanceof MainActivity){
            ((MainActivity) getActivity()).getHomeAppModuleInfo(paraMap);
        }
    }

    /**
     * 获取首页导航模块样式
     */
    private void getHomeAppModuleInfo() {
        getHomeAppModuleInfo(paraMap);
    }

    private void handleCache(String version) {
        // 缓存模块版本号
        SPUtil.put(SP_KEY_SECTION_VERSION, version);
    }

    public void getHomeAppModuleInfoSuccess(AppModuleBaseDTO result) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (result != null) {
            // A result with needUpdate false leaves the current list untouched and only hides the
            // loading layout.
            if (!result.needUpdate) {
                mHandler.postDelayed(() -> hideLoadingLayout(), 500);
                return;
            }
            mDatas.clear();
            // The static flag is true only while handleAdapterData runs; afterwards it is set to
            // !needUpdate, which is false here because needUpdate is true.
            MultipleItemQuickAdapter.M_RESET_DATA = result.needUpdate;
            AdapterUtil.handleAdapterData(result, mDatas, mAdapter, true,
                    true, false, true, SP_KEY_SECTION_DATA);
            // The version is saved after the list is rebuilt, so a later initData can take the
            // cached branch if the data key is also set.
            handleCache(result.version);
            MultipleItemQuickAdapter.M_RESET_DATA = !result.needUpdate;
        }
        // A null result also ends here, which hides the loading layout after 500 ms and keeps the
        // old list.
        mHandler.postDelayed(() -> hideLoadingLayout(), 500);
    }

    public void getHomeAppModuleInfoError() {
        mSwipeRefreshLayout.setRefreshing(false);
        showErrorLayout();
    }

    @Override
    public void onRetryBtnClick() {
        super.onRetryBtnClick();
        // Retry resends the same paraMap through the private overload.
        getHomeAppModuleInfo();
    }
}
