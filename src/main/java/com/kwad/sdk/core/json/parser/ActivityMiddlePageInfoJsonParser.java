/*
 * Converts an AdMatrixInfo.ActivityMiddlePageInfo to and from a JSONObject, carrying only its
 * showHeaderBar flag. parseJson and toJson cast the generic JsonModel and pass it to readFields
 * and writeFields, so a model of any other class throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONObject;

public final class ActivityMiddlePageInfoJsonParser implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AdMatrixInfo.ActivityMiddlePageInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.ActivityMiddlePageInfo) jsonModel, jSONObject);
    }

    private static void readFields(AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo, JSONObject jSONObject) {
        AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo2 = activityMiddlePageInfo;
        // A null source returns early and leaves showHeaderBar as it was, rather than resetting it
        // to false.
        if (jSONObject == null) {
            return;
        }
        // optBoolean gives false when the key is missing or its value is not a boolean.
        activityMiddlePageInfo2.showHeaderBar = jSONObject.optBoolean(com.chi.lp.StringDecoder.decode(new byte[]{}, 49));
    }

    private static JSONObject writeFields(AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo, JSONObject jSONObject) {
        AdMatrixInfo.ActivityMiddlePageInfo activityMiddlePageInfo2 = activityMiddlePageInfo;
        JSONObject jSONObject2 = jSONObject;
        // When the caller passes no target, a new object is created and returned, so toJson(model,
        // null) is valid.
        if (jSONObject2 == null) {
            jSONObject2 = new JSONObject();
        }
        // Only true is written, so false and an absent key mean the same thing to a reader that
        // uses optBoolean.
        if (activityMiddlePageInfo2.showHeaderBar) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject2,
                    protection.strings.runtime.helper.decoder.ByteStringDecoder.decode(new byte[]{}, 111), activityMiddlePageInfo2.showHeaderBar);
        }
        return jSONObject2;
    }
}
