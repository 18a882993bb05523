/*
 * Maps a KeyValuePair's string key and integer value to and from a JSONObject; default values
 * (null or empty key, zero value) are left out on output and come back from optString and optInt
 * as empty and 0 on input.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.report.model.KeyValuePair;
import com.kwad.sdk.utils.JsonUtils;

import encoded.strings.codec.text.decoder.TextDecoder;

import org.json.JSONObject;

public final class KeyValuePairParser  implements JsonParser {

    private static void parseKeyValuePair(KeyValuePair keyValuePair, JSONObject json) {
        if (json == null) {
            return;
        }
        keyValuePair.key = json.optString(StringDecoder.decode(new byte[]{}, 12));
        // optString renders a JSON null as the text null; that text, whether from a JSON null or a
        // literal string, is turned into an empty key.
        if (JSONObject.NULL.toString().equals(keyValuePair.key)) {
            keyValuePair.key = "";
        }
        keyValuePair.value = json.optInt(StringDecoder.decode(new byte[]{}, 76));
    }

    private static JSONObject toKeyValuePairJson(KeyValuePair keyValuePair, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String key = keyValuePair.key;
        // A null key and an empty key are both skipped, matching the empty string that parsing
        // gives for a missing key.
        if (key != null && !key.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 246), keyValuePair.key);
        }
        int value = keyValuePair.value;
        if (value != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 253), value);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseKeyValuePair((KeyValuePair) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toKeyValuePairJson((KeyValuePair) model, json);
    }
}
