/*
 * Carries a single string field between a JsCallParams model and JSON. Both JsonParser methods
 * route through private static helpers that do the work after the cast. Reading turns a JSON null
 * into an empty string, and writing leaves the key out when the string is null or empty.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.jshandler.storage.model.JsCallParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.runtime.codec.text.decoder.ByteStringDecoder;

import org.json.JSONObject;

public final class JsCallParamsParser implements JsonParser {
    private static void parseJsCallParams(JsCallParams jsCallParams, JSONObject jsonObject) {
        // A null object leaves data untouched rather than clearing it.
        if (jsonObject != null) {
            jsCallParams.data = jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 120));
            if (JSONObject.NULL.toString().equals(jsCallParams.data)) {
                jsCallParams.data = "";
            }
        }
    }

    private static JSONObject toJsCallParamsJson(JsCallParams jsCallParams, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String data = jsCallParams.data;
        if (data != null && !data.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 44), jsCallParams.data);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // For a model of any other type, the cast throws ClassCastException before the helper
        // runs.
        parseJsCallParams((JsCallParams) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJsCallParamsJson((JsCallParams) jsonModel, jsonObject);
    }
}
