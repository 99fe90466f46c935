/*
 * Drives the settings screen under Robolectric, both logged in and logged out. Each test starts
 * SystemSetMainActivity, clicks its entries, and checks the shown texts, the stored user and
 * preference values, the started activities and the server's state. opened() pops one intent from
 * the shadow application's queue, so each navigation check must come right after its click, and
 * null means nothing started. onWifi sets the active network that the WiFi entry reads.
 */
package com.norrotia.app.wenwen.ui.app.sysset.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.WenWenConst;
import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.util.SPUtil;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.greendao.util.UserBeanUtil;
import com.norrotia.app.wenwen.support.AppTest;
import com.norrotia.app.wenwen.ui.app.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import backend.State;

public class SystemSetTest extends AppTest {

    /** Chooses a pronunciation in the dialog (0 英式, 1 美式) and commits it. */
    private static void choosePronunciation(SystemSetMainActivity set, int row) {
        click(set, R.id.m_fayin_set_btn);
        // The click has just shown the pronunciation dialog, so it is the latest one. Its content
        // view holds both the list and the commit button.
        View dialog = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        tapRow(dialog.findViewById(R.id.m_recycler_view), row);
        dialog.findViewById(R.id.m_commit_btn).performClick();
        // Runs the work the commit queued on the main looper, so the label and the stored user are
        // updated before the caller checks them.
        idle();
    }

    private String opened() {
        Intent started = shadowOf(app).getNextStartedActivity();
        // The regex drops everything up to the last dot. So both
        // .ui.app.mine.aboutus.AboutUsActivity and a fully qualified name become AboutUsActivity.
        return started == null ? null : started.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private static void onWifi(boolean wifi) {
        ConnectivityManager manager = (ConnectivityManager) WenWenApplication.getApplicationCtx().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** 设置: pronunciation drives the audio URLs, the EGO switch applies on the next start, the entries open, log-out. */
    @Test
    public void settingsChangePronunciationModeAndLogOut() throws Exception {
        State.User lily = logIn("13800000001");
        MainActivity home = homeOnMine().get();
        SystemSetMainActivity set = start(SystemSetMainActivity.class, new Intent());
        // Its audio URL follows the current user's pronunciation choice: type=2 after picking the
        // second row, type=1 after the first.
        WordDTO red = new WordDTO();
        red.setName("red");
        assertEquals("英式发音", text(set, R.id.m_fayin_name));
        choosePronunciation(set, 1);
        assertEquals("美式发音", text(set, R.id.m_fayin_name));
        assertFalse(UserBeanUtil.getUserBean().isEnFaYin);
        assertTrue(red.getAudioUser(), red.getAudioUser().endsWith("red&type=2"));
        choosePronunciation(set, 0);
        assertTrue(red.getAudioUser(), red.getAudioUser().endsWith("red&type=1"));

        // The switch only stores the EGO preference and asks for a restart. The running flag stays
        // false until initContext reads the preference on the next start, which the reflective
        // call below simulates.
        click(set, R.id.m_swich_btn);
        assertEquals("重启应用生效", alert(set));
        assertEquals(true, SPUtil.get(SystemSetMainActivity.IS_EGO_MODE_SP_KEY, false));
        assertFalse(WenWenConst.EGO_VERSION);
        Method start = WenWenApplication.class.getDeclaredMethod("initContext");
        start.setAccessible(true);
        try {
            start.invoke(app);
            assertTrue("EGO mode on the next start", WenWenConst.EGO_VERSION);
        } finally {
            // EGO_VERSION is static and shared by every test in the process, so it is reset to
            // false even when the assertion fails.
            WenWenConst.EGO_VERSION = false;
        }

        // Parallel arrays: clicking entries[i] must start the screen named screens[i], and each
        // one is checked before the next click.
        int[] entries = {R.id.m_feedback_btn, R.id.m_aboutus_btn, R.id.m_user_info_set_btn, R.id.m_rebind_phone_btn, R.id.m_bind_third_btn};
        String[] screens = {"FeedbackActivity", "AboutUsActivity", "UserInfoActivity", "BindPhoneActivity", "BindThirdActivity"};
        for (int i = 0; i < entries.length; i++) {
            click(set, entries[i]);
            assertEquals(screens[i], opened());
        }
        // On mobile data the WiFi entry opens the configuration screen. On WiFi it only shows a
        // toast and starts nothing, hence the null check.
        onWifi(false);
        click(set, R.id.m_conf_wifi_btn);
        assertEquals("WifiConfActivity", opened());
        onWifi(true);
        click(set, R.id.m_conf_wifi_btn);
        assertEquals("WiFi已连接", ShadowToast.getTextOfLatestToast());
        assertEquals(null, opened());

        // Read before logging out, since the stored user's token is blanked afterwards.
        String token = lily.profile.get("token").getAsString();
        assertEquals(View.VISIBLE, view(set, R.id.m_logout_btn).getVisibility());
        click(set, R.id.m_logout_btn);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.m_commit_btn_layout).performClick();
        // Logging out goes through the server, so the test polls until the login flag drops before
        // checking the server and the stored user.
        waitFor("the log-out", () -> !Api.isLogin());
        assertEquals(null, server.state.userByToken(token));
        assertEquals("", UserBeanUtil.getUserBean().token);
        assertEquals("LoginActivity", opened());
        assertTrue("the home closed", home.isFinishing());
    }

    /** 出版社 before any stage is chosen opens the textbook wizard on its first step, with the stages from the server. */
    @Test
    public void publisherWithoutStageOpensTheStageStep() {
        logIn("13800000001");
        SystemSetMainActivity set = start(SystemSetMainActivity.class, new Intent());
        // The stages come from the server, so the test waits until a showing dialog holds the
        // first-step title and both stage names.
        click(set, R.id.m_pub_set_btn);
        waitFor("the stage step", () -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing()
                && texts(dialog.getWindow().getDecorView()).containsAll(java.util.List.of("第一步", "小学", "初中"))));
    }

    /** Without a log-in: no log-out button, and pronunciation, phone, third-party and WiFi lead to the log-in page. */
    @Test
    public void loggedOutUserIsSentToLogIn() {
        SystemSetMainActivity set = start(SystemSetMainActivity.class, new Intent());
        Api.setLogin(false);
        set.onLogUserChange();
        assertEquals(View.GONE, view(set, R.id.m_logout_btn).getVisibility());
        choosePronunciation(set, 1);
        assertEquals("LoginActivity", opened());
        assertEquals("英式发音", text(set, R.id.m_fayin_name));
        // With mobile data the WiFi entry would otherwise open its configuration screen, so
        // getting LoginActivity shows that the log-in check decides first.
        onWifi(false);
        for (int entry : new int[]{R.id.m_rebind_phone_btn, R.id.m_bind_third_btn, R.id.m_conf_wifi_btn}) {
            click(set, entry);
            assertEquals("LoginActivity", opened());
        }
    }
}
