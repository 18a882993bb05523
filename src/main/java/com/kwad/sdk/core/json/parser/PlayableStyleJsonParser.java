/*
 * Converts the single int playableOrientation of AdInfo.PlayableStyleInfo to and from a
 * JSONObject. parseJson and toJson cast the generic model and delegate to two static helpers. A
 * missing key reads as 0, and 0 is never written, so the default round-trips unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import stringcrypt.runtime.codec.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class PlayableStyleJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException when the model is not a PlayableStyleInfo.
        fillFromJson((AdInfo.PlayableStyleInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((AdInfo.PlayableStyleInfo) model, json);
    }

    private static void fillFromJson(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject json) {
        // A null json leaves playableOrientation unchanged.
        if (json == null) {
            return;
        }
        // optInt returns 0 when the key is absent.
        playableStyleInfo.playableOrientation = json.optInt(StringDecoder.decode(new byte[]{}, 81));
    }

    private static JSONObject writeToJson(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is skipped. Example: playableOrientation 0 produces no key, and a later parse sets
        // it back to 0.
        if (playableStyleInfo.playableOrientation != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 119), playableStyleInfo.playableOrientation);
        }
        return json;
    }
}
