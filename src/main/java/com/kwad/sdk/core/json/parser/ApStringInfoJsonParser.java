/*
 * Converts an ApStringInfo's single string field to and from a JSONObject. The public JsonParser
 * overrides cast the generic model and hand it to private static helpers. Reading fills value from
 * the object, and writing adds it only when it is non-empty, so an empty value round-trips as an
 * absent key.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.jshandler.ApkStatusHandler.ApStringInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.support.text.codec.ByteStringDecoder;

import org.json.JSONObject;

public final class ApStringInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // The cast throws ClassCastException for any model that is not an ApStringInfo.
        parseJson((ApStringInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeJson((ApStringInfo) model, jSONObject);
    }

    private static void parseJson(ApStringInfo apStringInfo, JSONObject jSONObject) {
        // A null object leaves the model as it was instead of clearing value.
        if (jSONObject == null) {
            return;
        }
        apStringInfo.value = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 135));
        // optString gives "" for a missing key, and a JSON null comes back as the text "null";
        // both that and a literal "null" string end up as "".
        if (JSONObject.NULL.toString().equals(apStringInfo.value)) {
            apStringInfo.value = "";
        }
    }

    private static JSONObject writeJson(ApStringInfo apStringInfo, JSONObject jSONObject) {
        // A null target gets a new object; a given object is filled in place and returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = apStringInfo.value;
        // Both null and "" are skipped, and either one reads back as "".
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 245), apStringInfo.value);
        }
        return jSONObject;
    }
}
