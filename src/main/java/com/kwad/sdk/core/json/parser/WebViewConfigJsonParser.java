/*
 * Moves a web view configuration (URL, title, an integer mode and an extra text) between
 * WebViewConfig and JSON. Text fields read from JSON null are normalized to "", and mode reads as
 * 0 when absent. On output each field is written only if it is non-empty or non-zero. The casts in
 * the generic overrides mean only WebViewConfig models are accepted.
 */
package com.kwad.sdk.core.json.parser;

import codec.strings.runtime.decode.core.StringCodec;
import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.config.WebViewConfig;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewConfigJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((WebViewConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((WebViewConfig) model, json);
    }

    private static void parseJson(WebViewConfig config, JSONObject json) {
        if (json == null) {
            return;
        }
        config.url = json.optString(StringDecoder.decode(new byte[]{}, 47));
        if (JSONObject.NULL.toString().equals(config.url)) {
            config.url = "";
        }
        config.title = json.optString(StringDecoder.decode(new byte[]{}, 176));
        if (JSONObject.NULL.toString().equals(config.title)) {
            config.title = "";
        }
        // 0 is both the missing-key value here and the skipped value in toJson, so a config with
        // mode 0 is written without the key.
        config.mode = json.optInt(StringDecoder.decode(new byte[]{}, 94));
        // extra is kept as raw text. If the JSON holds a nested object or array under this key,
        // optString returns its serialized form rather than failing.
        config.extra = json.optString(StringCodec.decode(new byte[]{}, 188));
        if (JSONObject.NULL.toString().equals(config.extra)) {
            config.extra = "";
        }
    }

    private static JSONObject toJson(WebViewConfig config, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (config.url != null && !config.url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 150), config.url);
        }
        if (config.title != null && !config.title.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 254), config.title);
        }
        if (config.mode != 0) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 3), config.mode);
        }
        if (config.extra != null && !config.extra.equals("")) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 129), config.extra);
        }
        // Returns the caller's object when one was given, with these keys added to whatever it
        // already held.
        return json;
    }
}
