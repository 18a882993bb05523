/*
 * Carries the single integer configValue of a JsConfigHolder between JSON and the model. parseJson
 * reads it with optInt, which gives 0 for a missing key, and toJson writes it only when it is
 * non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.jshandler.JsConfigHandler.JsConfigHolder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.codec.runtime.impl.StringCodec;

import org.json.JSONObject;

public final class JsConfigConverter implements JsonParser
{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        JsConfigHolder jsConfigHolder = (JsConfigHolder)jsonModel;
        if (jSONObject == null) return;
        jsConfigHolder.configValue = jSONObject.optInt(StringDecoder.decode(new byte[0], 132));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        JsConfigHolder jsConfigHolder = (JsConfigHolder)jsonModel;
        JSONObject jSONObject2 = jSONObject;
        // A null target makes toJson create and return a new JSONObject; otherwise the caller's
        // object is filled in place and returned.
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        }
        if (jsConfigHolder.configValue != 0) {
            JsonUtils.putValue(jSONObject2, StringCodec.decode(new byte[0], 231), jsConfigHolder.configValue);
        }
        return jSONObject2;
    }
}
