/*
 * Part of the backend replacement (see BackendServer): PK battles — the words of a battle, robot and real
 * opponents, friend invitations (start / accept / disable), results (wins, losses and the winner's reward),
 * the user's PK history, pending invitations and the ranking.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class Pk {
    /** How long an invitation waits for a friend, in seconds (the app's own default is 60 too). */
    static final int INVITE_SECONDS = 60;
    /** Words in one battle. */
    static final int BATTLE_WORDS = 10;
    /** PK_TYPE_ENUM codes: 1 random, 4 friend. */
    static final int TYPE_RANDOM = 1;
    static final int TYPE_FRIEND = 4;

    /** A battle a user started for friends (or for whoever opens a shared link when nobody is named). */
    private static final class Battle {
        final String id;
        final State.User owner;
        final String groupId;
        final List<String> invited;
        final long createTime;
        final long finishTime;
        final JsonArray words;
        /** "open", "accepted" or "disabled" */
        String status = "open";
        String acceptedBy;
        /** userId -> won, as each side finished */
        final Map<String, Boolean> results = new LinkedHashMap<>();

        Battle(String id, State.User owner, String groupId, List<String> invited, JsonArray words) {
            this.id = id;
            this.owner = owner;
            this.groupId = groupId;
            this.invited = invited;
            this.words = words;
            createTime = System.currentTimeMillis();
            finishTime = createTime + INVITE_SECONDS * 1000L;
        }
    }

    private final State state;
    private final Words catalogue;
    private final Random random = new Random();
    private final List<Battle> battles = new ArrayList<>();
    /** every finished PK of every user, oldest first; each row carries its userId */
    private final List<JsonObject> history = new ArrayList<>();
    private int nextId = 1;

    private Pk(State state) {
        this.state = state;
        catalogue = new Words(state.seed);
    }

    static void register(BackendServer server) {
        Pk p = new Pk(server.state);
        server.on("wordUserInfo/pk/listRandomWord", p::randomWords);
        server.on("wordUserInfo/pk/listFixedWord", p::fixedWords);
        server.on("wordUserInfo/pk/getFakeOpponent", p::fakeOpponent);
        server.on("wordUserInfo/pk/getRealOpponent", p::realOpponent);
        server.on("wordUserInfo/pk/start", p::start);
        server.on("wordUserInfo/pk/accept", p::accept);
        server.on("wordUserInfo/pk/disable", p::disable);
        server.on("wordUserInfo/pk/finishFake", p::finishFake);
        server.on("wordUserInfo/pk/finishReal", p::finishReal);
        server.on("wordUserInfo/pk/listPKInfo", p::invitations);
        server.on("wordUserInfo/pk/listPKHistoryInfo", p::history);
        server.on("wordUserInfo/pk/listPKRankingInfo", p::ranking);
    }

    /**
     * The words for a battle as WordDTO objects: the words of the word book with this id (with their place in
     * the book) when there is such a book, else every word of the dictionary, each as it stands in the first book
     * that has it (so that the result page can put it into the walkman by its wordBookId).
     */
    private static List<JsonObject> words(Words catalogue, String bookId) {
        List<JsonObject> out = new ArrayList<>();
        Words.Book book = bookId == null ? null : catalogue.books.get(bookId);
        if (book != null) {
            book.wordIds.forEach(id -> out.add(catalogue.dto(catalogue.sectionOf(book, id), id)));
        } else {
            for (String id : catalogue.words.keySet()) {
                Words.Book in = catalogue.books.values().stream().filter(b -> b.wordIds.contains(id)).findFirst().orElse(null);
                out.add(in == null ? catalogue.dto(id) : catalogue.dto(catalogue.sectionOf(in, id), id));
            }
        }
        return out;
    }

    private List<JsonObject> sample(List<JsonObject> words, int size) {
        List<JsonObject> copy = new ArrayList<>(words);
        Collections.shuffle(copy, random);
        return copy.subList(0, Math.min(size, copy.size()));
    }

    private Object randomWords(BackendServer.Call call) {
        int size = call.num("pageLimit", BATTLE_WORDS);
        size = size > 0 ? size : BATTLE_WORDS;
        List<JsonObject> pool = words(catalogue, call.str("bookId"));
        // a book with fewer words than a battle needs gives way to the whole dictionary
        return sample(pool.size() < size ? words(catalogue, null) : pool, size);
    }

    private Battle battle(String id) {
        for (Battle b : battles) {
            if (b.id.equals(id)) {
                return b;
            }
        }
        return null;
    }

    private Object fixedWords(BackendServer.Call call) {
        Battle b = battle(call.str("pkInfoId"));
        if (b == null) {
            return new BackendServer.Fail("20", "挑战信息错误");
        }
        return b.words;
    }

    private static JsonObject opponent(State.User user) {
        JsonObject o = new JsonObject();
        o.addProperty("id", user.id);
        o.addProperty("name", Lists.name(user));
        o.addProperty("photo", Lists.photo(user));
        o.addProperty("winNum", user.intField("winNum"));
        o.addProperty("loseNum", user.intField("loseNum"));
        return o;
    }

    /** A random PK plays against another user's record, answered by the app's robot. */
    private Object fakeOpponent(BackendServer.Call call) {
        List<State.User> others = new ArrayList<>(state.users.values());
        others.remove(call.user);
        if (others.isEmpty()) {
            return new BackendServer.Fail("20", "暂时没有可以匹配的对手");
        }
        return opponent(others.get(random.nextInt(others.size())));
    }

    private Object realOpponent(BackendServer.Call call) {
        State.User user = Lists.user(state, call.str("identifier"));
        return user == null ? new BackendServer.Fail("20", "对手不存在") : opponent(user);
    }

    private Object start(BackendServer.Call call) {
        List<String> invited = new ArrayList<>();
        for (String id : Lists.strings(call, "friendIdList")) {
            State.User friend = Lists.user(state, id);
            if (friend == null) {
                return new BackendServer.Fail("20", "闻友不存在");
            }
            invited.add(friend.id);
        }
        JsonArray words = new JsonArray();
        sample(words(catalogue, null), BATTLE_WORDS).forEach(words::add);
        Battle b = new Battle("pk" + nextId++, call.user, call.str("groupId"), invited, words);
        battles.add(b);
        JsonObject info = new JsonObject();
        info.addProperty("id", b.id);
        info.addProperty("groupId", b.groupId);
        info.addProperty("inviteNum", invited.size());
        info.addProperty("createTime", Lists.iso(b.createTime));
        info.addProperty("finishTime", Lists.iso(b.finishTime));
        return info;
    }

    private Object accept(BackendServer.Call call) {
        Battle b = battle(call.str("pkInfoId"));
        if (b == null) {
            return new BackendServer.Fail("20", "挑战信息错误");
        }
        if (b.owner == call.user) {
            return new BackendServer.Fail("21", "不能应战自己发起的挑战");
        }
        if (!b.invited.isEmpty() && !b.invited.contains(call.user.id)) {
            return new BackendServer.Fail("22", "你没有被邀请参加该挑战");
        }
        if ("accepted".equals(b.status)) {
            return new BackendServer.Fail("23", "你迟到了, 挑战已经开始了");
        }
        if ("disabled".equals(b.status) || b.finishTime < System.currentTimeMillis()) {
            return new BackendServer.Fail("24", "挑战已经结束");
        }
        b.status = "accepted";
        b.acceptedBy = call.user.id;
        return true;
    }

    /** Closes the named open battle of the user, or all of the user's open battles when none is named. */
    private Object disable(BackendServer.Call call) {
        String id = call.str("pkInfoId");
        for (Battle b : battles) {
            if (b.owner == call.user && "open".equals(b.status) && (id == null || id.isEmpty() || id.equals(b.id))) {
                b.status = "disabled";
            }
        }
        return true;
    }

    /** The 积分 a won PK gives: the seed's "pkWin" score type, the one 积分获取方式 lists (0 when none). */
    private int winPoints() {
        if (state.seed.has("scoreTypes")) {
            for (JsonElement e : state.seed.getAsJsonArray("scoreTypes")) {
                if ("pkWin".equals(e.getAsJsonObject().get("code").getAsString())) {
                    return e.getAsJsonObject().get("num").getAsInt();
                }
            }
        }
        return 0;
    }

    /** Counts the result for the user, keeps it in the history and answers FinishPkResultDTO. */
    private JsonObject finish(State.User user, boolean win, int type, boolean accepted) {
        user.add(win ? "winNum" : "loseNum", 1);
        JsonObject row = new JsonObject();
        row.addProperty("id", "h" + (history.size() + 1));
        row.addProperty("userId", user.id);
        row.addProperty("type", type);
        row.addProperty("accept", accepted);
        row.addProperty("win", win);
        row.addProperty("createTime", Lists.text(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        history.add(row);
        JsonObject result = new JsonObject();
        result.addProperty("win", win);
        int points = win ? winPoints() : 0;
        if (points > 0) {
            state.addScore(user, points, "PK胜利");
            JsonObject data = new JsonObject();
            data.addProperty("code", "score");
            data.addProperty("title", "PK胜利");
            data.addProperty("content", "+" + points + "积分");
            JsonObject reward = new JsonObject();
            reward.addProperty("type", "popup");
            reward.add("data", data);
            result.add("reward", reward);
        }
        return result;
    }

    private Object finishFake(BackendServer.Call call) {
        return finish(call.user, Lists.bool(call, "isWin"), TYPE_RANDOM, false);
    }

    /** The first side to finish with a win wins; the other side's claim then counts as a loss. */
    private Object finishReal(BackendServer.Call call) {
        Battle b = battle(call.str("pkInfoId"));
        if (b == null) {
            return new BackendServer.Fail("20", "挑战信息错误");
        }
        if (b.owner != call.user && !call.user.id.equals(b.acceptedBy)) {
            return new BackendServer.Fail("22", "你没有参加该挑战");
        }
        if (b.results.containsKey(call.user.id)) {
            JsonObject again = new JsonObject();
            again.addProperty("win", b.results.get(call.user.id));
            return again;
        }
        boolean win = Lists.bool(call, "isWin") && !b.results.containsValue(true);
        b.results.put(call.user.id, win);
        int type;
        try {
            type = Integer.parseInt(call.str("type"));
        } catch (RuntimeException noType) {
            type = TYPE_FRIEND;
        }
        return finish(call.user, win, type, b.owner != call.user);
    }

    /** The open invitations other users sent this user, newest first. */
    private Object invitations(BackendServer.Call call) {
        long now = System.currentTimeMillis();
        List<JsonObject> rows = new ArrayList<>();
        for (int i = battles.size() - 1; i >= 0; i--) {
            Battle b = battles.get(i);
            if ("open".equals(b.status) && b.finishTime > now && b.invited.contains(call.user.id)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", b.id);
                row.addProperty("groupId", b.groupId);
                row.addProperty("userName", Lists.name(b.owner));
                row.addProperty("finishTime", Lists.iso(b.finishTime));
                rows.add(row);
            }
        }
        return Lists.page(rows, call, 20);
    }

    private Object history(BackendServer.Call call) {
        List<JsonObject> rows = new ArrayList<>();
        for (int i = history.size() - 1; i >= 0; i--) {
            if (call.user.id.equals(history.get(i).get("userId").getAsString())) {
                rows.add(history.get(i));
            }
        }
        return Lists.pageResult(rows, call, 20);
    }

    /** All users by wins. */
    private Object ranking(BackendServer.Call call) {
        List<State.User> users = new ArrayList<>(state.users.values());
        users.sort((a, b) -> b.intField("winNum") - a.intField("winNum"));
        List<JsonObject> rows = new ArrayList<>();
        for (State.User user : users) {
            JsonObject row = new JsonObject();
            row.addProperty("id", user.id);
            row.addProperty("rank", rows.size() + 1);
            row.addProperty("userIcon", Lists.photo(user));
            row.addProperty("userName", Lists.name(user));
            row.addProperty("win", user.intField("winNum"));
            rows.add(row);
        }
        return Lists.pageResult(rows, call, 20);
    }
}
