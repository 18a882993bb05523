/*
 * Sends analytics events and makes one network lookup, all through static methods and static
 * state. requestWithCallback posts to a URL made from a decoded prefix plus the given value on a
 * TaskExecutor thread, then passes the response URL, or an empty string for any other code than
 * 200, to an optional callback. setLogLevel only moves forward: it records the time of the first
 * accepted level and reports an event for levels 1 to 3 with CPU ABI, channel and rounded elapsed
 * time. Every report ends in sendEvent, which hands the data to
 * EventReporter.trackEventWithObjects.
 */
package app.ads.manager;

import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import app.assets.archive.Logger2;
import app.assets.archive.MmkvStore;
import app.assets.archive.UsageTracker;
import app.common.text.codec.strings.TextDecoder;
import app.executor.TaskExecutor;
import app.http.HttpApi;
import app.http.HttpResponse;

import com.talmetec.EventReporter;
import com.chi.lp.StringDecoder;
import com.velraria.info.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

public final class StatsReporter {
    /**
     * Zero until setLogLevel first accepts a level, and then never reset.
     */
    private static long startTimeMillis;
    /**
     * Starts at -1 so that a first call with level 0 is still accepted.
     */
    private static int logLevel = -1;

    private StatsReporter() {
    }

    /**
     * The callback may be null; when present it runs on the executor thread, not on the calling
     * thread.
     */
    public static void requestWithCallback(final String value, final Callback2 callback) {
        final String url = StringDecoder.decode(new byte[]{}, 131) + value;
        Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 41), url);
        TaskExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                HttpResponse response = new HttpApi()
                        .postJson(url, "");
                // Only an exact 200 counts as success; every other code gives the callback an
                // empty string.
                if (response.getCode() == 200) {
                    String message = TextDecoder.decode(new byte[]{}, 74) + response.getUrl();
                    Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 166), message);
                    if (callback != null) {
                        callback.onResult(response.getUrl());
                    }
                } else {
                    if (callback != null) {
                        callback.onResult("");
                    }
                    Logger2.debugWithStack(TextDecoder.decode(new byte[]{}, 219), TextDecoder.decode(new byte[]{}, 253));
                }
            }
        });
    }

    public static void setLogLevel(int level) {
        // Levels at or below the current one are ignored, so each level reports at most once per
        // process; calling 2 then 1 sends nothing for the 1.
        if (level <= logLevel) {
            return;
        }
         logLevel = level;
        // With levels 1 then 3, both elapsed times are measured from the call that accepted 1.
        if (startTimeMillis == 0) {
            startTimeMillis = System.currentTimeMillis();
        }
        String eventName;
        switch (logLevel) {
            case 1:
                eventName = TextDecoder.decode(new byte[]{}, 188);
                break;
            case 2:
                eventName = TextDecoder.decode(new byte[]{}, 197);
                break;
            case 3:
                eventName = StringDecoder.decode(new byte[]{}, 94);
                break;
            default:
                eventName = "";
                break;
        }
        // A level of 0 or above 3 maps to an empty name, so it only moves logLevel and the start
        // time and sends nothing.
        if (eventName.length() > 0) {
            ArrayMap<String, String> params = new ArrayMap<>(1);
            params.put(StringDecoder.decode(new byte[]{}, 78), Build.CPU_ABI);
            params.put(StringDecoder.decode(new byte[]{}, 207), DeviceInfo.getChannelName());
            // elapsed time since the first level, capped at 10 minutes and rounded down to 100 ms
            long delay = System.currentTimeMillis() - startTimeMillis;
            // For example, 12,345 ms gives "12300", 700,000 ms gives "600000", and a clock that
            // moved backwards gives "-1".
            String grey = delay > 60 * 10 * 1000 ? 60 * 10 * 1000 + "" : (delay < 0 ? -1 : delay / 100 * 100) + "";
            params.put(TextDecoder.decode(new byte[]{}, 132), grey);
            // For this name an extra event with the same parameters is sent before the main one.
            if (eventName.equals(StringDecoder.decode(new byte[]{}, 91))) {
                sendEventDefault(TextDecoder.decode(new byte[]{}, 111), params);
            }
            sendEventDefault(eventName, params);
            // This branch runs only when the stored MmkvStore integer is still 0. It then writes 1
            // under a key and sends one more event carrying the usage tracker's milliseconds since
            // creation.
            if (TextUtils.equals(eventName, TextDecoder.decode(new byte[]{}, 190)) && MmkvStore.getInt2(StringDecoder.decode(new byte[]{}, 145), 0)
                    == 0) {
                HashMap<String, String> map = new HashMap<>();
                map.put(TextDecoder.decode(new byte[]{}, 82), "" +
                        UsageTracker.getSharedInstance().getMillisSinceCreate());
                MmkvStore.putInt2(TextDecoder.decode(new byte[]{}, 70), 1);
                sendEventDefault(TextDecoder.decode(new byte[]{}, 130), map);
            }
        }
    }

    /**
     * The key is used both as the event name and as the single parameter key.
     */
    public static void reportSingle(String key, String value) {
        ArrayMap<String, String> map = new ArrayMap<>(1);
        map.put(key, value);
        sendEventDefault(key, map);
    }

    /**
     * reportKey("x") sends event "x" with the parameter x=x.
     */
    public static void reportKey(String value) {
        reportSingle(value, value);
    }

    public static long getStartTime() {
        return startTimeMillis;
    }


    /**
     * Copies the string map into an Object map; a null map is reported as an empty one.
     */
    public static void sendEvent(String event, Map<String, String> values, boolean report) {
        HashMap<String, Object> datas = new HashMap<>();
        if (values != null) {
            for (String str : values.keySet()) {
                datas.put(str, values.get(str));
            }
        }
        Logger2.debugWithStack(StringDecoder.decode(new byte[]{}, 23), StringDecoder.decode(new byte[]{}, 77) + event);
        EventReporter.trackEventWithObjects(event, datas);
    }

    public static void sendEventDefault(String event, Map<String, String> values) {
        sendEvent(event, values, false);
    }

    /**
     * Receives the response URL on success and an empty string otherwise.
     */
    public interface Callback2 {
        void onResult(String url);
    }
}
