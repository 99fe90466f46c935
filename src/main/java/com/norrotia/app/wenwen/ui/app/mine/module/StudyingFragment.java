/*
 * Shows the courses the user is currently studying, with progress, fetched through the hosting
 * MainActivity's getMyCoursesByState with state "studying". Unlike the collected and history
 * lists, initData sends the first request at once and there is no request guard. Results arrive
 * through getUserStudyingCourseListSuccess, which fills mDatas, the list the adapter and the click
 * handler both read. Each item records progress as a whole percentage.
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

public class StudyingFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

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


    @Override
    public View initViews(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_main_home_mine_studying, container, false);
    }

    @Override
    public void initData() {
        // The list must be set up before the request, because the request turns on
        // mSwipeRefreshLayout, which the setup configures.
        initRecyclerViewData();

        Map<String, Object> param = new HashMap<>();
        // Loads the first page of 20 right away, so the spinner started during setup has a request
        // behind it.
        param.put("page", 1);
        param.put("rows", 20);
        param.put("state", "studying");
        getUserStudyingCourseList(param);
    }

    private void initRecyclerViewData() {
        // The adapter wraps mDatas itself; the click handler and the success handler work on that
        // same list.
        mAdapter = new CourseMultiItemAdapter(getActivity(), mDatas);

        mAdapter.isFirstOnly(true);
        mAdapter.openLoadAnimation(2);

        //  配置RecycleView
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(UIUtils.getColor(R.color.transparent))
                .sizeResId(R.dimen.text_input_padding)
                .build());
        //  配置SwipeRefreshLayout
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mSwipeRefreshLayout.setRefreshing(true);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Example: an item with id 42 opens COURSE_DETAIL.code followed by "?id=42".
            CourseItemEntity itemEntity = mDatas.get(position);

            Routers.open(getContext(), ROUTER_CODE.COURSE_DETAIL.code + "?id=" + itemEntity.id);
        });

    }


    @Override
    public void onRefresh() {
        // Sends the same query as initData; with no guard, each swipe issues a new request even if
        // one is still pending.
        Map<String, Object> param = new HashMap<>();
        param.put("page", 1);
        param.put("rows", 20);
        param.put("state", "studying");
        getUserStudyingCourseList(param);
    }

    public void getUserStudyingCourseList(Map<String, Object> paraMap) {
        // Skipped, spinner included, when getActivity is null or not a MainActivity.
        if (getActivity() instanceof MainActivity) {
            mSwipeRefreshLayout.setRefreshing(true);
            ((MainActivity) getActivity()).getMyCoursesByState(paraMap);
        }
    }

    public void getUserStudyingCourseListSuccess(Page<MyCourseDTO> courses) {
        // Page 0 or 1 clears the list first, and later pages append; for example, page 2 adds its
        // rows after the existing ones.
        if (courses != null && (courses.page == 1 || courses.page == 0)) {
            mDatas.clear();
        }

        if (courses != null && courses.rows != null && courses.rows.size() > 0) {
            for (MyCourseDTO course : courses.rows) {
                CourseItemEntity entity = new CourseItemEntity(CourseItemEntity.ITEM_TYPE_STUDYING);
                entity.name = course.courseName;
                entity.id = course.subjectCourseId;
                entity.orgName = course.schoolName;
                entity.mCover = course.verticalPic;
                // studyState is scaled to a percentage and truncated, not rounded: 0.456 gives 45,
                // and 1.0 gives 100. The text holds only the number, with no percent sign.
                int process = (int) (course.studyState * 100.0);
                entity.description = "" + process;
                mDatas.add(entity);
            }
        }

        // Called even when no rows were added, so a cleared list reaches the adapter and the
        // spinner stops.
        mAdapter.setNewData(mDatas);
        mSwipeRefreshLayout.setRefreshing(false);

        // The empty message appears only for an empty first page; a null Page or an empty later
        // page hides it.
        if (CollectionUtils.isEmpty(mDatas) && courses != null && (courses.page == 1 || courses.page == 0)) {
            mNoContentTitle.setText("还没有我学习中的课程");
            mNoContentLayout.setVisibility(View.VISIBLE);
        } else {
            mNoContentLayout.setVisibility(View.GONE);
        }
    }


}
