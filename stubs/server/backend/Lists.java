/*
 * Part of the backend replacement (see BackendServer): small helpers the PK, social, homework and note domains
 * share — paging by pageBegin/pageLimit, the PageResult shape, time stamps in the forms the app's Gson reads,
 * and finding a user by id or by IM identifier (role + mobile, e.g. "student13800000001").
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class Lists {
    private Lists() {
    }

    /** The rows from pageBegin (an offset), at most pageLimit of them (all when the limit is 0). */
    static <T> List<T> page(List<T> rows, BackendServer.Call call, int defaultLimit) {
        int begin = Math.max(0, call.num("pageBegin", 0));
        int limit = call.num("pageLimit", defaultLimit);
        if (limit <= 0) {
            limit = rows.size();
        }
        return begin >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(begin, Math.min(rows.size(), begin + limit)));
    }

    /** PageResult {data: the page, total: all rows}. */
    static JsonObject pageResult(List<?> rows, BackendServer.Call call, int defaultLimit) {
        JsonObject result = new JsonObject();
        result.add("data", BackendServer.GSON.toJsonTree(page(rows, call, defaultLimit)));
        result.addProperty("total", rows.size());
        return result;
    }

    /** A java.util.Date field: ISO-8601, which Gson's default date adapter parses whatever the locale. */
    static String iso(long millis) {
        return Instant.ofEpochMilli(millis).toString();
    }

    /** A date shown as text (String fields). */
    static String text(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /** The strings of a JSON array field of the body (empty when absent). */
    static List<String> strings(BackendServer.Call call, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = call.body.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                if (!item.isJsonNull()) {
                    out.add(item.getAsString());
                }
            }
        }
        return out;
    }

    static JsonArray array(List<String> values) {
        JsonArray out = new JsonArray();
        values.forEach(out::add);
        return out;
    }

    /** A boolean of the body; the app may send true/false or "true"/"1". */
    static boolean bool(BackendServer.Call call, String key) {
        String value = call.str(key);
        return "true".equalsIgnoreCase(value) || "1".equals(value);
    }

    /** The user with this id, or with the mobile at the end of an IM identifier such as "student1380000000". */
    static State.User user(State state, String idOrIdentifier) {
        if (idOrIdentifier == null) {
            return null;
        }
        State.User user = state.users.get(idOrIdentifier);
        if (user == null && idOrIdentifier.matches("[a-z]*1\\d{10}")) {
            user = state.userByMobile(idOrIdentifier.substring(idOrIdentifier.length() - 11));
        }
        return user;
    }

    /** What the app shows as a user's name: nickname, else name, else mobile. */
    static String name(State.User user) {
        for (String key : new String[]{"nickname", "name"}) {
            if (user.profile.has(key) && !user.profile.get(key).isJsonNull() && !user.profile.get(key).getAsString().isEmpty()) {
                return user.profile.get(key).getAsString();
            }
        }
        return user.mobile;
    }

    static String photo(State.User user) {
        return user.profile.has("photo") && !user.profile.get("photo").isJsonNull() ? user.profile.get("photo").getAsString() : null;
    }
}
