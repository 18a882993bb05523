/*
 * Converts the shake, rotate and live-display settings of NativeAdExtraDataImpl to and from flat
 * JSON. parseJson and toJson cast the model and call readFields or writeFields. Reading overwrites
 * all four fields, and writing emits only the ones that differ from their defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import protect.strings.codec.text.decode.TextDecoder;

public final class NativeAdExtraDataParser implements JsonParser {
    private static void readFields(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject json) {
        if (json == null) {
            return;
        }
        // Missing keys fall back to the org.json defaults, false for the two flags and 0 for the
        // two integers, so reading an empty object clears a model that was set before.
        nativeAdExtraDataImpl.enableShake = json.optBoolean(StringDecoder.decode(new byte[]{}, 61));
        nativeAdExtraDataImpl.enableRotate = json.optBoolean(StringDecoder.decode(new byte[]{}, 125));
        nativeAdExtraDataImpl.showLiveStatus = json.optInt(TextDecoder.decode(new byte[]{}, 36));
        nativeAdExtraDataImpl.showLiveStyle = json.optInt(TextDecoder.decode(new byte[]{}, 15));
    }

    private static JSONObject writeFields(NativeAdExtraDataImpl nativeAdExtraDataImpl, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Defaults are skipped on write. With enableShake true, showLiveStatus 2 and the rest at
        // default, the output holds exactly two entries, and reading it back restores the same
        // four values.
        if (nativeAdExtraDataImpl.enableShake) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 65), nativeAdExtraDataImpl.enableShake);
        }
        if (nativeAdExtraDataImpl.enableRotate) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 178), nativeAdExtraDataImpl.enableRotate);
        }
        if (nativeAdExtraDataImpl.showLiveStatus != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 92), nativeAdExtraDataImpl.showLiveStatus);
        }
        if (nativeAdExtraDataImpl.showLiveStyle != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 221), nativeAdExtraDataImpl.showLiveStyle);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((NativeAdExtraDataImpl) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((NativeAdExtraDataImpl) model, json);
    }
}
