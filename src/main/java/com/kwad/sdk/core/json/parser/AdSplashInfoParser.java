/*
 * Reads splash-ad display settings from a JSONObject into an AdInfo.AdSplashInfo and writes them
 * back out, serving as the JsonParser for that model. Both public methods cast the generic
 * JsonModel and hand it to a private static worker, so passing any other model type throws
 * ClassCastException. Every JSON key and several fallback numbers come from decode calls given a
 * byte array and an index, not from literals. Reading fills fields in place, while writing adds
 * keys to a caller-supplied object or a new one and skips most fields left at zero or empty.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.strings.codec.runtime.impl.EncodedStrings;

import org.json.JSONObject;

public final class AdSplashInfoParser implements JsonParser {
    @Override // com.kwad.sdk.core.JsonParser
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseSplashInfo((AdInfo.AdSplashInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonParser
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toSplashJson((AdInfo.AdSplashInfo) jsonModel, json);
    }

    /**
     * A null object leaves the model untouched; otherwise every field below is overwritten, so a
     * value already on the model is lost even when its key is absent.
     */
    private static void parseSplashInfo(AdInfo.AdSplashInfo adSplashInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Default values are themselves stored as encoded strings and parsed to int.
        adSplashInfo.logoPosition = json.optInt(EncodedStrings.decode(new byte[]{}, 46), new Integer(EncodedStrings.decode(new byte[]{}, 135)).intValue());
        adSplashInfo.mute = json.optInt(StringDecoder.decode(new byte[]{}, 68), new Integer(EncodedStrings.decode(new byte[]{}, 129)).intValue());
        // No fallback is passed here, so an absent or non-numeric key yields 0, as it does for the
        // other single-argument optInt calls below.
        adSplashInfo.skipType = json.optInt(EncodedStrings.decode(new byte[]{}, 185));
        adSplashInfo.skipTips = json.optString(StringDecoder.decode(new byte[]{}, 217));
        // A JSON null value reaches optString as the NULL sentinel and comes back as its text
        // form, so this comparison turns it into an empty string, which toSplashJson then treats
        // as unset.
        if (JSONObject.NULL.toString().equals(adSplashInfo.skipTips)) {
            adSplashInfo.skipTips = "";
        }
        adSplashInfo.speakerMuteIconUrl = json.optString(StringDecoder.decode(new byte[]{}, 151));
        if (JSONObject.NULL.toString().equals(adSplashInfo.speakerMuteIconUrl)) {
            adSplashInfo.speakerMuteIconUrl = "";
        }
        adSplashInfo.speakerIconUrl = json.optString(EncodedStrings.decode(new byte[]{}, 146));
        if (JSONObject.NULL.toString().equals(adSplashInfo.speakerIconUrl)) {
            adSplashInfo.speakerIconUrl = "";
        }
        adSplashInfo.imageDisplaySecond = json.optInt(StringDecoder.decode(new byte[]{}, 248), new Integer(EncodedStrings.decode(new byte[]{}, 221)).intValue());
        adSplashInfo.videoDisplaySecond = json.optInt(EncodedStrings.decode(new byte[]{}, 234), new Integer(StringDecoder.decode(new byte[]{}, 30)).intValue());
        adSplashInfo.countdownShow = json.optInt(StringDecoder.decode(new byte[]{}, 245));
        adSplashInfo.fullScreenClickSwitch = json.optInt(EncodedStrings.decode(new byte[]{}, 169));
        adSplashInfo.skipButtonPosition = json.optInt(StringDecoder.decode(new byte[]{}, 55));
        adSplashInfo.splashShowClickButtonSwitch = json.optInt(EncodedStrings.decode(new byte[]{}, 185), new Integer(StringDecoder.decode(new byte[]{}, 11)).intValue());
        adSplashInfo.skipSecond = json.optInt(StringDecoder.decode(new byte[]{}, 14));
        adSplashInfo.impressionStatisticalChangeSwitch = json.optBoolean(StringDecoder.decode(new byte[]{}, 22));
        // optDouble yields NaN rather than 0 for an absent or non-numeric key, and because NaN !=
        // 0.0d is true, such a value is passed to putValue when serialising.
        adSplashInfo.impressionLimitSize = json.optDouble(StringDecoder.decode(new byte[]{}, 8));
        // A fresh CutRuleInfo replaces any earlier one on every call, and it parses whatever
        // optJSONObject returns, which is null when the key is missing or does not hold an object.
        adSplashInfo.cutRuleInfo = new AdInfo.CutRuleInfo();
        adSplashInfo.cutRuleInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 28)));
    }

    /**
     * Returns the object it wrote to: the caller's json when one is given, otherwise a new one, so
     * the result can be nested into a larger object.
     */
    private static JSONObject toSplashJson(AdInfo.AdSplashInfo adSplashInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // logoPosition, mute, both display durations and splashShowClickButtonSwitch are written
        // unconditionally; the other numeric and boolean fields are skipped at 0 or false, and a
        // reader using optInt without a fallback gets that same 0 for an absent key.
        JsonUtils.putValue(json, EncodedStrings.decode(new byte[]{}, 1), adSplashInfo.logoPosition);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 108), adSplashInfo.mute);
        if (adSplashInfo.skipType != 0) {
            JsonUtils.putValue(json, EncodedStrings.decode(new byte[]{}, 83), adSplashInfo.skipType);
        }
        String skipTips = adSplashInfo.skipTips;
        // Null and empty strings are both omitted, and since the parse side maps a JSON null to
        // "", neither case produces a key here.
        if (skipTips != null && !skipTips.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 116), adSplashInfo.skipTips);
        }
        String speakerMuteIconUrl = adSplashInfo.speakerMuteIconUrl;
        if (speakerMuteIconUrl != null && !speakerMuteIconUrl.equals("")) {
            JsonUtils.putValue(json, EncodedStrings.decode(new byte[]{}, 253), adSplashInfo.speakerMuteIconUrl);
        }
        String speakerIconUrl = adSplashInfo.speakerIconUrl;
        if (speakerIconUrl != null && !speakerIconUrl.equals("")) {
            JsonUtils.putValue(json, EncodedStrings.decode(new byte[]{}, 255), adSplashInfo.speakerIconUrl);
        }
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 225), adSplashInfo.imageDisplaySecond);
        JsonUtils.putValue(json, EncodedStrings.decode(new byte[]{}, 127), adSplashInfo.videoDisplaySecond);
        if (adSplashInfo.countdownShow != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 86), adSplashInfo.countdownShow);
        }
        if (adSplashInfo.fullScreenClickSwitch != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 86), adSplashInfo.fullScreenClickSwitch);
        }
        if (adSplashInfo.skipButtonPosition != 0) {
            JsonUtils.putValue(json, EncodedStrings.decode(new byte[]{}, 217), adSplashInfo.skipButtonPosition);
        }
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 218), adSplashInfo.splashShowClickButtonSwitch);
        if (adSplashInfo.skipSecond != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 174), adSplashInfo.skipSecond);
        }
        if (adSplashInfo.impressionStatisticalChangeSwitch) {
            JsonUtils.putValue(json, EncodedStrings.decode(new byte[]{}, 231), adSplashInfo.impressionStatisticalChangeSwitch);
        }
        if (adSplashInfo.impressionLimitSize != 0.0d) {
            JsonUtils.putValue(json, EncodedStrings.decode(new byte[]{}, 168), adSplashInfo.impressionLimitSize);
        }
        // cutRuleInfo is handed to putModel even when it is null, leaving that case to JsonUtils.
        JsonUtils.putModel(json, EncodedStrings.decode(new byte[]{}, 32), adSplashInfo.cutRuleInfo);
        return json;
    }
}
