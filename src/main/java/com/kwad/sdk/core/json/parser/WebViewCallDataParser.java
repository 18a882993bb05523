/*
 * Converts the single data string of a WebViewCallHandler.CallData to and from a JSONObject,
 * casting the model in parseJson and toJson.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.jshandler.WebViewCallHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebViewCallDataParser  implements JsonParser {

    private static void parseCallData(WebViewCallHandler.CallData callData, JSONObject json) {
        if (json == null) {
            return;
        }
        callData.data = json.optString(StringDecoder.decode(new byte[]{}, 13));
        // optString yields the text null for a JSON null and an empty string for a missing key;
        // the text null is mapped to empty so both cases end up the same.
        if (JSONObject.NULL.toString().equals(callData.data)) {
            callData.data = "";
        }
    }

    private static JSONObject toCallDataJson(WebViewCallHandler.CallData callData, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String data = callData.data;
        // Null and empty data are skipped, matching the empty string that parsing gives for a
        // missing key.
        if (data != null && !data.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 18), callData.data);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseCallData((WebViewCallHandler.CallData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toCallDataJson((WebViewCallHandler.CallData) model, json);
    }
}
