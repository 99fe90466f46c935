/*
 * Hosts the two-tab PK screen: a toolbar, a sliding tab strip and a ViewPager holding an invite
 * fragment at index 0 and a history fragment at index 1. Requests flow from the View methods here
 * to the presenter. Each presenter result comes back through a Success callback, which the
 * activity hands to the fragment at the matching pager index. Switching to the history tab reloads
 * its data, and so does a matching push message for the invite list. initView dereferences the
 * bound toolbar, tab and pager fields, so those must be bound before it runs.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.mine.main;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.data.dto.ego.pk.EgoPkHistoryDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.EgoPkInviteDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.EgoPkRankingDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.QueryPkHistoryDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.QueryPkInfoDTO;
import com.norrotia.app.wenwen.data.dto.mine.score.reward.MessagePopupDTO;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.ui.app.adapter.viewpager.SimpleFragmentPagerAdapter;
import com.norrotia.app.wenwen.ui.app.ego.pk.mine.fragment.PKHistoryFragment;
import com.norrotia.app.wenwen.ui.app.ego.pk.mine.fragment.PKInviteFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * PK我的主页面
 */
@Router("native.app.ego.pk.mine.main")
public class EgoPkMineMainActivity extends BaseActivity<EgoPkMineMainPresenter, EgoPkMineMainModel> implements EgoPkMineMainProtocol.View {

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_sliding_tabs)
    SlidingTabLayout mSlidingTabs;
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;

    /**
     * Built once in initViewPagerData. Every success callback reads fragments back through it by
     * index, so it must be set before any presenter result arrives or those callbacks fail with a
     * null reference.
     */
    private SimpleFragmentPagerAdapter mPagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_ego_pk_mine_main;
    }

    @Override
    public void initView() {
        setSupportActionBar(mToolbar);
        // The toolbar's navigation icon acts like the system back key.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        initViewPagerData();
    }

    private void initViewPagerData() {
        // Order matters: the tab titles below and the casts in the success callbacks assume the
        // invite fragment is at 0 and history at 1. Reordering would mislabel the tabs and make
        // the callbacks throw ClassCastException.
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new PKInviteFragment());
        mFragments.add(new PKHistoryFragment());
        mPagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mPagerAdapter);
        mSlidingTabs.setViewPager(mViewPager, new String[] {"等待加入", "历史记录"});
        // The limit equals the page count (2 here), so the pager keeps both fragments when the
        // other tab is shown. Results can then still reach an off-screen page.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only selecting the history tab (position 1) triggers a reload. Selecting the
                // invite tab does nothing, so switching tabs never refreshes its list.
                switch (position) {
                    case 1:
                        ((PKHistoryFragment) mPagerAdapter.getItem(1)).initPkHistoryDataList();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Only the rules button is wired to this handler, through the generated binding, and it opens
     * the rules screen by its router code.
     */
    @OnClick(R.id.m_rules_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_rules_btn:
                Routers.open(this, ROUTER_CODE.EGO_PK_RULES_MAIN.code);
                break;
        }
    }

    /**
     * The four request methods only forward to the presenter. Results return asynchronously
     * through the matching Success method below, and which one fires tells a first load apart from
     * a later one.
     */
    @Override
    public void getFirstPkHistoryInfoList(QueryPkHistoryDTO mQueryPkHistoryDTO) {
        mPresenter.getFirstPkHistoryInfoList(mQueryPkHistoryDTO);
    }

    @Override
    public void getFirstEgoPkInfoList(QueryPkInfoDTO mQueryPkInfoDTO) {
        mPresenter.getFirstEgoPkInfoList(mQueryPkInfoDTO);
    }

    @Override
    public void getPkHistoryInfoList(QueryPkHistoryDTO mQueryPkHistoryDTO) {
        mPresenter.getPkHistoryInfoList(mQueryPkHistoryDTO);
    }

    @Override
    public void getEgoPkInfoList(QueryPkInfoDTO mQueryPkInfoDTO) {
        mPresenter.getEgoPkInfoList(mQueryPkInfoDTO);
    }

    /**
     * History results go to the fragment at index 1 and invite results to index 0, each cast to
     * its concrete fragment type.
     */
    @Override
    public void getPkHistoryInfoListSuccess(ServiceResult<PageResult<List<EgoPkHistoryDTO>>> result) {
        ((PKHistoryFragment) mPagerAdapter.getItem(1)).getPkHistoryInfoListSuccess(result);
    }

    @Override
    public void getFirstPkHistoryInfoListSuccess(ServiceResult<PageResult<List<EgoPkHistoryDTO>>> result) {
        ((PKHistoryFragment) mPagerAdapter.getItem(1)).getFirstPkHistoryInfoListSuccess(result);
    }

    @Override
    public void getEgoPkInfoListSuccess(ServiceResult<List<EgoPkInviteDTO>> result) {
        ((PKInviteFragment) mPagerAdapter.getItem(0)).getEgoPkInfoListSuccess(result);
    }

    @Override
    public void getFirstEgoPkInfoListSuccess(ServiceResult<List<EgoPkInviteDTO>> result) {
        ((PKInviteFragment) mPagerAdapter.getItem(0)).getFirstEgoPkInfoListSuccess(result);
    }

    @Override
    public void getFirstPkRankingInfoListSuccess(ServiceResult<PageResult<List<EgoPkRankingDTO>>> result) {

    }

    @Override
    public void getPkRankingInfoListSuccess(ServiceResult<PageResult<List<EgoPkRankingDTO>>> result) {

    }

    /**
     * super runs first, so the base handling of every push still happens before this screen's own
     * check.
     */
    @Override
    public void handleXGPushMessage(MessagePopupDTO messagePopupDTO) {
        super.handleXGPushMessage(messagePopupDTO);

        // Each null check guards the next dereference. A null message, null data or any other code
        // skips the reload, leaving only the super handling. A match reloads the invite list
        // through the first-load path with the fixed arguments shown.
        if(messagePopupDTO != null && messagePopupDTO.data != null && StringUtils.equals("9001", messagePopupDTO.data.code)) {
            // 9001 AK我的邀请组局消息
            getFirstEgoPkInfoList(new QueryPkInfoDTO(0, 20));
        }
    }
}
