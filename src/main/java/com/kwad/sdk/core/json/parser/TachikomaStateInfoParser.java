/*
 * Reads and writes the single enabled flag of a TachikomaStateInfo: parseJson and toJson cast the
 * model and delegate to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaStateInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import protect.strings.codec.text.decode.TextDecoder;

public final class TachikomaStateInfoParser implements JsonParser {
    private static void readFields(TachikomaStateInfo stateInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing key or a value that is not boolean-like reads as false.
        stateInfo.enabled = json.optBoolean(TextDecoder.decode(new byte[]{}, 40));
    }

    private static JSONObject writeFields(TachikomaStateInfo stateInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only true is written; false produces no entry, which reads back as false through
        // optBoolean's default.
        if (stateInfo.enabled) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 34), stateInfo.enabled);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((TachikomaStateInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((TachikomaStateInfo) model, json);
    }
}
