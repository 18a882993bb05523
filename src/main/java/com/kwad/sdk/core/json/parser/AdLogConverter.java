/*
 * Converts an AdLogBuilder to and from a JSONObject, one field at a time. parseJson hands off to
 * parseFields, which reads every field with the opt getters, so an absent key gives a default
 * value instead of an exception, and it rebuilds the two nested objects. toJson hands off to
 * writeFields, which always passes the three object fields to JsonUtils.putValue and writes each
 * other field only when it holds a non-default value, then returns the object it filled. Every key
 * string is built at call time by StringDecoder.decode or ByteStrings.decode from an empty array
 * and an integer. The class has no fields, so one instance can serve any number of builders and
 * calls in any order.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.adlog.AdLogDetails;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.JsonUtils;

import runtime.strings.codec.decoder.StringDecoder;

import org.json.JSONObject;

public final class AdLogConverter implements JsonParser<AdLogBuilder> {
    /**
     * Fills builder in place from json. builder must be non-null whenever json is non-null,
     * because parseFields writes to it right away; a null json returns at once and leaves builder
     * as it was.
     */
    @Override
    public final void parseJson(AdLogBuilder builder, JSONObject json) {
        parseFields(builder, json);
    }

    /**
     * Returns what writeFields built. That is the passed json itself when it is non-null, or a new
     * JSONObject when json is null, so callers should use the return value and not assume their
     * argument was the one filled.
     */
    @Override
    public final JSONObject toJson(AdLogBuilder builder, JSONObject json) {
        return writeFields(builder, json);
    }

    /**
     * Overwrites every listed field of target, so a key missing from json resets the field rather
     * than keeping its earlier value. An int, long or string field becomes 0, 0L or an empty
     * string, extraData becomes null, and bidPrice gets the double default noted below.
     */
    private static void parseFields(AdLogBuilder target, JSONObject json) {
        // A null json is the one input for which target keeps all its previous values, including
        // its existing adTemplate and extraInfo instances.
        if (json == null) {
            return;
        }
        // A new AdTemplate replaces any earlier one even when json has no such nested object. In
        // that case optJSONObject yields null, and that null is passed on unchanged to
        // AdTemplate.parseJson.
        target.adTemplate = new AdTemplate();
        target.adTemplate.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 120)));
        // extraData holds the nested JSONObject stored inside json itself, so later edits to that
        // nested object show through target.extraData. It is null when the key is missing or its
        // value is not a JSON object.
        target.extraData = json.optJSONObject(StringDecoder.decode(new byte[]{}, 157));
        // optInt returns 0 when the key is missing or its value cannot be turned into a number. It
        // also accepts numbers in other forms: a string "5" becomes 5, and 5.7 is cut to 5.
        target.actionType = json.optInt(ByteStrings.decode(new byte[]{}, 21));
        target.sceneType = json.optInt(ByteStrings.decode(new byte[]{}, 232));
        target.itemType = json.optInt(ByteStrings.decode(new byte[]{}, 7));
        target.pageType = json.optInt(ByteStrings.decode(new byte[]{}, 72));
        target.sourceType = json.optInt(ByteStrings.decode(new byte[]{}, 8));
        target.errorCode = json.optInt(StringDecoder.decode(new byte[]{}, 100));
        // optString returns an empty string for a missing key, but turns a stored JSON null into
        // the four-letter text "null". The check below therefore resets that text to an empty
        // string; it clears a real string value "null" the same way.
        target.errorMessage = json.optString(StringDecoder.decode(new byte[]{}, 94));
        // The same step follows each optString call in this method. It keeps every string field
        // non-null and empty when unset, which matches writeFields treating an empty string as
        // nothing to write.
        if (JSONObject.NULL.toString().equals(target.errorMessage)) {
            target.errorMessage = "";
        }
        // optLong uses the same default of 0 as optInt and narrows numbers the same way: a stored
        // 1.9 or "1.9" becomes 1L.
        target.elapsedTime = json.optLong(StringDecoder.decode(new byte[]{}, 235));
        target.retryCount = json.optInt(StringDecoder.decode(new byte[]{}, 22));
        target.costTime = json.optLong(StringDecoder.decode(new byte[]{}, 240));
        target.adnType = json.optInt(ByteStrings.decode(new byte[]{}, 198));
        target.adnName = json.optString(ByteStrings.decode(new byte[]{}, 147));
        if (JSONObject.NULL.toString().equals(target.adnName)) {
            target.adnName = "";
        }
        target.adnPosId = json.optString(ByteStrings.decode(new byte[]{}, 220));
        if (JSONObject.NULL.toString().equals(target.adnPosId)) {
            target.adnPosId = "";
        }
        target.adnRequestId = json.optString(ByteStrings.decode(new byte[]{}, 185));
        if (JSONObject.NULL.toString().equals(target.adnRequestId)) {
            target.adnRequestId = "";
        }
        target.adnPlacement = json.optString(ByteStrings.decode(new byte[]{}, 53));
        if (JSONObject.NULL.toString().equals(target.adnPlacement)) {
            target.adnPlacement = "";
        }
        // Int fields read from here on follow the optInt rule above, so a wrong type under a key
        // gives 0 just as a missing key does.
        target.adnBidType = json.optInt(StringDecoder.decode(new byte[]{}, 49));
        target.adnShowType = json.optInt(ByteStrings.decode(new byte[]{}, 16));
        target.adnMaterialType = json.optInt(ByteStrings.decode(new byte[]{}, 184));
        target.adnMaterialUrl = json.optString(ByteStrings.decode(new byte[]{}, 251));
        if (JSONObject.NULL.toString().equals(target.adnMaterialUrl)) {
            target.adnMaterialUrl = "";
        }
        target.materialCount = json.optInt(ByteStrings.decode(new byte[]{}, 243));
        target.interactionType = json.optInt(StringDecoder.decode(new byte[]{}, 111));
        target.interactionInfo = json.optString(ByteStrings.decode(new byte[]{}, 210));
        if (JSONObject.NULL.toString().equals(target.interactionInfo)) {
            target.interactionInfo = "";
        }
        target.triggerType = json.optInt(ByteStrings.decode(new byte[]{}, 29));
        target.triggerInfo = json.optString(StringDecoder.decode(new byte[]{}, 82));
        if (JSONObject.NULL.toString().equals(target.triggerInfo)) {
            target.triggerInfo = "";
        }
        target.downloadType = json.optInt(ByteStrings.decode(new byte[]{}, 173));
        target.downloadSource = json.optInt(StringDecoder.decode(new byte[]{}, 60));
        target.installStatus = json.optInt(StringDecoder.decode(new byte[]{}, 194));
        target.packageName = json.optString(StringDecoder.decode(new byte[]{}, 214));
        if (JSONObject.NULL.toString().equals(target.packageName)) {
            target.packageName = "";
        }
        target.appVersion = json.optString(ByteStrings.decode(new byte[]{}, 93));
        if (JSONObject.NULL.toString().equals(target.appVersion)) {
            target.appVersion = "";
        }
        target.loadStatus = json.optInt(ByteStrings.decode(new byte[]{}, 155));
        target.loadType = json.optInt(StringDecoder.decode(new byte[]{}, 90));
        target.loadUrl = json.optString(ByteStrings.decode(new byte[]{}, 201));
        if (JSONObject.NULL.toString().equals(target.loadUrl)) {
            target.loadUrl = "";
        }
        target.loadMessage = json.optString(ByteStrings.decode(new byte[]{}, 181));
        if (JSONObject.NULL.toString().equals(target.loadMessage)) {
            target.loadMessage = "";
        }
        target.playStatus = json.optInt(ByteStrings.decode(new byte[]{}, 10));
        target.playType = json.optInt(ByteStrings.decode(new byte[]{}, 11));
        target.playDuration = json.optLong(StringDecoder.decode(new byte[]{}, 14));
        target.videoDuration = json.optLong(StringDecoder.decode(new byte[]{}, 26));
        target.playPosition = json.optLong(ByteStrings.decode(new byte[]{}, 157));
        target.closeType = json.optInt(StringDecoder.decode(new byte[]{}, 66));
        target.closeReason = json.optInt(ByteStrings.decode(new byte[]{}, 174));
        target.downloadStatus = json.optInt(StringDecoder.decode(new byte[]{}, 214));
        target.installSource = json.optInt(ByteStrings.decode(new byte[]{}, 38));
        // extraInfo is rebuilt the way adTemplate is. A new AdLogDetails.AdLogExtraBuilder is made
        // before the nested object is read, so the previous instance is dropped even when json
        // lacks that key.
        target.extraInfo = new AdLogDetails.AdLogExtraBuilder();
        // The nested object, or null when it is missing or not an object, goes straight to the new
        // builder's own parseJson.
        target.extraInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 99)));
        target.requestType = json.optInt(StringDecoder.decode(new byte[]{}, 212));
        target.requestTime = json.optLong(StringDecoder.decode(new byte[]{}, 247));
        target.responseCode = json.optInt(StringDecoder.decode(new byte[]{}, 147));
        target.responseType = json.optInt(StringDecoder.decode(new byte[]{}, 232));
        target.renderType = json.optInt(ByteStrings.decode(new byte[]{}, 141));
        // optDouble is the only getter here whose default is not zero. A missing or non-numeric
        // value leaves bidPrice as NaN.
        target.bidPrice = json.optDouble(StringDecoder.decode(new byte[]{}, 205));
        target.bidInfo = json.optString(ByteStrings.decode(new byte[]{}, 156));
        if (JSONObject.NULL.toString().equals(target.bidInfo)) {
            target.bidInfo = "";
        }
        target.bidResult = json.optInt(ByteStrings.decode(new byte[]{}, 77));
        target.bidRank = json.optInt(StringDecoder.decode(new byte[]{}, 82));
        target.adxResult = json.optInt(StringDecoder.decode(new byte[]{}, 232));
        target.winType = json.optInt(StringDecoder.decode(new byte[]{}, 30));
        target.lossReason = json.optInt(StringDecoder.decode(new byte[]{}, 39));
        target.cacheType = json.optInt(StringDecoder.decode(new byte[]{}, 192));
        target.cacheStatus = json.optInt(ByteStrings.decode(new byte[]{}, 118));
        target.preloadType = json.optInt(StringDecoder.decode(new byte[]{}, 179));
        // preloadInfo is the last string read, and it gets the same "null" to empty-string reset
        // as the others.
        target.preloadInfo = json.optString(StringDecoder.decode(new byte[]{}, 35));
        if (JSONObject.NULL.toString().equals(target.preloadInfo)) {
            target.preloadInfo = "";
        }
    }

    /**
     * Puts entries in a fixed order through JsonUtils.putValue. It skips each int, long or double
     * equal to zero and each string that is null or empty. A builder whose other fields are all at
     * those defaults reaches only the three object putValue calls.
     */
    private static JSONObject writeFields(AdLogBuilder target, JSONObject json) {
        // A null json makes this method create the result. Otherwise entries are added to the
        // caller's object, and keys this method never writes are left as they were.
        if (json == null) {
            json = new JSONObject();
        }
        // adTemplate and extraData go to putValue with no null check, so a builder that was never
        // parsed still reaches these calls. How a null reference is stored is left to
        // JsonUtils.putValue.
        JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 113), target.adTemplate);
        JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 49), target.extraData);
        // Zero counts as unset for every int field. A field that really holds 0 therefore adds no
        // entry, the same as one that was never set.
        if (target.actionType != 0) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 43), target.actionType);
        }
        if (target.sceneType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 27), target.sceneType);
        }
        if (target.itemType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 183), target.itemType);
        }
        if (target.pageType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 158), target.pageType);
        }
        if (target.sourceType != 0) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 93), target.sourceType);
        }
        if (target.errorCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 136), target.errorCode);
        }
        // The null test comes first, so equals is never called on a null reference. An empty
        // message adds no entry, just like a null one; for example, a message parsed from a JSON
        // null became an empty string and is skipped here.
        if (target.errorMessage != null && !target.errorMessage.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 240), target.errorMessage);
        }
        // Long fields follow the same rule: 0L skips the key, and any other value, including a
        // negative one, is written.
        if (target.elapsedTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 34), target.elapsedTime);
        }
        if (target.retryCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 195), target.retryCount);
        }
        if (target.costTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 183), target.costTime);
        }
        if (target.adnType != 0) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 7), target.adnType);
        }
        // The five adn string fields below follow the same null-then-empty test. A whitespace-only
        // value such as " " is not empty and is still written.
        if (target.adnName != null && !target.adnName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 234), target.adnName);
        }
        if (target.adnPosId != null && !target.adnPosId.equals("")) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 250), target.adnPosId);
        }
        if (target.adnRequestId != null && !target.adnRequestId.equals("")) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 196), target.adnRequestId);
        }
        if (target.adnPlacement != null && !target.adnPlacement.equals("")) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 78), target.adnPlacement);
        }
        if (target.adnBidType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 122), target.adnBidType);
        }
        if (target.adnShowType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 208), target.adnShowType);
        }
        if (target.adnMaterialType != 0) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 17), target.adnMaterialType);
        }
        if (target.adnMaterialUrl != null && !target.adnMaterialUrl.equals("")) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 163), target.adnMaterialUrl);
        }
        if (target.materialCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 32), target.materialCount);
        }
        if (target.interactionType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 252), target.interactionType);
        }
        if (target.interactionInfo != null && !target.interactionInfo.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 162), target.interactionInfo);
        }
        if (target.triggerType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 250), target.triggerType);
        }
        if (target.triggerInfo != null && !target.triggerInfo.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 20), target.triggerInfo);
        }
        if (target.downloadType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 197), target.downloadType);
        }
        if (target.downloadSource != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 145), target.downloadSource);
        }
        if (target.installStatus != 0) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 40), target.installStatus);
        }
        if (target.packageName != null && !target.packageName.equals("")) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 177), target.packageName);
        }
        if (target.appVersion != null && !target.appVersion.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 69), target.appVersion);
        }
        if (target.loadStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 25), target.loadStatus);
        }
        if (target.loadType != 0) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 194), target.loadType);
        }
        if (target.loadUrl != null && !target.loadUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 29), target.loadUrl);
        }
        if (target.loadMessage != null && !target.loadMessage.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 95), target.loadMessage);
        }
        if (target.playStatus != 0) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 219), target.playStatus);
        }
        if (target.playType != 0) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 224), target.playType);
        }
        if (target.playDuration != 0) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 248), target.playDuration);
        }
        if (target.videoDuration != 0) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 95), target.videoDuration);
        }
        if (target.playPosition != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 228), target.playPosition);
        }
        if (target.closeType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 141), target.closeType);
        }
        if (target.closeReason != 0) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 174), target.closeReason);
        }
        if (target.downloadStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 35), target.downloadStatus);
        }
        if (target.installSource != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 78), target.installSource);
        }
        // Like adTemplate, extraInfo is passed with no zero or null test, whether or not
        // parseFields ever created it.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 184), target.extraInfo);
        if (target.requestType != 0) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 51), target.requestType);
        }
        if (target.requestTime != 0) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 161), target.requestTime);
        }
        if (target.responseCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 161), target.responseCode);
        }
        if (target.responseType != 0) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 73), target.responseType);
        }
        if (target.renderType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 161), target.renderType);
        }
        // The test against 0.0d skips both 0.0 and -0.0, because -0.0 == 0.0 is true in Java. Any
        // other double is written.
        if (target.bidPrice != 0.0d) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 144), target.bidPrice);
        }
        // bidInfo uses the string rule, so a bid info string left empty by the parse step adds
        // nothing.
        if (target.bidInfo != null && !target.bidInfo.equals("")) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 155), target.bidInfo);
        }
        if (target.bidResult != 0) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 113), target.bidResult);
        }
        if (target.bidRank != 0) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 236), target.bidRank);
        }
        if (target.adxResult != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 223), target.adxResult);
        }
        if (target.winType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 238), target.winType);
        }
        if (target.lossReason != 0) {
            JsonUtils.putValue(json, ByteStrings.decode(new byte[]{}, 197), target.lossReason);
        }
        if (target.cacheType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 80), target.cacheType);
        }
        if (target.cacheStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 118), target.cacheStatus);
        }
        // The last int and string checks mirror the ones above: preloadType is skipped at 0, and
        // preloadInfo is skipped when null or empty.
        if (target.preloadType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 144), target.preloadType);
        }
        if (target.preloadInfo != null && !target.preloadInfo.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 251), target.preloadInfo);
        }
        // When json was non-null this is that same instance, so a caller that kept its argument
        // sees every entry written here.
        return json;
    }
}
