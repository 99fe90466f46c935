/*
 * Part of the backend replacement (see BackendServer): homework (作业) the teachers of the user's class groups
 * set (seed.json "homework": word ids of the dictionary, times in hours from the server's start), the
 * new-homework badge, the words of a homework, starting and handing in (one "1"/"0" per word) and the per-word
 * results.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Homework {
    private static final long HOUR = 3600_000L;

    private static final class Task {
        final JsonObject info;
        final long createTime;
        final long finishTime;
        final List<JsonObject> words = new ArrayList<>();

        Task(JsonObject info, long createTime, long finishTime) {
            this.info = info;
            this.createTime = createTime;
            this.finishTime = finishTime;
        }

        String id() {
            return info.get("id").getAsString();
        }

        String groupId() {
            return info.get("groupId").getAsString();
        }
    }

    /** One hand-in of a homework by a user (the app's userPercentId is its id). */
    private static final class Submission {
        final String id;
        final String userId;
        final Task task;
        final String[] status;
        final long time = System.currentTimeMillis();

        Submission(String id, String userId, Task task, String[] status) {
            this.id = id;
            this.userId = userId;
            this.task = task;
            this.status = status;
        }

        int percent() {
            int right = 0;
            for (String s : status) {
                right += "1".equals(s.trim()) ? 1 : 0;
            }
            return status.length == 0 ? 0 : right * 100 / status.length;
        }
    }

    private final Social social;
    /** newest first */
    private final List<Task> tasks = new ArrayList<>();
    /** "homeworkId/userId" -> the last hand-in */
    private final Map<String, Submission> submissions = new LinkedHashMap<>();
    private final Map<String, Long> started = new LinkedHashMap<>();

    private Homework(State state, Social social) {
        this.social = social;
        long now = System.currentTimeMillis();
        Words catalogue = new Words(state.seed);
        for (JsonElement e : state.seed.getAsJsonArray("homework")) {
            JsonObject info = e.getAsJsonObject().deepCopy();
            Task task = new Task(info, now + info.get("createHours").getAsLong() * HOUR,
                    now + info.get("finishHours").getAsLong() * HOUR);
            Words.Book book = catalogue.books.get(info.get("bookId").getAsString());
            for (JsonElement id : info.remove("words").getAsJsonArray()) {
                Words.Section section = book == null ? null : catalogue.sectionOf(book, id.getAsString());
                task.words.add(section == null ? catalogue.dto(id.getAsString()) : catalogue.dto(section, id.getAsString()));
            }
            tasks.add(task);
        }
        tasks.sort((a, b) -> Long.compare(b.createTime, a.createTime));
    }

    static void register(BackendServer server, Social social) {
        Homework h = new Homework(server.state, social);
        server.on("homework/checkHomework", h::check);
        server.on("homework/list", h::list);
        server.on("homework/listWord", h::words);
        server.on("homework/start", h::start);
        server.on("homework/finish", h::finish);
        server.on("homework/listWordStatus", h::wordStatus);
    }

    /** The homework of the user's groups, newest first. */
    private List<Task> visible(State.User user) {
        List<String> groupIds = new ArrayList<>();
        social.groupsOf(user).forEach(g -> groupIds.add(g.id()));
        List<Task> out = new ArrayList<>();
        for (Task t : tasks) {
            if (groupIds.contains(t.groupId())) {
                out.add(t);
            }
        }
        return out;
    }

    private Task task(BackendServer.Call call) {
        for (Task t : visible(call.user)) {
            if (t.id().equals(call.str("homeworkId"))) {
                return t;
            }
        }
        return null;
    }

    /** True when a homework newer than the last one the app listed is there. */
    private Object check(BackendServer.Call call) {
        long last;
        try {
            last = Long.parseLong(call.str("lastHomeworkId"));
        } catch (RuntimeException none) {
            last = 0;
        }
        for (Task t : visible(call.user)) {
            if (Long.parseLong(t.id()) > last) {
                return true;
            }
        }
        return false;
    }

    /** HomeWorkDTO as the user sees it; a handed-in homework carries the hand-in time as finishTime. */
    private JsonObject dto(Task t, State.User user) {
        Social.Group group = social.groups.get(t.groupId());
        Submission mine = submissions.get(t.id() + "/" + user.id);
        int handedIn = 0;
        for (Submission s : submissions.values()) {
            handedIn += s.task == t ? 1 : 0;
        }
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "bookId", "name", "creator", "costMinute", "introduction", "description"}) {
            o.add(key, t.info.get(key));
        }
        o.addProperty("status", "2");
        o.addProperty("createTime", Lists.iso(t.createTime));
        o.addProperty("updateTime", Lists.iso(t.createTime));
        o.addProperty("finishTime", Lists.iso(mine == null ? t.finishTime : mine.time));
        o.addProperty("finished", mine != null);
        o.addProperty("percent", mine == null ? 0 : mine.percent());
        o.addProperty("groupName", group.name());
        o.addProperty("curStudentNum", handedIn);
        o.addProperty("totalStudentNum", group.students());
        List<String> ids = new ArrayList<>();
        t.words.forEach(w -> ids.add(w.get("id").getAsString()));
        o.add("wordIdList", Lists.array(ids));
        o.add("imGroupList", Lists.array(List.of(t.groupId())));
        return o;
    }

    /** The user's homework, or one group's when groupId is given (also in its IM form "@TGS#" + id). */
    private Object list(BackendServer.Call call) {
        String groupId = call.str("groupId") == null ? null : call.str("groupId").replaceFirst("^@TGS#", "");
        List<JsonObject> rows = new ArrayList<>();
        for (Task t : visible(call.user)) {
            if (groupId == null || groupId.equals(t.groupId())) {
                rows.add(dto(t, call.user));
            }
        }
        return Lists.pageResult(rows, call, 20);
    }

    private Object words(BackendServer.Call call) {
        Task t = task(call);
        return t == null ? new BackendServer.Fail("20", "作业不存在") : Lists.pageResult(t.words, call, 0);
    }

    private Object start(BackendServer.Call call) {
        Task t = task(call);
        if (t == null) {
            return new BackendServer.Fail("20", "作业不存在");
        }
        started.put(t.id() + "/" + call.user.id, System.currentTimeMillis());
        return true;
    }

    private Object finish(BackendServer.Call call) {
        Task t = task(call);
        if (t == null) {
            return new BackendServer.Fail("20", "作业不存在");
        }
        if (t.finishTime < System.currentTimeMillis()) {
            return new BackendServer.Fail("21", "作业已经超时");
        }
        String given = call.str("wordStatus");
        String[] status = new String[t.words.size()];
        String[] parts = given == null ? new String[0] : given.split(",");
        for (int i = 0; i < status.length; i++) {
            status[i] = i < parts.length ? parts[i].trim() : "0";
        }
        String key = t.id() + "/" + call.user.id;
        submissions.remove(key);
        submissions.put(key, new Submission("p" + (submissions.size() + 1) + "-" + key, call.user.id, t, status));
        return true;
    }

    /** WordSummary: each word of the user's hand-in (or of the named one) and whether it was right. */
    private Object wordStatus(BackendServer.Call call) {
        Submission s = submissions.get(call.str("homeworkId") + "/" + call.user.id);
        for (Submission other : submissions.values()) {
            if (other.id.equals(call.str("userPercentId"))) {
                s = other;
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        if (s != null) {
            for (int i = 0; i < s.status.length; i++) {
                JsonObject row = new JsonObject();
                row.addProperty("word", s.task.words.get(i).get("name").getAsString());
                row.addProperty("right", "1".equals(s.status[i]));
                rows.add(row);
            }
        }
        return rows;
    }
}
