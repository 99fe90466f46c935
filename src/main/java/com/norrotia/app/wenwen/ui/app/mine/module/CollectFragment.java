/*
 * Shows the user's collected courses in a pull-to-refresh list. Requests go to the hosting
 * MainActivity's getMyCoursesByState with state "collect"; the result is not returned here, and
 * the list fills only when getUserCollectCourseListSuccess is called with the returned Page. The
 * hadDataRequest flag blocks repeat requests until onRefresh clears it. mDatas is the one list
 * shared by the adapter, the click handler and the success handler.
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

public class CollectFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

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
     * Set when a request is sent and cleared only in onRefresh; the success handler leaves it set,
     * so outside calls to getUserCollectCourseList are ignored after the first until the next
     * swipe.
     */
    private boolean hadDataRequest = false;

    @Override
    public View initViews(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_main_home_mine_star, container, false);
    }

    @Override
    public void initData() {
        initRecyclerViewData();
    }

    private void initRecyclerViewData() {
        // The adapter is built on mDatas itself, and the click handler below indexes mDatas by
        // adapter position, so both depend on the same order.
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
        // The spinner starts although initData sends no request; it keeps spinning until a request
        // completes and the success handler turns it off.
        mSwipeRefreshLayout.setRefreshing(true);

        //点击事件
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Example: tapping an item whose id is 42 opens COURSE_DETAIL.code followed by
            // "?id=42".
            CourseItemEntity itemEntity = mDatas.get(position);
            Routers.open(getContext(), ROUTER_CODE.COURSE_DETAIL.code + "?id=" + itemEntity.id);
        });
    }

    @Override
    public void onRefresh() {
        Map<String, Object> param = new HashMap<>();
        // Clearing the guard first means a swipe always produces a request, even when an earlier
        // one still counts as sent.
        hadDataRequest = false;
        // A refresh always asks for the first page of 20, so the success handler replaces the list
        // rather than appending.
        param.put("page", 1);
        param.put("rows", 20);
        param.put("state", "collect");
        getUserCollectCourseList(param);
    }

    public void getUserCollectCourseList(Map<String, Object> paraMap) {
        // Does nothing, not even the spinner, when getActivity is null or not a MainActivity, for
        // example while the fragment is detached.
        if (!hadDataRequest && getActivity() instanceof MainActivity) {
            hadDataRequest = true;
            mSwipeRefreshLayout.setRefreshing(true);
            ((MainActivity) getActivity()).getMyCoursesByState(paraMap);
        }
    }

    public void getUserCollectCourseListSuccess(Page<MyCourseDTO> collectCourses) {
        // Page 0 or 1 starts a fresh list, and any other page appends; for example, page 2 with 20
        // rows after a first page of 20 leaves 40 items.
        if (collectCourses != null && (collectCourses.page == 1 || collectCourses.page == 0)) {
            mDatas.clear();
        }

        if (collectCourses != null && collectCourses.rows != null && collectCourses.rows.size() > 0) {
            for (MyCourseDTO course : collectCourses.rows) {
                CourseItemEntity entity = new CourseItemEntity(CourseItemEntity.ITEM_TYPE_STAR);
                entity.name = course.courseName;
                entity.id = course.subjectCourseId;
                entity.orgName = course.schoolName;
                // The view count is shown as plain text, for example 15 becomes "15".
                entity.description = "" + course.viewCount;
                entity.name = course.courseName;
                entity.mCover = course.verticalPic;
                mDatas.add(entity);
            }
        }

        // Called even when nothing was added, so the adapter sees a cleared list and the spinner
        // stops.
        mAdapter.setNewData(mDatas);
        mSwipeRefreshLayout.setRefreshing(false);

        // The empty message appears only for an empty first page; a null Page, or an empty later
        // page, hides it.
        if (CollectionUtils.isEmpty(mDatas) && collectCourses != null && (collectCourses.page == 1 || collectCourses.page == 0)) {
            mNoContentTitle.setText("还没有我收藏的课程");
            mNoContentLayout.setVisibility(View.VISIBLE);
        } else {
            mNoContentLayout.setVisibility(View.GONE);
        }
    }
}
