/*
 * Moves AdBaseInfo's lastTime (long) and showCount (int) between the model and a JSONObject. Both
 * JsonParser methods cast the JsonModel to AdBaseInfo and delegate to readFields or writeFields,
 * so a different model class fails with ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.install.ad.model.AdBaseInfo;

import org.json.JSONObject;

public final class AdBaseInfoJsonParser implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdBaseInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdBaseInfo) jsonModel, jSONObject);
    }

    private static void readFields(AdBaseInfo adBaseInfo, JSONObject jSONObject) {
        AdBaseInfo adBaseInfo2 = adBaseInfo;
        // Null input is ignored, and the model keeps whatever values it already held.
        if (jSONObject == null) {
            return;
        }
        // optLong here and optInt below fall back to 0 when the key is absent or its value cannot
        // be read as a number.
        adBaseInfo2.lastTime = jSONObject.optLong(com.chi.lp.StringDecoder.decode(new byte[]{}, 228));
        adBaseInfo2.showCount = jSONObject.optInt(com.chi.lp.StringDecoder.decode(new byte[]{}, 29));
    }

    private static JSONObject writeFields(AdBaseInfo adBaseInfo, JSONObject jSONObject) {
        AdBaseInfo adBaseInfo2 = adBaseInfo;
        JSONObject jSONObject2 = jSONObject;
        if (jSONObject2 == null) {
            jSONObject2 = new JSONObject();
        }
        // Zero fields are skipped, so lastTime 0 with showCount 3 produces an object holding only
        // the showCount entry.
        if (adBaseInfo2.lastTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2,
                    com.chi.lp.StringDecoder.decode(new byte[]{},
                    11), adBaseInfo2.lastTime);
        }
        if (adBaseInfo2.showCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2,
                    com.chi.lp.StringDecoder.decode(new byte[]{}, 96), adBaseInfo2.showCount);
        }
        return jSONObject2;
    }
}
