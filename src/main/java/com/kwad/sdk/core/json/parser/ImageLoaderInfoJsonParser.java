/*
 * Serializes an ImageLoaderInfo's three int counters and its double duration to and from a
 * JSONObject. readFrom uses optInt for the counts and optDouble for the duration, and writeTo
 * writes each value only when it is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.imageloader.ImageLoaderInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.core.decoding.util.StringDecoder;

import org.json.JSONObject;

public final class ImageLoaderInfoJsonParser implements JsonParser{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFrom((ImageLoaderInfo) jsonModel, jSONObject);
    }

    private static void readFrom(ImageLoaderInfo imageLoaderInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The counts are read independently, and nothing checks that successCount plus failedCount
        // equals totalCount.
        imageLoaderInfo.totalCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 252));
        imageLoaderInfo.failedCount = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 125));
        imageLoaderInfo.successCount = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 60));
        // optDouble returns NaN when the key is absent or not numeric, so after reading an object
        // without it, duration is NaN rather than 0.0.
        imageLoaderInfo.duration = jSONObject.optDouble(TextDecoder.decode(new byte[]{}, 59));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeTo((ImageLoaderInfo) jsonModel, jSONObject);
    }

    private static JSONObject writeTo(ImageLoaderInfo imageLoaderInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = imageLoaderInfo.totalCount;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 1), i);
        }
        int i2 = imageLoaderInfo.failedCount;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 120), i2);
        }
        int i3 = imageLoaderInfo.successCount;
        if (i3 != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 242), i3);
        }
        double d = imageLoaderInfo.duration;
        // NaN compares unequal to 0.0, so a NaN duration passes this test and is handed to
        // putValue; only an exact 0.0 is skipped.
        if (d != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 18), d);
        }
        return jSONObject;
    }
}
