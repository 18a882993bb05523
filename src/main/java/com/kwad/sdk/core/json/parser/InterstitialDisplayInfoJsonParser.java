/*
 * Maps a DailyShowCounter's lastTime and showCount to and from a JSONObject. The JsonParser entry
 * points cast the model and delegate, so only DailyShowCounter instances are accepted. Values of 0
 * are left out on write, and on read an absent key returns to 0 through the opt* defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.daily.DailyShowCounter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public final class InterstitialDisplayInfoJsonParser implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((DailyShowCounter) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((DailyShowCounter) jsonModel, jSONObject);
    }

    private static void readFields(DailyShowCounter dailyShowCounter, JSONObject jSONObject) {
        DailyShowCounter dailyShowCounter2 = dailyShowCounter;
        // A null source leaves the counter untouched instead of zeroing it.
        if (jSONObject == null) {
            return;
        }
        // optLong and optInt on the next line return 0 for a missing or non-numeric key.
        dailyShowCounter2.lastTime = jSONObject.optLong(protection.strings.runtime.helper.decoder.ByteStringDecoder.decode(new byte[]{}, 151));
        dailyShowCounter2.showCount = jSONObject.optInt(protection.strings.runtime.helper.decoder.ByteStringDecoder.decode(new byte[]{}, 147));
    }

    private static JSONObject writeFields(DailyShowCounter dailyShowCounter, JSONObject jSONObject) {
        DailyShowCounter dailyShowCounter2 = dailyShowCounter;
        JSONObject jSONObject2 = jSONObject;
        // A null target is replaced by a new JSONObject, which is what the method returns.
        if (jSONObject2 == null) {
            jSONObject2 = new JSONObject();
        }
        // A zero lastTime is skipped. For example, lastTime 0 and showCount 2 give an object with
        // one entry.
        if (dailyShowCounter2.lastTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2,
                    com.chi.lp.StringDecoder.decode(new byte[]{}, 102), dailyShowCounter2.lastTime);
        }
        // showCount is omitted when it is 0, which matches what optInt returns for an absent key.
        if (dailyShowCounter2.showCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2,
                    com.chi.lp.StringDecoder.decode(new byte[]{}, 209),
                    dailyShowCounter2.showCount);
        }
        return jSONObject2;
    }
}
