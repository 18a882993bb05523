/*
 * Maps a FraudDataInfo's boolean fraud flag and integer code to and from a JSONObject; parseJson
 * and toJson cast the model and delegate to private static helpers, and a null input object makes
 * parsing a no-op while serialization starts a fresh object.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import encoded.strings.codec.text.decoder.TextDecoder;

import org.json.JSONObject;

public final class FraudDataInfoParser  implements JsonParser {

    private static void parseFraudDataInfo(RewardFraudVerifyRespInfo.FraudDataInfo fraudDataInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean gives false and optInt gives 0 when a key is absent, so both fields are
        // reassigned on every parse of a non-null object.
        fraudDataInfo.fraud = json.optBoolean(TextDecoder.decode(new byte[]{}, 115));
        fraudDataInfo.code = json.optInt(TextDecoder.decode(new byte[]{}, 137));
    }

    private static JSONObject toFraudDataJson(RewardFraudVerifyRespInfo.FraudDataInfo fraudDataInfo , JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        boolean fraud = fraudDataInfo.fraud;
        // Only true is written; false and a zero code are omitted since they are what parsing
        // returns for missing keys.
        if (fraud) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 76), fraud);
        }
        int code = fraudDataInfo.code;
        if (code != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 61), code);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFraudDataInfo((RewardFraudVerifyRespInfo.FraudDataInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toFraudDataJson((RewardFraudVerifyRespInfo.FraudDataInfo) model, json);
    }
}
