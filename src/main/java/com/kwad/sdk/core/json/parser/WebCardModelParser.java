/*
 * Fills a TemplateExtra from JSON and writes it back: a nested AdTemplate parsed from a
 * sub-object, plus the two strings sourceUrl and extra. When writing, null or empty strings are
 * left out; when reading, the text form of JSON null becomes an empty string.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.impl.template.TemplateExtra;
import com.kwad.sdk.utils.JsonUtils;

import stringcrypt.runtime.codec.impl.decoder.StringDecoder;

import org.json.JSONObject;

public final class WebCardModelParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        TemplateExtra templateExtra = (TemplateExtra) jsonModel;
        if (jSONObject == null) {
            return;
        }
        // A new AdTemplate replaces any earlier one before its own parseJson runs, so the field is
        // set even when the sub-object is absent.
        templateExtra.adTemplate = new AdTemplate();
        templateExtra.adTemplate.parseJson(jSONObject.optJSONObject(com.chi.lp.StringDecoder.decode(new byte[]{}, 85)));
        templateExtra.sourceUrl = jSONObject.optString(com.chi.lp.StringDecoder.decode(new byte[]{}, 185));
        // The JSON null text is turned into an empty string, so toJson's emptiness check drops it
        // instead of writing that word back.
        if (JSONObject.NULL.toString().equals(templateExtra.sourceUrl)) {
            templateExtra.sourceUrl = "";
        }
        templateExtra.extra = jSONObject.optString(com.chi.lp.StringDecoder.decode(new byte[]{}, 133));
        if (JSONObject.NULL.toString().equals(templateExtra.extra)) {
            templateExtra.extra = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        JSONObject jSONObject2;
        TemplateExtra templateExtra = (TemplateExtra) jsonModel;
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        } else {
            jSONObject2 = jSONObject;
        }
        JsonUtils.putModel(jSONObject2, StringDecoder.decode(new byte[]{}, 227), templateExtra.adTemplate);
        String str = templateExtra.sourceUrl;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 118), templateExtra.sourceUrl);
        }
        // The same emptiness rule as for sourceUrl applies; the two strings are checked
        // separately, so either one may be written alone.
        String str2 = templateExtra.extra;
        if (!(str2 == null || str2.equals(""))) {
            JsonUtils.putValue(jSONObject2, com.chi.lp.StringDecoder.decode(new byte[]{}, 208), templateExtra.extra);
        }
        // Returns the caller's object if one was given, otherwise the newly created one.
        return jSONObject2;
    }
}
