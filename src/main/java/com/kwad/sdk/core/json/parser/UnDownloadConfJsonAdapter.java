/*
 * Handles an AdInfo.UnDownloadConf, whose one field is a nested AdInfo.UnDownloadRegionConf. The
 * nested object is passed to that model's own parseJson when reading and to JsonUtils.putJsonModel
 * when writing.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import protection.runtime.strings.codec.table.ByteStringDecoder;

import org.json.JSONObject;

public final class UnDownloadConfJsonAdapter implements JsonParser {
    @Override
    public final void parseJson(JsonModel object, JSONObject json) {
        parseFields((AdInfo.UnDownloadConf) object, json);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        return writeFields((AdInfo.UnDownloadConf) object, json);
    }

    private static void parseFields(AdInfo.UnDownloadConf object, JSONObject json) {
        if (json == null) {
            return;
        }
        // A fresh region conf is created on each parse, even when the key is absent, so the field
        // is non-null after any parse with a non-null json. optJSONObject hands null to parseJson
        // when the key is missing or not an object.
        object.unDownloadRegionConf = new AdInfo.UnDownloadRegionConf();
        object.unDownloadRegionConf.parseJson(json.optJSONObject(ByteStrings.decode(new byte[]{}, 211)));
    }

    private static JSONObject writeFields(AdInfo.UnDownloadConf object, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // There is no null check here, so how a null region conf is written is left to
        // JsonUtils.putJsonModel.
        JsonUtils.putJsonModel(json, ByteStringDecoder.decode(new byte[]{}, 42), object.unDownloadRegionConf);

        return json;
    }
}
