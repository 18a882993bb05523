/*
 * Maps an AdInfo.CallBackStrategyInfo to and from JSON: two millisecond timings with decoded
 * non-zero defaults, and two on/off switches. The timings are always written, while a switch is
 * written only when true. A missing switch reads back as false.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.runtime.codec.text.decoder.ByteStringDecoder;

import org.json.JSONObject;

public final class CallBackStrategyInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        AdInfo.CallBackStrategyInfo callBackStrategyInfo = (AdInfo.CallBackStrategyInfo) jsonModel;
        if (jsonObject == null) {
            return;
        }
        // The default comes from a decoded string that new Integer parses on each call, before
        // optInt runs. A string that is not a decimal integer would throw NumberFormatException
        // here even when the key is present.
        callBackStrategyInfo.impressionCheckMs = jsonObject.optInt(ByteStringDecoder.decode(new byte[]{}, 55), new Integer(StringDecoder.decode(new byte[]{}, 22)).intValue());
        callBackStrategyInfo.callBackAdvanceMs = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 60), new Integer(StringDecoder.decode(new byte[]{}, 194)).intValue());
        // An absent or non-boolean switch reads as false.
        callBackStrategyInfo.serverCheckSwitch = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 144));
        callBackStrategyInfo.rewardAdvanceSwitch = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 72));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        AdInfo.CallBackStrategyInfo callBackStrategyInfo = (AdInfo.CallBackStrategyInfo) jsonModel;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Both timings are put unconditionally, zero included. Parsing a missing key gives the
        // decoded default, not 0.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 72), callBackStrategyInfo.impressionCheckMs);
        JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 31), callBackStrategyInfo.callBackAdvanceMs);
        if (callBackStrategyInfo.serverCheckSwitch) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 227), callBackStrategyInfo.serverCheckSwitch);
        }
        if (callBackStrategyInfo.rewardAdvanceSwitch) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 252), callBackStrategyInfo.rewardAdvanceSwitch);
        }
        return jsonObject;
    }
}
