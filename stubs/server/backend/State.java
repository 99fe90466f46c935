/*
 * Part of the backend replacement (see BackendServer): the users, log-in tokens and verify codes every domain
 * shares, and the seed data (seed.json) the domains start from. Lives as long as the server.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class State {

    /** A user of the app; the fields the app reads of a user (UserBean) are in {@link #profile}. */
    public static final class User {
        public final String id;
        /** changes when the user binds another phone (system/user/perfect) */
        public String mobile;
        public final JsonObject profile;

        User(String id, String mobile, JsonObject profile) {
            this.id = id;
            this.mobile = mobile;
            this.profile = profile;
        }

        public int intField(String key) {
            return profile.has(key) && !profile.get(key).isJsonNull() ? profile.get(key).getAsInt() : 0;
        }

        public void add(String key, int delta) {
            profile.addProperty(key, intField(key) + delta);
        }
    }

    public final JsonObject seed;
    /** by id, in order of creation */
    public final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new LinkedHashMap<>();
    /** mobile -> the verify code last issued for it */
    private final Map<String, String> codes = new LinkedHashMap<>();
    private int nextCode = 100000;

    private State(JsonObject seed) {
        this.seed = seed;
        for (var e : seed.getAsJsonArray("users")) {
            JsonObject profile = e.getAsJsonObject().deepCopy();
            User user = new User(profile.get("id").getAsString(), profile.get("mobile").getAsString(), profile);
            users.put(user.id, user);
        }
    }

    static State seeded() {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return new State(new JsonParser().parse(in).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException("backend seed data unreadable", e);
        }
    }

    public User userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public User userByMobile(String mobile) {
        for (User user : users.values()) {
            if (user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    /** The user with this mobile, created with a fresh profile on first use. */
    public User userFor(String mobile) {
        User user = userByMobile(mobile);
        if (user == null) {
            JsonObject profile = new JsonObject();
            String id = "u" + (users.size() + 1);
            profile.addProperty("id", id);
            profile.addProperty("mobile", mobile);
            profile.addProperty("username", mobile);
            profile.addProperty("invitation", "WW" + (100000 + users.size()));
            user = new User(id, mobile, profile);
            users.put(id, user);
        }
        return user;
    }

    /** Issues a new token for the user (a log-in); the token is also in the profile the app reads. */
    public String logIn(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        user.profile.addProperty("token", token);
        return token;
    }

    public void logOut(String token) {
        tokens.remove(token);
    }

    /** A new 6-digit verify code for the mobile; the SMS gateway is not here, so it is logged instead. */
    public String issueCode(String mobile) {
        String code = String.valueOf(nextCode++);
        codes.put(mobile, code);
        BackendServer.LOG.info("SMS to " + mobile + ": verify code " + code);
        return code;
    }

    public String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /** True when the code is the one last issued for the mobile (it stays good). */
    public boolean codeMatches(String mobile, String code) {
        return code != null && code.equals(codes.get(mobile));
    }

    /** True when the code is the one last issued for the mobile; a code is good once. */
    public boolean useCode(String mobile, String code) {
        if (code != null && code.equals(codes.get(mobile))) {
            codes.remove(mobile);
            return true;
        }
        return false;
    }

    /** "score"/"bean"/"token"/"order" + ":" + user id -> that history of the user, oldest first. */
    private final Map<String, List<JsonObject>> records = new LinkedHashMap<>();

    /** A user's history of one kind ("score" = 积分, "bean" = 闻豆, "token" = TOKEN, "order" = pay orders), oldest first. */
    public List<JsonObject> records(String kind, User user) {
        return records.computeIfAbsent(kind + ":" + user.id, k -> new ArrayList<>());
    }

    /** Gives (num > 0) or takes (num < 0) points and writes it into the points history (ScoreJiLuDTO). */
    public void addScore(User user, int num, String typeName) {
        user.add("scoreNum", num);
        JsonObject record = new JsonObject();
        record.addProperty("createTime", Lists.text(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        record.addProperty("num", Math.abs(num));
        record.addProperty("added", num >= 0);
        record.addProperty("typeName", typeName);
        records("score", user).add(record);
        user.profile.addProperty("honorLevel", String.valueOf(honorLevel(user.intField("scoreNum"))));
    }

    /** Gives or takes 闻豆 and writes it into the bean history (WenDouJiLuDTO). */
    public void addBeans(User user, int num, String typeName) {
        user.add("beanNum", num);
        JsonObject record = new JsonObject();
        record.addProperty("createTime", Lists.text(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        record.addProperty("num", String.valueOf(Math.abs(num)));
        record.addProperty("added", num >= 0);
        record.addProperty("typeName", typeName);
        records("bean", user).add(record);
    }

    /** Gives TOKEN and writes it into the token history (TokenJiLuDTO). */
    public void addTokens(User user, int num, String typeName) {
        user.add("tokenNum", num);
        JsonObject record = new JsonObject();
        record.addProperty("createtime", Lists.text(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        record.addProperty("tokenNum", String.valueOf(num));
        record.addProperty("typeName", typeName);
        records("token", user).add(record);
    }

    /** The honor level points reach: the highest seed honorLevels entry whose num they reach (0 below all). */
    public int honorLevel(int scoreNum) {
        int level = 0;
        if (seed.has("honorLevels")) {
            for (var e : seed.getAsJsonArray("honorLevels")) {
                if (scoreNum >= e.getAsJsonObject().get("num").getAsInt()) {
                    level = Math.max(level, e.getAsJsonObject().get("level").getAsInt());
                }
            }
        }
        return level;
    }
}
