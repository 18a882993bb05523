/*
 * Reads and writes a ShowRecord's lastTime and showCount through a JSONObject. The JsonParser
 * methods cast the incoming JsonModel to ShowRecord and delegate to readFields or writeFields.
 * Zero values are not written, and on read they come back through the opt* defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.counter.ShowRecord;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public final class InterstitialStyleInfoJsonParser implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((ShowRecord) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((ShowRecord) jsonModel, jSONObject);
    }

    private static void readFields(ShowRecord showRecord, JSONObject jSONObject) {
        ShowRecord showRecord2 = showRecord;
        // A null source is a no-op, so any earlier values on the record are kept.
        if (jSONObject == null) {
            return;
        }
        // optLong here and optInt below default to 0 when the key is missing or its value is not
        // numeric.
        showRecord2.lastTime = jSONObject.optLong(protection.strings.runtime.helper.decoder.ByteStringDecoder.decode(new byte[]{}, 248));
        showRecord2.showCount = jSONObject.optInt(com.chi.lp.StringDecoder.decode(new byte[]{}, 44));
    }

    private static JSONObject writeFields(ShowRecord showRecord, JSONObject jSONObject) {
        ShowRecord showRecord2 = showRecord;
        JSONObject jSONObject2 = jSONObject;
        // toJson may be given null, in which case a new JSONObject is built and returned.
        if (jSONObject2 == null) {
            jSONObject2 = new JSONObject();
        }
        // Fields holding 0 are omitted, so a fresh record with both fields at 0 serializes to an
        // empty object.
        if (showRecord2.lastTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2,
                    com.chi.lp.StringDecoder.decode(new byte[]{}, 32), showRecord2.lastTime);
        }
        if (showRecord2.showCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2,
                    com.chi.lp.StringDecoder.decode(new byte[]{}, 82), showRecord2.showCount);
        }
        return jSONObject2;
    }
}
