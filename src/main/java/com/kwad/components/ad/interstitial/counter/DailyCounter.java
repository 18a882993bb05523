/*
 * Keeps a per-period tally of interstitial shows and closes, stored as one JSON record in Prefs.
 * The getters parse that record and report a count only when its lastTime falls in the same period
 * as now by isSameDay. The record methods read the record, bump a count and write it back,
 * starting fresh whenever the stored record is from an earlier period. Both counts share one
 * record and one lastTime, so starting a new period through either record method clears the other
 * count.
 */
package com.kwad.components.ad.interstitial.counter;

import android.content.Context;
import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.json.JsonResponseItem;
import com.kwad.sdk.utils.Prefs;

import java.text.SimpleDateFormat;
import java.util.Date;

import obfuscation.runtime.strings.codec.impl.StringDecryptor;

import org.json.JSONObject;

@KsJson
public class DailyCounter extends JsonResponseItem {
    /**
     * Shared by every isSameDay call; its pattern decides how coarse a period is, since two
     * timestamps match only when they format to identical text.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecryptor.decode(new byte[]{}, 128));
    /**
     * Set when a period's first event is recorded and left untouched by later increments; -1 means
     * never recorded, which isSameDay treats as no match.
     */
    public long lastTime = -1;
    public int showCount = 0;
    public int closeCount = 0;

    private static boolean isSameDay(long time1, long time2) {
        // Non-positive times, including the -1 default, never count as the same period, so a
        // record lacking lastTime makes the getters return 0.
        if (time1 <= 0 || time2 <= 0) {
            return false;
        }
        try {
            return dateFormat.format(new Date(time1)).equals(dateFormat.format(new Date(time2)));
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            return false;
        }
    }

    public static int getDailyShowCount() {
        String json = Prefs.getDailyCounterJson();
        if (TextUtils.isEmpty(json)) {
            return 0;
        }
        DailyCounter dailyCounter = new DailyCounter();
        try {
            dailyCounter.parseJson(new JSONObject(json));
            // Example: a stored showCount of 4 is returned while now formats like lastTime; once
            // the formatted text differs it reads as 0, without touching storage.
            return isSameDay(dailyCounter.lastTime, System.currentTimeMillis()) ? dailyCounter.showCount : 0;
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            return 0;
        }
    }

    public static int getDailyCloseCount() {
        String json = Prefs.getDailyCounterJson();
        if (TextUtils.isEmpty(json)) {
            return 0;
        }
        DailyCounter dailyCounter = new DailyCounter();
        try {
            dailyCounter.parseJson(new JSONObject(json));
            return isSameDay(dailyCounter.lastTime, System.currentTimeMillis()) ? dailyCounter.closeCount : 0;
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            return 0;
        }
    }

    public static void recordShow(Context context) {
        String json = Prefs.getDailyCounterJson();
        DailyCounter dailyCounter = new DailyCounter();
        // With no stored record, a new one is written with this show as the first and closeCount
        // left at 0.
        if (TextUtils.isEmpty(json)) {
            dailyCounter.showCount = 1;
            dailyCounter.lastTime = System.currentTimeMillis();
            Prefs.saveDailyCounterJson(context, dailyCounter.toJson().toString());
            return;
        }
        try {
            dailyCounter.parseJson(new JSONObject(json));
            if (isSameDay(dailyCounter.lastTime, System.currentTimeMillis())) {
                dailyCounter.showCount++;
            } else {
                dailyCounter.showCount = 1;
                dailyCounter.closeCount = 0;
                dailyCounter.lastTime = System.currentTimeMillis();
            }
            Prefs.saveDailyCounterJson(context, dailyCounter.toJson().toString());
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
    }

    public static void recordClose(Context context) {
        String json = Prefs.getDailyCounterJson();
        DailyCounter dailyCounter = new DailyCounter();
        if (TextUtils.isEmpty(json)) {
            dailyCounter.closeCount = 1;
            dailyCounter.lastTime = System.currentTimeMillis();
            Prefs.saveDailyCounterJson(context, dailyCounter.toJson().toString());
            return;
        }
        try {
            dailyCounter.parseJson(new JSONObject(json));
            if (isSameDay(dailyCounter.lastTime, System.currentTimeMillis())) {
                dailyCounter.closeCount++;
            } else {
                dailyCounter.closeCount = 1;
                dailyCounter.showCount = 0;
                dailyCounter.lastTime = System.currentTimeMillis();
            }
            Prefs.saveDailyCounterJson(context, dailyCounter.toJson().toString());
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
    }
}
