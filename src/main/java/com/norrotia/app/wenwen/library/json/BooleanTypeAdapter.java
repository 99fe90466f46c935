/*
 * Gson adapter that reads loosely typed booleans and writes them back as plain JSON booleans.
 */
package com.norrotia.app.wenwen.library.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 布尔值可以是 true/false、1/0 或 "true"/"false"/"1"/"0"，null 保持为 null
 */
public class BooleanTypeAdapter extends TypeAdapter<Boolean> {

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        out.value(value);
    }

    @Override
    public Boolean read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case NULL:
                in.nextNull();
                return null;
            case BOOLEAN:
                return in.nextBoolean();
            case NUMBER:
                // Any nonzero number counts as true, so 2, -1 and 0.5 all give true; only zero
                // gives false.
                return in.nextDouble() != 0;
            default:
                // A string is matched case-insensitively against "true" and exactly against "1";
                // anything else, such as "yes" or "2", gives false.
                String value = in.nextString();
                return "true".equalsIgnoreCase(value) || "1".equals(value);
        }
    }
}
