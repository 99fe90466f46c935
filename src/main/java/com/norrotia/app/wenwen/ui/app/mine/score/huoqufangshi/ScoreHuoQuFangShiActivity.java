/*
 * Loads a list of entries from the service and shows them as rows of a RecyclerView inside a
 * NestedScrollView. initView sets up the toolbar, then builds the adapter over the shared mDatas
 * list, and only then sends a single request with an empty QueryScoreHuoQuDTO. This order matters
 * because the success handler uses mAdapter. On success each ScoreHuoQuDTO is wrapped in a
 * ScoreHuoQuFangShiItem, the list is handed to the adapter, and the scroll view returns to the
 * top. Any error shows the error layout instead.
 */
package com.norrotia.app.wenwen.ui.app.mine.score.huoqufangshi;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.activity.BaseSimpleActivity;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.data.dto.mine.score.huoqu.QueryScoreHuoQuDTO;
import com.norrotia.app.wenwen.data.dto.mine.score.huoqu.ScoreHuoQuDTO;
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.HorizontalDividerItemDecoration;
import com.norrotia.app.wenwen.ui.app.mine.score.huoqufangshi.adapter.ScoreHuoQuFangShiAdapter;
import com.norrotia.app.wenwen.ui.app.mine.score.huoqufangshi.adapter.ScoreHuoQuFangShiItem;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

@Router("native.app.mine.wendou.huoqufanshi")
public class ScoreHuoQuFangShiActivity extends BaseSimpleActivity {

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;

    private ScoreHuoQuFangShiAdapter mAdapter;
    /**
     * Initialised when the object is created, so the adapter never receives null. This same list
     * object is cleared and refilled on each success.
     */
    private List<ScoreHuoQuFangShiItem> mDatas = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_app_mine_score_huoqufangshi;
    }

    @Override
    public void initView() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Must come before the request, because the response handler calls mAdapter.setNewData and
        // needs the adapter to exist.
        initRecyclerViewData();
        // Sends a freshly built, unfilled query. This is the only place the screen requests data.
        getScoreHuoQuDatas(new QueryScoreHuoQuDTO());
    }

    private void initRecyclerViewData() {
        mAdapter = new ScoreHuoQuFangShiAdapter(mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The RecyclerView stops dispatching nested scroll events, so the enclosing
        // NestedScrollView does the scrolling for the whole page.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
        // Draws a divider between rows, using the divider_gray color and the divider_1px
        // dimension.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(UIUtils.getColor(R.color.divider_gray))
                .sizeResId(R.dimen.divider_1px)
                .build());
    }

    public void getScoreHuoQuDatas(QueryScoreHuoQuDTO mQueryScoreHuoQuDTO) {
        // Same error chain as the other service calls: HttpResultFunc supplies the fallback
        // observable, and RxSchedulers.io_main is composed on before subscribing.
        Observable<ServiceResult<List<ScoreHuoQuDTO>>> ret = Api.getInstance().service
                .getScoreHuoQuDatas(mQueryScoreHuoQuDTO)
                .onErrorResumeNext(new HttpResultFunc())
                .compose(RxSchedulers.<ServiceResult<List<ScoreHuoQuDTO>>>io_main());

        mRxManager.add(ret.subscribe(new NorrotiaObserver<ServiceResult<List<ScoreHuoQuDTO>>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            protected void onError(ApiException e) {
                showErrorLayout();
            }

            @Override
            public void onNext(ServiceResult<List<ScoreHuoQuDTO>> result) {
                hideLoadingLayout();
                ProcessDialogUtil.hide();
                // A reply needs both the success flag and a non-null list. An empty list still
                // passes and just leaves no rows.
                if (result.success && result.data != null) {
                    getScoreHuoQuDatasSuccess(result);
                } else {
                    showErrorLayout();
                }
            }
        }));
    }


    public void getScoreHuoQuDatasSuccess(ServiceResult<List<ScoreHuoQuDTO>> result) {
        // Clearing first makes a repeated success replace the rows instead of appending, so two
        // replies of 3 entries leave 3 rows, not 6. result.data is non-null here because onNext
        // has checked it.
        mDatas.clear();
        for (ScoreHuoQuDTO mScoreHuoQuDTO : result.data) {
            mDatas.add(new ScoreHuoQuFangShiItem(mScoreHuoQuDTO));
        }
        mAdapter.setNewData(mDatas);
        // Returns the outer scroll view to the top once the new rows are set.
        mNestedScrollView.smoothScrollTo(0, 0);
    }


}
