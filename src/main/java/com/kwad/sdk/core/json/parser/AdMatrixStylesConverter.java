/*
 * Converts the template list of an AdMatrixInfo.Styles. parseJson builds one
 * AdMatrixInfo.MatrixTemplate per array element and lets that template parse its own object, and
 * toJson hands the whole list to JsonUtils.putValue under one key.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import protect.strings.codec.runtime.impl.StringCodec;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdMatrixStylesConverter implements JsonParser
{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        AdMatrixInfo.Styles styles = (AdMatrixInfo.Styles)jsonModel;
        if (jSONObject == null) return;
        // The list is replaced before the array is looked up, so a missing or non-array key leaves
        // an empty list rather than the old entries or null.
        styles.templateList = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringCodec.decode(new byte[0], 200));
        if (optJSONArray == null) return;
        AdMatrixInfo.MatrixTemplate matrixTemplate;
        for (int i = 0; i < optJSONArray.length(); i++) {
            matrixTemplate = new AdMatrixInfo.MatrixTemplate();
            // A template is added for every index, even when optJSONObject returns null for a
            // non-object element, so the list size equals the array length.
            matrixTemplate.parseJson(optJSONArray.optJSONObject(i));
            styles.templateList.add(matrixTemplate);
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        AdMatrixInfo.Styles styles = (AdMatrixInfo.Styles)jsonModel;
        JSONObject jSONObject2 = jSONObject;
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        }
        JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[0], 56), styles.templateList);
        return jSONObject2;
    }
}
