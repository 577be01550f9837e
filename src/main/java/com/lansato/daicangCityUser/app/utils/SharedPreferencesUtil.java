package com.lansato.daicangCityUser.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansato.daicangCityUser.app.MyBaseApplication;

/**
 * Small key/value store over the app's one preferences file, "config" (the login token lives
 * there under "token"). A value is stored with the type it has (String, Integer, Boolean, Float or
 * Long; anything else as its text), and read back with the type of the default value given, so
 * getData("token", "") returns a String and getData("PAYTYPE", 0) an Integer.
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "config";

    private static SharedPreferences preferences() {
        return MyBaseApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores value under key. A null value removes the key.
     */
    public static void putData(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * Returns the value under key, or defValue when there is none. The type read follows
     * defValue's type; a null defValue reads a String.
     */
    public static Object getData(String key, Object defValue) {
        SharedPreferences sp = preferences();
        if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else {
            return sp.getString(key, defValue == null ? null : defValue.toString());
        }
    }

    public static void remove(String key) {
        preferences().edit().remove(key).apply();
    }
}
