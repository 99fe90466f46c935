/*
 * Shows the courses the user has viewed, as a pull-to-refresh list with the same request flow as
 * the collected list. It asks the hosting MainActivity for state "history" and expects the Page
 * back through getUserHistoryListSuccess. Items use ITEM_TYPE_HISTORY, the horizontal cover and a
 * formatted view time. The hadDataRequest flag suppresses repeat requests until a swipe clears it,
 * and mDatas backs both the adapter and the click handler.
 */
package com.norrotia.app.wenwen.ui.app.mine.module;

import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.fragment.BaseFragment;
import com.norrotia.app.wenwen.base.util.DateUtil;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.data.dto.course.MyCourseDTO;
import com.norrotia.app.wenwen.data.query.Page;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.HorizontalDividerItemDecoration;
import com.norrotia.app.wenwen.ui.app.main.MainActivity;
import com.norrotia.app.wenwen.ui.app.mine.module.adapter.CourseItemEntity;
import com.norrotia.app.wenwen.ui.app.mine.module.adapter.CourseMultiItemAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.m_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.m_recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.m_no_content_title)
    TextView mNoContentTitle;
    @BindView(R.id.m_no_content_layout)
    LinearLayout mNoContentLayout;

    private CourseMultiItemAdapter mAdapter;
    private List<CourseItemEntity> mDatas = new ArrayList<>();
    /**
     * Set on each sent request and reset only by onRefresh; the success handler does not clear it,
     * so extra calls to getUserHistoryList between swipes are dropped.
     */
    private boolean hadDataRequest = false;

    @Override
    public View initViews(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_main_home_mine_history, container, false);
    }

    @Override
    public void initData() {
        initRecyclerViewData();
    }

    private void initRecyclerViewData() {
        mAdapter = new CourseMultiItemAdapter(getActivity(), mDatas);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Position indexes mDatas directly, which works because the adapter was built on that
            // same list. Example: an item with id 7 opens COURSE_DETAIL.code plus "?id=7".
            CourseItemEntity itemEntity = mDatas.get(position);

            Routers.open(getContext(), ROUTER_CODE.COURSE_DETAIL.code + "?id=" + itemEntity.id);
        });

        //  配置RecycleView
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(UIUtils.getColor(R.color.transparent))
                .sizeResId(R.dimen.divider_1px)
                .build());

        //  配置SwipeRefreshLayout
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.buttonPrimaryColor);
        // The spinner is turned on though initData issues no request; only a completed request,
        // through the success handler, turns it off.
        mSwipeRefreshLayout.setRefreshing(true);

    }

    @Override
    public void onRefresh() {
        Map<String, Object> param = new HashMap<>();
        // Resetting the guard lets every swipe send a request regardless of earlier ones.
        hadDataRequest = false;
        // A refresh always requests the first page of 20 items, which makes the success handler
        // clear the list before filling it.
        param.put("page", 1);
        param.put("rows", 20);
        param.put("state", "history");

        getUserHistoryList(param);
    }

    public void getUserHistoryList(Map<String, Object> paraMap) {
        // When the fragment is not attached to a MainActivity, nothing happens and the spinner
        // state is left as it was.
        if (!hadDataRequest && getActivity() instanceof MainActivity) {
            hadDataRequest = true;
            mSwipeRefreshLayout.setRefreshing(true);
            ((MainActivity) getActivity()).getMyCoursesByState(paraMap);
        }
    }

    public void getUserHistoryListSuccess(Page<MyCourseDTO> courses) {
        // Page 0 or 1 replaces the list, and higher pages append; a null Page leaves the existing
        // items in place.
        if (courses != null && (courses.page == 1 || courses.page == 0)) {
            mDatas.clear();
        }

        if (courses != null && courses.rows != null && courses.rows.size() > 0) {
            for (MyCourseDTO course : courses.rows) {
                CourseItemEntity entity = new CourseItemEntity(CourseItemEntity.ITEM_TYPE_HISTORY);
                entity.name = course.courseName;
                entity.id = course.subjectCourseId;
                entity.orgName = course.schoolName;
                // A null viewtime yields an empty description instead of passing null to
                // DateUtil.formatDateTime.
                entity.description = course.viewtime == null ? "" : DateUtil.formatDateTime((course.viewtime));
                entity.mCover = course.horizontalPic;
                mDatas.add(entity);
            }
        }
        // Runs even for an empty or null result, so a cleared list reaches the adapter and the
        // spinner always stops.
        mAdapter.setNewData(mDatas);
        mSwipeRefreshLayout.setRefreshing(false);

        // The empty message shows only when the list is empty after a first page; otherwise the
        // layout is hidden.
        if (CollectionUtils.isEmpty(mDatas) && courses != null && (courses.page == 1 || courses.page == 0)) {
            mNoContentTitle.setText("还没有我浏览过的课程");
            mNoContentLayout.setVisibility(View.VISIBLE);
        } else {
            mNoContentLayout.setVisibility(View.GONE);
        }
    }

}
