/*
 * Transfers the page id and end page id of an AdMatrixInfo.ComponentParam between the model and a
 * JSONObject. parseJson and toJson cast the model and delegate to readFields and writeFields,
 * which hold no state between calls.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.codec.decoder.ByteStringDecoder;

import org.json.JSONObject;

// Maps AdMatrixInfo.ComponentParam to and from JSON; zero values are not written.
public final class ComponentParamJsonParser implements JsonParser {
    private static void readFields(AdMatrixInfo.ComponentParam componentParam, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optLong yields 0 for a missing key or for a value it cannot read as a number, so each id
        // is always assigned once the object is non-null.
        componentParam.pageId = jSONObject.optLong(ByteStringDecoder.decodeString(new byte[]{}, 47));
        componentParam.endPageId = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 44));
    }

    private static JSONObject writeFields(AdMatrixInfo.ComponentParam componentParam, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each id is written only when nonzero; a model with both ids at 0 passed to toJson with a
        // null object comes back as a new, empty JSONObject.
        if (componentParam.pageId != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decodeString(new byte[]{}, 157), componentParam.pageId);
        }
        if (componentParam.endPageId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 100), componentParam.endPageId);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdMatrixInfo.ComponentParam) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.ComponentParam) jsonModel, jSONObject);
    }
}
