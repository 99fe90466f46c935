/*
 * Builds the "mine" tab and switches between two states: a login prompt when no user is logged in,
 * and, once logged in, a user header over a three-page pager. Page 0 holds the studying list, page
 * 1 the collect list and page 2 the history list. User details are requested through the hosting
 * MainActivity. The public ...Success methods then receive results, fill the header and hand each
 * page of courses to the child fragment at the matching pager index. Those forwarding methods use
 * mPagerAdapter, so initViewPagerData must have run before any course list arrives. Selecting
 * pages 1 or 2 fires a new first-page request of 20 rows.
 */
package com.norrotia.app.wenwen.ui.app.mine;

import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.fragment.BaseFragment;
import com.norrotia.app.wenwen.base.util.LogUtil;
import com.norrotia.app.wenwen.data.dto.course.MyCourseDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.data.query.Page;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.view.widget.circleimageview.CircleImageView;
import com.norrotia.app.wenwen.ui.app.adapter.viewpager.SimpleFragmentPagerAdapter;
import com.norrotia.app.wenwen.ui.app.main.MainActivity;
import com.norrotia.app.wenwen.ui.app.mine.module.CollectFragment;
import com.norrotia.app.wenwen.ui.app.mine.module.HistoryFragment;
import com.norrotia.app.wenwen.ui.app.mine.module.StudyingFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的
 */

public class MineFragment extends BaseFragment {

    private static final String TAG = "MineFragement";

    @BindView(R.id.m_avatar_head)
    CircleImageView mAvatarHead;

    @BindView(R.id.m_user_name)
    TextView mUserName;

    /**
     * Starts with a placeholder count of 0 and is rewritten with the page total when the studying
     * list arrives.
     */
    @BindView(R.id.m_user_study_info)
    TextView mUserStudyInfo;

    @BindView(R.id.m_sliding_tabs)
    TabLayout mSlidingTabs;
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;
    /**
     * Built once in initViewPagerData; the callbacks cast getItem(0), (1) and (2) to fixed
     * fragment types, so its page order must not change.
     */
    private SimpleFragmentPagerAdapter mPagerAdapter;
    /**
     * Tab titles, kept in the same order as the fragment list.
     */
    private List<String> mTitles = new ArrayList<>();


    /**
     * Login prompt, visible only while no user is known.
     */
    @BindView(R.id.m_no_user_layout)
    LinearLayout mNoUserLayout;

    /**
     * Request parameters for the collect and history pages; replaced with a fresh map on each page
     * selection.
     */
    private HashMap<String, Object> paraMap = new HashMap<>();


    @Override
    public View initViews(LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToRoot is false because the fragment framework attaches the returned view to
        // container.
        return inflater.inflate(R.layout.fragment_main_home_mine, container, false);
    }

    @Override
    public void initData() {
        if (!Api.isLogin()) {
            // Not logged in: clear the loading and error overlays so only the login prompt
            // remains.
            hideLoadingLayout();
            hideErrorLayout();
            showNoUserLayout();
        } else {//已登录
            hideNoUserLayout();
            getUserDetailInfo();
            // The pager is built right away so that course-list callbacks find mPagerAdapter set.
            initViewPagerData();
        }
    }

