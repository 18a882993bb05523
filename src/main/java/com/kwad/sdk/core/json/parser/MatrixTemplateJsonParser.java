/*
 * Copies a matrix template's templateId string and renderType int between the object and a
 * JSONObject. Reading does nothing on a null JSONObject. Writing creates one if needed and leaves
 * out an empty or null templateId and a zero renderType.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import stringprotect.runtime.text.codec.impl.StringCipher;

import org.json.JSONObject;

public final class MatrixTemplateJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readTemplate((AdMatrixInfo.BaseMatrixTemplate) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeTemplate((AdMatrixInfo.BaseMatrixTemplate) model, json);
    }

    private static void readTemplate(AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing key gives an empty string. A value whose text equals JSONObject.NULL's text is
        // also turned into an empty string.
        baseMatrixTemplate.templateId = json.optString(StringDecoder.decode(new byte[]{}, 112));
        if (JSONObject.NULL.toString().equals(baseMatrixTemplate.templateId)) {
            baseMatrixTemplate.templateId = "";
        }
        // optInt gives 0 for a missing or non-numeric renderType.
        baseMatrixTemplate.renderType = json.optInt(StringCipher.decode(new byte[]{}, 130));
    }

    private static JSONObject writeTemplate(AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty ids write no key, so they read back as an empty string.
        if (baseMatrixTemplate.templateId != null && !baseMatrixTemplate.templateId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 118), baseMatrixTemplate.templateId);
        }
        if (baseMatrixTemplate.renderType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 77), baseMatrixTemplate.renderType);
        }
        return json;
    }
}
