/*
 * Shows the current user's reward bean count and a list of honor levels fetched from the server.
 * initView sets up the toolbar, builds the adapter over the shared mDatas list with a header row,
 * fills in the count, and then starts the request. The adapter has to exist before the request is
 * made, because the success path calls setNewData on it. The request runs on an IO scheduler and
 * delivers on the main thread. A successful result replaces mDatas and scrolls the page to the
 * top, while failures show the error layout.
 */
package com.norrotia.app.wenwen.ui.app.mine.hornor.main;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.activity.BaseSimpleActivity;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.data.dto.mine.hornor.HornorLevelDTO;
import com.norrotia.app.wenwen.data.dto.mine.hornor.QueryHornorLevelDTO;
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.HorizontalDividerItemDecoration;
import com.norrotia.app.wenwen.ui.app.mine.hornor.adapter.HornorLevelAdapter;
import com.norrotia.app.wenwen.ui.app.mine.hornor.adapter.HornorLevelItem;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

@Router("native.app.mine.hornor.main")
public class HornorMainActivity extends BaseSimpleActivity {
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.m_hornor_value)
    TextView mHornorValue;

    /**
     * The adapter shares this list: it is passed to the adapter's constructor and again to
     * setNewData, so clearing and refilling it changes the adapter's backing data.
     */
    private List<HornorLevelItem> mDatas = new ArrayList<>();
    private HornorLevelAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_mine_hornor_main;
    }

    @Override
    public void initView() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> finish());
        initRecyclerViewData();
        mHornorValue.setText(WenWenApplication.currentUser().getRewardBeanNum());
        // Sends a newly constructed query with no fields set here.
        getHornorLevelList(new QueryHornorLevelDTO());
    }

    /**
     * 获取用户的荣誉等级
     */
    private void getHornorLevelList(QueryHornorLevelDTO queryHornorLevelDTO) {
        Observable<ServiceResult<List<HornorLevelDTO>>> ret = Api.getInstance().service
                .getHornorLevelList(queryHornorLevelDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.io_main());
        // Adding the subscription to mRxManager keeps it with the activity's other subscriptions.
        mRxManager.add(ret.subscribe(new NorrotiaObserver<ServiceResult<List<HornorLevelDTO>>>() {
            @Override
            protected void onError(ApiException e) {
                // This path only shows the error layout; the loading layout and the progress
                // dialog are hidden in onNext.
                showErrorLayout();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(ServiceResult<List<HornorLevelDTO>> result) {
                // Both indicators are cleared for any delivered result before success is checked,
                // so a failed result leaves no spinner behind the error layout.
                hideLoadingLayout();
                ProcessDialogUtil.hide();
                // A result counts only if success is set and data is non-null. An empty list still
                // passes and leaves just the header row.
                if (result.success && result.data != null) {
                    getHornorLevelListSuccess(result);
                } else {
                    showErrorLayout();
                }
            }
        }));
    }

    /**
     * 数据请求成功的回调处理
     */
    public void getHornorLevelListSuccess(ServiceResult<List<HornorLevelDTO>> result) {
        // Clearing first means a repeat call replaces items instead of appending them: two
        // successive results of 3 levels leave 3 rows, not 6.
        mDatas.clear();
        for (HornorLevelDTO mWenDouHuoQuDTO : result.data) {
            mDatas.add(new HornorLevelItem(mWenDouHuoQuDTO));
        }
        mAdapter.setNewData(mDatas);
        // The list sits inside a NestedScrollView with nested scrolling turned off, so the outer
        // scroll view is the one that returns to the top.
        mNestedScrollView.smoothScrollTo(0, 0);
    }

    private void initRecyclerViewData() {
        // adapter
        mAdapter = new HornorLevelAdapter(mDatas);
        // header view
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_hornor_level_header_layout, null);
        mAdapter.addHeaderView(headerView);
        // recyclerview
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Turning off nested scrolling lets the enclosing NestedScrollView do all the scrolling
        // for the list.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
        // Separates rows with a gray divider sized by divider_1px.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(UIUtils.getColor(R.color.divider_gray)).sizeResId(R.dimen.divider_1px).build());
    }
}
