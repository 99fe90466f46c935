package com.norrotia.app.wenwen.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.TextView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.WenWenConst;
import com.norrotia.app.wenwen.base.util.SPUtil;
import com.norrotia.app.wenwen.data.dto.system.RouterNotifyDTO;
import com.norrotia.app.wenwen.support.AppTest;
import com.norrotia.app.wenwen.ui.app.ego.main.EgoMainActivity;
import com.norrotia.app.wenwen.ui.app.ego.main.util.NotifyUtil;
import com.norrotia.app.wenwen.ui.app.ego.pk.main.EgoPkMainActivity;
import com.norrotia.app.wenwen.ui.app.group.join.GroupJoinActivity;
import com.norrotia.app.wenwen.ui.app.main.MainActivity;
import com.norrotia.app.wenwen.ui.app.mine.aboutus.AboutUsActivity;
import com.norrotia.app.wenwen.ui.app.pushnotify.PushNotifyActivity;
import com.norrotia.app.wenwen.ui.widget.NotFoundActivity;
import com.tencent.qcloud.presentation.dto.IMUserInfo;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** J1: the splash after the first start, its permission rule, and the links and pushes it hands on. */
public class LaunchTest extends AppTest {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** The guide was seen on an earlier start; the user allowed what the splash asks for (storage maybe not). */
    private void laterStart(boolean storageGranted) {
        SPUtil.put("SP_KEY_GUIDE_VIEW", true);
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.WRITE_SETTINGS, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE);
        if (storageGranted) {
            shadowOf(app).grantPermissions(STORAGE);
        }
    }

    private static SplashActivity splash(Intent intent, boolean taskRoot) {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, intent);
        shadowOf(controller.get()).setIsTaskRoot(taskRoot);
        return controller.setup().get();
    }

    /** The next screen of the app started, the system's permission dialog passed over; null when none. */
    private Intent started() {
        Intent intent;
        do {
            intent = shadowOf(app).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    private Intent nextScreen() {
        Intent[] started = new Intent[1];
        waitFor("an activity to start", () -> (started[0] = started()) != null);
        return started[0];
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void laterStartsGoStraightToTheHomeOfTheMode() {
        laterStart(true);
        splash(new Intent(Intent.ACTION_MAIN), true);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), target(nextScreen()));

        WenWenConst.EGO_VERSION = true;
        try {
            splash(new Intent(Intent.ACTION_MAIN), true);
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            assertEquals(EgoMainActivity.class.getName(), target(nextScreen()));
        } finally {
            WenWenConst.EGO_VERSION = false;
        }
    }

    /** Without storage the countdown never starts and only "skip" moves on; a user in a PK is not interrupted. */
    @Test
    public void countdownStartsOnlyWithStorage() {
        laterStart(false);
        SplashActivity splash = splash(new Intent(Intent.ACTION_MAIN), true);
        // the user says no (not "never ask again")
        for (String permission : STORAGE) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, STORAGE,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(shows(splash.getWindow().getDecorView(), "用户拒绝存储设备权限"));
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertNull(started());
        click(splash, R.id.m_skip_ad_btn);
        assertEquals(MainActivity.class.getName(), target(nextScreen()));

        ((WenWenApplication) app).setUserInPK(true);
        SplashActivity inPk = splash(new Intent(Intent.ACTION_MAIN), true);
        assertTrue(inPk.isFinishing());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNull(started());
    }

    /** A PK invitation link opens the home, which hands the link on once IM is logged in; it ends on the PK page. */
    @Test
    public void pkInviteLinkOpensThePkPage() {
        laterStart(true);
        logIn("13912340011");
        IMUserInfo.getInstance().setId(null); // a fresh process has no IM identity yet

        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("wenwen://native.app.ego.pk.accept?routerCode=9001&pkInfoId=pk7&chatRoomId=room7&inviteType=4"));
        splash(link, true);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Activity home = next();
        assertTrue(home instanceof MainActivity);
        assertEquals(link.getData(), home.getIntent().getData());
        Activity trampoline = next();
        assertTrue(trampoline instanceof PushNotifyActivity);
        Intent pk = nextScreen();
        assertEquals(EgoPkMainActivity.class.getName(), target(pk));
        assertEquals("pk7", pk.getStringExtra("mPkInfoId"));
        assertEquals("room7", pk.getStringExtra("mChatRoomId"));
        assertEquals("4", pk.getStringExtra("mPkType"));
        assertTrue(trampoline.isFinishing());
    }

    /** With the app running: a group invitation link opens the join page; a push opens its route, or "not found". */
    @Test
    public void groupLinkAndPushRoutes() {
        laterStart(true);
        splash(new Intent(Intent.ACTION_VIEW,
                Uri.parse("wenwen://native.app.main?routerCode=9002&nameCard=Ann&groupName=Class%201&groupId=g1")), false);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Activity trampoline = next();
        assertTrue(trampoline instanceof PushNotifyActivity);
        Activity join = next();
        assertTrue(join instanceof GroupJoinActivity);
        assertEquals("Class 1", ((TextView) view(join, R.id.m_group_name)).getText().toString());
        assertEquals("Ann", ((TextView) view(join, R.id.m_name)).getText().toString());

        assertEquals(AboutUsActivity.class.getName(), target(push("wenwen://native.app.mine.aboutus")));
        Intent notFound = push("wenwen://native.app.course.detail?id=3");
        assertEquals(NotFoundActivity.class.getName(), target(notFound));
        Activity page = start(NotFoundActivity.class, notFound);
        assertEquals("页面不存在", ((TextView) view(page, R.id.m_toolbar_title)).getText().toString());
        click(page, R.id.m_back_btn);
        assertTrue(page.isFinishing());
    }

    /** A push clicked while the app runs, as NotifyUtil hands it on: a code of no special meaning opens routerUrl. */
    private Intent push(String routerUrl) {
        RouterNotifyDTO notify = new RouterNotifyDTO();
        notify.code = "1001";
        notify.routerUrl = routerUrl;
        Intent intent = new Intent(app, PushNotifyActivity.class);
        intent.putExtra(NotifyUtil.KEY_BUNDLE_DATA, notify);
        Activity trampoline = start(PushNotifyActivity.class, intent);
        assertTrue(trampoline.isFinishing());
        return nextScreen();
    }
}
