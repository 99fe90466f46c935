/*
 * Tests that start app screens through the shared AppTest helpers and check that each one inflates
 * a view under its content frame. The competition test follows a user path: log in, open the home,
 * pick the third navigation row, tap the match entry, then take the activity that click started.
 * It then makes sure the IM SDK reports a logged-in user before starting MatchActivity directly
 * and cycling its four bottom tabs. After that it opens each listed match screen on its own, and
 * checks that two screens fail on resource id 0. The children test only checks that each listed
 * screen opens.
 */
package com.norrotia.app.wenwen.ui.app.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.ui.app.children.chuangguan.ChuangGuanActivity;
import com.norrotia.app.wenwen.ui.app.children.chuangguan.CustomsActivity;
import com.norrotia.app.wenwen.ui.app.children.chuangguan.ResultChuangGuanActivity;
import com.norrotia.app.wenwen.ui.app.children.main.ChilirenMainActivity;
import com.norrotia.app.wenwen.ui.app.children.yuebao.BeiDanciActivity;
import com.norrotia.app.wenwen.ui.app.main.MainActivity;
import com.norrotia.app.wenwen.ui.app.match.mine.ActivityMineMatchInfoEnd;
import com.norrotia.app.wenwen.ui.app.match.mine.ActivityMineMatchInfoUnend;
import com.norrotia.app.wenwen.ui.app.match.mine.MineMatchInfoFragment;
import com.norrotia.app.wenwen.ui.app.match.notice.MatchNoticeFragment;
import com.norrotia.app.wenwen.ui.app.match.orbit.MatchOrbitActivity;
import com.norrotia.app.wenwen.ui.app.match.pactice.MatchPacticeAcitivity;
import com.norrotia.app.wenwen.ui.app.match.ranking.MatchRankingDetailActivity;
import com.norrotia.app.wenwen.ui.app.match.ranking.MatchRankingFragment;
import com.norrotia.app.wenwen.ui.app.match.right.MatchRighSussessActivity;
import com.norrotia.app.wenwen.ui.app.match.right.MatchRightFailActivity;
import com.norrotia.app.wenwen.ui.app.match.wordmanage.MatchExchangeActivity;
import com.norrotia.app.wenwen.ui.app.match.wordmanage.WordManageFragment;
import com.norrotia.app.wenwen.ui.app.match.wordmanage.WordStudySuggestActivity;
import com.norrotia.app.wenwen.support.AppTest;

import org.junit.Test;

public class MatchAndChildrenScreensTest extends AppTest {

    /**
     * Passes only when the activity has put at least one view under android.R.id.content and has
     * not called finish while starting. The simple class name is the failure message, so a failing
     * screen inside a loop is named.
     */
    private static void opensWithItsLayout(Class<? extends Activity> screen) {
        Activity activity = start(screen, new Intent());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(screen.getSimpleName(), content.getChildCount() > 0 && !activity.isFinishing());
    }

    /** 综合 → 比赛 opens the blank match page; the match screens open, and the match home switches its four tabs. */
    @Test
    public void competitionScreensOpen() {
        logIn("13800000001");
        MainActivity home = start(MainActivity.class, new Intent());
        ((RecyclerView) view(home, R.id.m_navi_recycler_view)).getChildAt(2).performClick();
        idle();
        home.currentShowFragment.getView().findViewById(R.id.colligate_match_layout).performClick();
        // next returns the activity the click started, so the instanceof check proves where the
        // match entry leads.
        Activity blank = next();
        assertTrue(blank instanceof BlankMatchActivity);

        // the match home has no presenter of its own: it opens only while the user is logged in to IM, as the home does
        if (android.text.TextUtils.isEmpty(com.tencent.imsdk.TIMManager.getInstance().getLoginUser())) {
            // Log-in is requested only when no IM user is set, so an existing IM session is
            // reused. Both callbacks are empty because the wait below polls the login user instead
            // of relying on them.
            com.tencent.imsdk.TIMManager.getInstance().login("u1", "sig", new com.tencent.imsdk.TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess() {
                }
            });
        }
        // Polls until getLoginUser is non-empty, so MatchActivity starts only with an IM user in
        // place.
        waitFor("the IM log-in", () -> !android.text.TextUtils.isEmpty(com.tencent.imsdk.TIMManager.getInstance().getLoginUser()));
        MatchActivity match = start(MatchActivity.class, new Intent());
        assertTrue(match.currentShowFragment instanceof WordManageFragment);
        BottomNavigationView tabs = view(match, R.id.main_bottom_navigation);
        // items and pages are parallel arrays, and index i pairs a tab id with the fragment class
        // it must show. For example, i = 1 selects the ranking tab and expects
        // MatchRankingFragment. Ending on the word-manage tab checks that switching back to the
        // first page works too.
        int[] items = {R.id.match_nav_mine, R.id.match_nav_ranking, R.id.match_nav_notice, R.id.match_nav_word_manage};
        Class<?>[] pages = {MineMatchInfoFragment.class, MatchRankingFragment.class, MatchNoticeFragment.class, WordManageFragment.class};
        for (int i = 0; i < items.length; i++) {
            tabs.setSelectedItemId(items[i]);
            idle();
            assertEquals(pages[i], match.currentShowFragment.getClass());
        }
        for (Class<? extends Activity> screen : java.util.Arrays.asList(MatchOrbitActivity.class, MatchPacticeAcitivity.class,
                MatchRighSussessActivity.class, MatchRightFailActivity.class, MatchRankingDetailActivity.class,
                ActivityMineMatchInfoEnd.class,
                // these three read a match that no caller sets yet, and open with empty titles
                MatchFirstEnterActivity.class, MatchEndActivity.class, ActivityMineMatchInfoUnend.class)) {
            opensWithItsLayout(screen);
        }
        // these two name no layout (0) yet
        for (Class<? extends Activity> screen : java.util.Arrays.asList(MatchExchangeActivity.class, WordStudySuggestActivity.class)) {
            // start must throw NotFoundException. If it returns instead, the AssertionError is not
            // caught by this catch, so it fails the test and names the screen.
            try {
                start(screen, new Intent());
                throw new AssertionError(screen.getSimpleName() + " opened without a layout");
            } catch (android.content.res.Resources.NotFoundException expected) {
                // Matching the message ties the failure to resource id 0, not to some other
                // missing resource.
                assertEquals("Resource ID #0x0", expected.getMessage());
            }
        }
    }

    /** The children-mode screens open with their layouts. */
    @Test
    public void childrenScreensOpen() {
        // Each screen starts with an empty Intent and no logIn call in this test, so these screens
        // must open without extras or a session.
        for (Class<? extends Activity> screen : java.util.Arrays.asList(ChilirenMainActivity.class, ChuangGuanActivity.class,
                CustomsActivity.class, ResultChuangGuanActivity.class, BeiDanciActivity.class)) {
            opensWithItsLayout(screen);
        }
    }
}