    private void initViewPagerData() {
        // This order fixes the indexes used by onPageSelected and by the Success callbacks: 0
        // studying, 1 collect, 2 history.
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new StudyingFragment());
        mFragments.add(new CollectFragment());
        mFragments.add(new HistoryFragment());
        LogUtil.e("this si a test========================");
        mTitles.add("学习中");
        mTitles.add("收藏");
        mTitles.add("浏览记录");
        // The child fragment manager is used because these pages are nested inside this fragment.
        mPagerAdapter = new SimpleFragmentPagerAdapter(getChildFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mPagerAdapter);
        // setupWithViewPager creates one tab per adapter page, titled from mTitles.
        mSlidingTabs.setupWithViewPager(mViewPager);
        mSlidingTabs.setTabMode(TabLayout.MODE_FIXED);
        // The limit equals the page count (3), so all pages stay alive while the user swipes
        // between them.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 triggers no request here; only the collect and history pages reload
                // on selection.
                switch (position) {
                    case 1:
                        // Example request: page 1, rows 20, state "collect", which asks for the
                        // first 20 collected courses.
                        paraMap = new HashMap<>();
                        paraMap.put("page", 1);
                        paraMap.put("rows", 20);
                        paraMap.put("state", "collect");
                        ((CollectFragment) mPagerAdapter.getItem(1)).getUserCollectCourseList(paraMap);
                        break;
                    case 2:
                        paraMap = new HashMap<>();
                        paraMap.put("page", 1);
                        paraMap.put("rows", 20);
                        paraMap.put("state", "history");
                        ((HistoryFragment) mPagerAdapter.getItem(2)).getUserHistoryList(paraMap);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Receives the fetched user. An empty photo shows the default avatar; otherwise resource 0
     * clears the old image before setImageUrl loads the photo. The name falls back to username
     * when nickname is empty, so nickname "" with username "abc" shows "abc".
     */
    public void getUserDetailInfoSuccess(UserBean mUserBean) {
        hideNoUserLayout();
        hideLoadingLayout();
        if (StringUtils.isEmpty(mUserBean.photo)) {
            mAvatarHead.setImageResource(R.mipmap.img_default_avatar);
        } else {
            mAvatarHead.setImageResource(0);
        }
        mAvatarHead.setImageUrl(mUserBean.photo);
        mUserName.setText(StringUtils.isEmpty(mUserBean.nickname) ? mUserBean.username : mUserBean.nickname);
        mUserStudyInfo.setText("共学习过" + "0" + "门课程");
        // The adapter check keeps the pager from being built a second time when initData has
        // already set it up.
        if (mViewPager.getAdapter() == null) {
            initViewPagerData();
        }
    }

    /**
     * A total of 5 shows "共学习过5门课程". A null page leaves the text unchanged but is still passed to
     * the studying fragment.
     */
    public void voidgetUserStudyingCourseListSuccess(Page<MyCourseDTO> courses) {
        if (courses != null) {
            mUserStudyInfo.setText("共学习过" + courses
                    .total + "门课程");
        }
        ((StudyingFragment) mPagerAdapter.getItem(0)).getUserStudyingCourseListSuccess(courses);
    }

    /**
     * Forwards the history page to the fragment at pager index 2.
     */
    public void getUserHistoryListSuccess(Page<MyCourseDTO> courses) {
        ((HistoryFragment) mPagerAdapter.getItem(2)).getUserHistoryListSuccess(courses);
    }

    /**
     * Forwards the collect page to the fragment at pager index 1.
     */
    public void getUserCollectCourseListSuccess(Page<MyCourseDTO> courses) {
        ((CollectFragment) mPagerAdapter.getItem(1)).getUserCollectCourseListSuccess(courses);
    }

    /**
     * Returns the screen to the login-prompt state with no overlays.
     */
    public void onUserLogoutSuccess() {
        showNoUserLayout();
        hideLoadingLayout();
        hideErrorLayout();
    }

    private void showNoUserLayout() {
        mNoUserLayout.setVisibility(View.VISIBLE);
    }

    private void hideNoUserLayout() {
        mNoUserLayout.setVisibility(View.GONE);
    }


    /**
     * Opens the login screen through the router code rather than a direct Intent.
     */
    @OnClick(R.id.m_login_btn)
    public void onLoginBtnClicked() {
        Routers.open(getActivity(), ROUTER_CODE.APP_LOGIN.code);
    }

    /**
     * Works only when hosted by MainActivity; in any other activity nothing is shown or requested.
     */
    public void getUserDetailInfo() {
        if (getActivity() instanceof MainActivity) {
            showLoadingLayout();
            ((MainActivity) getActivity()).getMineUserDetailInfo();
        }
    }
}
