/*
 * Maps the two int fields of a CallbackStatus, an id and a status, to and from JSON. Zero serves
 * as both the read default and the "omit on write" value, so the two directions agree on it.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.jshandler.CallbackStatusHandler.CallbackStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protect.runtime.strings.codec.cipher.StringCipher;

import org.json.JSONObject;

public final class CallbackStatusJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((CallbackStatus) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((CallbackStatus) jsonModel, jSONObject);
    }

    private static void readFields(CallbackStatus callbackStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt returns 0 for a missing or non-numeric value, so an absent id and an id of 0 read
        // the same.
        callbackStatus.id = jSONObject.optInt(StringCipher.decrypt(new byte[]{}, 16));
        callbackStatus.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 147));
    }

    private static JSONObject writeFields(CallbackStatus callbackStatus, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is skipped on write to match that default: id 0 with status 5 yields an object
        // containing only the status key.
        if (callbackStatus.id != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 66), callbackStatus.id);
        }
        if (callbackStatus.status != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt(new byte[]{}, 82), callbackStatus.status);
        }
        return jSONObject;
    }
}
