/*
 * Converts the data string of a WebViewMessageHandler.MessageData to and from a JSONObject;
 * parseJson and toJson cast the model, so any other model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.jshandler.WebViewMessageHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewMessageDataParser  implements JsonParser {

    private static void parseMessageData(WebViewMessageHandler.MessageData messageData, JSONObject json) {
        if (json == null) {
            return;
        }
        messageData.data = json.optString(StringDecoder.decode(new byte[]{}, 199));
        // The text null, which optString returns for a JSON null, becomes an empty string, so
        // after parsing a non-null object data never holds that text.
        if (JSONObject.NULL.toString().equals(messageData.data)) {
            messageData.data = "";
        }
    }

    private static JSONObject toMessageDataJson(WebViewMessageHandler.MessageData messageData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String data = messageData.data;
        // Null and empty data are both omitted, matching the empty string parsing yields for a
        // missing key.
        if (data != null && !data.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 198), messageData.data);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseMessageData((WebViewMessageHandler.MessageData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toMessageDataJson((WebViewMessageHandler.MessageData) model, json);
    }
}
