/*
 * Copies four string fields between a CommercialInfo model and a JSONObject in both directions,
 * behind the generic JsonParser interface. The public parseJson and toJson only cast the model and
 * hand off to the private static fromJson and toJson, so passing any other model type fails with a
 * ClassCastException. Reading sets every field and turns a missing key into an empty string.
 * Writing adds a key only for a non-empty field, so an empty field writes no key and reads back as
 * an empty string.
 */
package com.kwad.sdk.core.json.parser;

import app.strings.codec.runtime.core.StringDecoder;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CommercialInfoHandler implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((CommercialInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((CommercialInfo) jsonModel, jSONObject);
    }

    private static void fromJson(CommercialInfo commercialInfo, JSONObject jSONObject) {
        // A null object leaves the model untouched, so it keeps whatever field values it already
        // held.
        if (jSONObject == null) {
            return;
        }
        commercialInfo.sessionId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 241));
        // optString gives the text "null" when the key maps to JSON null, and this maps it back to
        // empty; a real string "null" is cleared the same way. The next three fields follow the
        // same pattern.
        if (JSONObject.NULL.toString().equals(commercialInfo.sessionId)) {
            commercialInfo.sessionId = "";
        }
        commercialInfo.traceId = jSONObject.optString(ByteStrings.decode(new byte[]{}, 209));
        if (JSONObject.NULL.toString().equals(commercialInfo.traceId)) {
            commercialInfo.traceId = "";
        }
        commercialInfo.userId = jSONObject.optString(ByteStrings.decode(new byte[]{}, 88));
        if (JSONObject.NULL.toString().equals(commercialInfo.userId)) {
            commercialInfo.userId = "";
        }
        commercialInfo.deviceId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 170));
        if (JSONObject.NULL.toString().equals(commercialInfo.deviceId)) {
            commercialInfo.deviceId = "";
        }
    }

    private static JSONObject toJson(CommercialInfo commercialInfo, JSONObject jSONObject) {
        // With no target object a new one is built; otherwise the keys are added to the caller's
        // object, and that same object is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = commercialInfo.sessionId;
        // Null and empty both skip the key; for example, a sessionId of "" writes nothing.
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 1), commercialInfo.sessionId);
        }
        String str2 = commercialInfo.traceId;
        if (!(str2 == null || str2.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 248), commercialInfo.traceId);
        }
        String str3 = commercialInfo.userId;
        if (!(str3 == null || str3.equals(""))) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 0), commercialInfo.userId);
        }
        String str4 = commercialInfo.deviceId;
        if (!(str4 == null || str4.equals(""))) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 187), commercialInfo.deviceId);
        }
        return jSONObject;
    }
}
