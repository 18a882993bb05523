/*
 * Converts a NameInfo between a JSONObject and its name and value string fields. parseJson and
 * toJson cast the model and delegate to readFields and writeFields, which hold all the mapping.
 * Missing entries and JSON nulls read as empty strings, and empty or null fields are skipped on
 * write.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.report.model.NameInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strguard.runtime.text.codec.impl.ByteStringDecoder;

public final class NameInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel modelIn, JSONObject json) {
        readFields((NameInfo) modelIn, json);
    }

    @Override
    public final JSONObject toJson(JsonModel modelIn, JSONObject json) {
        return writeFields((NameInfo) modelIn, json);
    }

    private static void readFields(NameInfo model, JSONObject json) {
        // A null source leaves the model's fields as they were instead of clearing them.
        if (json == null) {
            return;
        }
        model.name = json.optString(StringDecoder.decode(new byte[]{},
                1));
        // For a name entry holding JSON null, optString gives "null", which this check turns into
        // "". A missing entry already yields "" from optString.
        if (JSONObject.NULL.toString().equals(model.name)) {
            model.name = "";
        }
        model.value = json.optString(
                ByteStringDecoder.decode(
                        new byte[]{},
                        199));
        if (JSONObject.NULL.toString().equals(model.value)) {
            model.value = "";
        }
    }

    private static JSONObject writeFields(NameInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Example: a name of "" is skipped and a name of "a" is put, so a NameInfo read from an
        // object without the name entry writes back without it too.
        if (model.name != null && !model.name.equals("")) {
            JsonUtils.putValue(json,
                    ByteStringDecoder.decode(
                            new byte[]{},
                            123), model.name);
        }
        if (model.value != null && !model.value.equals("")) {
            JsonUtils.putValue(json,
                    ByteStringDecoder.decode(
                            new byte[]{},
                            113), model.value);
        }
        return json;
    }
}
