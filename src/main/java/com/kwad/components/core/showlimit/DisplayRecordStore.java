/*
 * Loads the stored DisplayRecord from private SharedPreferences, asks it whether a show is allowed
 * using the configured interval and maximum, and writes the updated record back only when the show
 * is allowed.
 */
package com.kwad.components.core.showlimit;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.log.Logger2;

import obfuscation.strings.runtime.codec.decoder.StringDecoder;

import org.json.JSONObject;

public final class DisplayRecordStore {
    /**
     * A null context always gives false, with nothing read or written.
     */
    public static boolean checkDisplayLimit(Context context) {
        boolean shouldShow;
        if (context == null) {
            return false;
        }
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(StringDecoder.decode(new byte[] {}, 142), 0);
        DisplayRecord record = new DisplayRecord();
        // The stored record is read only when the key is present. Otherwise the first show is
        // allowed at once and recorded.
        if (sharedPreferences.contains(StringDecoder.decode(new byte[] {}, 71))) {
            String json = sharedPreferences.getString(ByteStrings.decode(new byte[] {}, 101), null);
            // With an empty value, the record keeps its defaults, so shouldShow sees lastShowTime
            // 0 and allows the show. If parsing fails, the error is logged and the check still
            // runs on whatever the record holds.
            if (!TextUtils.isEmpty(json)) {
                try {
                    record.parseJson(new JSONObject(json));
                } catch (Exception e) {
                    Logger2.printStackTraceOnly(e);
                }
            }
            shouldShow = record.shouldShow(ConfigManager2.getShowIntervalHours(), ConfigManager2.getMaxShowCount());
            Logger2.d(
                    StringDecoder.decode(new byte[] {}, 146), new StringBuilder(ByteStrings.decode(new byte[] {}, 67)).append(shouldShow).toString());
        } else {
            Logger2.d(StringDecoder.decode(new byte[] {}, 240),
                    ByteStrings.decode(new byte[] {}, 0));
            shouldShow = true;
            record.recordShow();
        }
        // Persist the updated record only when a show is allowed.
        if (shouldShow) {
            // apply() commits to memory at once and writes to disk in the background. A refused
            // show leaves the stored record unchanged.
            sharedPreferences.edit().putString(ByteStrings.decode(new byte[] {}, 112),
                    record.toJson().toString()).apply();
        }
        return shouldShow;
    }
}
