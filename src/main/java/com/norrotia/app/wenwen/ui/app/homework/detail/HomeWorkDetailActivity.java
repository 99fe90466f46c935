/*
 * Shows the word list of one homework assignment and lets the student open the word-viewing and
 * level screens before starting the task. The HomeWorkDTO arrives as a Parcelable extra. initView
 * takes its id for both the list query and the storage keys, restores two per-homework "finished"
 * flags through SPUtil, and then loads the list. Loading goes through mPresenter, and results come
 * back in getHomeWorkWordListSuccess. That method builds the row items on a ThreadUtil worker,
 * swaps them into mDatas on mHandler, and messageInitDataSuccess then shows the count and
 * refreshes the adapter. The two flags together decide the start button's label and colour, and
 * each setter stores its flag again.
 */
package com.norrotia.app.wenwen.ui.app.homework.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.PARCELABLE_KEY;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.SPUtil;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.dialog.AlertDialogUtil;
import com.norrotia.app.wenwen.library.util.dialog.OnAlertDialogClickListener;
import com.norrotia.app.wenwen.library.util.thread.ThreadUtil;
import com.norrotia.app.wenwen.library.view.widget.statebutton.StateButton;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.CHUAN_GUAN_TYPE;
import com.norrotia.app.wenwen.ui.app.ego.beidanci.yuebao.YUE_BAO_TYPE;
import com.norrotia.app.wenwen.ui.app.ego.main.EgoMainFragment;
import com.norrotia.app.wenwen.ui.app.homework.content.HomeWorkContentActivity;
import com.norrotia.app.wenwen.ui.app.homework.detail.adapter.WordDetailAdapter;
import com.norrotia.app.wenwen.ui.app.homework.detail.adapter.WordDetailItem;
import com.norrotia.library.homework.entity.HomeWorkDTO;
import com.norrotia.library.homework.entity.QueryHomeWorkSimpleDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this route, but however it is opened, initView and the start button read
 * mHomeWorkDTO directly, so the caller must supply a HomeWorkDTO extra under
 * KEY_HOME_WORK_DTO_BEAN.
 */
