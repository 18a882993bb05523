/*
 * Converts an AdMatrixInfo.NativeMatrixAdInfo between model and JSON through its one handled
 * field, a nested AdInteractionInfo. Reading hands the nested object to that model's own
 * parseJson. Writing hands it to JsonUtils.putModel under a decoded key.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.codec.text.StringDecoder;

import org.json.JSONObject;

public final class NativeMatrixAdInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdMatrixInfo.NativeMatrixAdInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.NativeMatrixAdInfo) jsonModel, jSONObject);
    }

    private static void readFields(AdMatrixInfo.NativeMatrixAdInfo nativeMatrixAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        // Each read of a non-null object replaces any earlier AdInteractionInfo with a new one
        // before the key is looked up, so nested data from an earlier parse never survives a
        // reparse.
        nativeMatrixAdInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        nativeMatrixAdInfo.interactionInfo.parseJson(jSONObject.optJSONObject(TextDecoder.decodeText(new byte[]{}, 198)));
    }

    private static JSONObject writeFields(AdMatrixInfo.NativeMatrixAdInfo nativeMatrixAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 59), nativeMatrixAdInfo.interactionInfo);
        return jSONObject;
    }
}
