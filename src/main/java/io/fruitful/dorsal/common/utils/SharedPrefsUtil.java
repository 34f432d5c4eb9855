package io.fruitful.dorsal.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import io.fruitful.dorsal.App;

/**
 * String values in the app's own preferences file, reached through App, so no context is passed.
 * App must already be created.
 */
public class SharedPrefsUtil {

    private static final String PREFS_NAME = "io.fruitful.dorsal.prefs";

    public static SharedPreferences getSharedPreferences() {
        return App.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Written with apply(): visible to get() at once, stored on disk in the background.
     */
    public static void put(String key, String value) {
        getSharedPreferences().edit().putString(key, value).apply();
    }

    public static String get(String key, String defaultValue) {
        return getSharedPreferences().getString(key, defaultValue);
    }
}
