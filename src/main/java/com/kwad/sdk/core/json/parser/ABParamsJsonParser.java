/*
 * Converts ABParams to and from JSON with keys decoded at runtime. parseJson fills five fields
 * from a non-null object: absent or unreadable numbers become 0, and a JSON null string becomes
 * empty. toJson writes into the given object, or a new one when none is passed, and leaves out
 * zero numbers and null or empty strings. A field at its default therefore never produces a key,
 * and parsing the absent key gives the default back.
 */
package com.kwad.sdk.core.json.parser;

import app.strings.codec.text.decoding.TextDecoder;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ABParamsJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException if this parser is given any model other than
        // ABParams.
        parseFields((ABParams) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonFields((ABParams) jsonModel, json);
    }

    private static void parseFields(ABParams params, JSONObject json) {
        // A null object leaves every field as it was instead of resetting it.
        if (json != null) {
            // optInt returns 0 when the key is missing or its value can't be read as a number.
            params.videoBlackAreaClick = json.optInt(TextDecoder.decode(new byte[]{}, 117));
            params.videoBlackAreaNewStyle = json.optInt(StringDecoder.decode(new byte[]{}, 5));
            params.drawActionBarTimes = json.optString(TextDecoder.decode(new byte[]{}, 52));
            // optString turns a JSON null into the text "null". This check maps that text to
            // empty, so "null" is never stored as if it were real data.
            if (JSONObject.NULL.toString().equals(params.drawActionBarTimes)) {
                params.drawActionBarTimes = "";
            }
            params.showVideoAtH5 = json.optInt(TextDecoder.decode(new byte[]{}, 195));
            params.playableStyle = json.optInt(StringDecoder.decode(new byte[]{}, 123));
        }
    }

    private static JSONObject toJsonFields(ABParams params, JSONObject json) {
        // A null target is replaced by a new object, so the caller always gets a non-null result.
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is skipped, so a value of 0 is written as no key, and parseFields reads that back
        // as 0.
        if (params.videoBlackAreaClick != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 110), params.videoBlackAreaClick);
        }
        if (params.videoBlackAreaNewStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 228), params.videoBlackAreaNewStyle);
        }
        String drawActionBarTimes = params.drawActionBarTimes;
        // Both null and empty are skipped. After a round trip, a null field comes back as an empty
        // string, because optString returns empty for a missing key.
        if (drawActionBarTimes != null && !drawActionBarTimes.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 89), params.drawActionBarTimes);
        }
        if (params.showVideoAtH5 != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 130), params.showVideoAtH5);
        }
        if (params.playableStyle != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 38), params.playableStyle);
        }
        return json;
    }
}
