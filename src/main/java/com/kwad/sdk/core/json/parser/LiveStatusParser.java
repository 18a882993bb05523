/*
 * Maps LiveStatus.showLiveStatus and showLiveStyle to and from a JSONObject; parseJson and toJson
 * cast the model and call private static helpers, and a null JSONObject leaves the model untouched
 * on parse but produces a new object on write.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.jshandler.LiveStatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import encoded.strings.codec.text.decoder.TextDecoder;

import org.json.JSONObject;

public final class LiveStatusParser  implements JsonParser {

    private static void parseLiveStatus(LiveStatusHandler.LiveStatus liveStatus, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 for a missing or non-numeric entry, so both fields are reset on every
        // parse with a non-null object.
        liveStatus.showLiveStatus = json.optInt(TextDecoder.decode(new byte[]{}, 182));
        liveStatus.showLiveStyle = json.optInt(StringDecoder.decode(new byte[]{}, 35));
    }

    private static JSONObject toLiveStatusJson(LiveStatusHandler.LiveStatus liveStatus, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int showLiveStatus = liveStatus.showLiveStatus;
        // Each field is written only when non-zero, matching the 0 that parsing returns for an
        // absent key.
        if (showLiveStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 251), showLiveStatus);
        }
        int showLiveStyle = liveStatus.showLiveStyle;
        if (showLiveStyle != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 164), showLiveStyle);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseLiveStatus((LiveStatusHandler.LiveStatus) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toLiveStatusJson((LiveStatusHandler.LiveStatus) model, json);
    }
}
