// Stand-in for the ad SDK's preference store: named SharedPreferences files of the host app.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwad.sdk.service.ServiceProvider;

public final class Prefs {
    private static SharedPreferences file(String name) {
        Context c = ServiceProvider.getContext();
        return c == null ? null : c.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getString(String name, String key, String def) {
        SharedPreferences p = file(name);
        return p == null ? def : p.getString(key, def);
    }

    public static void putString(String name, String key, String value) {
        SharedPreferences p = file(name);
        if (p != null) {
            p.edit().putString(key, value).apply();
        }
    }

    public static int getInt(String name, String key, int def) {
        SharedPreferences p = file(name);
        return p == null ? def : p.getInt(key, def);
    }

    public static void putInt(String name, String key, int value) {
        SharedPreferences p = file(name);
        if (p != null) {
            p.edit().putInt(key, value).apply();
        }
    }

    public static long getLong(String name, String key, long def) {
        SharedPreferences p = file(name);
        return p == null ? def : p.getLong(key, def);
    }

    public static void putLong(String name, String key, long value) {
        SharedPreferences p = file(name);
        if (p != null) {
            p.edit().putLong(key, value).apply();
        }
    }

    public static boolean getBoolean(String name, String key, boolean def) {
        SharedPreferences p = file(name);
        return p == null ? def : p.getBoolean(key, def);
    }

    public static void putBoolean(String name, String key, boolean value) {
        SharedPreferences p = file(name);
        if (p != null) {
            p.edit().putBoolean(key, value).apply();
        }
    }

    /** The interstitial daily show counter, kept as JSON. */
    public static String getDailyShowCounterJson() {
        return getString("ksadsdk_interstitial", "dailyShowCounter", "");
    }

    public static void saveDailyShowCounterJson(Context context, String json) {
        context.getSharedPreferences("ksadsdk_interstitial", Context.MODE_PRIVATE).edit().putString("dailyShowCounter", json).apply();
    }

    /** The interstitial daily show and close counter, kept as JSON. */
    public static String getDailyCounterJson() {
        return getString("ksadsdk_interstitial", "dailyCounter", "");
    }

    public static void saveDailyCounterJson(Context context, String json) {
        context.getSharedPreferences("ksadsdk_interstitial", Context.MODE_PRIVATE).edit().putString("dailyCounter", json).apply();
    }

    /** This install's id: made once, then kept. */
    public static synchronized String getUuid() {
        String uuid = getString("ksadsdk_pref", "uuid", "");
        if (uuid.isEmpty()) {
            uuid = java.util.UUID.randomUUID().toString();
            putString("ksadsdk_pref", "uuid", uuid);
        }
        return uuid;
    }

    /** When the last push ad was shown, in milliseconds; 0 if never. */
    public static long getLastAdPushTime() {
        return getLong("ksadsdk_push_ad_common", "lastAdPushTime", 0L);
    }

    public static void saveLastPushShowTime(long time) {
        putLong("ksadsdk_push_ad_common", "lastAdPushTime", time);
    }

    private static final String EGID_FILE = "ksadsdk_egid";

    public static String getEgid(Context context) {
        return getString(EGID_FILE, "egid", "");
    }

    public static void saveEgid(Context context, String egid) {
        putString(EGID_FILE, "egid", egid);
    }

    public static long getEgidTimestamp(Context context) {
        return getLong(EGID_FILE, "egid_expire", 0L);
    }

    public static void saveEgidTimestamp(Context context, long timestamp) {
        putLong(EGID_FILE, "egid_expire", timestamp);
    }

    public static String getDfpId(Context context) {
        return getString(EGID_FILE, "dfp_id", "");
    }

    public static void saveDfpId(Context context, String dfpId) {
        putString(EGID_FILE, "dfp_id", dfpId);
    }

    public static String getStorageInfo(Context context) {
        return getString(EGID_FILE, "storage_info", "");
    }

    public static void saveStorageInfo(Context context, String storageInfo) {
        putString(EGID_FILE, "storage_info", storageInfo);
    }
}
