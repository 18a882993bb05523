/*
 * Carries the templateId string of a TemplateIdData between the model and a JSONObject. parseJson
 * and toJson cast the model and delegate to the private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TemplateIdData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import org.json.JSONObject;

public final class TemplateIdDataJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseTemplateIdData((TemplateIdData) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonTemplateIdData((TemplateIdData) model, jSONObject);
    }

    private static void parseTemplateIdData(TemplateIdData templateIdData, JSONObject jSONObject) {
        // A null source leaves the current templateId untouched.
        if (jSONObject == null) {
            return;
        }
        templateIdData.templateId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 114));
        // An explicit JSON null arrives from optString as "null" and becomes "". An absent key
        // already yields "".
        if (JSONObject.NULL.toString().equals(templateIdData.templateId)) {
            templateIdData.templateId = "";
        }
    }

    private static JSONObject toJsonTemplateIdData(TemplateIdData templateIdData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The id is written only when non-null and non-empty. Otherwise the returned object has no
        // key for it.
        if (templateIdData.templateId != null && !templateIdData.templateId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 223), templateIdData.templateId);
        }
        return jSONObject;
    }
}
