/*
 * Converts an InterstitialRealTimeInfo, made of the longs renderType and monitorIndex and the
 * string materialUrl, to and from a JSONObject. parseJson and toJson cast the JsonModel and call
 * readFields or writeFields. Empty values are omitted on write, and on read they come back as 0 or
 * an empty string.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public final class InterstitialRealTimeInfoJsonParser implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((InterstitialRealTimeInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((InterstitialRealTimeInfo) jsonModel, jSONObject);
    }

    private static void readFields(InterstitialRealTimeInfo interstitialRealTimeInfo, JSONObject jSONObject) {
        InterstitialRealTimeInfo interstitialRealTimeInfo2 = interstitialRealTimeInfo;
        // Null input returns early, and the model keeps its current fields.
        if (jSONObject == null) {
            return;
        }
        // optLong gives 0 for an absent or non-numeric value, and the same holds for monitorIndex
        // below.
        interstitialRealTimeInfo2.renderType = jSONObject.optLong(protection.strings.runtime.helper.decoder.ByteStringDecoder.decode(new byte[]{}, 85));
        interstitialRealTimeInfo2.monitorIndex = jSONObject.optLong(com.chi.lp.StringDecoder.decode(new byte[]{}, 241));
        // optString returns an empty string when the key is absent.
        interstitialRealTimeInfo2.materialUrl = jSONObject.optString(com.chi.lp.StringDecoder.decode(new byte[]{}, 79));
        // optString turns a JSON null into the text "null", and that text is mapped to an empty
        // string. A literal string value of "null" is cleared in the same way.
        if (org.json.JSONObject.NULL.toString().equals(interstitialRealTimeInfo2.materialUrl)) {
            interstitialRealTimeInfo2.materialUrl = "";
        }
    }

    private static JSONObject writeFields(InterstitialRealTimeInfo interstitialRealTimeInfo, JSONObject jSONObject) {
        InterstitialRealTimeInfo interstitialRealTimeInfo2 = interstitialRealTimeInfo;
        JSONObject jSONObject2 = jSONObject;
        // A null target is replaced by a new JSONObject.
        if (jSONObject2 == null) {
            jSONObject2 = new JSONObject();
        }
        // Zero longs are not written, so renderType 0 and monitorIndex 5 produce only the
        // monitorIndex entry.
        if (interstitialRealTimeInfo2.renderType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2,
                    com.chi.lp.StringDecoder.decode(new byte[]{}, 132), interstitialRealTimeInfo2.renderType);
        }
        if (interstitialRealTimeInfo2.monitorIndex != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2,
                    com.chi.lp.StringDecoder.decode(new byte[]{}, 93),
                    interstitialRealTimeInfo2.monitorIndex);
        }
        // The null check comes first so that equals is never called on null. Null and empty URLs
        // are both left out, and on read either one becomes the empty-string default.
        if (interstitialRealTimeInfo2.materialUrl != null && !interstitialRealTimeInfo2.materialUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2,
                    protection.strings.runtime.helper.decoder.ByteStringDecoder.decode(new byte[]{}, 142), interstitialRealTimeInfo2.materialUrl);
        }
        return jSONObject2;
    }
}
