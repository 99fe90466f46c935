/*
 * Exercises the log-in screens against the test server, whose state gives the last code sent to a
 * number and finds users by mobile or by token. Field checks are asserted through the screen's
 * alert text, and a server answer is awaited with waitFor. Countdowns are driven by seconds(),
 * which moves the main looper's clock. QQ and WeChat sign-in are simulated by handing a hand-built
 * ThirdBindVerifyDTO to thirdBindVerify. Success means the log-in screens finish and the current
 * user's token maps to the expected server user.
 */
package com.norrotia.app.wenwen.ui.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.data.dto.login.ThirdBindVerifyDTO;
import com.norrotia.app.wenwen.support.AppTest;
import com.norrotia.app.wenwen.ui.app.main.MainActivity;
import com.norrotia.app.wenwen.ui.app.login.main.LoginActivity;
import com.norrotia.app.wenwen.ui.app.login.thirdlogin.FinishUserInofActivity;
import com.norrotia.app.wenwen.ui.app.login.zhendiBindPhone.ZhendiBindPhoneActivity;
import com.norrotia.app.wenwen.ui.app.login.zhendilogin.ZhendiLoginActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.State;

/** J4 rules of the phone log-in, J5 QQ/WeChat log-in and its phone wizard, J6 the 真滴 account log-in. */
public class LoginTest extends AppTest {

