/*
 * Tracks fullscreen displays in SharedPreferences as one JSON-serialised DisplayRecord. recordShow
 * loads the record, then starts a new count or increments it for the current period, then saves
 * it. isFullscreenAllowed loads the same record and allows display while the count is under the
 * configured maximum for the current period, provided the template is a fullscreen TK template.
 */
package com.kwad.components.ad.fullscreen.record;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.fullscreen.config.FullscreenLimits;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

import strings.guard.codec.runtime.core.StringCipher;

public final class DisplayRecordStore {

    /**
     * For example, a record showing 5 shows in the current period with a maximum of 5 blocks
     * display. A missing record, an earlier period or a count of 4 allows it, if the template
     * check also passes.
     */
    public static boolean isFullscreenAllowed(Context context, AdTemplate adTemplate) {
        boolean belowLimit;
        DisplayRecord loadRecord = loadRecord(context);
        // A null record, for instance after a parse failure, counts as below the limit.
        if (loadRecord == null || !loadRecord.isSameDay(System.currentTimeMillis()) || !loadRecord.hasReachedLimit(FullscreenLimits.getMaxShowCount())) {
            belowLimit = true;
        } else {
            belowLimit = false;
        }
        return belowLimit && AdTemplateUtils.isFullscreenTkTemplate(adTemplate);
    }

    private static void saveRecord(Context context, DisplayRecord displayRecord) {
        // A null context or record is only logged, and nothing is written.
        if (context == null || displayRecord == null) {
            Logger2.d(StringCipher.decrypt(new byte[]{}, 31), StringDecoder.decode(new byte[]{}, 218));
        } else {
            // Mode 0 is Context.MODE_PRIVATE, and apply() writes asynchronously without reporting
            // failure.
            context.getSharedPreferences(StringCipher.decrypt(new byte[]{}, 126), 0).edit().putString(StringDecoder.decode(new byte[]{}, 213), displayRecord.toJson().toString()).apply();
        }
    }

    @Nullable
    private static DisplayRecord loadRecord(Context context) {
        // A null context returns null before preferences are touched.
        if (context == null) {
            return null;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(StringDecoder.decode(new byte[]{}, 232), 0);
        try {
            // A missing entry gives null, which makes the JSONObject constructor throw; that case
            // and malformed JSON both end in the catch and return null.
            String string = sharedPreferences.getString(StringCipher.decrypt(new byte[]{}, 238), null);
            JSONObject jsonObject = new JSONObject(string);
            DisplayRecord displayRecord = new DisplayRecord();
            displayRecord.parseJson(jsonObject);
            return displayRecord;
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            return null;
        }
    }

    public static void recordShow(Context context) {
        DisplayRecord loadRecord = loadRecord(context);
        long currentTimeMillis = System.currentTimeMillis();
        // With no stored record, a new one starts at a count of 1 with the current time.
        if (loadRecord == null) {
            loadRecord = new DisplayRecord(currentTimeMillis, 1);
        } else if (!loadRecord.isSameDay(currentTimeMillis)) {
            // A new period resets both the time and the count to 1.
            loadRecord.lastShowTime = currentTimeMillis;
            loadRecord.showCount = 1;
        } else {
            // In the same period only the count grows; lastShowTime keeps the first show's time,
            // so a count of 2 becomes 3.
            loadRecord.showCount++;
        }
        saveRecord(context, loadRecord);
    }
}
