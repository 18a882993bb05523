/*
 * Converts AdInfo.AdRewardInfo between fields and JSON for the JsonParser interface, with each
 * public method casting the model and calling a static helper. Parsing reads two timing ints with
 * fallback defaults, a landing-page int and two switches. It also rebuilds two nested strategy
 * objects, which parse their own sub-objects. Writing always emits both timing ints and both
 * nested objects, but leaves out the landing-page value when it is 0 and each switch when it is
 * false.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;

import protect.strings.runtime.cipher.decode.TextDecoder;

import org.json.JSONObject;

/**
 * Reads and writes the fields of {@link AdInfo.AdRewardInfo} from and to JSON.
 */
public final class AdRewardInfoJsonParser implements JsonParser {
    private static void parseFields(AdInfo.AdRewardInfo adRewardInfo, JSONObject jsonObject) {
        // Nothing changes when there is no JSON to read.
        if (jsonObject == null) {
            return;
        }
        // The fallback text is parsed with new Integer on every call and used only when the key is
        // missing or its value is not a number.
        adRewardInfo.skipShowTime = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 75), new Integer(StringDecoder.decode(new byte[]{}, 187)).intValue());
        adRewardInfo.rewardTime = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 11), new Integer(StringDecoder.decode(new byte[]{}, 244)).intValue());
        // optInt and optBoolean give 0 and false for missing or mistyped values, which are exactly
        // the values buildJson omits for these three fields.
        adRewardInfo.showLandingPage = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 8));
        adRewardInfo.rewardVideoEndCardSwitch = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 35));
        adRewardInfo.recommendAggregateSwitch = jsonObject.optBoolean(TextDecoder.decode(new byte[]{}, 53));
        // Fresh nested objects replace earlier ones before each parses its own sub-object, which
        // is null when the key is absent or not an object.
        adRewardInfo.callBackStrategyInfo = new AdInfo.CallBackStrategyInfo();
        adRewardInfo.callBackStrategyInfo.parseJson(jsonObject.optJSONObject(TextDecoder.decode(new byte[]{}, 65)));
        adRewardInfo.rewardFraudVerifyInfo = new AdInfo.RewardFraudVerifyInfo();
        adRewardInfo.rewardFraudVerifyInfo.parseJson(jsonObject.optJSONObject(TextDecoder.decode(new byte[]{}, 1)));
    }

    private static JSONObject buildJson(AdInfo.AdRewardInfo adRewardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // These two are written unconditionally, so a time of 0 still appears in the output.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 71), adRewardInfo.skipShowTime);
        com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 222), adRewardInfo.rewardTime);
        if (adRewardInfo.showLandingPage != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 229), adRewardInfo.showLandingPage);
        }
        if (adRewardInfo.rewardVideoEndCardSwitch) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 68), adRewardInfo.rewardVideoEndCardSwitch);
        }
        if (adRewardInfo.recommendAggregateSwitch) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 193), adRewardInfo.recommendAggregateSwitch);
        }
        com.kwad.sdk.utils.JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 169), adRewardInfo.callBackStrategyInfo);
        com.kwad.sdk.utils.JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[]{}, 158), adRewardInfo.rewardFraudVerifyInfo);
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // A model of another type fails the cast with ClassCastException.
        parseFields((AdInfo.AdRewardInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((AdInfo.AdRewardInfo) jsonModel, jsonObject);
    }
}
