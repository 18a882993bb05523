/*
 * Converts the one string field of PlayableExtraDataHandler.ExtraData to and from a JSONObject,
 * with parseJson and toJson casting the generic model and delegating to two static helpers.
 * Reading maps a missing key and JSON null alike to an empty string. Writing omits a null or empty
 * value, so an empty field round-trips as an empty string.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringCipher;
import com.kwad.components.core.webview.jshandler.PlayableExtraDataHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import stringcrypt.runtime.codec.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class PlayableExtraDataJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException when the model is not an ExtraData.
        fillFromJson((PlayableExtraDataHandler.ExtraData) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((PlayableExtraDataHandler.ExtraData) model, json);
    }

    private static void fillFromJson(PlayableExtraDataHandler.ExtraData extraData, JSONObject json) {
        // A null json leaves playableExtraData as it was.
        if (json == null) {
            return;
        }
        extraData.playableExtraData = json.optString(StringCipher.decode(new byte[]{}, 42));
        // optString returns the text null for a JSON null value; this turns it, and a literal null
        // string, into an empty string.
        if (JSONObject.NULL.toString().equals(extraData.playableExtraData)) {
            extraData.playableExtraData = "";
        }
    }

    private static JSONObject writeToJson(PlayableExtraDataHandler.ExtraData extraData, JSONObject json) {
        // A supplied object is filled in place and returned; only a null argument gets a fresh
        // one.
        if (json == null) {
            json = new JSONObject();
        }
        String playableExtraData = extraData.playableExtraData;
        // Null and empty values write no key; parseJson then restores an empty string, not null.
        if (playableExtraData != null && !playableExtraData.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 176), extraData.playableExtraData);
        }
        return json;
    }
}
