/*
 * Serializes the ShakeInfo nested in AdMatrixInfo to and from a JSONObject. It covers two display
 * strings, an int acceleration, an int componentIndex and two boolean switches. parseJson and
 * toJson cast the model and delegate to the private helpers. Reading fills defaults for missing
 * keys, and writing leaves default-valued fields out.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONObject;

import protection.strings.runtime.codec.impl.StringCodec;

public final class ShakeInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // Any model that is not an AdMatrixInfo.ShakeInfo causes a ClassCastException here.
        parseShakeInfo((AdMatrixInfo.ShakeInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonShakeInfo((AdMatrixInfo.ShakeInfo) model, jSONObject);
    }

    private static void parseShakeInfo(AdMatrixInfo.ShakeInfo shakeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        shakeInfo.title = jSONObject.optString(StringCodec.decode(new byte[]{}, 64));
        // The text "null" that optString produces for a JSON null is replaced with "". The same
        // check is applied to subtitle below.
        if (JSONObject.NULL.toString().equals(shakeInfo.title)) {
            shakeInfo.title = "";
        }
        shakeInfo.subtitle = jSONObject.optString(StringDecoder.decode(new byte[]{}, 171));
        if (JSONObject.NULL.toString().equals(shakeInfo.subtitle)) {
            shakeInfo.subtitle = "";
        }
        // Missing or non-numeric acceleration and componentIndex read as 0. Missing clickDisabled
        // and enable read as false.
        shakeInfo.acceleration = jSONObject.optInt(StringCodec.decode(new byte[]{}, 37));
        shakeInfo.clickDisabled = jSONObject.optBoolean(StringCodec.decode(new byte[]{}, 91));
        shakeInfo.componentIndex = jSONObject.optInt(StringCodec.decode(new byte[]{}, 208));
        shakeInfo.enable = jSONObject.optBoolean(StringCodec.decode(new byte[]{}, 8));
    }

    private static JSONObject toJsonShakeInfo(AdMatrixInfo.ShakeInfo shakeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null or empty title and subtitle are not written.
        if (shakeInfo.title != null && !shakeInfo.title.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 178), shakeInfo.title);
        }
        if (shakeInfo.subtitle != null && !shakeInfo.subtitle.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[]{}, 18), shakeInfo.subtitle);
        }
        // Zero ints are omitted. For example, acceleration 0 adds no key.
        if (shakeInfo.acceleration != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[]{}, 164), shakeInfo.acceleration);
        }
        // Booleans are written only when true. In the output, a false clickDisabled or enable
        // cannot be told apart from one that was never set.
        if (shakeInfo.clickDisabled) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[]{}, 231), shakeInfo.clickDisabled);
        }
        if (shakeInfo.componentIndex != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 79), shakeInfo.componentIndex);
        }
        if (shakeInfo.enable) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[]{}, 34), shakeInfo.enable);
        }
        return jSONObject;
    }
}
