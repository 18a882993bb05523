/*
 * Maps a BiHandlerModel's single int field to and from a JSONObject for the JsonParser interface.
 * parseJson and toJson cast the JsonModel and hand off to two static helpers, which hold no state.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.jshandler.bridge.BiHandlerModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.codec.impl.ByteStringDecoder;

import org.json.JSONObject;

public final class BiModelJsonAdapter implements JsonParser
{
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject)
    {
        // The cast throws ClassCastException if any other JsonModel type is passed in.
        parseFields((BiHandlerModel) model,jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject)
    {
        return writeFields((BiHandlerModel) model,jSONObject);
    }

    private static void parseFields(BiHandlerModel biHandlerModel, JSONObject jSONObject)
    {
        if (jSONObject == null) {
            return;
        }
        // optInt yields 0 when the key is absent or not numeric, so a missing value reads as 0.
        biHandlerModel.value = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 173));
    }

    private static JSONObject writeFields(BiHandlerModel biHandlerModel, JSONObject jSONObject)
    {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (biHandlerModel.value != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 167), biHandlerModel.value);
        }
        return jSONObject;
    }
}
