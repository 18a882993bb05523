/*
 * Converts an ExposeTagInfo, which holds a single text string, to and from a JSONObject. parseJson
 * and toJson cast the model and pass it to the static reader and writer below.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.ObfuscatedHelper.StringDecoder.StringDecoder;

import org.json.JSONObject;

public final class ExposeTagInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((AdStyleInfo.ExposeTagInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdStyleInfo.ExposeTagInfo) jsonModel, jsonObject);
    }

    /**
     * Without a source object the text is left unchanged. A missing key and a JSON null both end
     * up as an empty string.
     */
    private static void readFields(AdStyleInfo.ExposeTagInfo exposeTagInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            exposeTagInfo.text = jsonObject.optString(com.chi.lp.StringDecoder.decode(new byte[0], 154));
            if (JSONObject.NULL.toString().equals(exposeTagInfo.text)) {
                exposeTagInfo.text = "";
            }
        }
    }

    private static JSONObject writeFields(AdStyleInfo.ExposeTagInfo exposeTagInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null or empty text adds nothing, so the returned object may have no entries.
        if (!(exposeTagInfo.text == null || exposeTagInfo.text.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 117), exposeTagInfo.text);
        }
        return jsonObject;
    }
}
