/*
 * Converts AdMatrixInfo.NeoVideoInfo to and from JSON through its single nested AdInteractionInfo.
 * The nested fields are handled by that model's parseJson and by JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.codec.text.StringDecoder;

import org.json.JSONObject;

public final class NeoVideoInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdMatrixInfo.NeoVideoInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.NeoVideoInfo) jsonModel, jSONObject);
    }

    private static void readFields(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        // The nested model is rebuilt on every read with a non-null source, so any previous
        // interactionInfo is dropped. optJSONObject gives null when the key is missing or holds a
        // value that is not an object.
        neoVideoInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        neoVideoInfo.interactionInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 231)));
    }

    private static JSONObject writeFields(AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The nested model is written on every call with no default check, unlike the scalar
        // fields in the other parsers.
        JsonUtils.putModel(jSONObject, TextDecoder.decodeText(new byte[]{}, 248), neoVideoInfo.interactionInfo);
        return jSONObject;
    }
}
