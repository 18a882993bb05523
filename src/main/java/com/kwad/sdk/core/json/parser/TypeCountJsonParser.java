/*
 * Reads and writes the two int fields, type and count, of a JsTypeInfo. Both are read with optInt,
 * so absent or non-numeric values become 0, and each is written only when it is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.TypeCountHandler.JsTypeInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import strings.runtime.core.decoding.util.StringDecoder;

import org.json.JSONObject;

public final class TypeCountJsonParser implements JsonParser{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFrom((JsTypeInfo) jsonModel, jSONObject);
    }

    private static void readFrom(JsTypeInfo jsTypeInfo, JSONObject jSONObject) {
        // A null source leaves both fields untouched.
        if (jSONObject == null) {
            return;
        }
        jsTypeInfo.type = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 227));
        jsTypeInfo.count = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 52));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeTo((JsTypeInfo) jsonModel, jSONObject);
    }

    private static JSONObject writeTo(JsTypeInfo jsTypeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = jsTypeInfo.type;
        // A type of 0 cannot be told apart from no type in the output, since both produce no
        // entry.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 77), i);
        }
        int i2 = jsTypeInfo.count;
        // Example: type 2 with count 0 gives an object holding a single entry, the one written for
        // type.
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 227), i2);
        }
        return jSONObject;
    }
}
