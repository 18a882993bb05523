/*
 * Maps a DailyCounter's lastTime, showCount and closeCount to and from a JSONObject. parseJson and
 * toJson cast the JsonModel to DailyCounter and call readFields or writeFields. Each field is
 * written only when nonzero and read with a 0 default, so zero and absence look the same.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.counter.DailyCounter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public final class InterstitialTimingInfoJsonParser implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((DailyCounter) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((DailyCounter) jsonModel, jSONObject);
    }

    private static void readFields(DailyCounter dailyCounter, JSONObject jSONObject) {
        DailyCounter dailyCounter2 = dailyCounter;
        // A null source returns early, leaving all three counters as they were.
        if (jSONObject == null) {
            return;
        }
        // optLong and the two optInt calls below each return 0 for a missing or non-numeric key.
        dailyCounter2.lastTime = jSONObject.optLong(com.chi.lp.StringDecoder.decode(new byte[]{}, 215));
        dailyCounter2.showCount = jSONObject.optInt(protection.strings.runtime.helper.decoder.ByteStringDecoder.decode(new byte[]{}, 201));
        dailyCounter2.closeCount = jSONObject.optInt(com.chi.lp.StringDecoder.decode(new byte[]{}, 197));
    }

    private static JSONObject writeFields(DailyCounter dailyCounter, JSONObject jSONObject) {
        DailyCounter dailyCounter2 = dailyCounter;
        JSONObject jSONObject2 = jSONObject;
        if (jSONObject2 == null) {
            // When no target is supplied, a new JSONObject is created and returned.
            jSONObject2 = new JSONObject();
        }
        // Each of the three fields is checked on its own. For example, lastTime 100, showCount 0
        // and closeCount 1 produce two entries and drop showCount.
        if (dailyCounter2.lastTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2,
                    com.chi.lp.StringDecoder.decode(new byte[]{}, 210), dailyCounter2.lastTime);
        }
        if (dailyCounter2.showCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2,
                    protection.strings.runtime.helper.decoder.ByteStringDecoder.decode(new byte[]{}, 4), dailyCounter2.showCount);
        }
        // closeCount follows the same rule, and a value of 0 is not written.
        if (dailyCounter2.closeCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2,
                    com.chi.lp.StringDecoder.decode(new byte[]{}, 190), dailyCounter2.closeCount);
        }
        return jSONObject2;
    }
}
