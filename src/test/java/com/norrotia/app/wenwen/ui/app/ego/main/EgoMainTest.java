/*
 * Robolectric tests drive EgoMainActivity against the fake backend reached through Api and
 * server.state. Each test logs a learner in through the overridden logIn, builds the home with
 * home(), and waits for the asynchronous answers before asserting on views, started intents and
 * dialogs. The tests cover the statistics and tile navigation, then a posted refresh followed by
 * pause and resume. They also cover recreation, the log-in and book each tile needs, the
 * once-a-day sign-in reward kept through AutoSignBeanUtil, and the update dialog driven by the
 * seeded release object. Steps within a test share state only through SPUtil, GreenDao, the
 * current user and the server's state.
 */
package com.norrotia.app.wenwen.ui.app.ego.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.rx.RxManager;
import com.norrotia.app.wenwen.base.util.SPUtil;
import com.norrotia.app.wenwen.data.dto.ego.SaveWordBookDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordMemoryDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.greendao.util.AutoSignBeanUtil;
import com.norrotia.app.wenwen.greendao.util.GreenDaoUtil;
import com.norrotia.app.wenwen.greendao.util.UserBeanUtil;
import com.norrotia.app.wenwen.support.AppTest;
import com.norrotia.app.wenwen.ui.app.ego.setting.mine.LearnedBookActivity;
import com.norrotia.app.wenwen.ui.app.ego.pk.mode.EgoPkModeActivity;
import com.norrotia.app.wenwen.ui.app.ego.walkman.main.EgoWalkManActivity;
import com.norrotia.app.wenwen.ui.app.login.main.LoginActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.State;

/** The word-learning home (J3), the daily sign-in it makes (J39) and its update check (J45). */
public class EgoMainTest extends AppTest {

    /** A learner who has used the home before (no first-use guide), logged in the short way. */
    @Override
    protected State.User logIn(String mobile) {
        // Written before super.logIn so the home built afterwards reads false for it;
        // tilesNeedALogInAndABook writes it itself because its first half runs without logIn.
        SPUtil.put("M_IS_FIRST_USE_EGO_SP_KEY6", false);
        State.User user = super.logIn(mobile);
        // The level is set on the current user and then saved through UserBeanUtil; the statistics
        // test expects 荣誉: Lv.2 from this value.
        WenWenApplication.currentUser().honorLevel = "2";
        UserBeanUtil.putUserBean(WenWenApplication.currentUser());
        return user;
    }

    private static ActivityController<EgoMainActivity> home() {
        // setup() takes the activity through create, start and resume, so it is visible on return,
        // but its server answers still have to be waited for.
        return Robolectric.buildActivity(EgoMainActivity.class, new Intent()).setup();
    }

    @Test
    public void homeShowsTheServersStatisticsAndTilesOpenTheirScreens() {
        State.User user = logIn("13912340001");
        // With 7 wins and 2 losses the total shows 9场; raising winNum to 8 later makes it 10场.
        user.profile.addProperty("winNum", 7);
        user.profile.addProperty("loseNum", 2);
        // earlier the learner chose a book and put a word into the walkman
        Api.getInstance().service.saveWordBook(new SaveWordBookDTO("b1")).toBlocking().first();
        Api.getInstance().service.addWalkmanInfo(new WordMemoryDTO("b1-w1", "w1")).toBlocking().first();

        ActivityController<EgoMainActivity> controller = home();
        EgoMainActivity home = controller.get();
        // The toolbar title holds the chosen book's name, so waiting for it means the statistics
        // answer has been applied before the assertions that follow.
        waitFor("the statistics", () -> text(home, R.id.m_toolbar_title).equals("人教版三年级上册"));
        assertEquals("9场", text(home, R.id.m_pk_total_num));
        assertEquals("7场", text(home, R.id.m_win_num));
        assertEquals("1", text(home, R.id.m_collect_num));
        assertEquals("第 1 关", text(home, R.id.m_cur_guangqia_name));
        assertEquals("荣誉: Lv.2", text(home, R.id.m_hornor_name));
        // The sign-in answer arrives separately from the statistics, so it is awaited and the
        // looper idled before any tile is clicked.
        waitFor("the sign-in", () -> AutoSignBeanUtil.hasSigned());
        idle();

        click(home, R.id.m_tiaozhan_view);
        Intent pk = nextIntent();
        assertEquals(EgoPkModeActivity.class.getName(), pk.getComponent().getClassName());
        // The PK mode screen gets the win count as a string extra, "7" from the profile's winNum.
        assertEquals("7", pk.getStringExtra("winNum"));
        click(home, R.id.m_shoucangben_view);
        assertEquals(EgoWalkManActivity.class.getName(), nextIntent().getComponent().getClassName());
        click(home, R.id.m_set_ciku_btn);
        assertEquals(LearnedBookActivity.class.getName(), nextIntent().getComponent().getClassName());

        // a win elsewhere; the home reloads on its next resume once told the figures changed
        user.profile.addProperty("winNum", 8);
        new RxManager().post(OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.code, "");
        idle();
        // The idle() before this lets the posted event reach the home; the reload itself only
        // follows this pause and resume.
        controller.pause().resume();
        waitFor("the new statistics", () -> text(home, R.id.m_win_num).equals("8场"));
        assertEquals("10场", text(home, R.id.m_pk_total_num));
    }

