/*
 * Converts an AdInfo.NativeAdInfo, whose only handled field is a nested NativeAdShakeInfo. The
 * nested conversion is handed to the shake info's own parseJson on read and to JsonUtils.putModel
 * on write.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import protect.strings.codec.text.decode.TextDecoder;

public final class NativeAdInfoParser implements JsonParser {
    private static void readFields(AdInfo.NativeAdInfo nativeAdInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A new shake info is created on every read with a non-null object, so it exists
        // afterwards even when the nested key is absent and null is passed to its parseJson.
        nativeAdInfo.shakeInfo = new AdInfo.NativeAdShakeInfo();
        nativeAdInfo.shakeInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 223)));
    }

    private static JSONObject writeFields(AdInfo.NativeAdInfo nativeAdInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putModel(json, TextDecoder.decode(new byte[]{}, 88), nativeAdInfo.shakeInfo);
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdInfo.NativeAdInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdInfo.NativeAdInfo) model, json);
    }
}
