/*
 * Checks the about-us page and then the feedback page. The contact line on the about page is a
 * Spanned text whose second ClickableSpan dials. The test drives the runtime-permission round trip
 * by hand, calling onRequestPermissionsResult with request code 10001, first denied and then
 * granted. It reads the started intents from the application shadow in the order they were queued.
 * Feedback is then submitted through its menu item and closed through the button on its thanks
 * dialog.
 */
package com.norrotia.app.wenwen.ui.app.mine.aboutus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.support.AppTest;
import com.norrotia.app.wenwen.ui.app.mine.feedback.FeedbackActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AboutUsAndFeedbackTest extends AppTest {

    /** About us shows its data; the phone number dials once the user allows calls; feedback thanks and closes. */
    @Test
    public void aboutUsDialsAndFeedbackThanks() {
        AboutUsActivity about = start(AboutUsActivity.class, new Intent());
        assertEquals("邮箱：service@platform.example", text(about, R.id.m_email));
        assertEquals("© platform.example", text(about, R.id.m_company));
        assertEquals("版本： 1.0", text(about, R.id.m_verionInfo));
        TextView qq = view(about, R.id.m_qq);
        assertEquals("客服QQ：100000000\n客服电话：400-0000-000", text(about, R.id.m_qq));
        ClickableSpan[] links = ((Spanned) qq.getText()).getSpans(0, qq.length(), ClickableSpan.class);

        // without the permission the app asks for it; refused, it says so and does not dial
        links[1].onClick(qq);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(about).getLastRequestedPermission().requestedPermissions[0]);
        // Request code 10001 must be the one the activity handles. The result is delivered by
        // hand, since no user answers the request in a test.
        about.onRequestPermissionsResult(10001, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请先授权允许拨打电话", ShadowToast.getTextOfLatestToast());
        // The permission request was itself queued as a started activity, so it is taken off
        // first. The null that follows proves the refusal started no call.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        // Granting in the shadow first means the granted result, and any later click, find the
        // permission held.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        about.onRequestPermissionsResult(10001, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-0000-000", call.getDataString());
        // A second click with the permission already held dials straight away, with no new request
        // queued ahead of the call.
        links[1].onClick(qq);
        assertEquals("tel:400-0000-000", shadowOf(app).getNextStartedActivity().getDataString());

        FeedbackActivity feedback = start(FeedbackActivity.class, new Intent());
        // Delivers the commit menu item directly, without typing any feedback, and the thanks
        // dialog still appears.
        feedback.onOptionsItemSelected(new RoboMenuItem(R.id.m_commit_btn));
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertEquals("感谢你提交宝贵的建议, \n我们将尽快答复你", text(thanks.findViewById(android.R.id.content), R.id.m_msg));
        thanks.findViewById(R.id.m_commit_btn_layout).performClick();
        assertTrue(feedback.isFinishing());
    }
}
