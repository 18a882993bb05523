/*
 * Maps a URLPackage's page number and identity string to and from JSON through the JsonParser
 * interface, with parseJson and toJson casting the model and delegating to the private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import protection.runtime.strings.codec.table.ByteStringDecoder;

import org.json.JSONObject;

public final class UrlPackageJsonAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        parseFields((URLPackage) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return writeFields((URLPackage) object, json);
    }

    private static void parseFields(URLPackage object, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 for a missing page, the same value writeFields skips.
        object.page = json.optInt(ByteStrings.decode(new byte[]{}, 153));

        object.identity = json.optString(ByteStringDecoder.decode(new byte[]{}, 215));
        // A JSON null arrives from optString as the text "null" and is stored as "" instead.
        if (JSONObject.NULL.toString().equals(object.identity)) {
            object.identity = "";
        }
    }

    private static JSONObject writeFields(URLPackage object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (object.page != 0) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 106), object.page);
        }
        // Only a non-null, non-empty identity is written, so an identity of "" with a page of 0
        // leaves the output object unchanged.
        if (object.identity != null && !object.identity.equals("")) {
            JsonUtils.putValue(json, ByteStringDecoder.decode(new byte[]{}, 173), object.identity);
        }

        return json;
    }
}
