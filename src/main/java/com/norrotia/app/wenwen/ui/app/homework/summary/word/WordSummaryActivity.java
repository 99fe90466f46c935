/*
 * Shows one homework's per-word results as a pull-to-refresh list. initView reads the homework id
 * and an optional message from the intent extras, then calls onRefresh, which sends the query
 * through the view's request method to the presenter. On success, the rows are built in a runnable
 * given to ThreadUtil, and a message code is posted to mHandler. The overrides for init success,
 * empty data and errors switch between the list and the no-content text and stop the spinner.
 */
package com.norrotia.app.wenwen.ui.app.homework.summary.word;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.util.thread.ThreadUtil;
import com.norrotia.app.wenwen.ui.app.homework.summary.SummaryModel;
import com.norrotia.app.wenwen.ui.app.homework.summary.SummaryPresenter;
import com.norrotia.app.wenwen.ui.app.homework.summary.SummaryProtocol;
import com.norrotia.app.wenwen.ui.app.homework.summary.adapter.SummaryAdapter;
import com.norrotia.app.wenwen.ui.app.homework.summary.adapter.SummaryItem;
import com.norrotia.library.homework.entity.QueryUserWordResultDTO;
import com.norrotia.library.homework.entity.UserWordResultDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 单词学习记录
 */
@Router("native.app.homework.detail.sumword")
public class WordSummaryActivity extends BaseActivity<SummaryPresenter, SummaryModel> implements
        SummaryProtocol.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.m_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /*无内容*/
    @BindView(R.id.m_no_content_title)
    TextView mNoContentTitle;

    /**
     * Given to the adapter at creation. A successful load with data replaces this reference with a
     * fresh list, which messageInitDataSuccess then hands to the adapter.
     */
    List<SummaryItem> mSummaryDatas = new ArrayList<>();
    private SummaryAdapter mSummaryAdapter;
    /**
     * Holds only the last row the loop created; every row is also added to the new list.
     */
    private SummaryItem mSummaryEntity;
    /**
     * One query object serves every refresh, so the homework id set in initView applies to later
     * pulls as well.
     */
    private QueryUserWordResultDTO mQueryUserWordResultDTO = new QueryUserWordResultDTO();

    /**
     * 消息
     */
    private String msg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_homework_summary_word;
    }

    @Override
    public void initView() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());

        /*初始化RecyclerView*/
        initRecyclerViewData();
        // Extras are read after the list is set up and before the first request, so that request
        // already carries the homework id; without extras the id keeps whatever
        // QueryUserWordResultDTO holds by default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mQueryUserWordResultDTO.homeworkId = bundle.getString("id");
            msg = bundle.getString("msg");
        }
        // The first load goes through the same path as a pull-to-refresh.
        onRefresh();
    }

    /**
     * 初始化列表数据
     */
    private void initRecyclerViewData() {
        mSummaryAdapter = new SummaryAdapter(mSummaryDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mSummaryAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);
        // The spinner starts before the first request. The empty, loaded and error handlers below
        // stop it.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void getHomeWorkUserResult(QueryUserWordResultDTO mUserWordResultDTO) {
        mPresenter.getHomeWorkUserResult(mUserWordResultDTO);
    }

    @Override
    public void getHomeWorkUserResultSuccess(ServiceResult<List<UserWordResultDTO>> result) {

        // When the message from the extras is not empty, it is shown on every successful load,
        // each refresh included.
        if (StringUtils.isNoneEmpty(msg)) {
            showMsg(msg);
        }

        // Code 10001 is posted when result.data has items; code 10002 is posted when the result is
        // null or its data is null or empty.
        ThreadUtil.getInstance().execute(() -> {
            if (result != null) {
                // A new list is built so that a refresh replaces the rows instead of
                // appending to them.
                List<SummaryItem> items = new ArrayList<>();
                if (!CollectionUtils.isEmpty(result.data)) {
                    for (UserWordResultDTO mWordSummaryDTO : result.data) {
                        mSummaryEntity = new SummaryItem<>(SummaryItem.TYPE_WORD_SUMMARY, mWordSummaryDTO);
                        items.add(mSummaryEntity);
                    }
                    // The field changes only when there is data; after an empty result it still
                    // holds the previous rows while the list is hidden.
                    mSummaryDatas = items;
                    //正常初始化成功数据
                    mHandler.sendEmptyMessage(10001);
                } else {
                    // 数据为空
                    mHandler.sendEmptyMessage(10002);
                }
            } else {
                // 数据为空
                mHandler.sendEmptyMessage(10002);
            }
        });
    }

    @Override
    public void messageDataEmptySuccess() {
        super.messageDataEmptySuccess();
        // The no-content text replaces the list until a load with data restores it.
        mNoContentTitle.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * A failed request stops the spinner, so a pull can ask again.
     */
    @Override
    public void showErrorLayout() {
        super.showErrorLayout();
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void messageInitDataSuccess() {
        super.messageInitDataSuccess();
        // Gives the adapter the list just built, replacing the rows it held.
        mSummaryAdapter.setNewData(mSummaryDatas);
        mNoContentTitle.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Both the first load and each pull pass the same query object.
        getHomeWorkUserResult(mQueryUserWordResultDTO);
    }
}
