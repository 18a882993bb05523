/*
 * Maps the single end-card switch of an AdInfo.FullScreenVideoInfo to and from a JSONObject
 * through parseJson and toJson, which cast the model before delegating.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FullScreenVideoInfoParser  implements JsonParser {

    private static void parseFullScreenVideoInfo(AdInfo.FullScreenVideoInfo fullScreenVideoInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean gives false for a missing or unconvertible value, so an absent key turns the
        // switch off.
        fullScreenVideoInfo.fullScreenEndCardSwitch = json.optBoolean(StringDecoder.decode(new byte[]{}, 13));
    }

    private static JSONObject toFullScreenVideoInfoJson(AdInfo.FullScreenVideoInfo fullScreenVideoInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        boolean endCardSwitch = fullScreenVideoInfo.fullScreenEndCardSwitch;
        // Only a true switch is written; false is omitted because parsing reads a missing key as
        // false anyway.
        if (endCardSwitch) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 89), endCardSwitch);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFullScreenVideoInfo((AdInfo.FullScreenVideoInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toFullScreenVideoInfoJson((AdInfo.FullScreenVideoInfo) model, json);
    }
}
