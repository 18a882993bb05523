/*
 * Copies the ad style configuration between a JSON object and an AdInfo.AdStyleConfInfo model, in
 * both directions. parseJson reads each scalar with the opt getters, so a missing or mistyped key
 * falls back to 0, false or an explicit default, and it hands two sub-objects to the nested
 * models' own parseJson. toJson writes the same fields back, leaves out most that hold 0 or false,
 * and passes the nested models to JsonUtils.putModel. The parser keeps no fields of its own, so
 * one instance can serve many models.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import stringcrypt.runtime.codec.impl.decoder.StringDecoder;

import org.json.JSONObject;

public final class AdStyleConfInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast comes before the null check, so a model of another type throws
        // ClassCastException even when the JSON is null.
        AdInfo.AdStyleConfInfo adStyleConfInfo = (AdInfo.AdStyleConfInfo) jsonModel;
        // A null source leaves every field of the model as it was, including the nested objects.
        if (jSONObject == null) {
            return;
        }
        // The default is parsed from a decimal string by new Integer(...) on every call, even when
        // the key is present, and a string that is not a valid int would throw
        // NumberFormatException here. optInt returns that default when the key is missing or its
        // value cannot be read as a number.
        adStyleConfInfo.fullScreenSkipShowTime = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 44), new Integer(StringDecoder.decode(new byte[]{}, 57)).intValue());
        adStyleConfInfo.rewardSkipConfirmSwitch = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 123), new Integer(StringDecoder.decode(new byte[]{}, 60)).intValue());
        // optLong with no default yields 0 for a missing key, and toJson leaves out 0, so a 0
        // value round-trips as an absent key.
        adStyleConfInfo.closeDelaySeconds = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 187));
        adStyleConfInfo.playableCloseSeconds = jSONObject.optLong(com.chi.lp.StringDecoder.decode(new byte[]{}, 6));
        adStyleConfInfo.rewardVideoInteractSwitch = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 19));
        // A fresh nested model is assigned before parsing and replaces any earlier one, so this
        // field is set even when the sub-object is absent and optJSONObject passes null.
        adStyleConfInfo.adShowVideoH5Info = new AdInfo.AdShowVideoH5Info();
        adStyleConfInfo.adShowVideoH5Info.parseJson(jSONObject.optJSONObject(com.chi.lp.StringDecoder.decode(new byte[]{}, 72)));
        adStyleConfInfo.adPushSwitch = jSONObject.optBoolean(com.chi.lp.StringDecoder.decode(new byte[]{}, 102));
        adStyleConfInfo.adPushShowAfterTime = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 197));
        // Like the two scalars above, this one is read with an explicit default; these three are
        // the scalars that toJson writes without a zero check.
        adStyleConfInfo.adPushIntervalTime = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 199), new Integer(com.chi.lp.StringDecoder.decode(new byte[]{}, 125)).intValue());
        adStyleConfInfo.nativeAdInfo = new AdInfo.NativeAdInfo();
        adStyleConfInfo.nativeAdInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 206)));
        adStyleConfInfo.useNativeForOuterLiveAd = jSONObject.optBoolean(com.chi.lp.StringDecoder.decode(new byte[]{}, 140));
        adStyleConfInfo.adPushDownloadJumpType = jSONObject.optInt(com.chi.lp.StringDecoder.decode(new byte[]{}, 217));
        adStyleConfInfo.actionBarType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 194));
        adStyleConfInfo.endCardType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 91));
        adStyleConfInfo.confirmCardType = jSONObject.optInt(com.chi.lp.StringDecoder.decode(new byte[]{}, 161));
        adStyleConfInfo.innerAdType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 42));
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        JSONObject jSONObject2;
        AdInfo.AdStyleConfInfo adStyleConfInfo = (AdInfo.AdStyleConfInfo) jsonModel;
        // Given a target object, the keys are added to it in place; a null target gets a fresh
        // JSONObject.
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        } else {
            jSONObject2 = jSONObject;
        }
        // Written unconditionally, unlike the later scalars, matching the fields that parseJson
        // reads with an explicit default.
        JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 147), adStyleConfInfo.fullScreenSkipShowTime);
        JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 3), adStyleConfInfo.rewardSkipConfirmSwitch);
        // Zero counts as unset here: the key is left out, and parseJson's optLong returns 0 for a
        // missing key anyway.
        if (adStyleConfInfo.closeDelaySeconds != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 59), adStyleConfInfo.closeDelaySeconds);
        }
        if (adStyleConfInfo.playableCloseSeconds != 0) {
            JsonUtils.putValue(jSONObject2, com.chi.lp.StringDecoder.decode(new byte[]{}, 112), adStyleConfInfo.playableCloseSeconds);
        }
        // Booleans are written only when true, because optBoolean yields false for a missing key.
        if (adStyleConfInfo.rewardVideoInteractSwitch) {
            JsonUtils.putValue(jSONObject2, com.chi.lp.StringDecoder.decode(new byte[]{}, 37), adStyleConfInfo.rewardVideoInteractSwitch);
        }
        JsonUtils.putModel(jSONObject2, StringDecoder.decode(new byte[]{}, 147), adStyleConfInfo.adShowVideoH5Info);
        if (adStyleConfInfo.adPushSwitch) {
            JsonUtils.putValue(jSONObject2, com.chi.lp.StringDecoder.decode(new byte[]{}, 173), adStyleConfInfo.adPushSwitch);
        }
        if (adStyleConfInfo.adPushShowAfterTime != 0) {
            JsonUtils.putValue(jSONObject2, com.chi.lp.StringDecoder.decode(new byte[]{}, 232), adStyleConfInfo.adPushShowAfterTime);
        }
        JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 146), adStyleConfInfo.adPushIntervalTime);
        JsonUtils.putModel(jSONObject2, StringDecoder.decode(new byte[]{}, 9), adStyleConfInfo.nativeAdInfo);
        if (adStyleConfInfo.useNativeForOuterLiveAd) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 26), adStyleConfInfo.useNativeForOuterLiveAd);
        }
        if (adStyleConfInfo.adPushDownloadJumpType != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 128), adStyleConfInfo.adPushDownloadJumpType);
        }
        if (adStyleConfInfo.actionBarType != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 217), adStyleConfInfo.actionBarType);
        }
        if (adStyleConfInfo.endCardType != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 126), adStyleConfInfo.endCardType);
        }
        if (adStyleConfInfo.confirmCardType != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 180), adStyleConfInfo.confirmCardType);
        }
        if (adStyleConfInfo.innerAdType != 0) {
            JsonUtils.putValue(jSONObject2, com.chi.lp.StringDecoder.decode(new byte[]{}, 226), adStyleConfInfo.innerAdType);
        }
        // Returns the caller's object, now holding the added keys, when one was passed, or the new
        // object otherwise.
        return jSONObject2;
    }
}
