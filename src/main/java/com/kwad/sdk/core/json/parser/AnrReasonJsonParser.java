/*
 * Reads and writes the three text fields of an AnrReason: a tag, a short message and a long
 * message. The reader takes each through optString and turns a JSON null into "". The writer adds
 * only non-empty values, so parsing and then writing drops fields that were missing or empty.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.model.message.AnrReason;
import com.kwad.sdk.utils.JsonUtils;

import protect.runtime.strings.codec.cipher.StringCipher;

import org.json.JSONObject;

public final class AnrReasonJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Throws ClassCastException if the model passed in is not an AnrReason.
        readFields((AnrReason) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AnrReason) jsonModel, jSONObject);
    }

    private static void readFields(AnrReason anrReason, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString returns "" for a missing key and the check below also maps JSON null to "", so
        // after a read none of these fields is null.
        anrReason.mTag = jSONObject.optString(StringDecoder.decode(new byte[]{}, 241));
        // optString returns the text "null" for a JSON null; store an empty string instead
        if (JSONObject.NULL.toString().equals(anrReason.mTag)) {
            anrReason.mTag = "";
        }
        anrReason.mShortMsg = jSONObject.optString(StringDecoder.decode(new byte[]{}, 95));
        if (JSONObject.NULL.toString().equals(anrReason.mShortMsg)) {
            anrReason.mShortMsg = "";
        }
        anrReason.mLongMsg = jSONObject.optString(StringDecoder.decode(new byte[]{}, 78));
        if (JSONObject.NULL.toString().equals(anrReason.mLongMsg)) {
            anrReason.mLongMsg = "";
        }
    }

    private static JSONObject writeFields(AnrReason anrReason, JSONObject jSONObject) {
        // The given object is extended in place; a new one is made only when the caller passes
        // null.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = anrReason.mTag;
        // Each message is written only when non-null and non-empty; for example mTag "" and
        // mShortMsg "x" give an object holding just the short-message key.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 153), anrReason.mTag);
        }
        String str2 = anrReason.mShortMsg;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 243), anrReason.mShortMsg);
        }
        String str3 = anrReason.mLongMsg;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 6), anrReason.mLongMsg);
        }
        return jSONObject;
    }
}
