/*
 * Part of the backend replacement (see BackendServer): the course catalogue of the 目录 tab — the subjects of a
 * grade, each with its units (seed.json "subjects") — and the courses a user has viewed (seed.json "courseViews"
 * of "courses"), listed by state for the 学习 tab.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Courses {
    private final JsonObject seed;

    private Courses(JsonObject seed) {
        this.seed = seed;
    }

    static void register(BackendServer server) {
        Courses c = new Courses(server.state.seed);
        server.onOpen("common/unit/getSubjectList", c::subjects);
        server.onOpen("common/unit/tree", c::units);
        server.on("course/subjectViewRecord/listMyViewCourse", c::myCourses);
    }

    /** getSubjectList {stageId}: the subjects of that grade (SubjectListBean {id, name}), without their units. */
    private Object subjects(BackendServer.Call call) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("subjects")) {
            JsonObject subject = e.getAsJsonObject();
            if (subject.get("stageId").getAsString().equals(call.str("stageId"))) {
                JsonObject row = subject.deepCopy();
                row.remove("units");
                out.add(row);
            }
        }
        return out;
    }

    /** unit/tree {subject_id, stage_id}: that subject's units of the grade, each with its sub-units (children). */
    private Object units(BackendServer.Call call) {
        for (JsonElement e : seed.getAsJsonArray("subjects")) {
            JsonObject subject = e.getAsJsonObject();
            if (subject.get("id").getAsString().equals(call.str("subject_id"))
                    && subject.get("stageId").getAsString().equals(call.str("stage_id"))) {
                return subject.getAsJsonArray("units").deepCopy();
            }
        }
        return new JsonArray();
    }

    /**
     * listMyViewCourse {state, page, rows}: the user's viewed courses, newest view first — "studying" those with
     * progress, "collect" those collected, "history" all — as Page {page, total, rows: MyCourseDTO}.
     */
    private Object myCourses(BackendServer.Call call) {
        String state = call.str("state");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("courseViews")) {
            JsonObject view = e.getAsJsonObject();
            if (view.get("userId").getAsString().equals(call.user.id)
                    && ("history".equals(state)
                    || "studying".equals(state) && view.get("studyState").getAsDouble() > 0
                    || "collect".equals(state) && view.get("collect").getAsBoolean())) {
                mine.add(course(view));
            }
        }
        mine.sort(Comparator.comparing((JsonObject row) -> row.get("viewtime").getAsString()).reversed());
        int page = Math.max(1, call.num("page", 1));
        int rows = Math.max(1, call.num("rows", 20));
        JsonObject result = new JsonObject();
        result.addProperty("page", page);
        result.addProperty("total", mine.size());
        result.add("rows", BackendServer.GSON.toJsonTree(
                mine.subList(Math.min(mine.size(), (page - 1) * rows), Math.min(mine.size(), page * rows))));
        return result;
    }

    /** A view joined with its course: MyCourseDTO. */
    private JsonObject course(JsonObject view) {
        JsonObject row = view.deepCopy();
        for (JsonElement e : seed.getAsJsonArray("courses")) {
            JsonObject course = e.getAsJsonObject();
            if (course.get("id").getAsString().equals(view.get("courseId").getAsString())) {
                row.addProperty("subjectCourseId", course.get("id").getAsString());
                for (String key : new String[]{"courseName", "schoolName", "verticalPic", "horizontalPic", "viewCount"}) {
                    row.add(key, course.get(key));
                }
            }
        }
        return row;
    }
}
