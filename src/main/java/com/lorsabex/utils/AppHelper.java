package com.lorsabex.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences (phone, password, device ids, first-run and bind flags, push token, the
 * order being paid), all in one SharedPreferences file.
 */
public class AppHelper {
    private static final String PREFS_NAME = "lorsabex";
    private final SharedPreferences preferences;

    public AppHelper(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }
}
