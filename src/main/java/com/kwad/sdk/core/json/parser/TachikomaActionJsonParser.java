/*
 * Converts TachikomaActionInfo, two strings and two integers, between the model and a JSONObject.
 * The public parseJson and toJson cast the model and delegate to readFields and writeFields, which
 * share no state. Empty or null strings and zero integers are left out on write, and on read the
 * missing keys come back as empty strings and zeros.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaActionInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.codec.decoder.ByteStringDecoder;

import org.json.JSONObject;

// Maps TachikomaActionInfo to and from JSON; default values are not written.
public final class TachikomaActionJsonParser implements JsonParser {
    /**
     * A null object returns before any field is set, so prior values, null strings included, stay
     * as they were.
     */
    private static void readFields(TachikomaActionInfo tachikomaActionInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        tachikomaActionInfo.actionUrl = jSONObject.optString(ByteStringDecoder.decodeString(new byte[]{}, 181));
        // optString yields "null" for JSON null values; store an empty string instead
        if (JSONObject.NULL.toString().equals(tachikomaActionInfo.actionUrl)) {
            tachikomaActionInfo.actionUrl = "";
        }
        // optInt maps a missing or non-numeric key to 0 for both the type and the id.
        tachikomaActionInfo.actionType = jSONObject.optInt(ByteStringDecoder.decodeString(new byte[]{}, 211));
        tachikomaActionInfo.actionId = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 23));
        // actionParams is read as text; if the JSON holds a nested object under this key,
        // optString returns that object's string form rather than the object.
        tachikomaActionInfo.actionParams = jSONObject.optString(ByteStringDecoder.decodeString(new byte[]{}, 173));
        if (JSONObject.NULL.toString().equals(tachikomaActionInfo.actionParams)) {
            tachikomaActionInfo.actionParams = "";
        }
    }

    /**
     * Writes into the caller's object or a new one and returns it; for a model with actionType 3
     * and every other field empty or 0, the result holds exactly one key.
     */
    private static JSONObject writeFields(TachikomaActionInfo tachikomaActionInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (tachikomaActionInfo.actionUrl != null && !tachikomaActionInfo.actionUrl.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decodeString(new byte[]{}, 88), tachikomaActionInfo.actionUrl);
        }
        if (tachikomaActionInfo.actionType != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decodeString(new byte[]{}, 198), tachikomaActionInfo.actionType);
        }
        if (tachikomaActionInfo.actionId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 225), tachikomaActionInfo.actionId);
        }
        if (tachikomaActionInfo.actionParams != null && !tachikomaActionInfo.actionParams.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 244), tachikomaActionInfo.actionParams);
        }
        return jSONObject;
    }

    /**
     * The model must be a TachikomaActionInfo or the cast throws ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((TachikomaActionInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((TachikomaActionInfo) jsonModel, jSONObject);
    }
}
