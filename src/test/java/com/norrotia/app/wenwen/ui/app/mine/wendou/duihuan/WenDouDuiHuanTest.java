/*
 * Tests redeeming an invite code on the exchange screen. The redeem helper types a code and taps
 * the button. Each test then waits for the popup or alert and checks the points and tickets on the
 * server. The first test redeems another user's code, and the second tries empty, unknown, own and
 * already-used codes.
 */
package com.norrotia.app.wenwen.ui.app.mine.wendou.duihuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.support.AppTest;
import com.norrotia.app.wenwen.ui.app.mine.account.MineAccountMoneyActivity;
import com.norrotia.app.wenwen.ui.app.mine.score.ScoreMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.State;

public class WenDouDuiHuanTest extends AppTest {

    private WenDouDuiHuanActivity redeem(WenDouDuiHuanActivity screen, String code) {
        type(screen, R.id.m_yaoqingma, code);
        click(screen, R.id.m_duihuan_btn);
        return screen;
    }

    /** From 积分 → 兑换, a friend's code: the popup points to 我的闻豆; the inviter earns points, the redeemer a 兑换券. */
    @Test
    public void redeemingAFriendsCodeRewardsBoth() {
        State.User mia = logIn("13800000003");
        State.User lily = server.state.userByMobile("13800000001");
        ScoreMainActivity score = start(ScoreMainActivity.class, new Intent());
        click(score, R.id.m_duihuan_btn);
        // The code is padded and lower-case yet still matches WW100000, so it is trimmed and
        // matched without regard to case.
        WenDouDuiHuanActivity screen = redeem((WenDouDuiHuanActivity) next(), " ww100000 ");
        waitFor("the reward popup", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("兑换成功", text(popup.findViewById(android.R.id.content), R.id.m_title));
        assertEquals("请到‘我的闻豆’领取", text(popup.findViewById(android.R.id.content), R.id.m_wendou_value));
        // The inviter's points rise from 120 to 170, a reward of 50, and the redeemer's
        // ungetTicket count becomes 1.
        assertEquals(170, lily.intField("scoreNum"));
        assertEquals(1, mia.intField("ungetTicket"));

        // The popup's commit button opens the account page.
        popup.findViewById(R.id.m_commit_btn).performClick();
        idle();
        assertTrue(next() instanceof MineAccountMoneyActivity);
    }

    /** Empty codes are refused before any request; the server refuses unknown, own and second codes with its message. */
    @Test
    public void badCodesAreRefused() {
        State.User newcomer = logIn("13900000009");
        WenDouDuiHuanActivity screen = start(WenDouDuiHuanActivity.class, new Intent());
        redeem(screen, "   ");
        assertEquals("邀请码不能为空", alert(screen));
        redeem(screen, "WW999999");
        waitFor("unknown code", () -> "邀请码不存在".equals(alert(screen)));
        redeem(screen, newcomer.profile.get("invitation").getAsString());
        waitFor("own code", () -> "不能兑换自己的邀请码".equals(alert(screen)));
        // Switching the logged-in user on the same screen sends the next request as a user who has
        // already redeemed a code.
        logIn("13800000002");
        redeem(screen, "WW100002");
        waitFor("a second code", () -> "你已经兑换过邀请码".equals(alert(screen)));
        // The refusals change nothing: the score of 13800000003 stays at 45, and the newcomer has
        // no ticket.
        assertEquals(45, server.state.userByMobile("13800000003").intField("scoreNum"));
        assertEquals(0, newcomer.intField("ungetTicket"));
    }
}
