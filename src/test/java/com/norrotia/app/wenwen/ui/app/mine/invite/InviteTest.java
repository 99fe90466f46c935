/*
 * Drives the invite screens as a logged-in user. The main screen shows the invite code and the
 * points. Its share buttons depend on which packages the package manager reports as installed. The
 * copy button fills the clipboard, and the list button opens the invited-friends list, which is
 * read once the server's answer arrives. A second test checks the empty list for a user who has
 * invited nobody.
 */
package com.norrotia.app.wenwen.ui.app.mine.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.support.AppTest;
import com.norrotia.app.wenwen.ui.app.mine.invite.list.InviteUserListActivity;
import com.norrotia.app.wenwen.ui.app.mine.invite.main.InviteMainActivity;

import org.junit.Test;

import backend.State;

public class InviteTest extends AppTest {

    /** 邀请有礼: the code and points, sharing through the stand-in, copying the code, the invited list. */
    @Test
    public void inviteScreenSharesCopiesAndListsInvitedFriends() {
        State.User lily = logIn("13800000001");
        InviteMainActivity invite = start(InviteMainActivity.class, new Intent());
        assertEquals("WW100000", text(invite, R.id.m_invite_code));
        assertEquals("120", text(invite, R.id.m_wendou_value));

        // No package is registered as installed yet, so the first share button only raises the
        // not-installed alert.
        click(invite, R.id.m_qq_btn);
        assertEquals("未安装QQ,请先安装QQ", alert(invite));
        // with WeChat on the phone the share goes out, and the share stand-in reports it failed (nothing is rewarded)
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // The package manager shadow now reports com.tencent.mm as present, which lets the second
        // share button get past its install check.
        shadowOf(app.getPackageManager()).installPackage(wechat);
        click(invite, R.id.m_wechat_btn);
        waitFor("the share to end", () -> "分享失败".equals(alert(invite)));
        assertEquals(120, lily.intField("scoreNum"));

        click(invite, R.id.m_copy_invite_code_btn);
        assertEquals("复制成功，可以发给朋友们了", alert(invite));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("WW100000", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));

        click(invite, R.id.m_to_share_list_btn);
        Activity invited = next();
        assertTrue(invited instanceof InviteUserListActivity);
        RecyclerView list = view(invited, R.id.m_recycler_view);
        // getData counts only the loaded records, not the header or placeholder views, so a size
        // of 1 means the one invited friend has arrived.
        waitFor("the invited friends", () -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View tom = null;
        // Keeps the first laid-out child that contains a nickname view, which skips any header
        // row; if no child matched, the row would stay null.
        for (int i = 0; tom == null && i < list.getChildCount(); i++) {
            tom = list.getChildAt(i).findViewById(R.id.m_nick_name) != null ? list.getChildAt(i) : null;
        }
        assertEquals("Tom", text(tom, R.id.m_nick_name));
        assertEquals("50", text(tom, R.id.m_value));
        assertEquals("积分", text(tom, R.id.m_value_type));
    }

    /** A user who has invited nobody sees the empty-state title. */
    @Test
    public void noInvitedFriendsShowsThePlaceholder() {
        logIn("13800000003");
        InviteUserListActivity invited = start(InviteUserListActivity.class, new Intent());
        // With no invitees the list's data stays empty, and the no-content title becomes visible
        // in its place.
        waitFor("the placeholder", () -> view(invited, R.id.m_no_content_title).getVisibility() == View.VISIBLE);
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) view(invited, R.id.m_recycler_view)).getAdapter()).getData().size());
    }
}
