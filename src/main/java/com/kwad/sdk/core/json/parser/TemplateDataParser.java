/*
 * Moves an AdMatrixInfo.TemplateData between its fields and a JSONObject: two long timings,
 * templateShowTime and templateDelayTime, plus a data string. Reading uses optLong and optString
 * with their 0 and "" defaults. Writing skips zero timings and empty or null data, so an unset
 * field yields no key. The public methods only cast and delegate, so a model of another type
 * raises ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import protect.runtime.strings.helper.decoder.IndexedStringDecoder;

import org.json.JSONObject;

public final class TemplateDataParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readTemplateData((AdMatrixInfo.TemplateData) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeTemplateData((AdMatrixInfo.TemplateData) jsonModel, jSONObject);
    }

    private static void readTemplateData(AdMatrixInfo.TemplateData templateData, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optLong also accepts a numeric string or a double, truncating for example 1500.9 to
        // 1500.
        templateData.templateShowTime = jSONObject.optLong(StringDecoder.decode(new byte[0], 137));
        templateData.templateDelayTime = jSONObject.optLong(IndexedStringDecoder.decode(new byte[0], 115));
        templateData.data = jSONObject.optString(StringDecoder.decode(new byte[0], 26));
        // A JSON null comes back from optString as the text "null" and is stored as "".
        if (JSONObject.NULL.toString().equals(templateData.data)) {
            templateData.data = "";
        }
    }

    private static JSONObject writeTemplateData(AdMatrixInfo.TemplateData templateData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero means unset here, so a template with no show time adds no key.
        if (templateData.templateShowTime != 0) {
            JsonUtils.putValue(jSONObject, IndexedStringDecoder.decode(new byte[0], 27), templateData.templateShowTime);
        }
        if (templateData.templateDelayTime != 0) {
            JsonUtils.putValue(jSONObject, IndexedStringDecoder.decode(new byte[0], 74), templateData.templateDelayTime);
        }
        String str = templateData.data;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, IndexedStringDecoder.decode(new byte[0], 142), templateData.data);
        }
        return jSONObject;
    }
}
