/*
 * Converts the data string of a WebViewEventHandler.EventData to and from a JSONObject through
 * parseJson and toJson, which cast the model first.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebViewEventHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import encoded.strings.codec.text.decoder.TextDecoder;

import org.json.JSONObject;

public final class WebViewEventDataParser  implements JsonParser {

    private static void parseEventData(WebViewEventHandler.EventData eventData, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns an empty string for a missing key and the text null for a JSON null.
        eventData.data = json.optString(TextDecoder.decode(new byte[]{}, 39));
        // Mapping the text null to an empty string makes a JSON null and a missing key parse
        // alike.
        if (JSONObject.NULL.toString().equals(eventData.data)) {
            eventData.data = "";
        }
    }

    private static JSONObject toEventDataJson(WebViewEventHandler.EventData eventData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String data = eventData.data;
        // Only non-empty data is written; null or empty data is left out, matching the empty
        // string parsing gives for a missing key.
        if (data != null && !data.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 254), eventData.data);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseEventData((WebViewEventHandler.EventData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toEventDataJson((WebViewEventHandler.EventData) model, json);
    }
}