    /** Logged out, every tile opens log-in; logged in without a book, the tiles that need one ask the server again. */
    /** A turn of the screen builds the home again in the same process; only leaving the ego version's home ends it. */
    @Test
    public void turningTheScreenRebuildsTheHome() {
        logIn("13912340005");
        ActivityController<EgoMainActivity> controller = home();
        EgoMainActivity first = controller.get();
        // recreate() replaces the activity instance; the assertion needs a different, unfinished
        // instance, so a rebuild must not end the home.
        controller.recreate();
        assertTrue(controller.get() != first && !controller.get().isFinishing());
    }

    @Test
    public void tilesNeedALogInAndABook() {
        SPUtil.put("M_IS_FIRST_USE_EGO_SP_KEY6", false);
        // With an empty UserBean as the current user, each tile in the loop must start
        // LoginActivity.
        WenWenApplication.setCurrentUser(new UserBean());
        EgoMainActivity home = home().get();
        for (int tile : new int[]{R.id.m_set_ciku_btn, R.id.m_to_beidanci_btn, R.id.m_homework_btn, R.id.m_search_bar,
                R.id.m_shoucangben_view, R.id.m_tiaozhan_view}) {
            click(home, tile);
            assertEquals(LoginActivity.class.getName(), nextIntent().getComponent().getClassName());
        }

        settle(); // the logged-out home's requests answer "1" and open log-in
        logIn("13912340002");
        // Drains every queued activity start, including log-in screens opened by the logged-out
        // home's late answers, so the final null check sees only starts from the bookless home.
        while (shadowOf(app).getNextStartedActivity() != null) {
            idle();
        }
        EgoMainActivity bookless = home().get();
        waitFor("the statistics", () -> AutoSignBeanUtil.hasSigned());
        click(bookless, R.id.m_to_beidanci_btn);
        click(bookless, R.id.m_tiaozhan_view);
        idle();
        // This user saved no book, so neither the word nor the challenge tile may start a screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** J39: the reward shows on the first visit of the day; the server's "2" marks a day the phone forgot. */
    @Test
    public void signInRewardShowsOncePerDay() {
        State.User user = logIn("13912340003");
        ActivityController<EgoMainActivity> controller = home();
        waitFor("the reward", () -> ShadowDialog.getLatestDialog() != null);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("签到成功", ((TextView) reward.findViewById(R.id.m_title)).getText().toString());
        assertEquals("你获得了5积分奖励", ((TextView) reward.findViewById(R.id.m_wendou_value)).getText().toString());
        // The reward is checked on the server side too: 5 points and a first sign-in day.
        assertEquals(5, user.intField("scoreNum"));
        assertEquals(1, user.intField("signInDayNum"));
        reward.findViewById(R.id.m_commit_btn).performClick();
        assertFalse(reward.isShowing());

        controller.pause().resume();
        settle();
        // Deleting the local sign-in rows makes the phone forget the day. The next resume signs
        // again and marks the day, yet the single dialog, the unchanged 5 points and the one score
        // record show no second reward.
        GreenDaoUtil.getInstance().getAutoSignBeanDao().deleteAll();
        controller.pause().resume();
        waitFor("the day marked again", AutoSignBeanUtil::hasSigned);
        settle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(5, user.intField("scoreNum"));
        assertEquals(1, server.state.records("score", user).size());
    }

    /** J45: the dialog shows only for a version newer than the app's and not ignored (忽略该版); a forced one cannot be put off. */
    @Test
    public void updateDialogFollowsTheServersAnswer() {
        logIn("13912340004");
        // Signing locally beforehand keeps the reward dialog away, so an empty list of shown
        // dialogs means no update dialog either.
        AutoSignBeanUtil.sign();
        EgoMainActivity upToDate = home().get();
        waitFor("the statistics", () -> text(upToDate, R.id.m_cihuiliang).startsWith("词汇量"));
        settle();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        JsonObject release = server.state.seed.getAsJsonObject("release");
        // The test relies on versionCode 2 being newer than the app's own, so that this home shows
        // the dialog.
        release.addProperty("versionCode", 2);
        release.addProperty("versionName", "1.1");
        release.addProperty("updateContent", "修复已知问题");
        release.addProperty("isForce", true);
        home();
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.contains("最新版本: 1.1") && message.contains("更新内容: 修复已知问题"));
        // For a forced update the negative button is hidden, so the dialog cannot be put off.
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());

        // 忽略该版 holds on later starts for that version only
        release.addProperty("isForce", false);
        home();
        // Compared by identity, because the latest dialog stays the forced one until the new home
        // opens another.
        waitFor("the ignorable dialog", () -> ShadowDialog.getLatestDialog() != dialog);
        AlertDialog ignorable = (AlertDialog) ShadowDialog.getLatestDialog();
        // The neutral button is 忽略该版; clicking it ignores versionCode 2.
        ignorable.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        EgoMainActivity later = home().get();
        waitFor("the statistics", () -> text(later, R.id.m_cihuiliang).startsWith("词汇量"));
        settle();
        // The latest dialog is still the ignored one, so the later home opened no dialog for
        // version 2.
        assertEquals(ignorable, ShadowDialog.getLatestDialog());
        // A higher versionCode must bring the dialog back, so the ignore holds only for the
        // version it was given.
        release.addProperty("versionCode", 3);
        home();
        waitFor("the newer version", () -> ShadowDialog.getLatestDialog() != ignorable);
    }
}
