/*
 * Stores and reads single values in one private preferences file. The typed getter or putter is
 * chosen from the runtime class of the value or the default. The file is opened by init or, if
 * init has not run, lazily on first access from the application context.
 */
package com.norrotia.app.wenwen.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.norrotia.app.wenwen.WenWenApplication;

/**
 * SharedPreferences 封装：按默认值（或存入值）的类型读写
 */
public class SPUtil {

    public static final String FILE_NAME = "wenwen_sp";

    private static SharedPreferences mSharedPreferences;

    public static void init(Context context) {
        mSharedPreferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * init 之前（Application.initContext）读写时，从 Application 打开
     */
    private static SharedPreferences sp() {
        if (mSharedPreferences == null) {
            init(WenWenApplication.getAppContext());
        }
        return mSharedPreferences;
    }

    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = sp().edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // Any other type, such as Double, is saved as its toString text. put("k", 1.5d) stores
            // "1.5", which must later be read with a String default.
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply() writes to disk asynchronously, and the in-memory value is visible to get right
        // away.
        editor.apply();
    }

    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = sp();
        // The default's type must match how the key was stored, since a typed preferences getter
        // throws ClassCastException on a mismatch.
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
