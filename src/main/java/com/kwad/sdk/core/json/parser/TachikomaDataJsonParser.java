/*
 * Moves a TachikomaDataInfo's single data string between the model and a JSONObject. The
 * JsonParser overrides cast the model and delegate to static helpers. Writing adds data only when
 * it is non-empty, and reading turns a missing key or a JSON null into "".
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaDataInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.support.text.codec.ByteStringDecoder;

import org.json.JSONObject;

public final class TachikomaDataJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // The cast throws ClassCastException for any model that is not a TachikomaDataInfo.
        parseJson((TachikomaDataInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeJson((TachikomaDataInfo) model, jSONObject);
    }

    private static void parseJson(TachikomaDataInfo tachikomaDataInfo, JSONObject jSONObject) {
        // A null object leaves data as it was instead of clearing it.
        if (jSONObject == null) {
            return;
        }
        tachikomaDataInfo.data = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 170));
        // optString renders a JSON null as the text "null", which is replaced with "" here.
        if (JSONObject.NULL.toString().equals(tachikomaDataInfo.data)) {
            tachikomaDataInfo.data = "";
        }
    }

    private static JSONObject writeJson(TachikomaDataInfo tachikomaDataInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // A null target gets a new object; otherwise keys are added to the caller's object.
            jSONObject = new JSONObject();
        }
        String str = tachikomaDataInfo.data;
        // Both null and "" are skipped, and either one reads back as "".
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 122), tachikomaDataInfo.data);
        }
        return jSONObject;
    }
}
