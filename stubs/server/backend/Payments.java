/*
 * Part of the backend replacement (see BackendServer): 闻豆 recharge packages and tips, recharge orders for WeChat
 * Pay and Alipay, the 兑换券 claim, the 闻豆 and TOKEN histories, and the legacy course order. An order is created
 * and signed as the payment SDKs expect, but no payment ever completes here, so an order stays unpaid and never
 * adds 闻豆 or TOKEN.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

final class Payments {
    private final State state;
    /** every order made, oldest first: {orderNo, userId, item, subject, fee, payway, status, createTime} */
    private final List<JsonObject> orders = new ArrayList<>();
    /** the merchant key Alipay orders are signed with (made on the first Alipay order) */
    private KeyPair alipayKey;

    private Payments(State state) {
        this.state = state;
        for (String kind : new String[]{"bean", "token"}) {
            String key = kind + "History";
            if (state.seed.has(key)) {
                for (JsonElement e : state.seed.getAsJsonArray(key)) {
                    JsonObject record = e.getAsJsonObject().deepCopy();
                    state.records(kind, state.users.get(record.remove("userId").getAsString())).add(record);
                }
            }
        }
    }

    static void register(BackendServer server) {
        Payments p = new Payments(server.state);
        server.onOpen("beanRecharge/listRechargeMap", p::packages);
        server.onOpen("beanRecharge/listRechargeTip", call -> server.state.seed.getAsJsonArray("rechargeTips"));
        server.on("beanRecharge/rechargeWXPay", call -> p.recharge(call, "weixin"));
        server.on("beanRecharge/rechargeAliPay", call -> p.recharge(call, "zhifubao"));
        server.on("bean/getTicket", p::getTicket);
        server.on("bean/listHistory", call -> p.newestFirst(server.state.records("bean", call.user), call));
        server.on("otc/listHistory", call -> p.newestFirst(server.state.records("token", call.user), call));
        server.on("course/subjectBuyRecord/add", p::courseOrder);
    }

    private List<JsonObject> newestFirst(List<JsonObject> records, BackendServer.Call call) {
        List<JsonObject> rows = new ArrayList<>(records);
        Collections.reverse(rows);
        return Lists.page(rows, call, 20);
    }

    private JsonObject payment() {
        return state.seed.getAsJsonObject("payment");
    }

    /** WenDouDTO {id, fee, beanNum, tokenNum}. */
    private Object packages(BackendServer.Call call) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : state.seed.getAsJsonArray("rechargeMaps")) {
            out.add(e.getAsJsonObject().deepCopy());
        }
        return out;
    }

    /** An unpaid order for the package rechargeMapId, answered as the pay SDK takes it. */
    private Object recharge(BackendServer.Call call, String payway) {
        String id = call.str("rechargeMapId");
        for (JsonElement e : state.seed.getAsJsonArray("rechargeMaps")) {
            JsonObject pack = e.getAsJsonObject();
            if (pack.get("id").getAsString().equals(id)) {
                JsonObject order = order(call.user, "recharge:" + id, pack.get("beanNum").getAsString() + "闻豆",
                        pack.get("fee").getAsInt() * 100, payway);
                return "weixin".equals(payway) ? wxPayRequest(order) : alipayOrderInfo(order);
            }
        }
        return new BackendServer.Fail("50", "充值套餐不存在");
    }

    private JsonObject order(State.User user, String item, String subject, int feeFen, String payway) {
        JsonObject order = new JsonObject();
        long now = System.currentTimeMillis();
        order.addProperty("orderNo", Lists.text(now, "yyyyMMddHHmmss") + String.format("%04d", orders.size() + 1));
        order.addProperty("userId", user.id);
        order.addProperty("item", item);
        order.addProperty("subject", subject);
        order.addProperty("fee", feeFen);
        order.addProperty("payway", payway);
        order.addProperty("status", "NOTPAY");
        order.addProperty("createTime", Lists.text(now, "yyyy-MM-dd HH:mm:ss"));
        orders.add(order);
        state.records("order", user).add(order);
        BackendServer.LOG.info("order " + order.get("orderNo").getAsString() + " (" + subject + ", " + payway + ") awaits payment");
        return order;
    }

    /** The map WXPayOrderInfoResultDTO holds: the PayReq fields, signed with the merchant key (MD5). */
    private Map<String, String> wxPayRequest(JsonObject order) {
        Map<String, String> req = new TreeMap<>();
        req.put("appid", payment().get("wxAppId").getAsString());
        req.put("partnerid", payment().get("wxPartnerId").getAsString());
        // The prepayid is made here from the local order number, whereas in WeChat Pay a prepayid
        // is issued by WeChat's own unified-order service before the app is asked to pay.
        req.put("prepayid", "wx" + order.get("orderNo").getAsString());
        req.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        req.put("package", "Sign=WXPay");
        StringBuilder text = new StringBuilder();
        req.forEach((k, v) -> text.append(k).append('=').append(v).append('&'));
        text.append("key=").append(payment().get("wxKey").getAsString());
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            req.put("sign", String.format("%032X", new BigInteger(1, md5)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return req;
    }

    /** AliPayOrderInfoResultDTO {orderInfo}: the app-pay order string, signed RSA2 with the merchant key. */
    private JsonObject alipayOrderInfo(JsonObject order) {
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", order.get("orderNo").getAsString());
        biz.addProperty("total_amount", String.format("%d.%02d", order.get("fee").getAsInt() / 100, order.get("fee").getAsInt() % 100));
        biz.addProperty("subject", order.get("subject").getAsString());
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", payment().get("aliAppId").getAsString());
        params.put("biz_content", biz.toString());
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "RSA2");
        params.put("timestamp", order.get("createTime").getAsString());
        params.put("version", "1.0");
        StringBuilder plain = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        params.forEach((k, v) -> {
            plain.append(plain.length() == 0 ? "" : "&").append(k).append('=').append(v);
            encoded.append(k).append('=').append(URLEncoder.encode(v, StandardCharsets.UTF_8)).append('&');
        });
        try {
            // The RSA key pair is generated in memory at the first Alipay order and kept only for
            // the life of this object; Alipay verifies an app-pay sign against the public key the
            // merchant has registered with it, and a key generated here has never been registered.
            if (alipayKey == null) {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                alipayKey = generator.generateKeyPair();
            }
            Signature rsa2 = Signature.getInstance("SHA256withRSA");
            rsa2.initSign(alipayKey.getPrivate());
            rsa2.update(plain.toString().getBytes(StandardCharsets.UTF_8));
            encoded.append("sign=").append(URLEncoder.encode(Base64.getEncoder().encodeToString(rsa2.sign()), StandardCharsets.UTF_8));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        JsonObject result = new JsonObject();
        result.addProperty("orderInfo", encoded.toString());
        return result;
    }

    /** Claims the user's unclaimed 兑换券 (ungetTicket) into the usable ones (ticket). */
    private Object getTicket(BackendServer.Call call) {
        int unclaimed = call.user.intField("ungetTicket");
        if (unclaimed <= 0) {
            return new BackendServer.Fail("51", "没有待领取的兑换券");
        }
        call.user.add("ticket", unclaimed);
        call.user.profile.addProperty("ungetTicket", 0);
        return true;
    }

    /** Body {payway: "weixin"|"zhifubao", course: CourseBean, user}: an unpaid order; PayDataResult (a string map). */
    private Object courseOrder(BackendServer.Call call) {
        String payway = call.str("payway");
        JsonElement course = call.body.get("course");
        if (!"weixin".equals(payway) && !"zhifubao".equals(payway)) {
            return new BackendServer.Fail("52", "不支持的支付方式");
        }
        if (course == null || !course.isJsonObject() || !course.getAsJsonObject().has("id")) {
            return new BackendServer.Fail("53", "课程不存在");
        }
        JsonObject bean = course.getAsJsonObject();
        int feeFen;
        try {
            feeFen = new java.math.BigDecimal(bean.get("curPrice").getAsString()).movePointRight(2).intValueExact();
        } catch (RuntimeException noPrice) {
            return new BackendServer.Fail("53", "课程价格有误");
        }
        String name = bean.has("name") && !bean.get("name").isJsonNull() ? bean.get("name").getAsString() : "课程";
        JsonObject order = order(call.user, "course:" + bean.get("id").getAsString(), name, feeFen, payway);
        Map<String, String> result = new LinkedHashMap<>();
        result.put("orderNo", order.get("orderNo").getAsString());
        if ("weixin".equals(payway)) {
            result.putAll(wxPayRequest(order));
        } else {
            result.put("orderInfo", alipayOrderInfo(order).get("orderInfo").getAsString());
        }
        return result;
    }
}
