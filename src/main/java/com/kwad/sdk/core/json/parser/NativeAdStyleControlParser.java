/*
 * Converts the enableShake and enableRotate flags of StatusInfo.NativeAdStyleControl to and from
 * JSON. parseJson and toJson cast the model and call readFields or writeFields, which overwrite
 * both flags on read and emit only the true ones on write.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import protect.strings.codec.text.decode.TextDecoder;

public final class NativeAdStyleControlParser implements JsonParser {
    private static void readFields(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean also accepts the strings "true" and "false" in any letter case; any other
        // value, or a missing key, reads as false.
        nativeAdStyleControl.enableShake = json.optBoolean(StringDecoder.decode(new byte[]{}, 58));
        nativeAdStyleControl.enableRotate = json.optBoolean(TextDecoder.decode(new byte[]{}, 127));
    }

    private static JSONObject writeFields(StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only true flags are written, so a control with both flags false serializes to an empty
        // object, which reads back as both false.
        if (nativeAdStyleControl.enableShake) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 9), nativeAdStyleControl.enableShake);
        }
        if (nativeAdStyleControl.enableRotate) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 89), nativeAdStyleControl.enableRotate);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((StatusInfo.NativeAdStyleControl) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((StatusInfo.NativeAdStyleControl) model, json);
    }
}
