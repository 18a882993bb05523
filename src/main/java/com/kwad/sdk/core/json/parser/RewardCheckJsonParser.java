/*
 * Moves the single boolean of a FlagHandler.FlagData between the model and a JSONObject, with
 * parseJson and toJson casting the model and delegating to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.reward.jsbridge.FlagHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.codec.decoder.ByteStringDecoder;

import org.json.JSONObject;

// Maps FlagHandler.FlagData to and from JSON; the flag is only written when set.
public final class RewardCheckJsonParser implements JsonParser {
    private static void readFields(FlagHandler.FlagData flagData, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optBoolean returns false when the key is missing or its value cannot be read as a
        // boolean; a null object skips this and keeps the current value.
        flagData.enabled = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 33));
    }

    private static JSONObject writeFields(FlagHandler.FlagData flagData, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only true is written; false leaves the key out, and readFields maps the missing key back
        // to false, so both values survive a round trip.
        if (flagData.enabled) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decodeString(new byte[]{}, 112), flagData.enabled);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((FlagHandler.FlagData) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((FlagHandler.FlagData) jsonModel, jSONObject);
    }
}
