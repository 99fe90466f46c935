/*
 * Checks the 我的 page in the two ways it can be reached: as the home screen's tab and as a page
 * opened through the router. Extra figures are put on the server profile before the page loads.
 * The test waits until they appear and then compares the labels. The tab test also clicks each
 * entry and reads the activity intent that the click fired.
 */
package com.norrotia.app.wenwen.ui.app.mine.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.support.AppTest;
import com.norrotia.app.wenwen.ui.app.main.MainActivity;

import org.junit.Test;

import backend.State;

public class MineMainTest extends AppTest {

    /** The 我的 tab of the home shows the user's figures from the server; each entry opens its screen. */
    @Test
    public void mineTabShowsTheFiguresAndOpensEachEntry() {
        State.User lily = logIn("13800000001");
        // These properties are added to the server-side profile before the page asks for it, so
        // they show up in its figures.
        lily.profile.addProperty("beanNum", 30);
        lily.profile.addProperty("tokenNum", 8);
        lily.profile.addProperty("signInDayNum", 4);
        MainActivity home = homeOnMine().get();
        View mine = home.currentShowFragment.getView();
        // Waiting on the bean figure, which the page prints with a 闻豆 suffix, makes sure the
        // server's answer has been applied before the other labels are read.
        waitFor("the figures", () -> "30闻豆".equals(text(mine, R.id.m_wendou_value)));
        assertEquals("120", text(mine, R.id.m_score_value));
        assertEquals("8", text(mine, R.id.m_token_value));
        assertEquals("4天", text(mine, R.id.m_continue_days));
        assertEquals("Lv.2", text(mine, R.id.m_hornor_name));
        assertEquals("Lily", text(mine, R.id.m_user_nickname));
        // these two come from the local user (as the EGO statistics stored them)
        assertEquals("260个", text(mine, R.id.m_word_num));
        assertEquals("5胜/3负", text(mine, R.id.m_pk_win_percent));
        assertEquals(View.GONE, mine.findViewById(R.id.user_vip_flag_container).getVisibility());

        // Buttons and screens are paired by index, so both arrays must keep the same length and
        // order.
        int[] buttons = {R.id.m_avatar_img, R.id.m_mine_ranking_btn, R.id.m_invite_btn, R.id.m_score_btn, R.id.m_hornor_btn,
                R.id.m_mine_account_money_btn, R.id.m_mine_token_money_btn, R.id.m_group_btn, R.id.m_red_packet_btn,
                R.id.m_note_book_btn, R.id.m_setting_btn, R.id.m_aboutus_btn};
        String[] screens = {"UserInfoActivity", "MineRankingActivity", "InviteMainActivity", "ScoreMainActivity", "HornorMainActivity",
                "MineAccountMoneyActivity", "TokenJiLuActivity", "GroupMainActivity", "ShareSuccedActivity",
                "NoteMainActivity", "SystemSetMainActivity", "AboutUsActivity"};
        for (int i = 0; i < buttons.length; i++) {
            mine.findViewById(buttons[i]).performClick();
            idle();
            // getNextStartedActivity consumes the recorded intent, so each click is checked
            // against its own intent. The regex drops everything up to the last dot, so
            // .mine.invite.main.InviteMainActivity becomes InviteMainActivity.
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(screens[i], started.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
    }

    /** The 我的 page opened by its route shows the user's figures too. */
    @Test
    public void routedMinePageShowsTheFigures() {
        State.User lily = logIn("13800000001");
        lily.profile.addProperty("tokenNum", 8);
        // Opening the route starts the mine page as its own activity, and next() then returns it.
        Routers.open(app, ROUTER_CODE.MINE_MAIN_PAGE.code);
        Activity mine = next();
        waitFor("the figures", () -> "8".equals(text(mine, R.id.m_token_value)));
        assertEquals("Lv.2", text(mine, R.id.m_hornor_name));
        assertEquals("Lily", text(mine, R.id.m_user_nickname));
    }
}
