/*
 * Wraps a FraudVerifyHandler.FraudVerifyData around one nested object. parseJson creates a new
 * RewardFraudVerifyRespInfo.FraudDataInfo and passes it the nested JSONObject, and toJson stores
 * that model back through JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.reward.jsbridge.FraudVerifyHandler;
import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.codec.runtime.impl.StringCodec;

import org.json.JSONObject;

public final class RewardFraudDataConverter implements JsonParser
{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        FraudVerifyHandler.FraudVerifyData fraudVerifyData = (FraudVerifyHandler.FraudVerifyData)jsonModel;
        if (jSONObject == null) return;
        // fraudInfo is replaced on every non-null input, even when the nested key is missing and
        // optJSONObject returns null. What happens with that null is decided inside
        // FraudDataInfo.parseJson.
        fraudVerifyData.fraudInfo = new RewardFraudVerifyRespInfo.FraudDataInfo();
        fraudVerifyData.fraudInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 97)));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        FraudVerifyHandler.FraudVerifyData fraudVerifyData = (FraudVerifyHandler.FraudVerifyData)jsonModel;
        JSONObject jSONObject2 = jSONObject;
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        }
        JsonUtils.putJsonModel(jSONObject2, StringCodec.decode(new byte[0], 222), fraudVerifyData.fraudInfo);
        return jSONObject2;
    }
}
