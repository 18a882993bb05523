/*
 * Converts a DrawViewStatus to and from a JSONObject through the JsonParser interface, where
 * parseJson and toJson cast the generic model and pass it to the private static parse and
 * serialize helpers. Parsing copies an int status and a boolean visible flag. Serializing writes
 * only the fields that differ from their defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.draw.view.model.DrawViewStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.codec.impl.StringDecryptor;

import org.json.JSONObject;

public final class DrawViewStatusJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parse((DrawViewStatus) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return serialize((DrawViewStatus) jsonModel, jsonObject);
    }

    /**
     * With a null object the model is left as it was. Otherwise a missing or unreadable key sets
     * status to 0 and visible to false, because those are the optInt and optBoolean fallbacks.
     */
    private static void parse(DrawViewStatus drawViewStatus, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        drawViewStatus.status = jsonObject.optInt(StringDecryptor.decode(new byte[]{}, 240));
        drawViewStatus.visible = jsonObject.optBoolean(StringDecryptor.decode(new byte[]{}, 112));
    }

    private static JSONObject serialize(DrawViewStatus drawViewStatus, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Status 0 and visible false are left out, so a model at both defaults yields an empty
        // object.
        if (drawViewStatus.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decode(new byte[]{}, 194), drawViewStatus.status);
        }
        if (drawViewStatus.visible) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 76), drawViewStatus.visible);
        }
        return jsonObject;
    }
}
