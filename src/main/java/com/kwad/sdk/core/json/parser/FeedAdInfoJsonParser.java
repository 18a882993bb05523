/*
 * Converts a FeedAdInfo's template configuration string and height ratio to and from JSON. The
 * JsonParser entry points pass the model to static reader and writer helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.ObfuscatedHelper.StringDecoder.StringDecoder;

import org.json.JSONObject;

public final class FeedAdInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((AdStyleInfo.FeedAdInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdStyleInfo.FeedAdInfo) jsonModel, jsonObject);
    }

    private static void readFields(AdStyleInfo.FeedAdInfo feedAdInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            feedAdInfo.templateConfig = jsonObject.optString(com.chi.lp.StringDecoder.decode(new byte[0], 7));
            // A JSON null comes back from optString as the text "null" and is stored as an empty
            // string instead.
            if (JSONObject.NULL.toString().equals(feedAdInfo.templateConfig)) {
                feedAdInfo.templateConfig = "";
            }
            // optDouble gives NaN, not 0, when the key is missing or not numeric, so heightRatio
            // is NaN after reading a source that lacks it.
            feedAdInfo.heightRatio = jsonObject.optDouble(com.chi.lp.StringDecoder.decode(new byte[0], 205));
        }
    }

    private static JSONObject writeFields(AdStyleInfo.FeedAdInfo feedAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null or empty configuration strings are left out.
        if (!(feedAdInfo.templateConfig == null || feedAdInfo.templateConfig.equals(""))) {
            JsonUtils.putValue(jsonObject, com.chi.lp.StringDecoder.decode(new byte[0], 212), feedAdInfo.templateConfig);
        }
        // A ratio of exactly 0.0 counts as unset and is left out; any other value, including a
        // negative one, is written.
        if (feedAdInfo.heightRatio != 0.0d) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 192), feedAdInfo.heightRatio);
        }
        return jsonObject;
    }
}
