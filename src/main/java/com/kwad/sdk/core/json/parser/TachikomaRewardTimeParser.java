/*
 * Converts the rewardTime integer of a RewardTime model to and from a JSONObject, with parseJson
 * and toJson casting the model before delegating.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.RewardTime;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import encoded.strings.codec.text.decoder.TextDecoder;

import org.json.JSONObject;

public final class TachikomaRewardTimeParser  implements JsonParser {

    private static void parseRewardTime(RewardTime rewardTime, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt returns 0 when the entry is missing or cannot be read as a number.
        rewardTime.rewardTime = json.optInt(TextDecoder.decode(new byte[]{}, 11));
    }

    private static JSONObject toRewardTimeJson(RewardTime rewardTime, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int time = rewardTime.rewardTime;
        // A zero time is omitted, because parsing an absent key gives 0 anyway; any other value,
        // such as 30, is written as is.
        if (time != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 198), time);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseRewardTime((RewardTime) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toRewardTimeJson((RewardTime) model, json);
    }
}
