/*
 * Moves the single message string of a MessageData between the model and a JSONObject. parseJson
 * and toJson cast the model and delegate to the private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.MessageData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;

import org.json.JSONObject;

import protection.strings.runtime.codec.impl.StringCodec;

public final class MessageDataJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseMessageData((MessageData) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return toJsonMessageData((MessageData) model, jSONObject);
    }

    private static void parseMessageData(MessageData messageData, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        messageData.message = jSONObject.optString(StringCodec.decode(new byte[]{}, 235));
        // optString turns an explicit JSON null into the text "null", so that text becomes "". A
        // real message reading "null" is cleared the same way.
        if (JSONObject.NULL.toString().equals(messageData.message)) {
            messageData.message = "";
        }
    }

    private static JSONObject toJsonMessageData(MessageData messageData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty messages are skipped. When jSONObject was null, the caller gets back a
        // new object with no keys.
        if (messageData.message != null && !messageData.message.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 177), messageData.message);
        }
        return jSONObject;
    }
}
