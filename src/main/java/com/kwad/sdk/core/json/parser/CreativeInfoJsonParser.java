/*
 * Maps a JsHandlerParams model to and from a JSONObject through the JsonParser interface.
 * parseJson and toJson cast the generic model and hand it to static helpers that read or write the
 * creative id and ad style, so passing any other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.components.core.webview.jshandler.CreativeInfoHandler.JsHandlerParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protection.strings.runtime.codec.decode.StringDecoder;

import org.json.JSONObject;

/**
 * Reads and writes the fields of a {@link JsHandlerParams}; JSON keys and defaults are decoded at runtime.
 */
public final class CreativeInfoJsonParser
        implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((JsHandlerParams) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toFields((JsHandlerParams) jsonModel, jsonObject);
    }

    private static void parseFields(JsHandlerParams jsHandlerParams, JSONObject jsonObject) {
        // A null source leaves the model's fields as they were instead of resetting them.
        if (jsonObject == null) {
            return;
        }
        // The fallback is built from a decoded string before optLong runs, so it is parsed even
        // when the key is present, and a non-numeric result throws NumberFormatException.
        jsHandlerParams.creativeId = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 155), new Long(StringDecoder.decode(new byte[]{}, 144)).longValue());
        jsHandlerParams.adStyle = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 78), new Integer(ByteStrings.decode(new byte[]{}, 198)).intValue());
    }

    private static JSONObject toFields(JsHandlerParams jsHandlerParams, JSONObject jsonObject) {
        // A null target gets a fresh object, so callers must use the returned reference.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Both fields are written every time, zero values included.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 224), jsHandlerParams.creativeId);
        JsonUtils.putValue(jsonObject, ByteStrings.decode(new byte[]{}, 140), jsHandlerParams.adStyle);
        return jsonObject;
    }
}
