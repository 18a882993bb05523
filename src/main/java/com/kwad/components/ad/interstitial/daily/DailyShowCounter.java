/*
 * Tracks how many interstitial shows happened in the current period, in a record kept under its
 * own Prefs key, apart from DailyCounter's. getDailyShowCount reads the record and checks it
 * against now with isSameDay. recordShow reads it, increments or restarts it, and saves it back.
 * Errors are logged through Logger2.printStackTrace and reduce to a result of 0 or to no write.
 */
package com.kwad.components.ad.interstitial.daily;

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
public class DailyShowCounter extends JsonResponseItem {
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecryptor.decode(new byte[]{}, 165));
    public long lastTime = -1;
    public int showCount = 0;

    /**
     * Returns true only when both times are positive and format to equal text under dateFormat; a
     * formatting exception also yields false.
     */
    private static boolean isSameDay(long time1, long time2) {
        if (time1 <= 0 || time2 <= 0) {
            return false;
        }
        try {
            return dateFormat.format(new Date(time1)).equals(dateFormat.format(new Date(time2)));
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            return false;
        }
    }

    public static int getDailyShowCount() {
        String json = Prefs.getDailyShowCounterJson();
        if (TextUtils.isEmpty(json)) {
            return 0;
        }
        DailyShowCounter dailyShowCounter = new DailyShowCounter();
        try {
            dailyShowCounter.parseJson(new JSONObject(json));
            // A record from another period reads as 0 but stays in storage until the next
            // recordShow replaces it.
            return isSameDay(dailyShowCounter.lastTime, System.currentTimeMillis()) ? dailyShowCounter.showCount : 0;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            return 0;
        }
    }

    public static void recordShow(Context context) {
        String json = Prefs.getDailyShowCounterJson();
        DailyShowCounter dailyShowCounter = new DailyShowCounter();
        if (TextUtils.isEmpty(json)) {
            dailyShowCounter.showCount = 1;
            dailyShowCounter.lastTime = System.currentTimeMillis();
            Prefs.saveDailyShowCounterJson(context, dailyShowCounter.toJson().toString());
            return;
        }
        try {
            dailyShowCounter.parseJson(new JSONObject(json));
            if (isSameDay(dailyShowCounter.lastTime, System.currentTimeMillis())) {
                dailyShowCounter.showCount++;
            } else {
                dailyShowCounter.showCount = 1;
                dailyShowCounter.lastTime = System.currentTimeMillis();
            }
            Prefs.saveDailyShowCounterJson(context, dailyShowCounter.toJson().toString());
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
    }
}
