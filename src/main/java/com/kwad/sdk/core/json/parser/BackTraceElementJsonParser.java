/*
 * Converts a crash BackTraceElement to and from a JSONObject. parseJson and toJson cast the
 * generic model and pass it to two static helpers. The reader fills six fields with org.json opt
 * getters. The writer adds only the fields whose value differs from what an absent key reads as:
 * empty strings, zeros and false are omitted.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.message.BackTraceElement;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.runtime.codec.table.decoder.IndexedStringDecoder;

import org.json.JSONObject;

public final class BackTraceElementJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if any other model type is passed, and toJson has the
        // same precondition.
        parseFields((BackTraceElement) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((BackTraceElement) jsonModel, jSONObject);
    }

    private static void parseFields(BackTraceElement backTraceElement, JSONObject jSONObject) {
        // A null source leaves every field of the element as it was.
        if (jSONObject == null) {
            return;
        }
        backTraceElement.mLine = jSONObject.optString(IndexedStringDecoder.decode(new byte[]{}, 53));
        // org.json returns a JSON null through optString as the text of JSONObject.NULL, "null",
        // so that text is mapped to an empty string; a missing key already yields an empty string.
        if (JSONObject.NULL.toString().equals(backTraceElement.mLine)) {
            backTraceElement.mLine = "";
        }
        backTraceElement.mMethodName = jSONObject.optString(IndexedStringDecoder.decode(new byte[]{}, 40));
        if (JSONObject.NULL.toString().equals(backTraceElement.mMethodName)) {
            backTraceElement.mMethodName = "";
        }
        backTraceElement.mFileName = jSONObject.optString(IndexedStringDecoder.decode(new byte[]{}, 127));
        if (JSONObject.NULL.toString().equals(backTraceElement.mFileName)) {
            backTraceElement.mFileName = "";
        }
        backTraceElement.mLineNumber = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 25));
        backTraceElement.mIndex = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 245));
        backTraceElement.mNeedClustering = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 130));
    }

    private static JSONObject writeFields(BackTraceElement backTraceElement, JSONObject jSONObject) {
        if (jSONObject == null) {
            // With no target object a fresh one is created, so callers may pass null and use the
            // returned object.
            jSONObject = new JSONObject();
        }
        if (backTraceElement.mLine != null && !backTraceElement.mLine.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 219), backTraceElement.mLine);
        }
        if (backTraceElement.mMethodName != null && !backTraceElement.mMethodName.equals("")) {
            JsonUtils.putValue(jSONObject, IndexedStringDecoder.decode(new byte[]{}, 198), backTraceElement.mMethodName);
        }
        if (backTraceElement.mFileName != null && !backTraceElement.mFileName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 60), backTraceElement.mFileName);
        }
        // A line number of 0 is omitted, since optLong gives 0 for an absent key anyway; for
        // example, an element with mLineNumber 0 adds no entry here.
        if (backTraceElement.mLineNumber != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 99), backTraceElement.mLineNumber);
        }
        if (backTraceElement.mIndex != 0) {
            JsonUtils.putValue(jSONObject, IndexedStringDecoder.decode(new byte[]{}, 173), backTraceElement.mIndex);
        }
        if (backTraceElement.mNeedClustering) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 138), backTraceElement.mNeedClustering);
        }
        return jSONObject;
    }
}
