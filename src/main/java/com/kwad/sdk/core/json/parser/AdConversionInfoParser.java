/*
 * Maps an AdInfo.AdConversionInfo model to and from a JSONObject, one field at a time. parseJson
 * reads each field with the org.json opt getters, so a missing key gives an empty string, 0,
 * false, or a fallback number parsed from a decoded string. It also rebuilds the deeplink list and
 * the two nested models as fresh instances. toJson writes the fields back but leaves out null or
 * empty strings, zero numbers and false flags, which parseJson turns back into the same defaults.
 * Fields with an explicit parse fallback, the list and the nested models are written on every
 * call, and every key comes from a decode call rather than a literal.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import stringguard.runtime.support.codec.core.EncodedStrings;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields, so one instance can serve any number of models and calls.
 */
public final class AdConversionInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast runs before the null check, so a model of another type throws
        // ClassCastException even when the JSON is null.
        AdInfo.AdConversionInfo adConversionInfo = (AdInfo.AdConversionInfo) jsonModel;
        // With no JSON the model is left exactly as it was, and no field is reset.
        if (jSONObject == null) {
            return;
        }
        adConversionInfo.h5Url = jSONObject.optString(StringDecoder.decode(new byte[]{}, 204));
        // optString returns the text "null" for a JSON null value; for example {key: null} gives
        // "null", which is reset here to "", the same result as a missing key.
        if (JSONObject.NULL.toString().equals(adConversionInfo.h5Url)) {
            adConversionInfo.h5Url = "";
        }
        // A missing or non-numeric value reads as 0.
        adConversionInfo.h5Type = jSONObject.optInt(EncodedStrings.decode(new byte[]{}, 71));
        adConversionInfo.deeplinkUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 121));
        if (JSONObject.NULL.toString().equals(adConversionInfo.deeplinkUrl)) {
            adConversionInfo.deeplinkUrl = "";
        }
        // A fresh list replaces any earlier one, so parsing again never appends to old entries,
        // and a missing key leaves an empty list rather than null.
        adConversionInfo.deeplinkConf = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(EncodedStrings.decode(new byte[]{}, 41));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo = new AdInfo.AdConversionInfo.DeeplinkItemInfo();
                // optJSONObject gives null for an element that is not an object, yet an item is
                // still created and added, so the list gets one entry per array element.
                deeplinkItemInfo.parseJson(optJSONArray.optJSONObject(i));
                adConversionInfo.deeplinkConf.add(deeplinkItemInfo);
            }
        }
        adConversionInfo.deeplinkExtra = jSONObject.optString(StringDecoder.decode(new byte[]{}, 22));
        if (JSONObject.NULL.toString().equals(adConversionInfo.deeplinkExtra)) {
            adConversionInfo.deeplinkExtra = "";
        }
        adConversionInfo.adExt = jSONObject.optString(EncodedStrings.decode(new byte[]{}, 57));
        if (JSONObject.NULL.toString().equals(adConversionInfo.adExt)) {
            adConversionInfo.adExt = "";
        }
        // Missing flags read as false, which is also the value toJson leaves out.
        adConversionInfo.appSecondConfirmationSwitch = jSONObject.optBoolean(EncodedStrings.decode(new byte[]{}, 241));
        adConversionInfo.h5SecondConfirmationSwitch = jSONObject.optBoolean(EncodedStrings.decode(new byte[]{}, 63));
        adConversionInfo.appDownloadUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 215));
        if (JSONObject.NULL.toString().equals(adConversionInfo.appDownloadUrl)) {
            adConversionInfo.appDownloadUrl = "";
        }
        adConversionInfo.marketUrl = jSONObject.optString(EncodedStrings.decode(new byte[]{}, 114));
        if (JSONObject.NULL.toString().equals(adConversionInfo.marketUrl)) {
            adConversionInfo.marketUrl = "";
        }
        adConversionInfo.supportThirdDownload = jSONObject.optInt(EncodedStrings.decode(new byte[]{}, 197));
        // The fallback is built by parsing a decoded string with the Integer constructor before
        // optInt runs, so it is computed on every call whether or not the key is present.
        adConversionInfo.retryH5TimeStep = jSONObject.optInt(EncodedStrings.decode(new byte[]{}, 205), new Integer(EncodedStrings.decode(new byte[]{}, 199)).intValue());
        adConversionInfo.playableUrl = jSONObject.optString(EncodedStrings.decode(new byte[]{}, 171));
        if (JSONObject.NULL.toString().equals(adConversionInfo.playableUrl)) {
            adConversionInfo.playableUrl = "";
        }
        // A new instance is assigned even when the key is missing, so this field is never null
        // after parsing; the nested parseJson may then receive null.
        adConversionInfo.playableStyleInfo = new AdInfo.PlayableStyleInfo();
        adConversionInfo.playableStyleInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 85)));
        adConversionInfo.liveServiceToken = jSONObject.optString(StringDecoder.decode(new byte[]{}, 52));
        if (JSONObject.NULL.toString().equals(adConversionInfo.liveServiceToken)) {
            adConversionInfo.liveServiceToken = "";
        }
        adConversionInfo.liveVisitorId = jSONObject.optLong(EncodedStrings.decode(new byte[]{}, 108));
        adConversionInfo.smallAppJumpInfo = new AdInfo.SmallAppJumpInfo();
        // Same rule as playableStyleInfo: the field always gets a fresh instance, whatever the
        // JSON holds.
        adConversionInfo.smallAppJumpInfo.parseJson(jSONObject.optJSONObject(EncodedStrings.decode(new byte[]{}, 232)));
        adConversionInfo.webUriSourceType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 86));
        adConversionInfo.callbackUrl = jSONObject.optString(EncodedStrings.decode(new byte[]{}, 196));
        if (JSONObject.NULL.toString().equals(adConversionInfo.callbackUrl)) {
            adConversionInfo.callbackUrl = "";
        }
        adConversionInfo.callbackUrlInfo = jSONObject.optString(StringDecoder.decode(new byte[]{}, 197));
        if (JSONObject.NULL.toString().equals(adConversionInfo.callbackUrlInfo)) {
            adConversionInfo.callbackUrlInfo = "";
        }
        adConversionInfo.blockCallbackIfSpam = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 155));
        adConversionInfo.needDeeplinkReplaceAdapta = jSONObject.optBoolean(EncodedStrings.decode(new byte[]{}, 208));
        adConversionInfo.interceptH5JumpAppMkt = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 237));
        adConversionInfo.interceptH5JumpTimeOut = jSONObject.optInt(EncodedStrings.decode(new byte[]{}, 78), new Integer(StringDecoder.decode(new byte[]{}, 119)).intValue());
        adConversionInfo.h5DeeplinkLimitedTimeMs = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 236), new Integer(EncodedStrings.decode(new byte[]{}, 40)).intValue());
        adConversionInfo.playableDeeplinkLimitedTimeMs = jSONObject.optInt(EncodedStrings.decode(new byte[]{}, 216), new Integer(EncodedStrings.decode(new byte[]{}, 110)).intValue());
        adConversionInfo.isSupportKeepPlaying = jSONObject.optBoolean(EncodedStrings.decode(new byte[]{}, 137));
        // Same pattern as retryH5TimeStep, with a long fallback built through the Long
        // constructor.
        adConversionInfo.keepPlayingBackOffTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 148), new Long(EncodedStrings.decode(new byte[]{}, 137)).longValue());
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Same cast-first rule as parseJson.
        AdInfo.AdConversionInfo adConversionInfo = (AdInfo.AdConversionInfo) jsonModel;
        // A JSONObject passed in is filled in place and returned; a new one is made only when the
        // argument is null.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty strings are left out, and parseJson maps the missing key back to "".
        if (adConversionInfo.h5Url != null && !adConversionInfo.h5Url.equals("")) {
            JsonUtils.putValue(jSONObject, EncodedStrings.decode(new byte[]{}, 24), adConversionInfo.h5Url);
        }
        // Zero is left out because optInt returns 0 for a missing key.
        if (adConversionInfo.h5Type != 0) {
            JsonUtils.putValue(jSONObject, EncodedStrings.decode(new byte[]{}, 255), adConversionInfo.h5Type);
        }
        if (adConversionInfo.deeplinkUrl != null && !adConversionInfo.deeplinkUrl.equals("")) {
            JsonUtils.putValue(jSONObject, EncodedStrings.decode(new byte[]{}, 187), adConversionInfo.deeplinkUrl);
        }
        // The list is written on every call, whether or not it is empty.
        JsonUtils.putValue(jSONObject, EncodedStrings.decode(new byte[]{}, 210), adConversionInfo.deeplinkConf);
        if (adConversionInfo.deeplinkExtra != null && !adConversionInfo.deeplinkExtra.equals("")) {
            JsonUtils.putValue(jSONObject, EncodedStrings.decode(new byte[]{}, 112), adConversionInfo.deeplinkExtra);
        }
        if (adConversionInfo.adExt != null && !adConversionInfo.adExt.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 161), adConversionInfo.adExt);
        }
        // Only true is written, and a missing flag parses back as false.
        if (adConversionInfo.appSecondConfirmationSwitch) {
            JsonUtils.putValue(jSONObject, EncodedStrings.decode(new byte[]{}, 217), adConversionInfo.appSecondConfirmationSwitch);
        }
        if (adConversionInfo.h5SecondConfirmationSwitch) {
            JsonUtils.putValue(jSONObject, EncodedStrings.decode(new byte[]{}, 180), adConversionInfo.h5SecondConfirmationSwitch);
        }
        if (adConversionInfo.appDownloadUrl != null && !adConversionInfo.appDownloadUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 210), adConversionInfo.appDownloadUrl);
        }
        if (adConversionInfo.marketUrl != null && !adConversionInfo.marketUrl.equals("")) {
            JsonUtils.putValue(jSONObject, EncodedStrings.decode(new byte[]{}, 27), adConversionInfo.marketUrl);
        }
        if (adConversionInfo.supportThirdDownload != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 201), adConversionInfo.supportThirdDownload);
        }
        // Written on every call: parseJson uses its fallback when this key is missing, so leaving
        // out a 0 here would turn it into that fallback on the next parse.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 66), adConversionInfo.retryH5TimeStep);
        if (adConversionInfo.playableUrl != null && !adConversionInfo.playableUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 125), adConversionInfo.playableUrl);
        }
        // Nested models go through putJsonModel, not putValue, and are written on every call.
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(new byte[]{}, 53), adConversionInfo.playableStyleInfo);
        if (adConversionInfo.liveServiceToken != null && !adConversionInfo.liveServiceToken.equals("")) {
            JsonUtils.putValue(jSONObject, EncodedStrings.decode(new byte[]{}, 109), adConversionInfo.liveServiceToken);
        }
        // A zero id is not written, and optLong reads the missing key back as 0.
        if (adConversionInfo.liveVisitorId != 0) {
            JsonUtils.putValue(jSONObject, EncodedStrings.decode(new byte[]{}, 244), adConversionInfo.liveVisitorId);
        }
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(new byte[]{}, 130), adConversionInfo.smallAppJumpInfo);
        if (adConversionInfo.webUriSourceType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 242), adConversionInfo.webUriSourceType);
        }
        if (adConversionInfo.callbackUrl != null && !adConversionInfo.callbackUrl.equals("")) {
            JsonUtils.putValue(jSONObject, EncodedStrings.decode(new byte[]{}, 194), adConversionInfo.callbackUrl);
        }
        if (adConversionInfo.callbackUrlInfo != null && !adConversionInfo.callbackUrlInfo.equals("")) {
            JsonUtils.putValue(jSONObject, EncodedStrings.decode(new byte[]{}, 128), adConversionInfo.callbackUrlInfo);
        }
        if (adConversionInfo.blockCallbackIfSpam) {
            JsonUtils.putValue(jSONObject, EncodedStrings.decode(new byte[]{}, 148), adConversionInfo.blockCallbackIfSpam);
        }
        if (adConversionInfo.needDeeplinkReplaceAdapta) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 246), adConversionInfo.needDeeplinkReplaceAdapta);
        }
        if (adConversionInfo.interceptH5JumpAppMkt) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 94), adConversionInfo.interceptH5JumpAppMkt);
        }
        // These three, and keepPlayingBackOffTime below, are parsed with explicit fallbacks, so
        // they are always written for the same reason as retryH5TimeStep.
        JsonUtils.putValue(jSONObject, EncodedStrings.decode(new byte[]{}, 61), adConversionInfo.interceptH5JumpTimeOut);
        JsonUtils.putValue(jSONObject, EncodedStrings.decode(new byte[]{}, 201), adConversionInfo.h5DeeplinkLimitedTimeMs);
        JsonUtils.putValue(jSONObject, EncodedStrings.decode(new byte[]{}, 103), adConversionInfo.playableDeeplinkLimitedTimeMs);
        if (adConversionInfo.isSupportKeepPlaying) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 137), adConversionInfo.isSupportKeepPlaying);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 236), adConversionInfo.keepPlayingBackOffTime);
        return jSONObject;
    }
}
