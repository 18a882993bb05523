/*
 * Converts four integer settings between SdkIntConfig and JSON. Reading takes each value from its
 * key, or, when the key is missing or not numeric, from a fallback parsed from a decoded string.
 * Writing always emits all four values, with no zero check.
 */
package com.kwad.sdk.core.json.parser;

import codec.strings.runtime.decode.core.StringCodec;
import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.config.SdkIntConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SdkIntConfigJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseJson((SdkIntConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toJson((SdkIntConfig) model, json);
    }

    private static void parseJson(SdkIntConfig sdkIntConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each fallback is parsed with new Integer(String) before optInt runs, on every call and
        // whether or not the key is present. A decoded text that is not a decimal int throws
        // NumberFormatException and stops the parse, leaving the fields before it already
        // assigned.
        sdkIntConfig.intConfig1 = json.optInt(StringDecoder.decode(new byte[]{}, 0), new Integer(StringDecoder.decode(new byte[]{}, 149)).intValue());
        sdkIntConfig.intConfig2 = json.optInt(StringDecoder.decode(new byte[]{}, 100), new Integer(StringCodec.decode(new byte[]{}, 76)).intValue());
        sdkIntConfig.intConfig3 = json.optInt(StringDecoder.decode(new byte[]{}, 143), new Integer(StringCodec.decode(new byte[]{}, 22)).intValue());
        sdkIntConfig.intConfig4 = json.optInt(StringDecoder.decode(new byte[]{}, 53), new Integer(StringDecoder.decode(new byte[]{}, 77)).intValue());
    }

    private static JSONObject toJson(SdkIntConfig sdkIntConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // All four are written even when 0, unlike the other parsers here, so the output always
        // carries these four keys.
        JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 180), sdkIntConfig.intConfig1);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 19), sdkIntConfig.intConfig2);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 193), sdkIntConfig.intConfig3);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 161), sdkIntConfig.intConfig4);
        return json;
    }
}
