/*
 * Converts an AdInfo.AdBaseInfo model to and from an org.json JSONObject through the SDK's
 * JsonParser interface. The two public entry points cast the generic model and pass it to a
 * private reader or a private writer. Both walk the same fields in the same order, and each JSON
 * key is produced at call time by StringDecoder.decode or StringCipher.decode. The reader fills
 * every field with opt* lookups, so a missing key becomes zero, false, an empty string or a fresh
 * nested model. The writer mostly emits only non-default values, so reading its output back
 * restores those defaults; a few fields are always written.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import guard.strings.runtime.codec.text.StringCipher;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdBaseInfoJsonConverter implements JsonParser {

    /**
     * Casts the generic model before parsing, so passing any JsonModel that is not an
     * AdInfo.AdBaseInfo throws ClassCastException before any field is touched.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseAdBaseInfo((AdInfo.AdBaseInfo) jsonModel, jSONObject);
    }

    /**
     * Uses the same cast as parseJson and returns whatever the writer returns: the caller's object
     * when one is given, otherwise a new one.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toAdBaseInfoJson((AdInfo.AdBaseInfo) jsonModel, jSONObject);
    }

    /**
     * A null object returns at once and leaves the model as it was. Otherwise every field is
     * reassigned, and the list and nested models get new instances, so nothing from an earlier
     * parse of the same model survives.
     */
    private static void parseAdBaseInfo(AdInfo.AdBaseInfo adBaseInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        // optLong and optInt return 0 when the key is absent or its value cannot be coerced to a
        // number, so numeric fields never keep a stale value.
        adBaseInfo.creativeId = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 252));
        adBaseInfo.adSourceType = jSONObject.optInt(StringCipher.decode(new byte[]{}, 126));
        adBaseInfo.liveStreamId = jSONObject.optString(StringDecoder.decode(new byte[]{}, 146));
        // optString returns "" for an absent key, but a JSON null comes back as the text "null".
        // This check maps it to "", and it does the same to a real string whose content is "null".
        // Each string field below repeats the pattern, so string fields are never null after
        // parsing.
        if (JSONObject.NULL.toString().equals(adBaseInfo.liveStreamId)) {
            adBaseInfo.liveStreamId = "";
        }
        adBaseInfo.roiType = jSONObject.optInt(StringCipher.decode(new byte[]{}, 45));
        adBaseInfo.liveDisplayWatchingCount = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 176));
        adBaseInfo.universeLiveType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 29));
        adBaseInfo.viewCount = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 44));
        adBaseInfo.sdkExtraData = jSONObject.optString(StringDecoder.decode(new byte[]{}, 61));
        if (JSONObject.NULL.toString().equals(adBaseInfo.sdkExtraData)) {
            adBaseInfo.sdkExtraData = "";
        }
        adBaseInfo.adDescription = jSONObject.optString(StringDecoder.decode(new byte[]{}, 121));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adDescription)) {
            adBaseInfo.adDescription = "";
        }
        adBaseInfo.installAppLabel = jSONObject.optString(StringCipher.decode(new byte[]{}, 72));
        if (JSONObject.NULL.toString().equals(adBaseInfo.installAppLabel)) {
            adBaseInfo.installAppLabel = "";
        }
        adBaseInfo.openAppLabel = jSONObject.optString(StringDecoder.decode(new byte[]{}, 82));
        if (JSONObject.NULL.toString().equals(adBaseInfo.openAppLabel)) {
            adBaseInfo.openAppLabel = "";
        }
        adBaseInfo.adMarkIcon = jSONObject.optString(StringDecoder.decode(new byte[]{}, 149));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adMarkIcon)) {
            adBaseInfo.adMarkIcon = "";
        }
        adBaseInfo.adGrayMarkIcon = jSONObject.optString(StringCipher.decode(new byte[]{}, 208));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adGrayMarkIcon)) {
            adBaseInfo.adGrayMarkIcon = "";
        }
        adBaseInfo.adSourceDescription = jSONObject.optString(StringCipher.decode(new byte[]{}, 125));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adSourceDescription)) {
            adBaseInfo.adSourceDescription = "";
        }
        adBaseInfo.adOperationType = jSONObject.optInt(StringCipher.decode(new byte[]{}, 33));
        adBaseInfo.adActionDescription = jSONObject.optString(StringCipher.decode(new byte[]{}, 7));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adActionDescription)) {
            adBaseInfo.adActionDescription = "";
        }
        adBaseInfo.adActionBarColor = jSONObject.optString(StringCipher.decode(new byte[]{}, 57));
        if (JSONObject.NULL.toString().equals(adBaseInfo.adActionBarColor)) {
            adBaseInfo.adActionBarColor = "";
        }
        adBaseInfo.adShowDuration = jSONObject.optInt(StringCipher.decode(new byte[]{}, 133));
        adBaseInfo.appName = jSONObject.optString(StringCipher.decode(new byte[]{}, 198));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appName)) {
            adBaseInfo.appName = "";
        }
        adBaseInfo.realAppName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 14));
        if (JSONObject.NULL.toString().equals(adBaseInfo.realAppName)) {
            adBaseInfo.realAppName = "";
        }
        adBaseInfo.appIconUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 3));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appIconUrl)) {
            adBaseInfo.appIconUrl = "";
        }
        adBaseInfo.appPackageName = jSONObject.optString(StringCipher.decode(new byte[]{}, 90));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appPackageName)) {
            adBaseInfo.appPackageName = "";
        }
        // optInt truncates fractional numbers, so a score sent as 4.5 is stored as 4.
        adBaseInfo.appScore = jSONObject.optInt(StringCipher.decode(new byte[]{}, 187));
        adBaseInfo.appDownloadCountDesc = jSONObject.optString(StringDecoder.decode(new byte[]{}, 197));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appDownloadCountDesc)) {
            adBaseInfo.appDownloadCountDesc = "";
        }
        adBaseInfo.appCategory = jSONObject.optString(StringDecoder.decode(new byte[]{}, 122));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appCategory)) {
            adBaseInfo.appCategory = "";
        }
        adBaseInfo.appVersion = jSONObject.optString(StringCipher.decode(new byte[]{}, 68));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appVersion)) {
            adBaseInfo.appVersion = "";
        }
        adBaseInfo.corporationName = jSONObject.optString(StringCipher.decode(new byte[]{}, 192));
        if (JSONObject.NULL.toString().equals(adBaseInfo.corporationName)) {
            adBaseInfo.corporationName = "";
        }
        // org.json coerces numeric strings, so a value sent as the string "2048" is stored as
        // 2048.
        adBaseInfo.packageSize = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 249));
        // The list is created before the array is looked up, so an absent or non-array value
        // leaves an empty list rather than null.
        adBaseInfo.appImageUrl = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 45));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // opt(i) returns the raw element, so each element must already be a String. A
                // number, nested object or JSON null makes the cast throw ClassCastException out
                // of parseJson. The fields assigned before this point keep their new values, and
                // the fields after it keep their old ones.
                adBaseInfo.appImageUrl.add((String) optJSONArray.opt(i));
            }
        }
        // A new MaterialSize replaces any previous one and receives the nested object as
        // optJSONObject returns it. That value is null when the key is missing or is not an
        // object, and how null is handled is left to MaterialSize.parseJson.
        adBaseInfo.appImageSize = new AdInfo.MaterialSize();
        adBaseInfo.appImageSize.parseJson(jSONObject.optJSONObject(StringCipher.decode(new byte[]{}, 92)));
        adBaseInfo.appDescription = jSONObject.optString(StringDecoder.decode(new byte[]{}, 84));
        if (JSONObject.NULL.toString().equals(adBaseInfo.appDescription)) {
            adBaseInfo.appDescription = "";
        }
        adBaseInfo.enableSkipAd = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 96));
        // The two-argument optInt uses the fallback only when the key is absent or not numeric.
        // The fallback is built by parsing a decoded string with new Integer, which runs on every
        // call even when the key is present, and throws NumberFormatException if that text is not
        // an integer. The next three cache fields follow the same scheme, using Long for the
        // seconds value.
        adBaseInfo.adCacheSwitch = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 149), new Integer(StringCipher.decode(new byte[]{}, 25)).intValue());
        adBaseInfo.adCacheSecond = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 126), new Long(StringCipher.decode(new byte[]{}, 152)).longValue());
        adBaseInfo.adCacheStrategy = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 176), new Integer(StringCipher.decode(new byte[]{}, 8)).intValue());
        adBaseInfo.adCacheSize = jSONObject.optInt(StringCipher.decode(new byte[]{}, 236), new Integer(StringCipher.decode(new byte[]{}, 27)).intValue());
        // The remaining numeric fields use the single-argument form and default to 0.
        adBaseInfo.adRolloutSize = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 68));
        adBaseInfo.skipSecond = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 2));
        adBaseInfo.ecpm = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 58));
        adBaseInfo.videoPlayedNS = jSONObject.optString(StringCipher.decode(new byte[]{}, 0));
        if (JSONObject.NULL.toString().equals(adBaseInfo.videoPlayedNS)) {
            adBaseInfo.videoPlayedNS = "";
        }
        adBaseInfo.videoPlayedNSConfig = jSONObject.optString(StringDecoder.decode(new byte[]{}, 208));
        if (JSONObject.NULL.toString().equals(adBaseInfo.videoPlayedNSConfig)) {
            adBaseInfo.videoPlayedNSConfig = "";
        }
        adBaseInfo.productName = jSONObject.optString(StringCipher.decode(new byte[]{}, 187));
        if (JSONObject.NULL.toString().equals(adBaseInfo.productName)) {
            adBaseInfo.productName = "";
        }
        // A new ABParams is assigned before the try, so a failed parse leaves a fresh instance,
        // never the previous one and never null. toAdBaseInfoJson relies on that when it calls
        // toJson on this field.
        adBaseInfo.mABParams = new ABParams();
        try {
            // The AB parameters travel as JSON text inside a string value, not as a nested object,
            // so they are parsed a second time. An absent key gives "" from optString, and new
            // JSONObject("") throws, which sends control to the catch.
            adBaseInfo.mABParams.parseJson(new JSONObject(jSONObject.optString(StringCipher.decode(new byte[]{}, 254))));
        } catch (Exception e) {
            // missing or malformed AB params leave the defaults in place
        }
        adBaseInfo.showUrl = jSONObject.optString(StringCipher.decode(new byte[]{}, 162));
        if (JSONObject.NULL.toString().equals(adBaseInfo.showUrl)) {
            adBaseInfo.showUrl = "";
        }
        adBaseInfo.clickUrl = jSONObject.optString(StringCipher.decode(new byte[]{}, 174));
        if (JSONObject.NULL.toString().equals(adBaseInfo.clickUrl)) {
            adBaseInfo.clickUrl = "";
        }
        adBaseInfo.convUrl = jSONObject.optString(StringCipher.decode(new byte[]{}, 88));
        if (JSONObject.NULL.toString().equals(adBaseInfo.convUrl)) {
            adBaseInfo.convUrl = "";
        }
        adBaseInfo.adAttributeType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 73));
        // Like appImageSize, this gets a new H5Config on each parse and receives null when the key
        // is missing or not an object.
        adBaseInfo.apiExpParam = new AdInfo.H5Config();
        adBaseInfo.apiExpParam.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 109)));
        adBaseInfo.taskType = jSONObject.optInt(StringCipher.decode(new byte[]{}, 107));
        adBaseInfo.campaignType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 103));
        adBaseInfo.itemType = jSONObject.optInt(StringCipher.decode(new byte[]{}, 85));
        adBaseInfo.industryFirstLevelId = jSONObject.optInt(StringCipher.decode(new byte[]{}, 130));
        // optBoolean returns false when the key is missing. Besides real booleans, org.json also
        // accepts the strings "true" and "false" in any case.
        adBaseInfo.extraClickReward = jSONObject.optBoolean(StringCipher.decode(new byte[]{}, 157));
        adBaseInfo.enableClientProofreadTime = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 128));
    }

    /**
     * Writes into the caller's object when one is given and otherwise creates one. A field skipped
     * by its default check does not remove an existing entry under its key, so a reused object can
     * keep old values for fields that are now zero, empty or false.
     */
    private static JSONObject toAdBaseInfoJson(AdInfo.AdBaseInfo adBaseInfo, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject == null ? new JSONObject() : jSONObject;
        // Numeric fields are written only when non-zero. For example, a creativeId of 0 is
        // omitted, and the reader's optLong turns the missing key back into 0, so nothing is lost.
        if (adBaseInfo.creativeId != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 156), adBaseInfo.creativeId);
        }
        if (adBaseInfo.adSourceType != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 160), adBaseInfo.adSourceType);
        }
        String str = adBaseInfo.liveStreamId;
        // String fields are written only when non-null and non-empty. Both null and "" read back
        // as "", so a null field becomes "" after a round trip.
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 209), adBaseInfo.liveStreamId);
        }
        if (adBaseInfo.roiType != 0) {
            JsonUtils.putValue(jSONObject2, StringCipher.decode(new byte[]{}, 227), adBaseInfo.roiType);
        }
        if (adBaseInfo.liveDisplayWatchingCount != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 135), adBaseInfo.liveDisplayWatchingCount);
        }
        if (adBaseInfo.universeLiveType != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 242), adBaseInfo.universeLiveType);
        }
        if (adBaseInfo.viewCount != 0) {
            JsonUtils.putValue(jSONObject2, StringCipher.decode(new byte[]{}, 207), adBaseInfo.viewCount);
        }
        String str2 = adBaseInfo.sdkExtraData;
        if (!(str2 == null || str2.equals(""))) {
            JsonUtils.putValue(jSONObject2, StringCipher.decode(new byte[]{}, 41), adBaseInfo.sdkExtraData);
        }
        String str3 = adBaseInfo.adDescription;
        if (!(str3 == null || str3.equals(""))) {
            JsonUtils.putValue(jSONObject2, StringCipher.decode(new byte[]{}, 46), adBaseInfo.adDescription);
        }
        String str4 = adBaseInfo.installAppLabel;
        if (!(str4 == null || str4.equals(""))) {
            JsonUtils.putValue(jSONObject2, StringCipher.decode(new byte[]{}, 70), adBaseInfo.installAppLabel);
        }
        String str5 = adBaseInfo.openAppLabel;
        if (!(str5 == null || str5.equals(""))) {
            JsonUtils.putValue(jSONObject2, StringCipher.decode(new byte[]{}, 100), adBaseInfo.openAppLabel);
        }
        String str6 = adBaseInfo.adMarkIcon;
        if (!(str6 == null || str6.equals(""))) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 224), adBaseInfo.adMarkIcon);
        }
        String str7 = adBaseInfo.adGrayMarkIcon;
        if (!(str7 == null || str7.equals(""))) {
            JsonUtils.putValue(jSONObject2, StringCipher.decode(new byte[]{}, 156), adBaseInfo.adGrayMarkIcon);
        }
        String str8 = adBaseInfo.adSourceDescription;
        if (!(str8 == null || str8.equals(""))) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 24), adBaseInfo.adSourceDescription);
        }
        if (adBaseInfo.adOperationType != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 229), adBaseInfo.adOperationType);
        }
        String str9 = adBaseInfo.adActionDescription;
        if (!(str9 == null || str9.equals(""))) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 214), adBaseInfo.adActionDescription);
        }
        String str10 = adBaseInfo.adActionBarColor;
        if (!(str10 == null || str10.equals(""))) {
            JsonUtils.putValue(jSONObject2, StringCipher.decode(new byte[]{}, 117), adBaseInfo.adActionBarColor);
        }
        if (adBaseInfo.adShowDuration != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 116), adBaseInfo.adShowDuration);
        }
        String str11 = adBaseInfo.appName;
        if (!(str11 == null || str11.equals(""))) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 120), adBaseInfo.appName);
        }
        String str12 = adBaseInfo.realAppName;
        if (!(str12 == null || str12.equals(""))) {
            JsonUtils.putValue(jSONObject2, StringCipher.decode(new byte[]{}, 139), adBaseInfo.realAppName);
        }
        String str13 = adBaseInfo.appIconUrl;
        if (!(str13 == null || str13.equals(""))) {
            JsonUtils.putValue(jSONObject2, StringCipher.decode(new byte[]{}, 125), adBaseInfo.appIconUrl);
        }
        String str14 = adBaseInfo.appPackageName;
        if (!(str14 == null || str14.equals(""))) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 223), adBaseInfo.appPackageName);
        }
        if (adBaseInfo.appScore != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 198), adBaseInfo.appScore);
        }
        String str15 = adBaseInfo.appDownloadCountDesc;
        if (!(str15 == null || str15.equals(""))) {
            JsonUtils.putValue(jSONObject2, StringCipher.decode(new byte[]{}, 129), adBaseInfo.appDownloadCountDesc);
        }
        String str16 = adBaseInfo.appCategory;
        if (!(str16 == null || str16.equals(""))) {
            JsonUtils.putValue(jSONObject2, StringCipher.decode(new byte[]{}, 230), adBaseInfo.appCategory);
        }
        String str17 = adBaseInfo.appVersion;
        if (!(str17 == null || str17.equals(""))) {
            JsonUtils.putValue(jSONObject2, StringCipher.decode(new byte[]{}, 10), adBaseInfo.appVersion);
        }
        String str18 = adBaseInfo.corporationName;
        if (!(str18 == null || str18.equals(""))) {
            JsonUtils.putValue(jSONObject2, StringCipher.decode(new byte[]{}, 167), adBaseInfo.corporationName);
        }
        if (adBaseInfo.packageSize != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 38), adBaseInfo.packageSize);
        }
        // The image URL list is passed to putValue without an emptiness check. After
        // parseAdBaseInfo it is never null, so even an empty list reaches the output.
        JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 194), adBaseInfo.appImageUrl);
        // The nested size model is handed to putJsonModel unconditionally, matching the reader,
        // which always builds one.
        JsonUtils.putJsonModel(jSONObject2, StringDecoder.decode(new byte[]{}, 69), adBaseInfo.appImageSize);
        String str19 = adBaseInfo.appDescription;
        if (!(str19 == null || str19.equals(""))) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 128), adBaseInfo.appDescription);
        }
        if (adBaseInfo.enableSkipAd != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 203), adBaseInfo.enableSkipAd);
        }
        // The four cache settings are written even when zero. Otherwise a zero would be missing on
        // the next read and replaced by the reader's parsed fallback instead of staying 0.
        JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 173), adBaseInfo.adCacheSwitch);
        JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 143), adBaseInfo.adCacheSecond);
        JsonUtils.putValue(jSONObject2, StringCipher.decode(new byte[]{}, 223), adBaseInfo.adCacheStrategy);
        JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 53), adBaseInfo.adCacheSize);
        // The remaining numeric fields go back to the skip-when-zero rule.
        if (adBaseInfo.adRolloutSize != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 131), adBaseInfo.adRolloutSize);
        }
        if (adBaseInfo.skipSecond != 0) {
            JsonUtils.putValue(jSONObject2, StringCipher.decode(new byte[]{}, 129), adBaseInfo.skipSecond);
        }
        if (adBaseInfo.ecpm != 0) {
            JsonUtils.putValue(jSONObject2, StringCipher.decode(new byte[]{}, 66), adBaseInfo.ecpm);
        }
        String str20 = adBaseInfo.videoPlayedNS;
        if (!(str20 == null || str20.equals(""))) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 32), adBaseInfo.videoPlayedNS);
        }
        String str21 = adBaseInfo.videoPlayedNSConfig;
        if (!(str21 == null || str21.equals(""))) {
            JsonUtils.putValue(jSONObject2, StringCipher.decode(new byte[]{}, 50), adBaseInfo.videoPlayedNSConfig);
        }
        String str22 = adBaseInfo.productName;
        if (!(str22 == null || str22.equals(""))) {
            JsonUtils.putValue(jSONObject2, StringCipher.decode(new byte[]{}, 181), adBaseInfo.productName);
        }
        // The AB parameters are serialized to text and stored as a string, mirroring the reader's
        // second parse. mABParams must be non-null or this line throws NullPointerException; any
        // model filled by parseAdBaseInfo meets that requirement.
        JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 5), adBaseInfo.mABParams.toJson().toString());
        String str23 = adBaseInfo.showUrl;
        if (!(str23 == null || str23.equals(""))) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 214), adBaseInfo.showUrl);
        }
        String str24 = adBaseInfo.clickUrl;
        if (!(str24 == null || str24.equals(""))) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 185), adBaseInfo.clickUrl);
        }
        String str25 = adBaseInfo.convUrl;
        if (!(str25 == null || str25.equals(""))) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 168), adBaseInfo.convUrl);
        }
        if (adBaseInfo.adAttributeType != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 209), adBaseInfo.adAttributeType);
        }
        // The H5 config model is written unconditionally, like the image size model.
        JsonUtils.putJsonModel(jSONObject2, StringDecoder.decode(new byte[]{}, 231), adBaseInfo.apiExpParam);
        if (adBaseInfo.taskType != 0) {
            JsonUtils.putValue(jSONObject2, StringCipher.decode(new byte[]{}, 27), adBaseInfo.taskType);
        }
        if (adBaseInfo.campaignType != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 4), adBaseInfo.campaignType);
        }
        if (adBaseInfo.itemType != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 181), adBaseInfo.itemType);
        }
        if (adBaseInfo.industryFirstLevelId != 0) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decode(new byte[]{}, 13), adBaseInfo.industryFirstLevelId);
        }
        // Boolean flags are written only when true; an omitted flag reads back as false through
        // optBoolean.
        if (adBaseInfo.extraClickReward) {
            JsonUtils.putValue(jSONObject2, StringCipher.decode(new byte[]{}, 8), adBaseInfo.extraClickReward);
        }
        if (adBaseInfo.enableClientProofreadTime) {
            JsonUtils.putValue(jSONObject2, StringCipher.decode(new byte[]{}, 176), adBaseInfo.enableClientProofreadTime);
        }
        // Returns the same instance that was filled, which lets callers chain this call or ignore
        // the result when they supplied the object.
        return jSONObject2;
    }
}
