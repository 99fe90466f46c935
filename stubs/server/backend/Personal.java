/*
 * Part of the backend replacement (see BackendServer): the personal centre — provinces, cities, counties and their
 * schools, points (积分) history and the ways to earn them, honor levels, invitation codes and invite records, and
 * the share texts with the daily share reward.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Personal {
    private final State state;
    /** who redeemed whose invitation code: {inviterId, inviteeId, rewardNum, inviteTime}, oldest first */
    private final List<JsonObject> invites = new ArrayList<>();
    /** user id -> the day (yyyy-MM-dd) of the user's last rewarded share */
    private final Map<String, String> sharedOn = new HashMap<>();

    private Personal(State state) {
        this.state = state;
        for (JsonElement e : array("invites")) {
            invites.add(e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : array("scoreHistory")) {
            JsonObject record = e.getAsJsonObject().deepCopy();
            State.User user = state.users.get(record.remove("userId").getAsString());
            state.records("score", user).add(record);
        }
        for (State.User user : state.users.values()) {
            user.profile.addProperty("honorLevel", String.valueOf(state.honorLevel(user.intField("scoreNum"))));
        }
    }

    static void register(BackendServer server) {
        Personal p = new Personal(server.state);
        server.onOpen("system/location/listProvince", p::provinces);
        server.onOpen("system/location/listCity", p::cities);
        server.onOpen("system/location/listRegion", p::regions);
        server.onOpen("system/location/listUniversity", call -> p.schools(call, "UNIVERSITY"));
        server.onOpen("system/location/listHighSchool", call -> p.schools(call, "HIGH_SCHOOL"));
        server.onOpen("system/location/listCollegeSchool", call -> p.schools(call, "COLLEGE_SCHOOL"));
        server.onOpen("system/location/listMiddleSchool", call -> p.schools(call, "MIDDLE_SCHOOL"));
        server.onOpen("system/location/listPrimarySchool", call -> p.schools(call, "PRIMARY_SCHOOL"));
        server.on("score/listHistory", call -> p.newestFirst(server.state.records("score", call.user), call));
        server.onOpen("score/listType", p::scoreTypes);
        server.onOpen("score/listHonor", p::honorLevels);
        server.on("system/user/listInviteRecord", p::inviteRecords);
        server.on("system/user/exchangeInvitation", p::exchangeInvitation);
        server.on("bean/listShareContent", p::shareContents);
        server.on("system/user/share", p::share);
    }

    private JsonArray array(String key) {
        return state.seed.has(key) ? state.seed.getAsJsonArray(key) : new JsonArray();
    }

    /** The points a seed scoreTypes entry gives (0 when there is none). */
    int points(String code) {
        for (JsonElement e : array("scoreTypes")) {
            if (code.equals(e.getAsJsonObject().get("code").getAsString())) {
                return e.getAsJsonObject().get("num").getAsInt();
            }
        }
        return 0;
    }

    private List<JsonObject> newestFirst(List<JsonObject> records, BackendServer.Call call) {
        List<JsonObject> rows = new ArrayList<>(records);
        Collections.reverse(rows);
        return Lists.page(rows, call, 20);
    }

    // ---------------- locations and schools ----------------

    /** ProvinceDTO {id, name, cityId, directControlled}: a municipality names its one city, whose counties come next. */
    private Object provinces(BackendServer.Call call) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array("provinces")) {
            JsonObject province = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("id", province.get("id").getAsString());
            row.addProperty("name", province.get("name").getAsString());
            boolean direct = province.has("directControlled") && province.get("directControlled").getAsBoolean();
            row.addProperty("directControlled", direct);
            JsonArray cities = province.getAsJsonArray("cities");
            row.addProperty("cityId", direct && cities.size() > 0 ? cities.get(0).getAsJsonObject().get("id").getAsString() : null);
            out.add(row);
        }
        return out;
    }

    private Object cities(BackendServer.Call call) {
        for (JsonElement e : array("provinces")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(call.str("provinceId"))) {
                return idAndName(e.getAsJsonObject().getAsJsonArray("cities"));
            }
        }
        return new ArrayList<>();
    }

    private Object regions(BackendServer.Call call) {
        for (JsonElement p : array("provinces")) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities")) {
                if (c.getAsJsonObject().get("id").getAsString().equals(call.str("cityId"))) {
                    return idAndName(c.getAsJsonObject().getAsJsonArray("regions"));
                }
            }
        }
        return new ArrayList<>();
    }

    private static List<JsonObject> idAndName(JsonArray rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : rows) {
            JsonObject row = new JsonObject();
            row.addProperty("id", e.getAsJsonObject().get("id").getAsString());
            row.addProperty("name", e.getAsJsonObject().get("name").getAsString());
            out.add(row);
        }
        return out;
    }

    /** School names of the level in the county (regionId), or in the province when only provinceId is given. */
    private Object schools(BackendServer.Call call, String level) {
        String regionId = call.str("regionId");
        String provinceId = call.str("provinceId");
        List<String> out = new ArrayList<>();
        for (JsonElement e : array("schools")) {
            JsonObject school = e.getAsJsonObject();
            if (!level.equals(school.get("level").getAsString())) {
                continue;
            }
            boolean inPlace = regionId != null
                    ? school.has("regionId") && regionId.equals(school.get("regionId").getAsString())
                    : provinceId != null && provinceId.equals(school.get("provinceId").getAsString());
            if (inPlace) {
                out.add(school.get("name").getAsString());
            }
        }
        return out;
    }

    // ---------------- points and honor ----------------

    /** ScoreHuoQuDTO {name, subDesc, unitDesc}: the ways to earn points. */
    private Object scoreTypes(BackendServer.Call call) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array("scoreTypes")) {
            JsonObject type = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("name", type.get("name").getAsString());
            row.addProperty("subDesc", type.has("subDesc") ? type.get("subDesc").getAsString() : "");
            row.addProperty("unitDesc", "+" + type.get("num").getAsInt() + "积分");
            out.add(row);
        }
        return out;
    }

    /** HornorLevelDTO {level, num}: each level and the points it takes. */
    private Object honorLevels(BackendServer.Call call) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array("honorLevels")) {
            JsonObject row = new JsonObject();
            row.addProperty("level", e.getAsJsonObject().get("level").getAsInt());
            row.addProperty("num", e.getAsJsonObject().get("num").getAsInt());
            out.add(row);
        }
        return out;
    }

    // ---------------- invitations ----------------

    /** InviteUserDTO rows of the users who redeemed this user's code, newest first. */
    private Object inviteRecords(BackendServer.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject invite : invites) {
            if (call.user.id.equals(invite.get("inviterId").getAsString())) {
                State.User invitee = state.users.get(invite.get("inviteeId").getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("rewardBean", true);
                row.addProperty("rewardNum", invite.get("rewardNum").getAsInt());
                row.addProperty("inviteTime", invite.get("inviteTime").getAsString());
                row.addProperty("inviteUserPhoto", Lists.photo(invitee));
                row.addProperty("inviteUserName", Lists.name(invitee));
                rows.add(row);
            }
        }
        return newestFirst(rows, call);
    }

    /**
     * Redeems another user's invitation code, once per user: the inviter earns the "invite" points and an invite
     * record, the redeemer an unclaimed 兑换券 (claimed on the account page, bean/getTicket). ExchangeInviteCodeResultDTO
     * without a reward popup, so the app points the user to "我的闻豆".
     */
    private Object exchangeInvitation(BackendServer.Call call) {
        String code = call.str("invitation") == null ? "" : call.str("invitation").trim();
        if (code.isEmpty()) {
            return new BackendServer.Fail("40", "邀请码不能为空");
        }
        for (JsonObject invite : invites) {
            if (call.user.id.equals(invite.get("inviteeId").getAsString())) {
                return new BackendServer.Fail("41", "你已经兑换过邀请码");
            }
        }
        State.User inviter = null;
        for (State.User user : state.users.values()) {
            JsonElement own = user.profile.get("invitation");
            if (own != null && !own.isJsonNull() && code.equalsIgnoreCase(own.getAsString())) {
                inviter = user;
            }
        }
        if (inviter == null) {
            return new BackendServer.Fail("42", "邀请码不存在");
        }
        if (inviter == call.user) {
            return new BackendServer.Fail("43", "不能兑换自己的邀请码");
        }
        int reward = points("invite");
        JsonObject invite = new JsonObject();
        invite.addProperty("inviterId", inviter.id);
        invite.addProperty("inviteeId", call.user.id);
        invite.addProperty("rewardNum", reward);
        invite.addProperty("inviteTime", Lists.text(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        invites.add(invite);
        state.addScore(inviter, reward, "邀请好友");
        call.user.add("ungetTicket", 1);
        JsonObject result = new JsonObject();
        result.add("reward", null);
        return result;
    }

    // ---------------- sharing ----------------

    /** UserShareContentRespDto {id, name, title, content} ("1" invite … "5" normal), with the user's name and code filled in. */
    private Object shareContents(BackendServer.Call call) {
        String invitation = call.user.profile.has("invitation") ? call.user.profile.get("invitation").getAsString() : "";
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array("shareContents")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            for (String key : new String[]{"title", "content"}) {
                row.addProperty(key, row.get(key).getAsString()
                        .replace("{nickname}", Lists.name(call.user)).replace("{invitation}", invitation));
            }
            out.add(row);
        }
        return out;
    }

    /** A completed share: the first one of a day earns the "share" points. UserShareResultDTO. */
    private Object share(BackendServer.Call call) {
        String today = Lists.text(System.currentTimeMillis(), "yyyy-MM-dd");
        JsonObject result = new JsonObject();
        int reward = today.equals(sharedOn.get(call.user.id)) ? 0 : points("share");
        sharedOn.put(call.user.id, today);
        if (reward > 0) {
            state.addScore(call.user, reward, "分享应用");
        }
        result.addProperty("rewardNum", reward);
        result.addProperty("rewardType", reward > 0 ? "积分" : null);
        result.add("reward", null);
        return result;
    }
}
