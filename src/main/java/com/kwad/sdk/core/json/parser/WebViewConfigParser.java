/*
 * Converts a WebViewTextHandler.Config's three integers (mode, style, status) and its extra string
 * to and from a JSONObject; parseJson and toJson cast the model and delegate to private static
 * helpers, and every field equal to its parse default is left out on output.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.jshandler.WebViewTextHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import encoded.strings.codec.text.decoder.TextDecoder;

import org.json.JSONObject;

public final class WebViewConfigParser  implements JsonParser {

    private static void parseConfig(WebViewTextHandler.Config config, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each optInt call returns 0 for an absent or non-numeric key, so every integer field is
        // reassigned on parse.
        config.mode = json.optInt(StringDecoder.decode(new byte[]{}, 149));
        config.style = json.optInt(TextDecoder.decode(new byte[]{}, 173));
        config.status = json.optInt(StringDecoder.decode(new byte[]{}, 10));
        config.extra = json.optString(StringDecoder.decode(new byte[]{}, 150));
        // A JSON null arrives from optString as the text null and is replaced with an empty
        // string.
        if (JSONObject.NULL.toString().equals(config.extra)) {
            config.extra = "";
        }
    }

    private static JSONObject toConfigJson(WebViewTextHandler.Config config, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int mode = config.mode;
        // Zero integers and a null or empty extra are skipped, because parsing a missing key gives
        // back 0 or an empty string.
        if (mode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 37), mode);
        }
        int style = config.style;
        if (style != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 34), style);
        }
        int status = config.status;
        if (status != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 105), status);
        }
        String extra = config.extra;
        if (extra != null && !extra.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 43), config.extra);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseConfig((WebViewTextHandler.Config) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toConfigJson((WebViewTextHandler.Config) model, json);
    }
}
