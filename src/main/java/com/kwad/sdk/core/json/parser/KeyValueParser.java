/*
 * Maps a KeyValueHandler.KeyValue model to and from a JSONObject with two string fields, key and
 * value. The public JsonParser methods only cast the model and hand it to readFields or
 * writeFields, so passing any other JsonModel type fails with a ClassCastException at the cast.
 * Reading turns missing or "null" entries into empty strings, and writing leaves out null or empty
 * fields, so an empty field comes back as an absent entry.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.jshandler.KeyValueHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strguard.runtime.text.codec.impl.ByteStringDecoder;

public final class KeyValueParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel modelIn, JSONObject json) {
        readFields((KeyValueHandler.KeyValue) modelIn, json);
    }

    @Override
    public final JSONObject toJson(JsonModel modelIn, JSONObject json) {
        return writeFields((KeyValueHandler.KeyValue) modelIn, json);
    }

    private static void readFields(KeyValueHandler.KeyValue model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.key = json.optString(
                ByteStringDecoder.decode(new byte[]{},
                80));
        // optString gives the text "null" for a JSON null value, and this resets it to "" so the
        // word "null" never lands in the model.
        if (JSONObject.NULL.toString().equals(model.key)) {
            model.key = "";
        }
        model.value = json.optString(
                ByteStringDecoder.decode(new byte[]{},
                74));
        if (JSONObject.NULL.toString().equals(model.value)) {
            model.value = "";
        }
    }

    private static JSONObject writeFields(KeyValueHandler.KeyValue model, JSONObject json) {
        // A null target gets a fresh object, so callers can pass null and use the returned object.
        if (json == null) {
            json = new JSONObject();
        }
        if (model.key != null && !model.key.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(new byte[]{},
                    202), model.key);
        }
        if (model.value != null && !model.value.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(new byte[]{},
                    56), model.value);
        }
        return json;
    }
}
