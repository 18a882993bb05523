/*
 * Static analytics setup and event reporting backed by the Umeng SDK. initialize must run first
 * and only once: it records the start time, initializes Umeng with an app key and push secret read
 * from manifest metadata, and registers a crash client through reflection. Events flow from
 * trackTimedEvent, trackPageEvent or sendEventWithExtras through buildEventMap, which adds device
 * identifiers and timing values. They then reach sendEvent, which forwards them to MobclickAgent
 * when the ad manager has a context. reportError takes a separate path through
 * AdManagerHolder.info.
 */
package com.ad.kuaishou;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.chi.lp.StringDecoder;
import com.velraria.info.DeviceInfo;
import com.uc.crashsdk.export.ICrashClient;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import app.ads.sdk.core.module.AdManagerHolder;
import app.assets.archive.Logger2;
import app.assets.archive.SystemUtils;
import app.ads.manager.AdSdkManager;
import app.crash.handler.CrashClientHandler;
import sdk.util.text.codec.impl.TextDecoder;

public class StatsReporter {
    public static final String TAG = StringDecoder.decode(new byte[]{}, 116);
    /**
     * Guards initialize so repeated calls return early. It is set before any SDK call, so a
     * failure partway through is never retried.
     */
    private static boolean initialized = false;
    /**
     * Epoch milliseconds when initialize ran. It stays 0 until then, which makes the duration in
     * buildEventMap huge.
     */
    private static long startTime = 0;
    /**
     * Overwritten with the WiFi SSID by trackPageEvent for one specific page name.
     */
    private static String sessionId = "";

    private static HashMap<String, Object> buildEventMap(String eventName, int elapsed) {
        HashMap<String, Object> eventData = buildCommonParams((Map) null);

        // Milliseconds since initialize. The int cast keeps only the low 32 bits, so differences
        // beyond about 24.8 days wrap, and a wrapped negative result is clamped to 0.
        int duration = (int) (System.currentTimeMillis() - startTime);
        if (duration < 0) {
            duration = 0;
        }
        eventData.put(StringDecoder.decode(new byte[]{}, 135), duration);

        // Without an explicit value, the seconds since launch are used
        if (elapsed == 0) {
            long startTimeVal = app.ads.manager.StatsReporter.getStartTime();
            // This start time comes from app.ads.manager.StatsReporter, not this class's field.
            // The cast applies before the division, so 5,500 ms becomes 5 seconds.
            elapsed = (int) (System.currentTimeMillis() - startTimeVal) / 1000;
        }

        // Values above 40 are capped: the numeric and string entries both get 40 and an extra
        // marker entry is added. An input of 41 reports 40 with the marker, and 40 reports 40
        // without it.
        if (elapsed > 40) {
            eventData.put(TextDecoder.decode(new byte[]{}, 35), 40);
            eventData.put(StringDecoder.decode(new byte[]{}, 145), "" + 40);
            eventData.put(StringDecoder.decode(new byte[]{}, 129), StringDecoder.decode(new byte[]{}, 186));
        } else {
            eventData.put(TextDecoder.decode(new byte[]{}, 182), elapsed);
            eventData.put(TextDecoder.decode(new byte[]{}, 21), "" + elapsed);
        }

        return eventData;
    }

    // Keeps only the characters that match the decoded pattern
    public static String sanitize(String input) {
        try {
            byte[] patternIndex = {0x4B, 0x30, 0x70, 0x6C, 0x45, 0x6C, 0x74, 0x49, 0x41, 0x4A, 0x75, 0x57, 0x77, 0x36, 0x35, 0x72, 0x44, 0x68, 0x68, 0x55, 0x6E, 0x7A, 0x54, 0x78, 0x65, 0x51, 0x3D, 0x3D, 0x0A};
            // The pattern is compiled on every call and tested against each character as a
            // one-character string, so it must describe a single character. A pattern error or a
            // null input falls to the catch, which returns the input unchanged.
            Pattern safePattern = Pattern.compile(TextDecoder.decode(patternIndex, 174));

            StringBuilder result = new StringBuilder();
            for (char ch : input.toCharArray()) {
                String c = String.valueOf(ch);
                if (safePattern.matcher(c).matches()) {
                    result.append(ch);
                }
            }
            return result.toString();
        } catch (Throwable t) {
            t.printStackTrace();
            Log.d(StringDecoder.decode(new byte[]{}, 198), StringDecoder.decode(new byte[]{}, 140) + t);
            return input;
        }
    }

    /**
     * Starts from device identifiers: the OAID and Android ID always, and the phone identifier and
     * a stored value only when non-empty. It then copies every caller entry over them, so a caller
     * key equal to an identifier key replaces it. A null map returns only the identifiers.
     */
    public static HashMap<String, Object> withCommonParams(Map<String, Object> params) {
        HashMap<String, Object> merged = new HashMap<>();

        merged.put(TextDecoder.decode(new byte[]{}, 245), DeviceInfo.getDeviceOaid());

        if (!TextUtils.isEmpty(DeviceInfo.getPhoneIdentifier())) {
            merged.put(TextDecoder.decode(new byte[]{}, 189), DeviceInfo.getPhoneIdentifier());
        }
        if (!TextUtils.isEmpty(DeviceInfo.getStoredValue2())) {
            merged.put(TextDecoder.decode(new byte[]{}, 11), DeviceInfo.getStoredValue2());
        }
        merged.put(TextDecoder.decode(new byte[]{}, 50), DeviceInfo.getAndroidIdValue());

        if (params != null) {
            for (String key : params.keySet()) {
                merged.put(key, params.get(key));
            }
        }

        return merged;
    }

