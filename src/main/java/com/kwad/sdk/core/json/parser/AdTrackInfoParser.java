/*
 * Reads and writes an AdInfo.AdTrackInfo: an int type plus a list of strings taken from a JSON
 * array. toJson leaves out a zero type but always writes the list.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import stringcrypt.runtime.codec.impl.decoder.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdTrackInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        AdInfo.AdTrackInfo adTrackInfo = (AdInfo.AdTrackInfo) jsonModel;
        if (jSONObject == null) {
            return;
        }
        adTrackInfo.type = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 241));
        // The list is replaced by a new empty one before reading, so a missing or non-array key
        // leaves an empty list rather than null or old entries.
        adTrackInfo.urls = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 121));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each element is cast to String, so a number, an object or a JSON null element
                // throws ClassCastException and stops parsing partway, with the earlier entries
                // already added.
                adTrackInfo.urls.add((String) optJSONArray.opt(i));
            }
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        JSONObject jSONObject2;
        AdInfo.AdTrackInfo adTrackInfo = (AdInfo.AdTrackInfo) jsonModel;
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        } else {
            jSONObject2 = jSONObject;
        }
        if (adTrackInfo.type != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 154), adTrackInfo.type);
        }
        JsonUtils.putValue(jSONObject2, com.chi.lp.StringDecoder.decode(new byte[]{}, 137), adTrackInfo.urls);
        return jSONObject2;
    }
}
