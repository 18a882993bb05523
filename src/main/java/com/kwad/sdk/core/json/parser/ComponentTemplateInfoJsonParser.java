/*
 * Carries the single page id of an AdMatrixInfo.ComponentTemplateInfo between the model and a
 * JSONObject, with parseJson and toJson casting the model and delegating to readFields and
 * writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.codec.decoder.ByteStringDecoder;

import org.json.JSONObject;

// Maps AdMatrixInfo.ComponentTemplateInfo to and from JSON; a zero page id is not written.
public final class ComponentTemplateInfoJsonParser implements JsonParser {
    /**
     * With a null object the existing pageId is kept; otherwise optLong sets it, using 0 when the
     * key is missing.
     */
    private static void readFields(AdMatrixInfo.ComponentTemplateInfo componentTemplateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        componentTemplateInfo.pageId = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 171));
    }

    /**
     * A null target gets a new JSONObject; with pageId 0 that object is returned without entries,
     * while an id such as 42 adds exactly one entry.
     */
    private static JSONObject writeFields(AdMatrixInfo.ComponentTemplateInfo componentTemplateInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (componentTemplateInfo.pageId != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decodeString(new byte[]{}, 44), componentTemplateInfo.pageId);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdMatrixInfo.ComponentTemplateInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.ComponentTemplateInfo) jsonModel, jSONObject);
    }
}
