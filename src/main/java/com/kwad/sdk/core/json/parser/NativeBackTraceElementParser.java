/*
 * Converts the mBuildId and mPc strings of a NativeBackTraceElement to and from JSON. parseJson
 * and toJson cast the model and delegate to readFields and writeFields. Reading normalizes absent
 * or null values to empty strings, and writing leaves empty values out.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.message.NativeBackTraceElement;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeBackTraceElementParser implements JsonParser {
    private static void readFields(NativeBackTraceElement nativeBackTraceElement, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing key gives an empty string from optString, and a JSON null gives the text
        // "null", which the check below also turns into an empty string.
        nativeBackTraceElement.mBuildId = json.optString(StringDecoder.decode(new byte[]{}, 50));
        if (JSONObject.NULL.toString().equals(nativeBackTraceElement.mBuildId)) {
            nativeBackTraceElement.mBuildId = "";
        }
        nativeBackTraceElement.mPc = json.optString(StringDecoder.decode(new byte[]{}, 254));
        if (JSONObject.NULL.toString().equals(nativeBackTraceElement.mPc)) {
            nativeBackTraceElement.mPc = "";
        }
    }

    private static JSONObject writeFields(NativeBackTraceElement nativeBackTraceElement, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty strings are both skipped, so an element with both fields empty writes an
        // empty object, and reading that back gives two empty strings, not nulls.
        if (nativeBackTraceElement.mBuildId != null && !nativeBackTraceElement.mBuildId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 72), nativeBackTraceElement.mBuildId);
        }
        if (nativeBackTraceElement.mPc != null && !nativeBackTraceElement.mPc.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 8), nativeBackTraceElement.mPc);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((NativeBackTraceElement) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((NativeBackTraceElement) model, json);
    }
}
