/*
 * Wraps one shared Gson instance to turn JSON strings into beans and lists; Gson is thread-safe,
 * so the static instance can be used from any thread.
 */
package com.norrotia.app.wenwen.library.util.common;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Json 与对象互转
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T getBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    /**
     * type 为列表类型，如 new TypeToken&lt;List&lt;X&gt;&gt;() {}.getType()
     */
    public static <T> List<T> getList(String json, Type type) {
        // The Type carries the element class that erasure would lose; with a raw List type the
        // elements come back as maps.
        return GSON.fromJson(json, type);
    }

    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> cls) {
        ArrayList<T> list = new ArrayList<>();
        if (json == null) {
            return list;
        }
        // Converts each array element with cls so elements keep their class; null input gives an
        // empty list, while JSON that isn't an array makes getAsJsonArray throw.
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            list.add(GSON.fromJson(element, cls));
        }
        return list;
    }
}
