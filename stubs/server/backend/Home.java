/*
 * Part of the backend replacement (see BackendServer): the daily sign-in (one a day, counted in signInDayNum and
 * paid in points) and the home modules (seed.json "appModules", by type and version).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

final class Home {
    /** Points a sign-in gives. */
    static final int SIGN_IN_SCORE = 5;

    private final State state;
    /** user id -> the day of the last sign-in */
    private final Map<String, LocalDate> signedIn = new HashMap<>();

    private Home(State state) {
        this.state = state;
    }

    static void register(BackendServer server) {
        Home h = new Home(server.state);
        server.on("system/user/signIn", h::signIn);
        server.onOpen("appmodule/getAppModule", h::appModule);
    }

    /** signIn: the first of the day answers SignInResultDTO {rewardType, rewardNum}; another answers code "2". */
    private Object signIn(BackendServer.Call call) {
        LocalDate today = LocalDate.now();
        if (today.equals(signedIn.get(call.user.id))) {
            return new BackendServer.Fail("2", "今天已经签到过了");
        }
        signedIn.put(call.user.id, today);
        call.user.add("signInDayNum", 1);
        state.addScore(call.user, SIGN_IN_SCORE, "每日签到");
        JsonObject result = new JsonObject();
        result.addProperty("rewardType", "积分");
        result.addProperty("rewardNum", SIGN_IN_SCORE);
        result.add("reward", null);
        return result;
    }

    /**
     * getAppModule {version, type, forceUpdate}: the modules of that type (default "home"); needUpdate when the
     * app's version differs or it forces, and only then the sections.
     */
    private Object appModule(BackendServer.Call call) {
        String type = call.str("type") == null ? "home" : call.str("type");
        JsonObject modules = state.seed.getAsJsonObject("appModules");
        if (modules == null || !modules.has(type)) {
            return new BackendServer.Fail("4", "没有该模块");
        }
        JsonObject module = modules.getAsJsonObject(type);
        String version = module.get("version").getAsString();
        boolean needUpdate = Lists.bool(call, "forceUpdate") || !version.equals(call.str("version"));
        JsonObject result = new JsonObject();
        result.addProperty("needUpdate", needUpdate);
        result.addProperty("version", version);
        result.add("sections", needUpdate ? module.getAsJsonArray("sections").deepCopy() : new JsonArray());
        return result;
    }
}
