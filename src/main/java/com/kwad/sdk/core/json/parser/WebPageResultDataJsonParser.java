/*
 * Reads and writes the useNativePage flag of WebPageHandler.ResultData through a JSONObject.
 * parseJson and toJson cast the model and delegate to the private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.reward.jsbridge.WebPageHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import org.json.JSONObject;

import protection.strings.runtime.codec.impl.StringCodec;

public final class WebPageResultDataJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseWebPageResult((WebPageHandler.ResultData) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonWebPageResult((WebPageHandler.ResultData) model, jSONObject);
    }

    private static void parseWebPageResult(WebPageHandler.ResultData resultData, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optBoolean gives false when the key is missing or not boolean-like.
        resultData.useNativePage = jSONObject.optBoolean(StringCodec.decode(new byte[]{}, 49));
    }

    private static JSONObject toJsonWebPageResult(WebPageHandler.ResultData resultData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only true is written. A false flag adds no key, and parsing that output gives false
        // again.
        if (resultData.useNativePage) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 194), resultData.useNativePage);
        }
        return jSONObject;
    }
}
