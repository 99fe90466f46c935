/*
 * Runs account-management flows against the test backend: password change, phone rebinding,
 * third-party accounts, a 真滴 bind after the session ended, and three log-out paths. Most steps act
 * through the UI, wait with waitFor for the server-driven result, and then check both the screen
 * and server.state, so a pass needs the app and backend to agree. The local helpers read what the
 * screen shows: tap finds a row by adapter position through the layout manager, rows joins the
 * visible row titles, dialogText reads the latest showing dialog, and bars records each rectangle
 * the step view draws.
 */
package com.norrotia.app.wenwen.ui.app.mine.accountmg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.library.view.widget.HorizontalStepView;
import com.norrotia.app.wenwen.support.AppTest;
import com.norrotia.app.wenwen.ui.app.login.main.LoginActivity;
import com.norrotia.app.wenwen.ui.app.login.zhendilogin.ZhendiLoginActivity;
import com.norrotia.app.wenwen.ui.app.mine.accountmg.bindphone.BindPhoneActivity;
import com.norrotia.app.wenwen.ui.app.mine.accountmg.bindthird.BindThirdActivity;
import com.norrotia.app.wenwen.ui.app.mine.accountmg.main.AccountMgActivity;
import com.norrotia.app.wenwen.ui.app.mine.accountmg.modifypwd.ModifyPwdActivity;
import com.norrotia.app.wenwen.ui.app.sysset.main.SystemSetMainActivity;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserStatusListener;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.State;

/** J7 account management (password, phone, third-party accounts) and J8 log-out. */
public class AccountMgTest extends AppTest {

    /** J7: the old password is checked by the server, the new one must be ≥6 chars and typed twice alike. */
    @Test
    public void changePassword() throws Exception {
        logIn("13800000001");
        // The token is saved before any change, so the server can still be asked about passwords
        // after the app has moved on to log-in.
        String token = token();
        AccountMgActivity account = start(AccountMgActivity.class, new Intent());
        tap(view(account, R.id.m_recyclerview), 0, 0);
        Activity pwd = next();
        assertTrue(pwd instanceof ModifyPwdActivity);
        // Five characters keep the next button disabled, and six enable it. The six-character
        // "lily12" is then refused by the server, so step two stays hidden.
        type(pwd, R.id.old_password, "lily1");
        assertFalse(view(pwd, R.id.next_step2).isEnabled());
        type(pwd, R.id.old_password, "lily12");
        assertTrue(view(pwd, R.id.next_step2).isEnabled());
        click(pwd, R.id.next_step2);
        waitFor("the server's answer", () -> "原密码错误".equals(alert(pwd)));
        assertEquals(View.GONE, view(pwd, R.id.step_two).getVisibility());
        // the step bar draws its two steps inside itself, the current one lit, and draws again on the next step
        HorizontalStepView steps = view(pwd, R.id.stepid);
        assertEquals(Arrays.asList("in*", "in-"), bars(steps));
        // Clearing the flag means the next check sees only the redraw caused by reaching step two.
        Shadows.shadowOf(steps).clearWasInvalidated();
        type(pwd, R.id.old_password, "lily1234");
        click(pwd, R.id.next_step2);
        waitFor("step 2", () -> view(pwd, R.id.step_two).getVisibility() == View.VISIBLE);
        assertTrue(Shadows.shadowOf(steps).wasInvalidated());
        assertEquals(Arrays.asList("in-", "in*"), bars(steps));
        // Five characters typed twice stay disabled, as do six-plus characters that differ. Only
        // matching ones of at least six enable done.
        type(pwd, R.id.new_password, "abc12");
        type(pwd, R.id.new_password2, "abc12");
        assertFalse(view(pwd, R.id.step_done).isEnabled());
        type(pwd, R.id.new_password, "newpass1");
        type(pwd, R.id.new_password2, "newpass2");
        assertFalse(view(pwd, R.id.step_done).isEnabled());
        type(pwd, R.id.new_password2, "newpass1");
        assertTrue(view(pwd, R.id.step_done).isEnabled());
        click(pwd, R.id.step_done);
        waitFor("the dialog", () -> "你的密码修改成功,立即去登录?".equals(dialogText()));
        commitDialog();
        assertTrue(next() instanceof LoginActivity);
        assertTrue(pwd.isFinishing());
        // The saved token still works for verifyPassword: the old password now fails and the new
        // one passes.
        assertFalse(askJson(token, "system/user/verifyPassword", "{\"password\":\"lily1234\"}").get("success").getAsBoolean());
        assertTrue(askJson(token, "system/user/verifyPassword", "{\"password\":\"newpass1\"}").get("success").getAsBoolean());
    }

