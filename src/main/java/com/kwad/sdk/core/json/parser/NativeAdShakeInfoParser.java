/*
 * Converts the acceleration value and shake flag of AdInfo.NativeAdShakeInfo to and from JSON.
 * parseJson and toJson cast the model and delegate to readFields and writeFields, which overwrite
 * both fields or write only the non-default ones.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import protect.strings.codec.text.decode.TextDecoder;

public final class NativeAdShakeInfoParser implements JsonParser {
    private static void readFields(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt also accepts numeric strings and drops the fraction of decimals, so 2.7 reads as
        // 2; a missing or unparsable value gives 0.
        nativeAdShakeInfo.acceleration = json.optInt(TextDecoder.decode(new byte[]{}, 30));
        nativeAdShakeInfo.enableShake = json.optBoolean(TextDecoder.decode(new byte[]{}, 97));
    }

    private static JSONObject writeFields(AdInfo.NativeAdShakeInfo nativeAdShakeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero counts as unset and is not written; it reads back as 0 anyway through optInt's
        // default.
        if (nativeAdShakeInfo.acceleration != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 226), nativeAdShakeInfo.acceleration);
        }
        if (nativeAdShakeInfo.enableShake) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 161), nativeAdShakeInfo.enableShake);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdInfo.NativeAdShakeInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdInfo.NativeAdShakeInfo) model, json);
    }
}
