/*
 * Converts the text field of a WebViewTextHandler.Text to and from a JSONObject; a null JSONObject
 * makes parseJson a no-op and makes toJson start a new object.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.jshandler.WebViewTextHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import encoded.strings.codec.text.decoder.TextDecoder;

import org.json.JSONObject;

public final class WebViewTextParser  implements JsonParser {

    private static void parseText(WebViewTextHandler.Text text, JSONObject json) {
        if (json == null) {
            return;
        }
        text.text = json.optString(StringDecoder.decode(new byte[]{}, 129));
        // optString maps a JSON null to the text null; replacing it here keeps the field empty for
        // JSON null, missing or literal null input.
        if (JSONObject.NULL.toString().equals(text.text)) {
            text.text = "";
        }
    }

    private static JSONObject toTextJson(WebViewTextHandler.Text text, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String str = text.text;
        // A null or empty text is not written, matching the empty string that parsing returns for
        // a missing key.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 110), text.text);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseText((WebViewTextHandler.Text) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toTextJson((WebViewTextHandler.Text) model, json);
    }
}
