/*
 * Maps the message string of a MessageHandler.MessageInfo to and from JSON: parseJson and toJson
 * cast the model and delegate to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.MessageHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import protect.strings.codec.text.decode.TextDecoder;

public final class MessageInfoParser implements JsonParser {
    private static void readFields(MessageHandler.MessageInfo messageInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // An absent key and a JSON null both end up as an empty string, because optString defaults
        // to empty and the text "null" is replaced below.
        messageInfo.message = json.optString(TextDecoder.decode(new byte[]{}, 115));
        if (JSONObject.NULL.toString().equals(messageInfo.message)) {
            messageInfo.message = "";
        }
    }

    private static JSONObject writeFields(MessageHandler.MessageInfo messageInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Empty or null messages are left out, so a model with no message serializes to an empty
        // object.
        if (messageInfo.message != null && !messageInfo.message.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 21), messageInfo.message);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((MessageHandler.MessageInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((MessageHandler.MessageInfo) model, json);
    }
}