@Router("native.app.homework.detail")
public class HomeWorkDetailActivity extends BaseActivity<HomeWorkDetailPresenter, HomeWorkDetailModel>
        implements SwipeRefreshLayout.OnRefreshListener, HomeWorkDetailProtocol.View {
    @BindView(R.id.m_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_word_num)
    TextView mWordNum;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_no_content_title)
    TextView mNoContentTitle;
    @BindView(R.id.m_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.m_cost_time)
    AppCompatTextView mCostTime;
    @BindView(R.id.m_start_btn_layout)
    PercentRelativeLayout mStartBtnLayout;
    @BindView(R.id.m_start_btn)
    StateButton mStartBtn;
    @BindView(R.id.m_yuebao_btn)
    StateButton yuebaoBtn;
    @BindView(R.id.m_section_btn)
    StateButton sectionBtn;

    private WordDetailAdapter mAdapter;
    /**
     * Shared with mAdapter from initRecyclerViewData on, and changed only on the main thread
     * inside the runnable posted in getHomeWorkWordListSuccess.
     */
    private List<WordDetailItem> mDatas = new ArrayList<>();
    /**
     * Reused for every refresh; its homeworkId is set once, from the extra, in initView.
     */
    private QueryHomeWorkSimpleDTO mQueryHomeWorkDTO = new QueryHomeWorkSimpleDTO();

    private HomeWorkDTO mHomeWorkDTO;
    private String mHomeWorkId;
    /**
     * Both flags start false and are overwritten from storage in initView; only when both are true
     * does the start button switch to its primary colours.
     */
    private boolean isSectionFinish = false;
    private boolean isYuebaoFinish = false;

    /**
     * Prefixes only: each stored key appends "-" and the homework id, so every homework keeps its
     * own pair of flags.
     */
    public static final String SP_KEY_YUEBAO_HOMEWORK_FINISHED = "SP_KEY_YUEBAO_HOMEWORK_FINISHED";
    public static final String SP_KEY_SECTION_HOMEWORK_FINISHED = "SP_KEY_SECTION_HOMEWORK_FINISHED";


    @Override
    public int getLayoutId() {
        return R.layout.activity_app_homework_detail;
    }

    @Override
    public void initView() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });
        // Runs before the extras are read and turns the refresh spinner on, so the spinner is
        // already showing while the first load runs.
        initRecyclerViewData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mHomeWorkDTO = bundle.getParcelable(PARCELABLE_KEY.KEY_HOME_WORK_DTO_BEAN.code);
            mQueryHomeWorkDTO.homeworkId = mHomeWorkDTO.id;
            mHomeWorkId = mHomeWorkDTO.id;
        }
        //查询单词是否已读 , 默认都为false
        yuebaoHomeWorkWordFinished();
        // Restored second on purpose of the trace: during the yuebao call isSectionFinish is still
        // false, so that call always leaves the start button red with "开始任务", and this call then
        // sets its final look from both flags.
        sectionHomeWorkWordFinished();

        // An overdue homework hides the whole start row, including the start button.
        mStartBtnLayout.setVisibility(mHomeWorkDTO.isOverTime() ? View.GONE : View.VISIBLE);
        mCostTime.setText(mHomeWorkDTO.getCostMinute());
        // The first load uses the same path as a pull-to-refresh.
        onRefresh();
    }

    @Override
    public void yuebaoHomeWorkWordFinished() {
        // For homework id "42" the key is "SP_KEY_YUEBAO_HOMEWORK_FINISHED-42"; the default passed
        // is the current field, false on a first visit, so a homework with nothing stored counts
        // as unfinished.
        isYuebaoFinish = (Boolean) SPUtil.get(SP_KEY_YUEBAO_HOMEWORK_FINISHED + "-" + mHomeWorkId, isYuebaoFinish);
        yuebaoHomeWorkWordFinished(isYuebaoFinish);
    }

    @Override
    public void yuebaoHomeWorkWordFinished(boolean isYuebaoFinish) {
        // Here isYuebaoFinish is the parameter, so the new yuebao value is tested against the
        // stored section flag; the field itself changes only a few lines below.
        if (isYuebaoFinish && isSectionFinish) {
            mStartBtn.setText("我已记住, 开始任务");
            mStartBtn.setNormalBackgroundColor(UIUtils.getColor(R.color.buttonPrimaryColor));
            mStartBtn.setPressedBackgroundColor(UIUtils.getColor(R.color.buttonPrimaryActiveColor));
        } else {
            mStartBtn.setText("开始任务");
            mStartBtn.setNormalBackgroundColor(UIUtils.getColor(R.color.buttonRedColor));
            mStartBtn.setPressedBackgroundColor(UIUtils.getColor(R.color.buttonRedActiveColor));
        }
        this.isYuebaoFinish = isYuebaoFinish;
        // The value is stored on every call, including the restore call in initView, so storage
        // and field stay equal.
        SPUtil.put(SP_KEY_YUEBAO_HOMEWORK_FINISHED + "-" + mHomeWorkId, this.isYuebaoFinish);

        // A finished step greys its own button, and an unfinished one stays green.
        if (isYuebaoFinish) {
            yuebaoBtn.setNormalBackgroundColor(UIUtils.getColor(R.color.gray));
            yuebaoBtn.setPressedBackgroundColor(UIUtils.getColor(R.color.gray_light));
        } else {
            yuebaoBtn.setNormalBackgroundColor(UIUtils.getColor(R.color.buttonGreenColor));
            yuebaoBtn.setPressedBackgroundColor(UIUtils.getColor(R.color.buttonGreenActiveColor));
        }
    }

    @Override
    public void sectionHomeWorkWordFinished() {
        isSectionFinish = (Boolean) SPUtil.get(SP_KEY_SECTION_HOMEWORK_FINISHED + "-" + mHomeWorkId, isSectionFinish);
        sectionHomeWorkWordFinished(isSectionFinish);
    }

    @Override
    public void sectionHomeWorkWordFinished(boolean isSectionFinish) {
        // Mirrors the yuebao setter: the parameter is checked against the stored yuebao flag, and
        // the field is updated only afterwards.
        if (isYuebaoFinish && isSectionFinish) {
            mStartBtn.setText("我已记住, 开始做题");
            mStartBtn.setNormalBackgroundColor(UIUtils.getColor(R.color.buttonPrimaryColor));
            mStartBtn.setPressedBackgroundColor(UIUtils.getColor(R.color.buttonPrimaryActiveColor));
        } else {
            mStartBtn.setText("开始任务");
            mStartBtn.setNormalBackgroundColor(UIUtils.getColor(R.color.buttonRedColor));
            mStartBtn.setPressedBackgroundColor(UIUtils.getColor(R.color.buttonRedActiveColor));
        }
        this.isSectionFinish = isSectionFinish;
        SPUtil.put(SP_KEY_SECTION_HOMEWORK_FINISHED + "-" + mHomeWorkId, this.isSectionFinish);

        if (isSectionFinish) {
            sectionBtn.setNormalBackgroundColor(UIUtils.getColor(R.color.gray));
            sectionBtn.setPressedBackgroundColor(UIUtils.getColor(R.color.gray_light));
        } else {
            sectionBtn.setNormalBackgroundColor(UIUtils.getColor(R.color.buttonGreenColor));
            sectionBtn.setPressedBackgroundColor(UIUtils.getColor(R.color.buttonGreenActiveColor));
        }
    }

    private void initRecyclerViewData() {
        mAdapter = new WordDetailAdapter(mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Row changes never resize the RecyclerView itself, so it can skip a re-measure.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @OnClick({R.id.m_yuebao_btn, R.id.m_start_btn, R.id.m_section_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the word-viewing route on tab 1, titled M_TITLE_ARR[1], passing the homework
            // id and YUE_BAO_TYPE.HOMEWORK.code as query parameters.
            case R.id.m_yuebao_btn:
                //观看单词
                Routers.open(HomeWorkDetailActivity.this, ROUTER_CODE.EGO_BEIDANCI_MAIN.code
                        + "?mTab=1&mTitle=" + EgoMainFragment.M_TITLE_ARR[1] + "&"
                        + PARCELABLE_KEY.HOME_WORK_ID.code + "=" + mHomeWorkId + "&"
                        + "M_YUE_BAO_TYPE=" + YUE_BAO_TYPE.HOMEWORK.code);
                break;
            case R.id.m_section_btn:
                // Opens the level route in homework mode, with the same homework id parameter.
                Routers.open(HomeWorkDetailActivity.this, ROUTER_CODE.EGO_CHUAN_GUAN_CONTENT.code
                        + "?M_CHUAN_GUAN_TYPE=" + CHUAN_GUAN_TYPE.HOMEWORK.code + "&"
                        + PARCELABLE_KEY.HOME_WORK_ID.code + "=" + mHomeWorkId);
                break;
            case R.id.m_start_btn:
                // An overdue homework gets a notice instead of the content screen; only the
                // confirm callback dismisses it, and return skips openHomeWorkDeatilPage.
                if (mHomeWorkDTO.isOverTime()) {
                    AlertDialogUtil.showAlertView(this, "提示", "作业已经超时", "确定", new OnAlertDialogClickListener() {
                        @Override
                        public void onDismiss(AlertDialog mCompatDialog) {

                        }

                        @Override
                        public void onCommit(AlertDialog mCompatDialog) {
                            mCompatDialog.dismiss();
                        }

                        @Override
                        public void onCancel(AlertDialog mCompatDialog) {

                        }
                    });
                    return;
                }
                openHomeWorkDeatilPage(mHomeWorkDTO);
                break;
        }
    }

    /**
     * Passes the same DTO to HomeWorkContentActivity under the same key this activity reads its
     * own extra from.
     */
    public void openHomeWorkDeatilPage(HomeWorkDTO mHomeWorkDTO) {
        Intent mIntent = new Intent(HomeWorkDetailActivity.this, HomeWorkContentActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putParcelable(PARCELABLE_KEY.KEY_HOME_WORK_DTO_BEAN.code, mHomeWorkDTO);
        mIntent.putExtras(mBundle);
        startActivity(mIntent);
    }

    /**
     * Holds the most recently built row; it is written on the worker thread while the rows are
     * built.
     */
    private WordDetailItem mEntity;

    @Override
    public void onRefresh() {
        getHomeWorkWordList(mQueryHomeWorkDTO);
    }

    @Override
    public void getHomeWorkWordList(QueryHomeWorkSimpleDTO mQueryHomeWorkDTO) {
        mPresenter.getHomeWorkWordList(mQueryHomeWorkDTO);
    }

    /**
     * Written on the worker thread from result.data.total and read by messageInitDataSuccess; it
     * is the server's total, not mDatas.size().
     */
    private int wordSize = 0;

    @Override
    public void getHomeWorkWordListSuccess(ServiceResult<PageResult<List<WordDTO>>> result) {
        // Row conversion runs off the main thread; only the list swap and the messages go through
        // mHandler.
        ThreadUtil.getInstance().execute(() -> {
            wordSize = result.data.total;
            if (!CollectionUtils.isEmpty(result.data.data)) {
                // Replaced only when new words arrived, on the main thread where the adapter reads
                // it. An empty result leaves the previous rows in place.
                List<WordDetailItem> items = new ArrayList<>();
                for (WordDTO mWordDTO : result.data.data) {
                    mEntity = new WordDetailItem(mWordDTO);
                    items.add(mEntity);
                }
                mHandler.post(() -> {
                    mDatas.clear();
                    mDatas.addAll(items);
                    // Sent from inside the posted runnable after the swap, so whatever handles
                    // this message sees the new rows.
                    mHandler.sendEmptyMessage(10001);
                });
            } else {
                // With no words, a different message is sent and mDatas keeps its previous rows;
                // wordSize was still updated above.
                mHandler.sendEmptyMessage(10002);
            }
        });
    }

    @Override
    public void messageInitDataSuccess() {
        // With wordSize 25, for example, the label reads "老师共布置了25个单词"; the adapter is then handed
        // mDatas again and the spinner is stopped.
        super.messageInitDataSuccess();
        mWordNum.setText("老师共布置了" + wordSize + "个单词");
        mAdapter.setNewData(mDatas);
        mSwipeRefreshLayout.setRefreshing(false);
    }
}
