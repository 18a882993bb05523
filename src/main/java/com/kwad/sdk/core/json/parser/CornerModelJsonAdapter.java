/*
 * Reads and writes the four corner values of a KSAdJSCornerModel as doubles in a JSONObject, with
 * the JsonParser methods casting the model and delegating to two static helpers. Reading leaves
 * the model unchanged on null input. Writing creates a new object on null input and otherwise adds
 * keys to the caller's object.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.codec.impl.ByteStringDecoder;

import org.json.JSONObject;

public final class CornerModelJsonAdapter implements JsonParser
{
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject)
    {
        parseFields((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) model,jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject)
    {
        return writeFields((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) model,jSONObject);
    }

    private static void parseFields(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel cornerModel, JSONObject jSONObject)
    {
        if (jSONObject == null) {
            return;
        }
        // optDouble returns NaN for an absent or non-numeric key, so a missing corner becomes NaN
        // rather than 0.
        cornerModel.topLeft = jSONObject.optDouble(StringDecoder.decode(new byte[]{}, 136));
        cornerModel.topRight = jSONObject.optDouble(StringDecoder.decode(new byte[]{}, 151));
        cornerModel.bottomRight = jSONObject.optDouble(StringDecoder.decode(new byte[]{}, 153));
        cornerModel.bottomLeft = jSONObject.optDouble(ByteStringDecoder.decode(new byte[]{}, 99));
    }

    private static JSONObject writeFields(WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel cornerModel, JSONObject jSONObject)
    {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero corners are left out. NaN is not equal to 0.0, so a NaN read from a missing key
        // would still reach putValue.
        if (cornerModel.topLeft != 0.0D) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 153), cornerModel.topLeft);
        }
        if (cornerModel.topRight != 0.0D) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 26), cornerModel.topRight);
        }
        if (cornerModel.bottomRight != 0.0D) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 253), cornerModel.bottomRight);
        }
        if (cornerModel.bottomLeft != 0.0D) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 190), cornerModel.bottomLeft);
        }
        // The same instance is returned, so a caller's JSONObject is filled in place.
        return jSONObject;
    }
}
