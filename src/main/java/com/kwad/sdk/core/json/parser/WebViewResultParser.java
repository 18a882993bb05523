/*
 * Maps a WebViewCallResult, which holds an int status and an error message, to and from a
 * JSONObject. Parsing handles missing keys by falling back to 0 and "". Serialising leaves out
 * exactly those default values, so a result holding only defaults becomes an empty object.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.jshandler.CallResultHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.core.codec.keyed.decoder.KeyedStringDecoder;

import org.json.JSONObject;

public final class WebViewResultParser implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseResult((CallResultHandler.WebViewCallResult) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonResult((CallResultHandler.WebViewCallResult) jsonModel, jSONObject);
    }

    /**
     * A null input leaves the result untouched.
     */
    private static void parseResult(CallResultHandler.WebViewCallResult webViewCallResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        webViewCallResult.status = jSONObject.optInt(KeyedStringDecoder.decodeString(new byte[]{}, 236));
        // A JSON null arrives from optString as the text "null" and is reset to "", so errorMsg is
        // never null after parsing.
        webViewCallResult.errorMsg = jSONObject.optString(KeyedStringDecoder.decodeString(new byte[]{}, 176));
        if (JSONObject.NULL.toString().equals(webViewCallResult.errorMsg)) {
            webViewCallResult.errorMsg = "";
        }
    }

    private static JSONObject toJsonResult(CallResultHandler.WebViewCallResult webViewCallResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A status of 0 is not written, and the parser reads the missing key back as 0, so the
        // value survives the round trip.
        if (webViewCallResult.status != 0) {
            JsonUtils.putValue(jSONObject, KeyedStringDecoder.decodeString(new byte[]{}, 68), webViewCallResult.status);
        }
        if (webViewCallResult.errorMsg != null && !webViewCallResult.errorMsg.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 26), webViewCallResult.errorMsg);
        }
        return jSONObject;
    }
}