    /**
     * Always logs the message, but sends it as an event only when AdManagerHolder.info is set;
     * otherwise the log line is all that happens.
     */
    public static void reportError(String errorMsg) {
        Log.d(TextDecoder.decode(new byte[]{}, 39), TextDecoder.decode(new byte[]{}, 99) + errorMsg);

        if (AdManagerHolder.info != null) {
            HashMap<String, Object> errorData = new HashMap<>();
            errorData.put(TextDecoder.decode(new byte[]{}, 87), errorMsg);
            errorData.put(StringDecoder.decode(new byte[]{}, 221), StringDecoder.decode(new byte[]{}, 64));
            AdManagerHolder.info.reportEvent(TextDecoder.decode(new byte[]{}, 242), errorData);
        }
    }

    public static void initialize(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        startTime = System.currentTimeMillis();

        UMGameAgent.init(context);

        String appKey = SystemUtils.getMetaData(context, TextDecoder.decode(new byte[]{}, 248));
        String pushSecret = SystemUtils.getMetaData(context, StringDecoder.decode(new byte[]{}, 58));
        // The channel passed to Umeng is the device key, not a manifest value.
        String channel = DeviceInfo.getDeviceKey();

        Logger2.debug(StringDecoder.decode(new byte[]{}, 202), TextDecoder.decode(new byte[]{}, 43) + channel);

        // The fourth argument is Umeng's device type, and the push secret comes from metadata read
        // above.
        UMConfigure.init(context, appKey, channel, 1, pushSecret);

        boolean enabled = false;
        // Umeng logging is turned on only when the stored int is exactly 1.
        if (DeviceInfo.getStoredInt() == 1) {
            enabled = true;
        }
        Logger2.debug(TextDecoder.decode(new byte[]{}, 180), StringDecoder.decode(new byte[]{}, 88) + (enabled == true));
        UMConfigure.setLogEnabled(enabled);
        UMConfigure.setProcessEvent(true);

        // Manual page mode means pages are not collected automatically and must be reported
        // through explicit calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);

        registerCrashClient();
    }

    /**
     * Without a context from AdSdkManager the event is dropped after the log line. A non-null map
     * is passed through withCommonParams, which adds the identifiers again, while a null map sends
     * only the bare event name.
     */
    public static void sendEvent(String eventName, Map<String, Object> eventData) {
        Log.i(TextDecoder.decode(new byte[]{}, 120), StringDecoder.decode(new byte[]{}, 210) + eventName + StringDecoder.decode(new byte[]{}, 233) + eventData);

        Context context = AdSdkManager.getManager().getContext();
        if (context != null) {
            if (eventData != null) {
                MobclickAgent.onEventObject(context, eventName, withCommonParams(eventData));
            } else {
                MobclickAgent.onEvent(context, eventName);
            }
        }
    }

    /**
     * A duration of 0 makes buildEventMap use seconds since launch, so a true zero cannot be
     * reported.
     */
    public static void trackTimedEvent(String eventName, int duration) {
        sendEvent(eventName, buildEventMap(eventName, duration));
    }

    public static void trackPageEvent(String pageName) {
        // For one particular page name the WiFi SSID is stored in sessionId before sending. Every
        // page event uses the elapsed time since launch.
        if (TextDecoder.decode(new byte[]{}, 129).equals(pageName)) {
            sessionId = DeviceInfo.getWifiSsid();
        }
        sendEvent(pageName, buildEventMap(pageName, 0));
    }

    /**
     * Looks up a crash API class and its registration method by name at run time, then invokes the
     * method statically with a new CrashClientHandler. Any failure, including the class being
     * absent, is caught and logged, so initialize still completes.
     */
    private static void registerCrashClient() {
        try {
            CrashClientHandler client = new CrashClientHandler();
            Class<?> apiClass = Class.forName(TextDecoder.decode(new byte[]{}, 113));
            Method registerMethod = apiClass.getMethod(StringDecoder.decode(new byte[]{}, 67), ICrashClient.class);
            registerMethod.invoke((Object) null, client);
            Logger2.debug(TextDecoder.decode(new byte[]{}, 84), TextDecoder.decode(new byte[]{}, 160));
        } catch (Throwable t) {
            t.printStackTrace();
            Logger2.debug(StringDecoder.decode(new byte[]{}, 140), TextDecoder.decode(new byte[]{}, 198) + t);
        }
    }

    /**
     * Same merge as withCommonParams, but for string-valued input and with its own decoded key
     * set. buildEventMap calls it with null, so there it contributes only identifiers.
     */
    public static HashMap<String, Object> buildCommonParams(Map<String, String> params) {
        HashMap<String, Object> merged = new HashMap<>();

        merged.put(StringDecoder.decode(new byte[]{}, 68), DeviceInfo.getDeviceOaid());

        if (!TextUtils.isEmpty(DeviceInfo.getPhoneIdentifier())) {
            merged.put(TextDecoder.decode(new byte[]{}, 40), DeviceInfo.getPhoneIdentifier());
        }
        if (!TextUtils.isEmpty(DeviceInfo.getStoredValue2())) {
            merged.put(TextDecoder.decode(new byte[]{}, 120), DeviceInfo.getStoredValue2());
        }
        merged.put(StringDecoder.decode(new byte[]{}, 121), DeviceInfo.getAndroidIdValue());

        if (params != null) {
            for (String key : params.keySet()) {
                merged.put(key, params.get(key));
            }
        }

        return merged;
    }

    public static void sendEventWithExtras(String eventName, Map<String, Object> extras) {
        HashMap<String, Object> eventData = buildEventMap(eventName, 0);
        if (extras != null) {
            // Extras are applied last, so they override any identifier or timing entry with the
            // same key.
            eventData.putAll(extras);
        }
        sendEvent(eventName, eventData);
    }
}
