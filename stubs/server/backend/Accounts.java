/*
 * Part of the backend replacement (see BackendServer): verify codes, log-in and log-out, the user's detail and
 * profile, IM credentials, device records and the update check.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class Accounts {
    private final State state;
    private final List<JsonObject> deviceRecords = new ArrayList<>();
    /** mobiles whose verify code was checked right, waiting for perfect to bind them */
    private final Set<String> checked = new HashSet<>();

    private Accounts(State state) {
        this.state = state;
    }

    static void register(BackendServer server) {
        Accounts a = new Accounts(server.state);
        server.onOpen("system/verifycode/get", a::getCode);
        server.onOpen("system/verifycode/check", a::checkCode);
        server.onOpen("system/user/login", a::login);
        server.onOpen("androidInstallConfig/checkUpdate", a::checkUpdate);
        server.on("system/user/logout", a::logout);
        server.on("system/user/detail", call -> call.user.profile);
        server.on("system/user/perfect", a::perfect);
        server.on("system/user/getIMLoginInfo", a::imLoginInfo);
        server.on("deviceRecord/add", a::deviceRecord);
    }

    private static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    private Object getCode(BackendServer.Call call) {
        String mobile = call.str("mobile");
        if (!isMobile(mobile)) {
            return new BackendServer.Fail("10", "手机号码格式不正确");
        }
        state.issueCode(mobile);
        return true;
    }

    /** The app reads only success here, so a wrong code is a failure; a right one lets perfect bind that mobile. */
    private Object checkCode(BackendServer.Call call) {
        if (!state.codeMatches(call.str("mobile"), call.str("verifycode"))) {
            return new BackendServer.Fail("11", "验证码错误");
        }
        checked.add(call.str("mobile"));
        return true;
    }

    private Object login(BackendServer.Call call) {
        String mobile = call.str("mobile");
        if (!state.useCode(mobile, call.str("verifycode"))) {
            return new BackendServer.Fail("11", "验证码错误");
        }
        JsonObject result = new JsonObject();
        result.addProperty("token", state.logIn(state.userFor(mobile)));
        return result;
    }

    private Object logout(BackendServer.Call call) {
        state.logOut(call.user.profile.get("token").getAsString());
        return true;
    }

    private Object perfect(BackendServer.Call call) {
        String mobile = call.str("mobile");
        if (mobile != null && !mobile.equals(call.user.mobile)) {
            if (state.userByMobile(mobile) != null) {
                return new BackendServer.Fail("12", "该手机号已被其他账号绑定");
            }
            if (!checked.remove(mobile) || !state.useCode(mobile, state.lastCode(mobile))) {
                return new BackendServer.Fail("11", "请先验证手机号");
            }
            call.user.mobile = mobile;
            call.user.profile.addProperty("mobile", mobile);
        }
        for (String key : new String[]{"name", "nickname", "sex", "birthday", "city", "photo", "school"}) {
            String value = call.str(key);
            if (value != null) {
                call.user.profile.addProperty(key, value);
            }
        }
        return new JsonObject();
    }

    private Object imLoginInfo(BackendServer.Call call) {
        JsonObject info = new JsonObject();
        // role + mobile, the identifier the app builds for a friend (EgoFriendDTO.getIdentifier) and invites to IM groups
        info.addProperty("identifier", "student" + call.user.mobile);
        info.addProperty("userSig", "sig-" + call.user.profile.get("token").getAsString());
        info.addProperty("accountType", "4523");
        return info;
    }

    private Object deviceRecord(BackendServer.Call call) {
        JsonObject record = call.body.deepCopy();
        record.addProperty("userId", call.user.id);
        deviceRecords.add(record);
        return true;
    }

    /**
     * checkUpdate {version}: the release of seed.json "release" (UpdateInfoDTO fields); needUpdate when its
     * versionCode is above the app's.
     */
    private Object checkUpdate(BackendServer.Call call) {
        JsonObject info = state.seed.getAsJsonObject("release").deepCopy();
        int asked;
        try {
            asked = Integer.parseInt(call.str("version"));
        } catch (RuntimeException notANumber) {
            asked = 0;
        }
        info.addProperty("needUpdate", asked < info.get("versionCode").getAsInt());
        return info;
    }
}
