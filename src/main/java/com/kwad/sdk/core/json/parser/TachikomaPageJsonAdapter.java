/*
 * Stores a TachikomaPageModel's page data as one string entry in a JSONObject and reads it back.
 * The JsonParser methods cast the model and delegate to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaPageModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.codec.impl.ByteStringDecoder;

import org.json.JSONObject;

public final class TachikomaPageJsonAdapter implements JsonParser {

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((TachikomaPageModel) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeFields((TachikomaPageModel) model, jSONObject);
    }

    private static void parseFields(TachikomaPageModel tachikomaPageModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString yields an empty string for an absent key. A JSON null value comes back as the
        // text of JSONObject.NULL, which the next check turns into an empty string, so both cases
        // end up the same.
        tachikomaPageModel.pageData = jSONObject.optString(StringDecoder.decode(new byte[]{}, 31));
        if (JSONObject.NULL.toString().equals(tachikomaPageModel.pageData)) {
            tachikomaPageModel.pageData = "";
        }
    }

    private static JSONObject writeFields(TachikomaPageModel tachikomaPageModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = tachikomaPageModel.pageData;
        // Null or empty page data adds nothing, and the object is returned as is.
        if (str == null || str.equals("")) {
            return jSONObject;
        }
        JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 0), tachikomaPageModel.pageData);
        return jSONObject;
    }
}
