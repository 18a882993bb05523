/*
 * Reads and writes StatusInfo.SplashAdInfo, an int count plus a nested SplashStyleControl model,
 * through static helpers called by parseJson and toJson.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.util.text.decoder.TextDecoder;

import org.json.JSONObject;

public final class SplashAdInfoJsonParser
implements JsonParser {
    private static void parseSplashAdInfoJson(StatusInfo.SplashAdInfo splashAdInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric count reads as 0, the same value the builder leaves out.
        splashAdInfo.dailyShowCount = json.optInt(StringDecoder.decode(new byte[]{}, 173));
        // A fresh SplashStyleControl is assigned on each non-null parse. It reads the sub-object
        // that optJSONObject returns, which is null if the key is absent or not an object.
        splashAdInfo.splashStyleControl = new StatusInfo.SplashStyleControl();
        splashAdInfo.splashStyleControl.parseJson(json.optJSONObject(TextDecoder.decode(new byte[]{}, 207)));
    }

    private static JSONObject buildSplashAdInfoJson(StatusInfo.SplashAdInfo splashAdInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (splashAdInfo.dailyShowCount != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 95), splashAdInfo.dailyShowCount);
        }
        // The nested model is handed to JsonUtils.putModel without the zero check used for the
        // count.
        JsonUtils.putModel(json, TextDecoder.decode(new byte[]{}, 230), splashAdInfo.splashStyleControl);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        SplashAdInfoJsonParser.parseSplashAdInfoJson((StatusInfo.SplashAdInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return SplashAdInfoJsonParser.buildSplashAdInfoJson((StatusInfo.SplashAdInfo) model, json);
    }
}
