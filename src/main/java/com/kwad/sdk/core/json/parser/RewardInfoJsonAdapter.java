/*
 * Carries the status and sub-status ints of a RewardInfoModel to and from a JSONObject. The
 * JsonParser methods cast the model and call static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.reward.status.RewardInfoModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import guard.strings.runtime.codec.impl.ByteStringDecoder;

import org.json.JSONObject;

public final class RewardInfoJsonAdapter implements JsonParser {

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((RewardInfoModel) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeFields((RewardInfoModel) model, jSONObject);
    }

    private static void parseFields(RewardInfoModel rewardInfoModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The fallback for status is built by parsing decoded text into an Integer, which throws
        // NumberFormatException if that text is not a whole number. subStatus instead falls back
        // to 0.
        rewardInfoModel.status = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 43), new Integer(ByteStringDecoder.decode(new byte[]{}, 37)).intValue());
        rewardInfoModel.subStatus = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 164));
    }

    private static JSONObject writeFields(RewardInfoModel rewardInfoModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Status is written even when 0, because a missing status reads back as the parsed default
        // rather than 0. subStatus is written only when non-zero.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 226), rewardInfoModel.status);
        if (rewardInfoModel.subStatus != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 255), rewardInfoModel.subStatus);
        }
        return jSONObject;
    }
}
