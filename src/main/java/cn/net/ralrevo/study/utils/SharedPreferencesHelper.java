/*
 * Wraps one private SharedPreferences file and picks the typed write or read from the runtime type
 * of the value or of the default. Each write is applied on its own, with no batching of several
 * keys.
 */
package cn.net.ralrevo.study.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values are stored and read by their type: String, Integer, Boolean, Float or Long.
 */
public class SharedPreferencesHelper {
    private final SharedPreferences sharedPreferences;

    public SharedPreferencesHelper(Context context, String fileName) {
        sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * A value of any other type, including null, matches no branch, so nothing is written and any
     * old value under the key stays.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }
        // apply updates the in-memory map at once and writes to disk in the background, so a read
        // right after this sees the new value.
        editor.apply();
    }

    /**
     * The default's type decides how the value is read; any other type gives the default back.
     */
    public Object getSharedPreference(String key, Object defaultObject) {
        // The stored type must match the default's: after put("n", 5), a default of 0 returns 5,
        // but a default of "" or 5L makes SharedPreferences throw ClassCastException.
        if (defaultObject instanceof String) {
            return sharedPreferences.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defaultObject);
        }
        // So a null default returns null.
        return defaultObject;
    }
}
