/*
 * Converts a TemplateConfig's three string fields, h5Url, h5Version and h5Checksum, to and from a
 * JSONObject. The read side uses optString, which gives "" for absent keys, and also maps the
 * literal text "null" to "". The write side puts a string only when it is non-null and non-empty.
 * As a result an empty string and an omitted key are treated alike in both directions.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;

import protect.runtime.strings.helper.decoder.IndexedStringDecoder;

import org.json.JSONObject;

public final class TemplateConfigParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readTemplateConfig((TemplateConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeTemplateConfig((TemplateConfig) jsonModel, jSONObject);
    }

    private static void readTemplateConfig(TemplateConfig templateConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        templateConfig.h5Url = jSONObject.optString(IndexedStringDecoder.decode(new byte[0], 47));
        // A JSON null read through optString arrives as "null"; comparing with
        // JSONObject.NULL.toString() catches it and stores "" instead, so callers never see that
        // word as a URL.
        if (JSONObject.NULL.toString().equals(templateConfig.h5Url)) {
            templateConfig.h5Url = "";
        }
        templateConfig.h5Version = jSONObject.optString(IndexedStringDecoder.decode(new byte[0], 244));
        if (JSONObject.NULL.toString().equals(templateConfig.h5Version)) {
            templateConfig.h5Version = "";
        }
        templateConfig.h5Checksum = jSONObject.optString(IndexedStringDecoder.decode(new byte[0], 87));
        if (JSONObject.NULL.toString().equals(templateConfig.h5Checksum)) {
            templateConfig.h5Checksum = "";
        }
    }

    /**
     * Returns the given object after adding to it, or a new one when it is null.
     */
    private static JSONObject writeTemplateConfig(TemplateConfig templateConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = templateConfig.h5Url;
        // Skipping null and "" keeps unset fields out of the output; each of the three blocks
        // below follows the same rule.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 252), templateConfig.h5Url);
        }
        String str2 = templateConfig.h5Version;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, IndexedStringDecoder.decode(new byte[0], 202), templateConfig.h5Version);
        }
        String str3 = templateConfig.h5Checksum;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 231), templateConfig.h5Checksum);
        }
        return jSONObject;
    }
}
