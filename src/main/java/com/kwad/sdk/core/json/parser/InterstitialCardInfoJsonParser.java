/*
 * Serializes AdMatrixInfo.InterstitialCardInfo, which nests two sub-models and a boolean.
 * readFields builds a new AdInteractionInfo and CycleAggregateInfo and lets each parse its own
 * sub-object. writeFields stores them through JsonUtils.putModel and writes closeAfterClick as
 * well. Unlike the flat parsers here, no field is skipped for holding a default value.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONObject;

public final class InterstitialCardInfoJsonParser implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdMatrixInfo.InterstitialCardInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.InterstitialCardInfo) jsonModel, jSONObject);
    }

    private static void readFields(AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject jSONObject) {
        AdMatrixInfo.InterstitialCardInfo interstitialCardInfo2 = interstitialCardInfo;
        // With a null source the call returns before anything is replaced, so the existing nested
        // objects stay in place.
        if (jSONObject == null) {
            return;
        }
        // A new instance is assigned on every parse, so any earlier interactionInfo object is
        // discarded rather than updated.
        interstitialCardInfo2.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        // optJSONObject yields null when the key is absent or its value is not an object, and that
        // null goes straight to the sub-model's parseJson.
        interstitialCardInfo2.interactionInfo.parseJson(jSONObject.optJSONObject(com.chi.lp.StringDecoder.decode(new byte[]{}, 101)));
        interstitialCardInfo2.cycleAggregateInfo = new AdMatrixInfo.CycleAggregateInfo();
        interstitialCardInfo2.cycleAggregateInfo.parseJson(jSONObject.optJSONObject(protection.strings.runtime.helper.decoder.ByteStringDecoder.decode(new byte[]{}, 148)));
        // The fallback comes from new Boolean(String), which is true only when the decoded text
        // equals "true" ignoring case, and is false otherwise.
        interstitialCardInfo2.closeAfterClick = jSONObject.optBoolean(com.chi.lp.StringDecoder.decode(new byte[]{}, 68),
                new Boolean(com.chi.lp.StringDecoder.decode(new byte[]{}, 0)).booleanValue());
    }

    private static JSONObject writeFields(AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject jSONObject) {
        AdMatrixInfo.InterstitialCardInfo interstitialCardInfo2 = interstitialCardInfo;
        JSONObject jSONObject2 = jSONObject;
        // A missing target is replaced by a new JSONObject, which is then returned.
        if (jSONObject2 == null) {
            jSONObject2 = new JSONObject();
        }
        // Both nested models are passed to putModel as they are, so how a null sub-model is
        // written depends on JsonUtils.
        com.kwad.sdk.utils.JsonUtils.putModel(jSONObject2,
                protection.strings.runtime.helper.decoder.ByteStringDecoder.decode(new byte[]{}, 186), interstitialCardInfo2.interactionInfo);
        com.kwad.sdk.utils.JsonUtils.putModel(jSONObject2,
                protection.strings.runtime.helper.decoder.ByteStringDecoder.decode(new byte[]{}, 197), interstitialCardInfo2.cycleAggregateInfo);
        // closeAfterClick is written whether it is true or false, so the reader never has to fall
        // back to its default.
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2,
                protection.strings.runtime.helper.decoder.ByteStringDecoder.decode(new byte[]{}, 207), interstitialCardInfo2.closeAfterClick);
        return jSONObject2;
    }
}
