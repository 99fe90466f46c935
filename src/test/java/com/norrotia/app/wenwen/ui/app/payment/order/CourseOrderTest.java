/*
 * UI test of buying a course. OrderActivity gets a CourseBean extra and its submit button opens
 * PayActivity. On the pay page, choosing Alipay records nothing, and choosing WeChat shows an
 * alert until a package with WeChat's name is installed. After that, one order record reaches the
 * test server as NOTPAY. A WeChat success event posted on RxBus closes both pages.
 */
package com.norrotia.app.wenwen.ui.app.payment.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.google.gson.JsonObject;
import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.rx.RxBus;
import com.norrotia.app.wenwen.data.entity.subcourse.course.CourseBean;
import com.norrotia.app.wenwen.support.AppTest;
import com.norrotia.app.wenwen.ui.app.payment.pay.PayActivity;

import org.junit.Test;

import java.util.List;

import backend.State;

public class CourseOrderTest extends AppTest {

    /** The order page shows the course and its price; the pay page sends the buy record for WeChat and pays nothing. */
    @Test
    public void courseOrderSendsTheBuyRecordWithoutPaying() {
        State.User lily = logIn("13800000001");
        CourseBean course = new CourseBean();
        course.id = "c100";
        course.name = "新概念英语一";
        course.curPrice = "99.00";
        course.oldPrice = "129.00";
        // The course is passed as a parcelable extra under the activity's own key.
        OrderActivity order = start(OrderActivity.class, new Intent().putExtra(OrderActivity.PARCELABLE_COURSE_BEAN, course));
        // The order page shows curPrice, not oldPrice.
        assertEquals("￥99.00", text(order, R.id.m_order_amount));
        click(order, R.id.m_submmit_btn);
        PayActivity pay = (PayActivity) next();
        assertEquals("闻问学堂-新概念英语一", text(pay, R.id.m_order_detail));
        assertEquals("￥99.00", text(pay, R.id.m_pay_amount));

        // Alipay sends nothing; WeChat needs the client
        List<JsonObject> orders = server.state.records("order", lily);
        click(pay, R.id.m_zhifubao_pay);
        click(pay, R.id.m_submmit_btn);
        click(pay, R.id.m_weixin_pay);
        click(pay, R.id.m_submmit_btn);
        // Before the install, submit with WeChat chosen only shows this alert, and no order is
        // recorded.
        assertEquals("未安装微信，请先安装微信", alert(pay));
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installs a package with WeChat's package name and a single signature, so the app's check
        // finds the client.
        wechat.signatures = new Signature[]{new Signature("00ff")};
        shadowOf(app.getPackageManager()).installPackage(wechat);
        click(pay, R.id.m_submmit_btn);
        waitFor("the buy record", () -> orders.size() == 1);
        assertEquals("course:c100", orders.get(0).get("item").getAsString());
        // The fee is in cents: 99.00 yuan becomes 9900.
        assertEquals(9900, orders.get(0).get("fee").getAsInt());
        assertEquals("NOTPAY", orders.get(0).get("status").getAsString());

        // both pages close when WeChat reports a payment
        RxBus.$().post(OBSERVABLE_CODE.PAY_WEIXIN_SUCCESS.code, OBSERVABLE_CODE.PAY_WEIXIN_SUCCESS.describe);
        idle();
        assertTrue(pay.isFinishing() && order.isFinishing());
    }
}
