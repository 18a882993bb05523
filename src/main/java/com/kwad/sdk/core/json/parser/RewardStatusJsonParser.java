/*
 * Converts StatusHandler.StatusResult, a single int status, between model and JSON. parseJson
 * reads the status with optInt, and toJson writes it only when it is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.TextDecoder;
import com.kwad.components.ad.reward.jsbridge.StatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.codec.text.StringDecoder;

import org.json.JSONObject;

public final class RewardStatusJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((StatusHandler.StatusResult) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((StatusHandler.StatusResult) jsonModel, jSONObject);
    }

    /**
     * A null source leaves status unchanged. A present object without the key sets status to 0.
     */
    private static void readFields(StatusHandler.StatusResult statusResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        statusResult.status = jSONObject.optInt(TextDecoder.decodeText(new byte[]{}, 200));
    }


    private static JSONObject writeFields(StatusHandler.StatusResult statusResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Skipping 0 keeps the output empty for the default status. For example, a fresh result
        // yields {}, while status 1 yields one entry.
        if (statusResult.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 154), statusResult.status);
        }
        return jSONObject;
    }
}
