/*
 * Hosts the match feature's four sections under a bottom navigation bar, showing one fragment at a
 * time in the main container. A static map turns the selected menu id into a fragment class, and
 * buildFragment either reuses the fragment already tagged with that class name or creates and adds
 * it, then hides the current one and shows the target. Network reconnection is forwarded to the
 * fragment on screen.
 */
package com.norrotia.app.wenwen.ui.app.match;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.fragment.BaseFragment;
import com.norrotia.app.wenwen.base.util.LogUtil;
import com.norrotia.app.wenwen.library.util.netstate.NetUtils;
import com.norrotia.app.wenwen.ui.app.match.mine.MineMatchInfoFragment;
import com.norrotia.app.wenwen.ui.app.match.notice.MatchNoticeFragment;
import com.norrotia.app.wenwen.ui.app.match.ranking.MatchRankingFragment;
import com.norrotia.app.wenwen.ui.app.match.wordmanage.WordManageFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 比赛功能界面
 *
 */
public class MatchActivity extends BaseActivity {
    private static final String TAG = MatchActivity.class.getSimpleName();

    @BindView(R.id.main_bottom_navigation)
    BottomNavigationView bottomNavigationView;

    @BindView(R.id.main_container)
    FrameLayout mainContainer;

    /**
     * The fragment currently shown; null until the first buildFragment call, and every later show
     * step replaces it.
     */
    public BaseFragment currentShowFragment = null;

    // 导航和显示内容的映射关系
    public static final Map<Integer, Class<? extends BaseFragment>> navContentMap = new HashMap<>();

    static {
        // Static and shared by every instance, filled once when the class loads; a menu id missing
        // from it makes a tap rejected.
        navContentMap.put(R.id.match_nav_word_manage, WordManageFragment.class);
        navContentMap.put(R.id.match_nav_mine, MineMatchInfoFragment.class);
        navContentMap.put(R.id.match_nav_ranking, MatchRankingFragment.class);
        navContentMap.put(R.id.match_nav_notice, MatchNoticeFragment.class);
    }

    @Override
    public void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
        // Before the first fragment is built there is nothing to notify.
        if (currentShowFragment != null) {
            currentShowFragment.onNetworkChangedEvent(type);
        }
    }

    @Override
    public void onNetworkDisConnected() {
        super.onNetworkDisConnected();
        hideErrorLayout();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_match;
    }

    @Override
    public void initView() {
        bottomNavigationView.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener);
        // Shows the word-management section before any tab is tapped.
        buildFragment(WordManageFragment.class);
    }

    protected <T extends BaseFragment> void buildFragment(Class<T> fragmentClass) {
        try {
            // Selecting the section already shown does nothing, so no empty transaction is
            // committed.
            if ((currentShowFragment == null || currentShowFragment.getClass() != fragmentClass)) {
                FragmentTransaction transition = getSupportFragmentManager().beginTransaction();

                // Looking up by the class-name tag reuses a fragment the manager still holds, for
                // example after the activity is recreated, instead of adding a second copy.
                T fragmentInstance = (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
                if (fragmentInstance == null) {
                    // 创建页面实例
                    fragmentInstance = fragmentClass.newInstance();
                    transition.add(R.id.main_container, fragmentInstance, fragmentClass.getName());
                }

                // 隐藏当前页面
                if (currentShowFragment != null) {
                    transition.hide(currentShowFragment);
                }

                // 显示目标页面
                transition.show(fragmentInstance);

                // Set before commit, which runs later, so a second call right away already sees
                // the new fragment and skips re-showing it.
                currentShowFragment = fragmentInstance;
                transition.commit();
            }
        } catch (InstantiationException | IllegalAccessException e) {
            LogUtil.e(TAG, "创建比赛导航内容错误，" + e.getMessage());
            e.printStackTrace();
        }
    }

    private BottomNavigationView.OnNavigationItemSelectedListener onNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Returning false leaves the tapped item unselected in the bar.
            if (navContentMap.get(item.getItemId()) == null) {
                return false;
            } else {
                buildFragment(navContentMap.get(item.getItemId()));
                return true;
            }
        }
    };

    @Override
    public Boolean isResetUserInPK() {
        return false;
    }
}
