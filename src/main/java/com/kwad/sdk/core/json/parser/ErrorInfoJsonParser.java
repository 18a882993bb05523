/*
 * Maps a JsHandler.ErrorInfo to and from a JSONObject. parseJson casts the model and copies four
 * keyed values into its fields. toJson casts it and writes back only the fields that differ from
 * their defaults. Each key string is built by a decoder call at its point of use, and the read
 * side and the write side make their own calls. A model of any other type fails at the cast with
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.TextDecoder;
import com.kwad.components.core.webview.jshandler.JsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.codec.text.StringDecoder;

import org.json.JSONObject;

public final class ErrorInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((JsHandler.ErrorInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((JsHandler.ErrorInfo) jsonModel, jSONObject);
    }

    /**
     * A null source leaves every field as it was. Otherwise a key that is absent or cannot be
     * converted falls back to 0 or false through the opt getters.
     */
    private static void readFields(JsHandler.ErrorInfo errorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        errorInfo.errorCode = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 216));
        errorInfo.subCode = jSONObject.optInt(TextDecoder.decodeText(new byte[]{}, 12));
        errorInfo.elapsedTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 35));
        errorInfo.hasRetried = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 209));
    }

    private static JSONObject writeFields(JsHandler.ErrorInfo errorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero values and false are skipped, so a default field writes no key and reads back as
        // the same default. For example, errorCode 0 emits nothing, and optInt on the missing key
        // gives 0 again.
        if (errorInfo.errorCode != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeText(new byte[]{}, 149), errorInfo.errorCode);
        }
        if (errorInfo.subCode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 35), errorInfo.subCode);
        }
        if (errorInfo.elapsedTime != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeText(new byte[]{}, 83), errorInfo.elapsedTime);
        }
        if (errorInfo.hasRetried) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 194), errorInfo.hasRetried);
        }
        return jSONObject;
    }
}
