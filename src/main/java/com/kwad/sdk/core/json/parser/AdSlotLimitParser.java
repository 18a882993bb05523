/*
 * Maps a CloseResult model to and from a JSONObject holding two integer fields, type and seconds,
 * each under a key decoded at run time. parseJson and toJson only cast the generic model and hand
 * it to the private read and write helpers. Passing any other JsonModel subtype therefore throws
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.jsbridge.AutoCloseController.CloseResult;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protect.runtime.strings.helper.decoder.IndexedStringDecoder;

import org.json.JSONObject;

public final class AdSlotLimitParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readAdSlotLimit((CloseResult) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeAdSlotLimit((CloseResult) jsonModel, jSONObject);
    }

    private static void readAdSlotLimit(CloseResult closeResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt yields 0 when the key is absent or not numeric, so a partial object leaves that
        // field at 0.
        closeResult.type = jSONObject.optInt(IndexedStringDecoder.decode(new byte[0], 80));
        closeResult.seconds = jSONObject.optInt(IndexedStringDecoder.decode(new byte[0], 85));
    }

    private static JSONObject writeAdSlotLimit(CloseResult closeResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is treated as unset and omitted; a reader using optInt on an absent key also gets
        // 0.
        if (closeResult.type != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 83), closeResult.type);
        }
        if (closeResult.seconds != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 168), closeResult.seconds);
        }
        return jSONObject;
    }
}
