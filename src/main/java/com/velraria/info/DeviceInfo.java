/*
 * Collects device facts through static methods. Some are read live from the system: build fields,
 * settings, telephony, connectivity, Wi-Fi, audio and battery. Others are strings cached in one
 * private preferences file. Most methods find the running Application through context(), so
 * callers pass no Context, and each method falls back to an empty string, 0 or -1 when that lookup
 * or the system read fails. Cached values are written by putCacheEntry and read by cached().
 * Several getters fill the cache on their first read, so later calls return the same value.
 */
package com.velraria.info;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * The app's device facts: system values read on demand, and the identifiers that the
 * analytics and ad code keep (channel, OAID, install id, debug flag) in one preferences
 * file, written through {@link #putCacheEntry}. Missing from the first commit; members are
 * the ones its callers use.
 */
public final class DeviceInfo {

    /**
     * Name of the single preferences file used by cached() and putCacheEntry; getStoredInstallId
     * opens the same file through the context it is given, so the install id sits beside the other
     * keys.
     */
    static final String PREFS = "velraria_device_info";
    static final String KEY_CHANNEL = "channel";
    static final String KEY_OAID = "oaid";
    static final String KEY_MAC = "mac";
    static final String KEY_SERIAL = "serial";
    static final String KEY_UUID = "uuid";
    static final String KEY_INSTALL_ID = "install_id";
    static final String KEY_HASH_ID = "hash_id";
    static final String KEY_DEBUG = "debug";
    static final String KEY_REFERRER = "referrer";
    static final String KEY_USER_ID = "user_id";
    static final String KEY_BRAND = "brand";
    static final String KEY_TOKEN = "token";
    /**
     * Returned by getChannelOrDefault when no channel is cached.
     */
    static final String DEFAULT_CHANNEL = "default";

    private DeviceInfo() {
    }

    /** The running Application: the code reaches it without a Context, as the framework's own helpers do. */
    @SuppressLint("PrivateApi")
    public static Context context() {
        try {
            // currentApplication is a hidden framework method reached by reflection; any failure
            // gives null, which every caller checks or catches.
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    private static SharedPreferences prefs() {
        Context ctx = context();
        // Null when no Application could be found; cached() and putCacheEntry both test for it.
        return ctx == null ? null : ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String cached(String key) {
        SharedPreferences prefs = prefs();
        // An empty string stands for both a missing key and a missing context, so callers test
        // with TextUtils.isEmpty.
        return prefs == null ? "" : prefs.getString(key, "");
    }

    public static void putCacheEntry(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            // apply() updates the in-memory copy at once and writes to disk in the background, so
            // an immediate cached() read already sees the value; without a context the write is
            // dropped.
            prefs.edit().putString(key, value).apply();
        }
    }

    /** The value a content provider holds under {@code key}, else what this app cached under it, else {@code def}. */
    public static String queryContentProvider(String key, String def) {
        Context ctx = context();
        if (ctx == null) {
            return def;
        }
        ContentResolver resolver = ctx.getContentResolver();
        try (Cursor cursor = resolver.query(Uri.parse("content://" + ctx.getPackageName() + ".device/" + key), null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first column of the first row is read, and an empty value there counts
                // as absent.
                String value = cursor.getString(0);
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
        } catch (Exception ignored) {
        }
        // Reached when there is no row, the value is empty or the query threw; the preference
        // under the same key is the second source, and def the last.
        String value = cached(key);
        return TextUtils.isEmpty(value) ? def : value;
    }

    public static long elapsedRealtimeMillis() {
        return SystemClock.elapsedRealtime();
    }

    public static String getBrand() {
        return Build.BRAND == null ? "" : Build.BRAND;
    }

    public static String getPlatformType() {
        return "android";
    }

    public static String getVersionName() {
        Context ctx = context();
        try {
            // A null context throws inside the try, so this also answers empty when context()
            // fails.
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getStoredBrand() {
        // After the first read the stored brand is returned instead of Build.BRAND; an empty brand
        // is stored too, and then re-read on each call.
        String brand = cached(KEY_BRAND);
        if (TextUtils.isEmpty(brand)) {
            brand = getBrand();
            putCacheEntry(KEY_BRAND, brand);
        }
        return brand;
    }

    public static String getAndroidIdValue() {
        Context ctx = context();
        if (ctx == null) {
            return "";
        }
        String id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The system may return null, for example on an emulator, so it is mapped to empty.
        return id == null ? "" : id;
    }

    /** The channel the build was published under. */
    public static String getDeviceKey() {
        // Returns what is cached under the channel key and reads nothing from the device; empty
        // until that key is written.
        return cached(KEY_CHANNEL);
    }

    public static String getChannelOrDefault() {
        String channel = getDeviceKey();
        return TextUtils.isEmpty(channel) ? DEFAULT_CHANNEL : channel;
    }

    public static String getChannelName() {
        return getDeviceKey();
    }

    public static String getCachedIdentifier() {
        return getDeviceKey();
    }

    public static String getDeviceOaid() {
        return cached(KEY_OAID);
    }

    public static String getRemoteIdentifier() {
        return getDeviceOaid();
    }

    public static String getStoredValue2() {
        return cached(KEY_MAC);
    }

    /** The IMEI where the app may read it, else empty. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getPhoneIdentifier() {
        Context ctx = context();
        try {
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId throws SecurityException without the phone-state permission, or on
            // releases that restrict it to system apps; the catch turns that into empty.
            String id = tm == null ? null : tm.getDeviceId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDeviceId() {
        String id = getPhoneIdentifier();
        // Falls back to the Android ID when no IMEI can be read.
        return TextUtils.isEmpty(id) ? getAndroidIdValue() : id;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceSerial() {
        String serial;
        try {
            // Build.getSerial needs the phone-state permission; a thrown exception falls back to
            // the older Build.SERIAL field.
            serial = Build.getSerial();
        } catch (Exception e) {
            serial = Build.SERIAL;
        }
        // The platform's Build.UNKNOWN placeholder counts as no serial.
        return serial == null || Build.UNKNOWN.equals(serial) ? "" : serial;
    }

    public static String getStoredSerial2() {
        String serial = cached(KEY_SERIAL);
        if (TextUtils.isEmpty(serial)) {
            serial = getDeviceSerial();
            // Only a non-empty serial is cached, so a failed read is tried again on the next call.
            if (!TextUtils.isEmpty(serial)) {
                putCacheEntry(KEY_SERIAL, serial);
            }
        }
        return serial;
    }

    public static String getOrCreateUuid() {
        String uuid = cached(KEY_UUID);
        // The first call makes a random 36-character UUID and stores it; later calls return it
        // until the preferences are cleared.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            putCacheEntry(KEY_UUID, uuid);
        }
        return uuid;
    }

    /** The id made at first install: from the given context's preferences. */
    public static String getStoredInstallId(Context context) {
        if (context == null) {
            return "";
        }
        // Reads from the given context rather than context(), and a null context returns empty
        // without creating an id.
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_INSTALL_ID, "");
        if (TextUtils.isEmpty(id)) {
            // The dashes are stripped, so this id is 32 hex characters, unlike the dashed form
            // from getOrCreateUuid.
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_INSTALL_ID, id).apply();
        }
        return id;
    }

    /** MD5 of the Android ID, serial and brand; empty when none of them is known. */
    public static String getDeviceHashCode() {
        String source = getAndroidIdValue() + getDeviceSerial();
        // The emptiness test covers only the Android ID and serial; the brand is appended
        // afterwards, so a brand alone never produces a hash.
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((source + getBrand()).getBytes("UTF-8"));
            // Signum 1 makes BigInteger read the digest as positive, and %032x pads with zeros to
            // 32 characters; a digest starting 0x0a gives text starting "0a", not "a".
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }

    public static String getCachedHashId() {
        String id = cached(KEY_HASH_ID);
        if (TextUtils.isEmpty(id)) {
            id = getDeviceHashCode();
            if (TextUtils.isEmpty(id)) {
                // Without an Android ID or serial, the random UUID is used instead.
                id = getOrCreateUuid();
            }
            // Whichever value won is cached, so the id stays fixed even if the Android ID or
            // serial becomes readable later.
            putCacheEntry(KEY_HASH_ID, id);
        }
        return id;
    }

    public static String getDeviceToken2() {
        return cached(KEY_TOKEN);
    }

    public static String getSavedReferrer() {
        return cached(KEY_REFERRER);
    }

    public static String getSavedUserId() {
        return cached(KEY_USER_ID);
    }

    /** 1 when the debug flag is on. */
    public static int getStoredInt() {
        try {
            // Any stored text that is not an integer reads as 0, including the empty answer for a
            // missing key.
            return Integer.parseInt(cached(KEY_DEBUG));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The active network's type (ConnectivityManager.TYPE_*), -1 offline. */
    @SuppressLint("MissingPermission")
    public static int getNetworkType() {
        Context ctx = context();
        try {
            ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            // A network that exists but is not connected also gives -1, as does a null context
            // through the catch.
            return info == null || !info.isConnected() ? -1 : info.getType();
        } catch (Exception e) {
            return -1;
        }
    }

    @SuppressLint("MissingPermission")
    public static String getWifiSsid() {
        Context ctx = context();
        try {
            WifiManager wm = (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm.getConnectionInfo();
            String ssid = info == null ? null : info.getSSID();
            // The system wraps a known SSID in double quotes; removing them turns "home" into
            // home.
            return ssid == null ? "" : ssid.replace("\"", "");
        } catch (Exception e) {
            return "";
        }
    }

    public static int getMusicVolume() {
        Context ctx = context();
        try {
            AudioManager am = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
            // This is the raw stream index, from 0 up to that stream's maximum, not a percentage.
            return am.getStreamVolume(AudioManager.STREAM_MUSIC);
        } catch (Exception e) {
            return 0;
        }
    }

    private static Intent batteryStatus() {
        Context ctx = context();
        // Registering a null receiver for the sticky battery broadcast only returns its last
        // Intent, so nothing has to be unregistered.
        return ctx == null ? null : ctx.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /** Battery percent, -1 when unknown. */
    public static int getBatteryLevel() {
        Intent status = batteryStatus();
        if (status == null) {
            return -1;
        }
        int level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Scales the level to a percent: level 45 of scale 50 gives 45*100/50 = 90. Integer
        // division truncates, and a missing or zero scale gives -1 instead of a division by zero.
        return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
    }

    /** BatteryManager.BATTERY_PLUGGED_* or 0 on battery. */
    public static int getChargePlugType() {
        Intent status = batteryStatus();
        // Without a battery Intent this reports 0, the same as running on battery.
        return status == null ? 0 : status.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
    }
}
