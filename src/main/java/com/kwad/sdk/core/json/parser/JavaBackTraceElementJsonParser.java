/*
 * Converts a JavaBackTraceElement, a declaring-class string and three boolean flags, to and from a
 * JSONObject. The JsonParser overrides cast the model and delegate to static helpers. Writing
 * includes the string only when non-empty and each flag only when true, and reading maps absent
 * keys back to "" and false, so those defaults round-trip.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.message.JavaBackTraceElement;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.support.text.codec.ByteStringDecoder;

import org.json.JSONObject;

public final class JavaBackTraceElementJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // The cast throws ClassCastException for any model that is not a JavaBackTraceElement.
        parseJson((JavaBackTraceElement) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeJson((JavaBackTraceElement) model, jSONObject);
    }

    private static void parseJson(JavaBackTraceElement javaBackTraceElement, JSONObject jSONObject) {
        // A null object leaves all four fields unchanged.
        if (jSONObject == null) {
            return;
        }
        javaBackTraceElement.mDeclaringClass = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 17));
        // A JSON null or the literal text "null" is stored as "".
        if (JSONObject.NULL.toString().equals(javaBackTraceElement.mDeclaringClass)) {
            javaBackTraceElement.mDeclaringClass = "";
        }
        // optBoolean returns false for a missing key and also accepts the strings "true" and
        // "false" in any letter case.
        javaBackTraceElement.mIsTitle = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 177));
        javaBackTraceElement.mIsCausedBy = jSONObject.optBoolean(ByteStringDecoder.decode(new byte[]{}, 187));
        javaBackTraceElement.mIsNative = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 94));
    }

    private static JSONObject writeJson(JavaBackTraceElement javaBackTraceElement, JSONObject jSONObject) {
        // A null target gets a new object; a given object is filled in place.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = javaBackTraceElement.mDeclaringClass;
        // A null or empty declaring class is left out.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 8), javaBackTraceElement.mDeclaringClass);
        }
        // Only true flags are written. A false flag is absent and parses back as false, so the
        // booleans round-trip exactly.
        if (javaBackTraceElement.mIsTitle) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 251), javaBackTraceElement.mIsTitle);
        }
        if (javaBackTraceElement.mIsCausedBy) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 250), javaBackTraceElement.mIsCausedBy);
        }
        if (javaBackTraceElement.mIsNative) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 68), javaBackTraceElement.mIsNative);
        }
        return jSONObject;
    }
}