    /** The step bar's bars as it draws them: "in" when inside the view, "*" when lit (the active colour). */
    private static List<String> bars(HorizontalStepView steps) throws Exception {
        // The active colour is read from resources, so bars compares the paint colour against the
        // same value the view uses.
        int lit = steps.getResources().getColor(R.color.step_view_actived_color);
        List<String> bars = new ArrayList<>();
        // Only drawRect is recorded and other draw calls go to the plain Canvas. For example, a
        // rectangle from 0,0 to half the width and the full height in the active colour is
        // recorded as "in*".
        Canvas canvas = new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                boolean inside = left >= 0 && top >= 0 && right <= steps.getWidth() && bottom <= steps.getHeight();
                bars.add((inside ? "in" : "out") + (paint.getColor() == lit ? "*" : "-"));
            }
        };
        // dispatchDraw is protected on View, so it is reached by reflection. Method.invoke still
        // dispatches to the step view's own override if it has one.
        Method draw = View.class.getDeclaredMethod("dispatchDraw", Canvas.class);
        draw.setAccessible(true);
        draw.invoke(steps, canvas);
        return bars;
    }

    /** J7: the new phone needs 11 digits and the code the server sent to it; the profile then holds the new phone. */
    @Test
    public void rebindPhone() {
        logIn("13800000001");
        AccountMgActivity account = start(AccountMgActivity.class, new Intent());
        tap(view(account, R.id.m_recyclerview), 1, 0);
        Activity bind = next();
        assertTrue(bind instanceof BindPhoneActivity);
        // Ten digits keep the next button disabled, and eleven are needed.
        type(bind, R.id.phone, "1390000000");
        assertFalse(view(bind, R.id.m_next_step_btn).isEnabled());
        type(bind, R.id.phone, "13900000000");
        click(bind, R.id.m_next_step_btn);
        waitFor("step 2", () -> view(bind, R.id.step2).getVisibility() == View.VISIBLE);
        assertEquals("13900000000", ((TextView) view(bind, R.id.showPhone)).getText().toString());
        assertFalse(view(bind, R.id.sendCode).isEnabled());
        // Advancing the main looper by 60 seconds runs out the resend countdown, which re-enables
        // sendCode.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(view(bind, R.id.sendCode).isEnabled());
        String code = server.state.lastCode("13900000000");
        // substring(1) drops one digit, leaving five, which keeps done disabled.
        type(bind, R.id.code, code.substring(1));
        assertFalse(view(bind, R.id.step_done).isEnabled());
        // Picks a six-digit code certain to differ from the real one. If the real code is 000000,
        // 111111 is used instead.
        type(bind, R.id.code, code.equals("000000") ? "111111" : "000000");
        click(bind, R.id.step_done);
        waitFor("the server's answer", () -> "验证码错误".equals(alert(bind)));
        // A wrong code leaves the stored mobile unchanged.
        assertEquals("13800000001", server.state.users.get("u1").mobile);
        type(bind, R.id.code, code);
        click(bind, R.id.step_done);
        waitFor("the dialog", () -> "绑定手机号成功".equals(dialogText()));
        commitDialog();
        assertTrue(bind.isFinishing());
        State.User lily = server.state.users.get("u1");
        assertEquals("13900000000", lily.mobile);
        assertEquals("13900000000", lily.profile.get("mobile").getAsString());
        // After rebinding, the old number no longer maps to any user.
        assertNull(server.state.userByMobile("13800000001"));
    }

    /** J7 + J6 bind mode: the list follows the profile; WeChat unbinds, QQ needs its client, 真滴 binds and unbinds. */
    @Test
    public void thirdPartyAccounts() {
        logIn("13800000002");
        AccountMgActivity account = start(AccountMgActivity.class, new Intent());
        tap(view(account, R.id.m_recyclerview), 2, 0);
        Activity third = next();
        assertTrue(third instanceof BindThirdActivity);
        RecyclerView list = view(third, R.id.m_recyclerview);
        // Five rows: a bound-accounts heading, WeChat, an unbound heading, QQ and 真滴.
        waitFor("the list", () -> list.getAdapter().getItemCount() == 5);
        assertEquals("当前已绑定的第三方账号|微信|第三方账号|QQ|真滴", rows(list));

        // Row 3 is QQ, whose bind stops at the no-client alert.
        tap(list, 3, R.id.m_bind_btn);
        assertEquals("未安装QQ,请先安装QQ", alert(third));

        tap(list, 1, R.id.m_unbind_btn);
        assertEquals("确定要将当前帐号与微信号解除绑定吗", dialogText());
        commitDialog();
        // With nothing bound, the bound heading is gone and WeChat moves among the unbound rows.
        waitFor("the list", () -> "第三方账号|QQ|微信|真滴".equals(rows(list)));
        assertEquals("解绑微信号成功", alert(third));
        assertFalse(server.state.users.get("u2").profile.has("weixin"));

        tap(list, 3, R.id.m_bind_btn);
        Activity zhendi = next();
        assertTrue(zhendi instanceof ZhendiLoginActivity);
        assertEquals("真滴绑定", ((TextView) view(zhendi, R.id.m_toolbar_title)).getText().toString());
        type(zhendi, R.id.m_account_code, "mia_zd");
        type(zhendi, R.id.m_password_code, "zd123456");
        click(zhendi, R.id.login_btn);
        waitFor("the server's answer", () -> "该真滴账号已绑定其他用户".equals(alert(zhendi)));
        // Only the account changes, and the password typed before is kept.
        type(zhendi, R.id.m_account_code, "tom_zd");
        click(zhendi, R.id.login_btn);
        waitFor("the bind screen to close", zhendi::isFinishing);
        // The bound 真滴 now sits at row 1, which the unbind below taps.
        waitFor("the list", () -> "当前已绑定的第三方账号|真滴|第三方账号|QQ|微信".equals(rows(list)));
        assertEquals("绑定真滴账号成功", alert(third));
        assertTrue(server.state.users.get("u2").profile.get("otc").getAsBoolean());

        tap(list, 1, R.id.m_unbind_btn);
        commitDialog();
        waitFor("the list", () -> "第三方账号|QQ|微信|真滴".equals(rows(list)));
        assertEquals("解绑真滴账号成功", alert(third));
        assertFalse(server.state.users.get("u2").profile.get("otc").getAsBoolean());
    }

    /** J6 bind mode: when the session has ended on the server, binding 真滴 shows the server's message and stays. */
    @Test
    public void zhendiBindAfterTheSessionEndedShowsTheServersMessage() {
        logIn("13800000002");
        // The LoginType extra "bind" opens the screen in bind mode rather than log-in.
        ZhendiLoginActivity zhendi = start(ZhendiLoginActivity.class, new Intent().putExtra("LoginType", "bind"));
        // Ends the session on the server only, so the app still sends the old token.
        server.state.logOut(token());
        type(zhendi, R.id.m_account_code, "tom_zd");
        type(zhendi, R.id.m_password_code, "zd123456");
        click(zhendi, R.id.login_btn);
        waitFor("the server's answer", () -> "请先登录".equals(alert(zhendi)));
        assertFalse(zhendi.isFinishing());
    }

    /** J8: log-out from the settings ends the server session, clears the token and opens log-in. */
    @Test
    public void logOutFromSettings() {
        logIn("13800000001");
        String token = token();
        SystemSetMainActivity settings = start(SystemSetMainActivity.class, new Intent());
        assertEquals(View.VISIBLE, view(settings, R.id.m_logout_btn).getVisibility());
        click(settings, R.id.m_logout_btn);
        assertEquals("确定要退出当前帐号吗", dialogText());
        commitDialog();
        waitFor("log-out", settings::isFinishing);
        assertFalse(Api.isLogin());
        // Log-out leaves an empty token string rather than a null user.
        assertEquals("", WenWenApplication.currentUser().token);
        assertNull(server.state.userByToken(token));
        assertTrue(next() instanceof LoginActivity);
    }

    /** J8: log-out from the account screen asks first (cancel keeps the session), then ends it. */
    @Test
    public void logOutFromAccountScreen() {
        logIn("13800000001");
        String token = token();
        AccountMgActivity account = start(AccountMgActivity.class, new Intent());
        click(account, R.id.m_logout_btn);
        assertEquals("确定要退出当前帐号吗", dialogText());
        // The cancel button keeps both the screen and the server session.
        ShadowDialog.getLatestDialog().findViewById(R.id.m_cancel_btn_layout).performClick();
        idle();
        assertFalse(account.isFinishing());
        assertTrue(server.state.userByToken(token) != null);
        click(account, R.id.m_logout_btn);
        commitDialog();
        waitFor("log-out", account::isFinishing);
        assertFalse(Api.isLogin());
        assertNull(server.state.userByToken(token));
    }

    /** J8: when IM says the account went online elsewhere, the app says so and its button leads to log-in. */
    @Test
    public void imForceOfflineLeadsToLogIn() throws Exception {
        logIn("13800000001");
        start(AccountMgActivity.class, new Intent());
        // Reads the SDK's userConfig and its userStatusListener by reflection, then calls
        // onForceOffline directly as if IM had reported a log-in elsewhere.
        Field config = TIMManager.class.getDeclaredField("userConfig");
        config.setAccessible(true);
        Object userConfig = config.get(TIMManager.getInstance());
        Field listener = userConfig.getClass().getDeclaredField("userStatusListener");
        listener.setAccessible(true);
        ((TIMUserStatusListener) listener.get(userConfig)).onForceOffline();
        idle();
        assertEquals("你的账号已经在其它设备上登录, 请重新登录", dialogText());
        // The IM login user is cleared before the dialog's button leads to log-in.
        assertEquals("", TIMManager.getInstance().getLoginUser());
        commitDialog();
        assertFalse(Api.isLogin());
        assertTrue(next() instanceof LoginActivity);
    }

    /** Taps a list row (childId 0) or a button in it, as a finger would. */
    private static void tap(RecyclerView list, int position, int childId) {
        // Idling first lets pending layout finish. findViewByPosition returns null for rows that
        // are not laid out.
        idle();
        View item = list.getLayoutManager().findViewByPosition(position);
        // touch is given the list and the target view, and idle afterwards runs the click
        // handlers.
        touch(list, childId == 0 ? item : item.findViewById(childId));
        idle();
    }

    /** The titles of the list's rows, joined by "|". */
    private static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Account rows hold m_third_name and heading rows hold m_title. Only laid-out children
            // are counted.
            TextView title = row.findViewById(R.id.m_third_name);
            if (title == null) {
                title = row.findViewById(R.id.m_title);
            }
            out.append(i == 0 ? "" : "|").append(title.getText());
        }
        return out.toString();
    }

    private static String dialogText() {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when there is no dialog or it was dismissed, so equality checks inside
        // waitFor just keep polling.
        TextView msg = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.m_msg);
        return msg == null ? null : msg.getText().toString();
    }

}
