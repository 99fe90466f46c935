/*
 * Drives a first launch against AppTest's backend replacement. Storage permissions are granted,
 * the splash runs out, and the guide is paged to its last page and left. The home then opens
 * log-in because no user is stored, and a log-in with an SMS code follows. Finally the test waits
 * until the sign-in reward dialog shows and the server has counted exactly one sign-in day.
 */
package com.norrotia.app.wenwen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.support.AppTest;
import com.norrotia.app.wenwen.ui.app.login.main.LoginActivity;
import com.norrotia.app.wenwen.ui.app.main.MainActivity;
import com.norrotia.app.wenwen.ui.welcome.GuideActivity;
import com.norrotia.app.wenwen.ui.welcome.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

public class StartTest extends AppTest {

    /** A first start: the splash, the guide, the home; the server does not know the fresh install, so log-in opens. */
    @Test
    public void firstStartLeadsThroughTheGuideToLogIn() {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // Moves the main looper's clock four seconds so that delayed posts, such as the splash's
        // timer, run.
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        Activity guide = next();
        assertTrue(guide instanceof GuideActivity);
        ((android.support.v4.view.ViewPager) view(guide, R.id.m_view_pager)).setCurrentItem(3);
        idle();
        click(guide, R.id.m_goto_index_btn);
        Activity home = next();
        assertTrue(home instanceof MainActivity);
        Activity login = next();
        assertTrue(login instanceof LoginActivity);
        assertTrue(!Api.isLogin());
        settle();
        // After settling, drains every remaining started intent and fails if a second
        // LoginActivity was requested, so the home must not open log-in twice.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals("one log-in screen", LoginActivity.class.getName(), started.getComponent() == null ? null : started.getComponent().getClassName());
        }

        // log in with the code the server sent by "SMS"
        type(login, R.id.m_phone_code, "13912345678");
        click(login, R.id.m_send_code_btn);
        // The server answers on another thread, so the code is read only once the backend state
        // has recorded it for that number.
        waitFor("the verify code", () -> server.state.lastCode("13912345678") != null);
        type(login, R.id.m_verify_code, server.state.lastCode("13912345678"));
        click(login, R.id.m_login_btn);
        waitFor("log-in to finish", login::isFinishing);
        assertTrue(Api.isLogin());
        assertEquals("13912345678", WenWenApplication.currentUser().getMobile());
        // On the server, the app's stored token must map to the same user as the mobile number,
        // which ties the local session to the server's one.
        assertEquals(server.state.userByMobile("13912345678"), server.state.userByToken(WenWenApplication.currentUser().token));
        // back on the home, the word tab's first show signs the day in
        waitFor("the sign-in reward", () -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(dialog -> dialog.isShowing() && shows(dialog.getWindow().getDecorView(), "签到成功")));
        assertEquals(1, server.state.userByMobile("13912345678").intField("signInDayNum"));
    }

    private static org.robolectric.shadows.ShadowApplication shadowOf(android.app.Application app) {
        return org.robolectric.Shadows.shadowOf(app);
    }
}
