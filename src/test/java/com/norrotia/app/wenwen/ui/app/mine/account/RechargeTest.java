/*
 * Covers the account recharge screen, the WeChat payment reply screen and the second recharge
 * page, all against the test backend's State. openAccount waits until six packages and four tip
 * rows have loaded. choosePackage lays the package list out at a fixed 480x800 size so that row
 * views exist before one is clicked. install registers a client package with the shadow package
 * manager, which lets the app's client checks get past their not-installed alerts. Orders are read
 * through server.state.records, and the list fetched before a click is then polled for growth.
 */
package com.norrotia.app.wenwen.ui.app.mine.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.support.AppTest;
import com.norrotia.app.wenwen.ui.app.payment.recharge.ReChargeActivity;
import com.norrotia.app.wenwen.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.State;

public class RechargeTest extends AppTest {

    private MineAccountMoneyActivity openAccount() {
        MineAccountMoneyActivity account = start(MineAccountMoneyActivity.class, new Intent());
        // Both counts come from the server's seed, so a seed change must update these numbers.
        waitFor("the packages", () -> account.datas.size() == 6);
        waitFor("the tips", () -> ((ViewGroup) view(account, R.id.wendou_description_layout)).getChildCount() == 4);
        return account;
    }

    private static void choosePackage(MineAccountMoneyActivity account, int position) {
        RecyclerView list = view(account, R.id.m_mine_account_type_value_list);
        // A RecyclerView creates row views only after measure and layout. Without them,
        // findViewHolderForLayoutPosition returns null and the click would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForLayoutPosition(position).itemView.performClick();
        idle();
    }

    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // not the real client: its signature is not the one the WeChat SDK accepts
        info.signatures = new Signature[]{new Signature("00ff")};
        // Once installed, the package manager reports the package, which is what the not-installed
        // alerts below depend on.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** 我的闻豆: packages and tips from the server, the 兑换券 claimed, WeChat Pay makes an order that is never paid. */
    @Test
    public void rechargeShowsPackagesClaimsVouchersAndNeverCompletesAPayment() {
        State.User lily = logIn("13800000001");
        // Set before the screen loads, so the banner counts two unclaimed vouchers.
        lily.profile.addProperty("ungetTicket", 2);
        MineAccountMoneyActivity account = openAccount();
        ViewGroup tips = view(account, R.id.wendou_description_layout);
        assertEquals("1元可充值10闻豆，闻豆可用于购买单词书和单词套餐", String.join("\n", texts(tips.getChildAt(0))).trim());
        assertEquals("1、充值30元及以上的套餐另送TOKEN", String.join("\n", texts(tips.getChildAt(1))).trim());
        // the fourth package comes chosen, with its TOKEN gift
        assertEquals("送8TOKEN", text(account, R.id.tv_discounts));
        // The button is enabled only because a package came chosen. See the three-package test
        // below for the disabled case.
        assertTrue(view(account, R.id.mine_account_money_pay_btn).isEnabled());
        waitFor("the voucher banner", () -> "您有2张兑换券待领取".equals(text(account, R.id.duihuan_coiling_num_text)));

        click(account, R.id.m_duihuan_coiling_btn);
        waitFor("the voucher claimed", () -> ShadowDialog.getLatestDialog() != null);
        // Claiming moves both vouchers: ticket goes to 2 and ungetTicket to 0, then the banner
        // hides and the count reads 2.
        assertEquals(2, lily.intField("ticket"));
        assertTrue(dialogTexts().contains("兑换券领取成功"));
        assertEquals(0, lily.intField("ungetTicket"));
        waitFor("the counts reloaded", () -> view(account, R.id.show_duihuan_coiling_container).getVisibility() == View.GONE
                && "2个".equals(text(account, R.id.mine_wendou_duihuan_coilling_count_text)));

        // Position 0 has no TOKEN gift, so the discount line hides. Per the tip text, gifts start
        // at 30 yuan.
        choosePackage(account, 0);
        assertEquals(View.GONE, view(account, R.id.tv_discounts).getVisibility());
        click(account, R.id.mine_account_money_pay_btn);
        assertEquals(View.VISIBLE, view(account, R.id.mine_account_money_pay_type_container).getVisibility());
        click(account, R.id.mine_account_money_pay_weixin_btn);
        // No client is installed yet, so both pay ways stop at an alert, and no order exists
        // before the WeChat order below.
        assertEquals("未安装微信，请先安装微信", alert(account));
        click(account, R.id.mine_account_money_pay_zhifubao_btn);
        assertEquals("未安装支付宝，请先安装支付宝", alert(account));

        install("com.tencent.mm");
        click(account, R.id.mine_account_money_pay_weixin_btn);
        List<JsonObject> orders = server.state.records("order", lily);
        waitFor("the WeChat order", () -> orders.size() == 1);
        // 60 闻豆 at 10 闻豆 per yuan is 6 yuan, which is stored as fee 600, that is 6 × 100.
        assertEquals("60闻豆", orders.get(0).get("subject").getAsString());
        assertEquals(600, orders.get(0).get("fee").getAsInt());
        assertEquals("weixin", orders.get(0).get("payway").getAsString());
        // Nothing in this test reports a payment to the server, so the order stays NOTPAY.
        assertEquals("NOTPAY", orders.get(0).get("status").getAsString());

        // Alipay's SDK runs the order on its own thread and answers without a payment (bounded wait: it may not return)
        install("com.eg.android.AlipayGphone");
        click(account, R.id.mine_account_money_pay_zhifubao_btn);
        waitFor("the Alipay order", () -> orders.size() == 2);
        assertEquals("zhifubao", orders.get(1).get("payway").getAsString());
        // Runs the main looper for at most three seconds. The account screen must still be open
        // afterwards, the second order unpaid, and no beans credited.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end && !account.isFinishing()) {
            idle();
        }
        assertFalse(account.isFinishing());
        assertEquals("NOTPAY", orders.get(1).get("status").getAsString());
        assertEquals(0, lily.intField("beanNum"));
    }

    /** With three packages or fewer none comes chosen: they show, and paying waits for a choice. */
    @Test
    public void fewPackagesShowWithNoneChosen() {
        logIn("13800000001");
        JsonArray packages = server.state.seed.getAsJsonArray("rechargeMaps");
        // Removes index 3 until three packages remain. This edits the seed before the screen
        // starts, so the server sends only three.
        while (packages.size() > 3) {
            packages.remove(3);
        }
        MineAccountMoneyActivity account = start(MineAccountMoneyActivity.class, new Intent());
        waitFor("the packages", () -> account.datas.size() == 3);
        // settle lets pending work finish before the assertion that no alert appeared.
        settle();
        assertNull(alert(account));
        assertFalse(view(account, R.id.mine_account_money_pay_btn).isEnabled());
        choosePackage(account, 2);
        assertTrue(view(account, R.id.mine_account_money_pay_btn).isEnabled());
        // The third package carries a 3 TOKEN gift, and choosing it enables paying.
        assertEquals("送3TOKEN", text(account, R.id.tv_discounts));
    }

    /** What WeChat hands back to the app's WXPayEntryActivity after a payment screen (errCode 0 paid, -2 cancelled). */
    private static Intent weChatAnswer(int errCode) {
        // PayResp.toBundle writes the error code and prepay id. The remaining extras name the
        // message content, the SDK version, the sending package and the pay command type, which
        // WXPayEntryActivity reads from its Intent.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx-test";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WEIXIN_APP_ID";
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        extras.putString("_mmessage_content", content);
        extras.putInt("_mmessage_sdkVersion", 0x25000001);
        extras.putString("_mmessage_appPackage", "com.tencent.mm");
        extras.putByteArray("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, 0x25000001, "com.tencent.mm"));
        extras.putInt("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX);
        return new Intent().putExtras(extras);
    }

    /** A cancelled WeChat payment says so; only a test may make WeChat answer "paid": then 充值成功 and the records open. */
    @Test
    public void weChatAnswersCancelOrPaid() {
        logIn("13800000001");
        MineAccountMoneyActivity account = openAccount();
        // -2 is a cancel, so the entry screen shows the cancel text while the account screen stays
        // open.
        WXPayEntryActivity cancelled = start(WXPayEntryActivity.class, weChatAnswer(-2));
        assertTrue(dialogTexts().contains("用户取消支付"));
        assertFalse(account.isFinishing());

        // 0 is paid. After the dialog's button is clicked, both screens finish, the account screen
        // alerts 充值成功, and the records screen is started next.
        WXPayEntryActivity paid = start(WXPayEntryActivity.class, weChatAnswer(0));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(line(dialog).contains("支付成功"));
        dialog.findViewById(R.id.m_commit_btn_layout).performClick();
        idle();
        assertEquals("充值成功", alert(account));
        assertTrue(account.isFinishing() && paid.isFinishing());
        // Strips everything up to the last dot, so the comparison holds whether or not the short
        // class name keeps a package prefix.
        assertEquals("WenDouJiLuActivity", shadowOf(app).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }

    /** The other recharge page (native.app.payment.recharge): the first package comes chosen, a tap changes the amount, each pay way needs its client. */
    @Test
    public void rechargePageChoosesPackageAndPayWay() {
        logIn("13800000001");
        ReChargeActivity recharge = start(ReChargeActivity.class, new Intent());
        // Waiting for ￥6 confirms both that the packages loaded and that the first one came
        // chosen.
        waitFor("the packages", () -> "￥6".equals(text(recharge, R.id.m_pay_amount)));
        // The third row changes the amount to ￥30.
        tapRow(view(recharge, R.id.m_dou_recycler_view), 2);
        assertEquals("￥30", text(recharge, R.id.m_pay_amount));
        click(recharge, R.id.m_submmit_btn);
        assertEquals("未安装微信，请先安装微信", alert(recharge));
        // After the default pay way shows the WeChat alert, the second pay row switches to Alipay.
        tapRow(view(recharge, R.id.m_pay_recycler_view), 1);
        click(recharge, R.id.m_submmit_btn);
        assertEquals("未安装支付宝，请先安装支付宝", alert(recharge));
        // Neither client is installed here, so this page leaves the user with no orders at all.
        assertTrue(server.state.records("order", server.state.userByMobile("13800000001")).isEmpty());
    }
}
