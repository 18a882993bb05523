/*
 * Converts a RewardPayload's payload string to and from a JSONObject. parseJson and toJson cast
 * the model to RewardPayload, so passing another JsonModel type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.status.RewardVerifyJsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.ObfuscatedHelper.StringDecoder.StringDecoder;

import org.json.JSONObject;

public final class RewardPageInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((RewardVerifyJsHandler.RewardPayload) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((RewardVerifyJsHandler.RewardPayload) jsonModel, jsonObject);
    }

    private static void readFields(RewardVerifyJsHandler.RewardPayload rewardPayload, JSONObject jsonObject) {
        if (jsonObject != null) {
            // The payload is read as text: if the key holds a nested object, optString returns its
            // JSON string form. A missing key or a JSON null gives an empty string.
            rewardPayload.payload = jsonObject.optString(com.chi.lp.StringDecoder.decode(new byte[0], 172));
            if (JSONObject.NULL.toString().equals(rewardPayload.payload)) {
                rewardPayload.payload = "";
            }
        }
    }

    private static JSONObject writeFields(RewardVerifyJsHandler.RewardPayload rewardPayload, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only a non-empty payload is written. The object passed in is filled in place, or a new
        // one is created when it is null.
        if (!(rewardPayload.payload == null || rewardPayload.payload.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 230), rewardPayload.payload);
        }
        return jsonObject;
    }
}
