/*
 * Fills and serialises JsHandler.JsHandlerParams, three text fields, through the JsonParser
 * interface, whose methods cast the model and delegate to static helpers. Reading turns missing
 * keys and JSON nulls into empty strings. Writing leaves out any field that is null or empty.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.jshandler.JsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import protect.strings.runtime.cipher.decode.TextDecoder;

import org.json.JSONObject;

/**
 * Reads and writes the fields of {@link JsHandler.JsHandlerParams} from and to JSON.
 */
public final class JsHandlerParamsJsonParser implements JsonParser {
    private static void parseFields(JsHandler.JsHandlerParams jsHandlerParams, JSONObject jsonObject) {
        // With no JSON the fields keep their earlier values.
        if (jsonObject == null) {
            return;
        }
        // optString yields the text "null" for a JSON null; store it as empty
        jsHandlerParams.name = jsonObject.optString(TextDecoder.decode(new byte[]{}, 5));
        if (JSONObject.NULL.toString().equals(jsHandlerParams.name)) {
            jsHandlerParams.name = "";
        }
        // This follows the same null-to-empty rule as name, and a missing key already yields ""
        // from optString.
        jsHandlerParams.desc = jsonObject.optString(TextDecoder.decode(new byte[]{}, 98));
        if (JSONObject.NULL.toString().equals(jsHandlerParams.desc)) {
            jsHandlerParams.desc = "";
        }
        jsHandlerParams.extra = jsonObject.optString(TextDecoder.decode(new byte[]{}, 187));
        if (JSONObject.NULL.toString().equals(jsHandlerParams.extra)) {
            jsHandlerParams.extra = "";
        }
    }

    private static JSONObject buildJson(JsHandler.JsHandlerParams jsHandlerParams, JSONObject jsonObject) {
        // A supplied object receives the keys in place and is returned, while null gets a fresh
        // one.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String name = jsHandlerParams.name;
        // Null is tested before equals so an unset field is skipped rather than throwing, and the
        // same guard covers desc and extra.
        if (name != null && !name.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 15), jsHandlerParams.name);
        }
        String desc = jsHandlerParams.desc;
        if (desc != null && !desc.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 210), jsHandlerParams.desc);
        }
        String extra = jsHandlerParams.extra;
        if (extra != null && !extra.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 193), jsHandlerParams.extra);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Throws ClassCastException unless the model is a JsHandlerParams.
        parseFields((JsHandler.JsHandlerParams) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((JsHandler.JsHandlerParams) jsonModel, jsonObject);
    }
}