    /** J4: empty fields are refused on the screen, a wrong code gets the server's message, the resend button counts down 60 s. */
    @Test
    public void phoneLogInRules() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.m_send_code_btn);
        // Asking for a code with no phone number is refused on the screen.
        assertEquals("手机号不能为空", alert(login));
        // Spaces alone count as an empty phone number.
        type(login, R.id.m_phone_code, "   ");
        click(login, R.id.m_login_btn);
        assertEquals("手机号不能为空", alert(login));
        type(login, R.id.m_phone_code, "13912345678");
        click(login, R.id.m_login_btn);
        // The missing code is caught before any request, so the server has sent no code to this
        // number.
        assertEquals("动态密码不能为空", alert(login));
        assertNull(server.state.lastCode("13912345678"));

        TextView send = view(login, R.id.m_send_code_btn);
        click(login, R.id.m_send_code_btn);
        // The button is disabled once the code request goes through; only then does the server
        // hold a code to read.
        waitFor("the code", () -> !send.isEnabled());
        String code = server.state.lastCode("13912345678");
        // The countdown: 1 s in it reads 59, and 59 s in it reads 1 with the button still
        // disabled. At 60 s the plain label is back and the button is enabled.
        seconds(1);
        assertEquals("重新发送(59)", send.getText().toString());
        seconds(58);
        assertEquals("重新发送(1)", send.getText().toString());
        assertFalse(send.isEnabled());
        seconds(1);
        assertEquals("重新发送", send.getText().toString());
        assertTrue(send.isEnabled());

        // Picks a six-digit code that must differ from the one the server sent.
        type(login, R.id.m_verify_code, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.m_login_btn);
        waitFor("the server's answer", () -> "验证码错误".equals(alert(login)));
        assertFalse(login.isFinishing());
        // A wrong code creates no user for the number.
        assertNull(server.state.userByMobile("13912345678"));

        // A five-digit number passes the empty check on the screen, but the server rejects its
        // format.
        type(login, R.id.m_phone_code, "12345");
        click(login, R.id.m_send_code_btn);
        waitFor("the server's answer", () -> "手机号码格式不正确".equals(alert(login)));
    }

    /** J5: without a QQ/WeChat client the app offers no third-party log-in; a new QQ user binds a phone in the wizard. */
    @Test
    public void qqLogInBindsAPhoneThroughTheWizard() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // With no client, the mobile log-in container is shown and the model text stays hidden.
        assertEquals(View.VISIBLE, view(login, R.id.login_model_mobile_container).getVisibility());
        assertEquals(View.GONE, view(login, R.id.login_model_text).getVisibility());
        click(login, R.id.m_qq_btn);
        // The QQ tap shows a toast and an alert that QQ is not installed. The WeChat tap comes
        // within 2 s and is ignored, so the latest toast is still the QQ one.
        assertEquals("QQ启动中", ShadowToast.getTextOfLatestToast());
        assertEquals("未安装QQ,请先安装QQ", alert(login));
        click(login, R.id.m_weixin_btn);   // within 2 s of the QQ tap: ignored
        assertEquals("QQ启动中", ShadowToast.getTextOfLatestToast());

        // what the sign-in hands over once QQ answers: the server does not know this QQ id yet
        ThirdBindVerifyDTO qq = new ThirdBindVerifyDTO("qq-openid-new", "qq", "小明", "1", "photo/1.png");
        // The openId is copied into the qq field; at the end the server's profile holds it under
        // qq.
        qq.qq = qq.openId;
        login.thirdBindVerify(qq);
        Activity wizard = next();
        assertTrue(wizard instanceof FinishUserInofActivity);
        assertEquals("绑定手机号", ((TextView) view(wizard, R.id.m_toolbar_title)).getText().toString());
        // Ten digits keep next1 disabled; eleven enable it.
        type(wizard, R.id.phone, "1391234567");
        assertFalse(view(wizard, R.id.next1).isEnabled());
        type(wizard, R.id.phone, "13912345678");
        assertTrue(view(wizard, R.id.next1).isEnabled());
        click(wizard, R.id.next1);
        waitFor("step 2", () -> view(wizard, R.id.step2).getVisibility() == View.VISIBLE);
        // Step 2 echoes the number and keeps resend disabled while the code just sent is counting
        // down.
        assertEquals("13912345678", ((TextView) view(wizard, R.id.showPhone)).getText().toString());
        assertFalse(view(wizard, R.id.sendCode).isEnabled());
        String code = server.state.lastCode("13912345678");
        // A five-character prefix of the real code keeps next2 disabled.
        type(wizard, R.id.code, code.substring(0, 5));
        assertFalse(view(wizard, R.id.next2).isEnabled());
        type(wizard, R.id.code, code.equals("000000") ? "111111" : "000000");
        click(wizard, R.id.next2);
        waitFor("the server's answer", () -> "验证码错误".equals(alert(wizard)));
        // After 60 s the resend button is enabled again with its plain label.
        seconds(60);
        assertTrue(view(wizard, R.id.sendCode).isEnabled());
        assertEquals("重新发送", ((TextView) view(wizard, R.id.sendCode)).getText().toString());

        type(wizard, R.id.code, code);
        click(wizard, R.id.next2);
        // Binding closes both the wizard and the log-in screen.
        waitFor("the wizard to close", wizard::isFinishing);
        waitFor("log-in to close", login::isFinishing);
        State.User user = server.state.userByMobile("13912345678");
        assertEquals("qq-openid-new", user.profile.get("qq").getAsString());
        // The app's current token must belong to the newly bound server user.
        assertEquals(user, server.state.userByToken(WenWenApplication.currentUser().token));
        assertEquals("13912345678", WenWenApplication.currentUser().getMobile());
        assertTrue(Api.isLogin());
    }

    /** J5: a WeChat id the server knows logs straight in as its user. */
    @Test
    public void boundWeChatLogsStraightIn() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        ThirdBindVerifyDTO wx = new ThirdBindVerifyDTO("wx-openid-tom", "weixin", "Tom", "1", "");
        wx.weixin = wx.openId;
        // The server already ties wx-openid-tom to the user with mobile 13800000002, so no wizard
        // opens.
        login.thirdBindVerify(wx);
        waitFor("log-in to close", login::isFinishing);
        assertEquals(server.state.userByMobile("13800000002"), server.state.userByToken(WenWenApplication.currentUser().token));
        assertEquals("Tom", WenWenApplication.currentUser().nickname);
    }

    /** J6: a 真滴 account new to the server registers with a phone and code; a bound one logs in with its password. */
    @Test
    public void zhendiAccountRegistersWithAPhoneThenLogsIn() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login, R.id.m_zhendi_btn);
        Activity zhendi = next();
        assertTrue(zhendi instanceof ZhendiLoginActivity);
        assertEquals("真滴登录", ((TextView) view(zhendi, R.id.m_toolbar_title)).getText().toString());
        // login_btn stays disabled until both fields have text.
        assertFalse(view(zhendi, R.id.login_btn).isEnabled());
        type(zhendi, R.id.m_account_code, "leo_zd");
        type(zhendi, R.id.m_password_code, "pw123456");
        click(zhendi, R.id.login_btn);
        // An account the server does not know goes on to the phone-binding step, and the 真滴 screen
        // closes.
        Activity bindPhone = next();
        assertTrue(bindPhone instanceof ZhendiBindPhoneActivity);
        assertTrue(zhendi.isFinishing());
        type(bindPhone, R.id.phone, "13911112222");
        click(bindPhone, R.id.next1);
        waitFor("step 2", () -> view(bindPhone, R.id.step2).getVisibility() == View.VISIBLE);
        type(bindPhone, R.id.code, server.state.lastCode("13911112222"));
        click(bindPhone, R.id.next2);
        waitFor("the phone step to close", bindPhone::isFinishing);
        waitFor("log-in to close", login::isFinishing);
        State.User leo = server.state.userByMobile("13911112222");
        // The user registered through the 真滴 account has the otc flag set in its profile.
        assertTrue(leo.profile.get("otc").getAsBoolean());
        assertEquals(leo, server.state.userByToken(WenWenApplication.currentUser().token));

        // next time the account logs in with its password alone; the home's 我的 shows the server's name
        ActivityController<MainActivity> controller = homeOnMine();
        MainActivity home = controller.get();
        settle();
        leo.profile.addProperty("nickname", "Leo");
        controller.pause();
        LoginActivity again = start(LoginActivity.class, new Intent());
        click(again, R.id.m_zhendi_btn);
        Activity zhendi2 = next();
        type(zhendi2, R.id.m_account_code, "leo_zd");
        type(zhendi2, R.id.m_password_code, "pw123456");
        click(zhendi2, R.id.login_btn);
        // A bound account logs in with its password alone: no phone step opens before both screens
        // close.
        waitFor("log-in to close", () -> zhendi2.isFinishing() && again.isFinishing());
        assertEquals(leo, server.state.userByToken(WenWenApplication.currentUser().token));
        controller.resume();
        waitFor("the name on 我的", () -> "Leo".equals(text(home.currentShowFragment.getView(), R.id.m_user_nickname)));
    }

    /** J6: blank fields and a wrong password are refused; back leads to the log-in screen. */
    @Test
    public void zhendiLogInRules() {
        // The "login" LoginType extra opens this screen on its own; back then goes to
        // LoginActivity.
        Intent intent = new Intent().putExtra("LoginType", "login");
        ZhendiLoginActivity zhendi = start(ZhendiLoginActivity.class, intent);
        type(zhendi, R.id.m_account_code, "mia_zd");
        assertFalse(view(zhendi, R.id.login_btn).isEnabled());
        // Whitespace in the password enables the button; the blank check happens on the click.
        type(zhendi, R.id.m_password_code, "  ");
        assertTrue(view(zhendi, R.id.login_btn).isEnabled());
        click(zhendi, R.id.login_btn);
        assertEquals("密码不能为空", alert(zhendi));
        // With both fields blank, the account message is the one shown, so the account is checked
        // first.
        type(zhendi, R.id.m_account_code, " ");
        click(zhendi, R.id.login_btn);
        assertEquals("账号不能为空", alert(zhendi));
        type(zhendi, R.id.m_account_code, "mia_zd");
        // A wrong password keeps the screen open with the server's message.
        type(zhendi, R.id.m_password_code, "wrong999");
        click(zhendi, R.id.login_btn);
        waitFor("the server's answer", () -> "真滴账号或密码错误".equals(alert(zhendi)));
        assertFalse(zhendi.isFinishing());
        zhendi.onBackPressed();
        assertTrue(next() instanceof LoginActivity);
        assertTrue(zhendi.isFinishing());
    }

    /** Lets the main looper's clock run on (timers, countdowns). */
    static void seconds(int n) {
        // idleFor runs every main-looper task due within n seconds, in time order, so each
        // one-second countdown tick fires.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n));
    }

}
