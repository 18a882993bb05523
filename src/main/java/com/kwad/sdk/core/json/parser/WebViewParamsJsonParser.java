/*
 * Converts WebViewParams' three string fields between the model and a JSONObject. parseJson and
 * toJson cast the generic JsonModel and delegate to private static helpers. Reading turns a
 * missing key or a JSON null into an empty string, and writing omits null and empty strings, so
 * all of those states read back as empty.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.components.core.webview.bridge.WebViewParams;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import stringshield.runtime.text.ObfuscatedHelper.StringDecoder.StringDecoder;

import org.json.JSONObject;

public final class WebViewParamsJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException for other JsonModel types; a null json leaves the
        // model untouched.
        parseWebViewFields((WebViewParams) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildWebViewJson((WebViewParams) jsonModel, json);
    }

    private static void parseWebViewFields(WebViewParams jsBridgeContext, JSONObject json) {
        // Each of the three fields is overwritten whenever json is present, even if its key is
        // missing.
        if (json != null) {
            jsBridgeContext.url = json.optString(StringDecoder.decode(new byte[]{}, 199));
            // optString turns a JSON null into the text "null"; keep it empty instead
            if (JSONObject.NULL.toString().equals(jsBridgeContext.url)) {
                jsBridgeContext.url = "";
            }
            // title and params get the same "null" guard as url, so the empty string is the only
            // absent marker the writer has to check.
            jsBridgeContext.title = json.optString(ByteStrings.decode(new byte[]{}, 147));
            if (JSONObject.NULL.toString().equals(jsBridgeContext.title)) {
                jsBridgeContext.title = "";
            }
            jsBridgeContext.params = json.optString(StringDecoder.decode(new byte[]{}, 124));
            if (JSONObject.NULL.toString().equals(jsBridgeContext.params)) {
                jsBridgeContext.params = "";
            }
        }
    }

    /**
     * A null json yields a new object; otherwise the given object is filled and returned, keeping
     * any keys it already has.
     */
    private static JSONObject buildWebViewJson(WebViewParams jsBridgeContext, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (jsBridgeContext.url != null && !jsBridgeContext.url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 82), jsBridgeContext.url);
        }
        if (jsBridgeContext.title != null && !jsBridgeContext.title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 164), jsBridgeContext.title);
        }
        if (jsBridgeContext.params != null && !jsBridgeContext.params.equals("")) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 54), jsBridgeContext.params);
        }
        return json;
    }
}
