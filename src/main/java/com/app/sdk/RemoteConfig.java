package com.app.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.velraria.info.DeviceInfo;

/**
 * The server-sent settings as the app keeps them: one string (a plain value or a JSON
 * object) under each key, in a preferences file that the config download fills.
 * Missing from the first commit; written from its callers.
 */
public final class RemoteConfig {

    static final String PREFS = "remote_config";

    private RemoteConfig() {
    }

    static SharedPreferences prefs() {
        Context context = DeviceInfo.context();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The plain value under {@code key}, null when the server sent none. */
    public static String getValue(String key) {
        SharedPreferences prefs = prefs();
        return prefs == null ? null : prefs.getString(key, null);
    }

    /** The plain value under {@code key}, empty when the server sent none. */
    public static String getConfigValue(String key) {
        String value = getValue(key);
        return value == null ? "" : value;
    }

    /** The JSON config block under {@code key}, null when the server sent none. */
    public static String fetchConfig(String key) {
        return getValue(key);
    }
}
