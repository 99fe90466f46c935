/*
 * Part of the backend replacement (see BackendServer): QQ / WeChat sign-in and binding, the 真滴 (Zhendi) partner
 * account and the account password. The partner's own accounts are not here: a 真滴 log-in succeeds only for an
 * account bound on this server (by thirdZhendiBind or thirdZhendiRegist), with the password given when it was bound.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class ThirdParty {
    private static final String[] TYPES = {"qq", "weixin"};

    private final State state;
    /** 真滴 userName -> {password, userId} of the accounts bound here */
    private final Map<String, JsonObject> zhendi = new HashMap<>();
    /** 真滴 userName -> password of a log-in not bound yet, waiting for thirdZhendiRegist */
    private final Map<String, String> pendingZhendi = new HashMap<>();
    /** user id -> password */
    private final Map<String, String> passwords = new HashMap<>();
    /** users who verified their password since it was last set */
    private final Set<String> verified = new HashSet<>();

    private ThirdParty(State state) {
        this.state = state;
        if (state.seed.has("zhendiAccounts")) {
            for (JsonElement e : state.seed.getAsJsonArray("zhendiAccounts")) {
                JsonObject account = e.getAsJsonObject();
                State.User user = state.users.get(account.get("userId").getAsString());
                bindZhendi(account.get("userName").getAsString(), account.get("password").getAsString(), user);
            }
        }
        if (state.seed.has("passwords")) {
            for (JsonElement e : state.seed.getAsJsonArray("passwords")) {
                JsonObject row = e.getAsJsonObject();
                passwords.put(row.get("userId").getAsString(), row.get("password").getAsString());
            }
        }
    }

    static void register(BackendServer server) {
        ThirdParty t = new ThirdParty(server.state);
        server.onOpen("system/user/thirdBindVerify", t::bindVerify);
        server.onOpen("system/user/thirdLogin", t::thirdLogin);
        server.onOpen("system/user/thirdRegist", t::thirdRegist);
        server.on("system/user/thirdBind", t::thirdBind);
        server.on("system/user/thirdUnbind", t::thirdUnbind);
        server.onOpen("system/user/thirdZhendiVerify", t::zhendiLogin);
        server.onOpen("system/user/thirdZhendiRegist", t::zhendiRegister);
        server.on("system/user/thirdZhendiBind", t::zhendiBind);
        server.on("system/user/thirdZhendiUnbind", t::zhendiUnbind);
        server.on("system/user/verifyPassword", t::verifyPassword);
        server.on("system/user/updatePassword", t::updatePassword);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String field(State.User user, String key) {
        JsonElement e = user.profile.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The user this QQ / WeChat open id is bound to, or null. */
    private State.User boundTo(String type, String openId) {
        for (State.User user : state.users.values()) {
            if (openId.equals(field(user, type))) {
                return user;
            }
        }
        return null;
    }

    // ---------------- QQ / WeChat ----------------

    private Object bindVerify(BackendServer.Call call) {
        String type = call.str("type");
        String openId = call.str("openId");
        if (!"qq".equals(type) && !"weixin".equals(type) || empty(openId)) {
            return new BackendServer.Fail("30", "不支持的第三方账号");
        }
        return boundTo(type, openId) != null;
    }

    private Object thirdLogin(BackendServer.Call call) {
        String type = call.str("type");
        String openId = call.str("openId");
        State.User user = ("qq".equals(type) || "weixin".equals(type)) && !empty(openId) ? boundTo(type, openId) : null;
        if (user == null) {
            return new BackendServer.Fail("31", "该第三方账号尚未绑定手机号");
        }
        return state.logIn(user);
    }

    /** Binds the QQ / WeChat id to the user of the mobile (created when new); the code was checked by verifycode/check. */
    private Object thirdRegist(BackendServer.Call call) {
        String mobile = call.str("mobile");
        String type = call.str("qq") != null ? "qq" : call.str("weixin") != null ? "weixin" : null;
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return new BackendServer.Fail("10", "手机号码格式不正确");
        }
        if (type == null || empty(call.str(type))) {
            return new BackendServer.Fail("30", "不支持的第三方账号");
        }
        String openId = call.str(type);
        State.User other = boundTo(type, openId);
        State.User owner = state.userByMobile(mobile);
        if (other != null && other != owner) {
            return new BackendServer.Fail("32", "该第三方账号已绑定其他手机号");
        }
        if (owner != null && field(owner, type) != null && !openId.equals(field(owner, type))) {
            return new BackendServer.Fail("32", "qq".equals(type) ? "该手机号已绑定其他QQ号" : "该手机号已绑定其他微信号");
        }
        if (!state.useCode(mobile, state.lastCode(mobile))) {
            return new BackendServer.Fail("11", "请先获取验证码");
        }
        State.User user = state.userFor(mobile);
        user.profile.addProperty(type, openId);
        for (String key : new String[]{"nickname", "sex", "photo"}) {
            if (field(user, key) == null && call.str(key) != null) {
                user.profile.addProperty(key, call.str(key));
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("token", state.logIn(user));
        result.add("reward", null);
        return result;
    }

    /** Body {qq: openId} or {weixin: openId} (a raw map; every platform key in it is bound). */
    private Object thirdBind(BackendServer.Call call) {
        boolean any = false;
        for (String type : TYPES) {
            String openId = call.str(type);
            if (openId == null) {
                continue;
            }
            any = true;
            State.User other = empty(openId) ? null : boundTo(type, openId);
            if (empty(openId) || other != null && other != call.user) {
                return new BackendServer.Fail("32", "qq".equals(type) ? "该QQ号已绑定其他账号" : "该微信号已绑定其他账号");
            }
        }
        if (!any) {
            return new BackendServer.Fail("30", "不支持的第三方账号");
        }
        for (String type : TYPES) {
            if (call.str(type) != null) {
                call.user.profile.addProperty(type, call.str(type));
            }
        }
        return true;
    }

    /** Body {qq: id} or {weixin: id}: the ids the user has bound are unbound. */
    private Object thirdUnbind(BackendServer.Call call) {
        boolean any = false;
        for (String type : TYPES) {
            String openId = call.str(type);
            if (openId != null) {
                if (!openId.equals(field(call.user, type))) {
                    return new BackendServer.Fail("33", "qq".equals(type) ? "当前账号未绑定该QQ号" : "当前账号未绑定该微信号");
                }
                any = true;
            }
        }
        if (!any) {
            return new BackendServer.Fail("33", "当前账号未绑定第三方账号");
        }
        for (String type : TYPES) {
            if (call.str(type) != null) {
                call.user.profile.remove(type);
            }
        }
        return true;
    }

    // ---------------- 真滴 ----------------

    private String zhendiOf(State.User user) {
        for (Map.Entry<String, JsonObject> e : zhendi.entrySet()) {
            if (user.id.equals(e.getValue().get("userId").getAsString())) {
                return e.getKey();
            }
        }
        return null;
    }

    private void bindZhendi(String userName, String password, State.User user) {
        JsonObject account = new JsonObject();
        account.addProperty("password", password);
        account.addProperty("userId", user.id);
        zhendi.put(userName, account);
        user.profile.addProperty("otc", true);
    }

    /** ZhendiLoginResultDTO {token, pass}: pass false = an account not bound here yet, so the app binds a phone. */
    private Object zhendiLogin(BackendServer.Call call) {
        String userName = call.str("userName");
        String password = call.str("password");
        if (empty(userName) || empty(password)) {
            return new BackendServer.Fail("34", "账号和密码不能为空");
        }
        JsonObject result = new JsonObject();
        JsonObject account = zhendi.get(userName);
        if (account == null) {
            pendingZhendi.put(userName, password);
            result.add("token", null);
            result.addProperty("pass", false);
            return result;
        }
        if (!password.equals(account.get("password").getAsString())) {
            return new BackendServer.Fail("35", "真滴账号或密码错误");
        }
        result.addProperty("token", state.logIn(state.users.get(account.get("userId").getAsString())));
        result.addProperty("pass", true);
        return result;
    }

    /** ZhendiRegisterDTO {userName, mobile, verifycode}: binds the 真滴 account just logged in to the mobile's user. */
    private Object zhendiRegister(BackendServer.Call call) {
        String userName = call.str("userName");
        String mobile = call.str("mobile");
        String password = userName == null ? null : pendingZhendi.get(userName);
        if (password == null) {
            return new BackendServer.Fail("36", zhendi.containsKey(userName) ? "该真滴账号已绑定手机号" : "请先登录真滴账号");
        }
        State.User owner = state.userByMobile(mobile);
        if (owner != null && zhendiOf(owner) != null) {
            return new BackendServer.Fail("36", "该手机号已绑定其他真滴账号");
        }
        if (!state.useCode(mobile, call.str("verifycode"))) {
            return new BackendServer.Fail("11", "验证码错误");
        }
        State.User user = state.userFor(mobile);
        pendingZhendi.remove(userName);
        bindZhendi(userName, password, user);
        JsonObject result = new JsonObject();
        result.addProperty("token", state.logIn(user));
        result.add("reward", null);
        return result;
    }

    /** The app judges this one by data: a refusal still answers data false with its message. */
    private Object zhendiBind(BackendServer.Call call) {
        String userName = call.str("userName");
        String password = call.str("password");
        if (empty(userName) || empty(password)) {
            return new BackendServer.Fail("34", "账号和密码不能为空", false);
        }
        JsonObject account = zhendi.get(userName);
        if (account != null && !call.user.id.equals(account.get("userId").getAsString())) {
            return new BackendServer.Fail("36", "该真滴账号已绑定其他用户", false);
        }
        if (account != null) {
            if (!password.equals(account.get("password").getAsString())) {
                return new BackendServer.Fail("35", "真滴账号或密码错误", false);
            }
            return true;
        }
        if (zhendiOf(call.user) != null) {
            return new BackendServer.Fail("36", "当前账号已绑定真滴账号", false);
        }
        pendingZhendi.remove(userName);
        bindZhendi(userName, password, call.user);
        return true;
    }

    private Object zhendiUnbind(BackendServer.Call call) {
        String userName = zhendiOf(call.user);
        if (userName == null) {
            return new BackendServer.Fail("37", "当前账号未绑定真滴账号");
        }
        zhendi.remove(userName);
        call.user.profile.addProperty("otc", false);
        return true;
    }

    // ---------------- password ----------------

    private Object verifyPassword(BackendServer.Call call) {
        String password = passwords.get(call.user.id);
        if (password == null || !password.equals(call.str("password"))) {
            return new BackendServer.Fail("38", "原密码错误");
        }
        verified.add(call.user.id);
        return true;
    }

    /** Sets the password: the first one freely, a later one only after verifyPassword. */
    private Object updatePassword(BackendServer.Call call) {
        String password = call.str("password");
        if (empty(password)) {
            return new BackendServer.Fail("39", "密码不能为空");
        }
        if (passwords.containsKey(call.user.id) && !verified.remove(call.user.id)) {
            return new BackendServer.Fail("38", "请先验证原密码");
        }
        passwords.put(call.user.id, password);
        return true;
    }
}
