/*
 * Converts RewardMonitorInfo objects to and from org.json JSONObjects through the JsonParser
 * interface. parseJson and toJson only cast the model and pass it to two private static helpers,
 * which share no state. Reading copies every key into its field with opt getters, so a missing key
 * becomes 0, false or an empty string. Writing emits only the fields that differ from those
 * defaults. Each key name is computed at call time by a StringCodec or StringDecoder call with a
 * numeric argument.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.reward.monitor.RewardMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.codec.StringCodec;

import org.json.JSONObject;

/**
 * Holds no fields, so one instance can be reused across models and calls.
 */
public final class RewardMonitorInfoJsonParser implements JsonParser {

    /**
     * Fills the given model in place. A model that is not a RewardMonitorInfo fails the cast with
     * a ClassCastException before any field is read.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFromJson((RewardMonitorInfo) model, json);
    }

    /**
     * Serializes the model into json, or into a new object when json is null, and returns
     * whichever object received the values.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((RewardMonitorInfo) model, json);
    }

    /**
     * Overwrites every field of obj in a fixed order. A key absent from json therefore resets its
     * field to the default rather than keeping the old value.
     */
    private static void readFromJson(RewardMonitorInfo obj, JSONObject json) {
        // A null source leaves obj untouched. An empty JSONObject, by contrast, resets every
        // field.
        if (json == null) {
            return;
        }
        // optInt yields 0 when the key is missing or its value cannot be coerced to a number, for
        // example a non-numeric string.
        obj.loadType = json.optInt(StringCodec.decode(new byte[]{}, 185));
        obj.loadStatus = json.optInt(StringCodec.decode(new byte[]{}, 214));
        obj.adCount = json.optInt(StringCodec.decode(new byte[]{}, 242));
        // Durations, sizes and ids go through optLong, so values above Integer.MAX_VALUE are kept.
        // A missing key gives 0L.
        obj.loadDataDuration = json.optLong(StringCodec.decode(new byte[]{}, 48));
        obj.downloadDuration = json.optLong(StringDecoder.decode(new byte[]{}, 172));
        obj.totalDuration = json.optLong(StringDecoder.decode(new byte[]{}, 201));
        obj.downloadType = json.optInt(StringCodec.decode(new byte[]{}, 149));
        obj.downloadSize = json.optLong(StringCodec.decode(new byte[]{}, 54));
        obj.creativeId = json.optLong(StringCodec.decode(new byte[]{}, 147));
        obj.videoUrl = json.optString(StringCodec.decode(new byte[]{}, 111));
        // optString returns the text "null" for an explicit JSON null. This maps it to "" so
        // callers see the same value as for a missing key. A literal string "null" is also turned
        // into "".
        if (JSONObject.NULL.toString().equals(obj.videoUrl)) {
            obj.videoUrl = "";
        }
        obj.videoDuration = json.optLong(StringDecoder.decode(new byte[]{}, 41));
        obj.dataLoadInterval = json.optLong(StringCodec.decode(new byte[]{}, 241));
        obj.dataDownloadInterval = json.optLong(StringCodec.decode(new byte[]{}, 102));
        obj.adSceneType = json.optInt(StringCodec.decode(new byte[]{}, 103));
        obj.renderDuration = json.optLong(StringDecoder.decode(new byte[]{}, 147));
        obj.currentDuration = json.optLong(StringCodec.decode(new byte[]{}, 238));
        obj.pageStatus = json.optInt(StringDecoder.decode(new byte[]{}, 56));
        // Applies the same null-to-empty mapping as for videoUrl. Every string field read here is
        // normalised this way.
        obj.subStage = json.optString(StringDecoder.decode(new byte[]{}, 122));
        if (JSONObject.NULL.toString().equals(obj.subStage)) {
            obj.subStage = "";
        }
        obj.launchFrom = json.optString(StringCodec.decode(new byte[]{}, 17));
        if (JSONObject.NULL.toString().equals(obj.launchFrom)) {
            obj.launchFrom = "";
        }
        obj.rewardType = json.optInt(StringDecoder.decode(new byte[]{}, 251));
        obj.taskType = json.optInt(StringCodec.decode(new byte[]{}, 72));
        obj.taskStep = json.optInt(StringDecoder.decode(new byte[]{}, 3));
        // Read as a long like creativeId. A fractional JSON number is truncated by optLong, so
        // 12.9 becomes 12.
        obj.posId = json.optLong(StringCodec.decode(new byte[]{}, 160));
        obj.materialType = json.optInt(StringDecoder.decode(new byte[]{}, 196));
        obj.materialRenderType = json.optString(StringCodec.decode(new byte[]{}, 72));
        if (JSONObject.NULL.toString().equals(obj.materialRenderType)) {
            obj.materialRenderType = "";
        }
        obj.operationType = json.optInt(StringCodec.decode(new byte[]{}, 243));
        obj.tkRenderType = json.optInt(StringDecoder.decode(new byte[]{}, 174));
        obj.callbackType = json.optString(StringDecoder.decode(new byte[]{}, 63));
        if (JSONObject.NULL.toString().equals(obj.callbackType)) {
            obj.callbackType = "";
        }
        // optBoolean yields false when the key is missing or when the value is neither a boolean
        // nor a "true"/"false" string.
        obj.enableRewardLayoutOptimise = json.optBoolean(StringCodec.decode(new byte[]{}, 146));
        obj.enableFullscreenLayoutOptimise = json.optBoolean(StringDecoder.decode(new byte[]{}, 30));
        obj.rewardTaskType = json.optInt(StringCodec.decode(new byte[]{}, 234));
        obj.fraudVerifyType = json.optInt(StringCodec.decode(new byte[]{}, 229));
        obj.fraudVerifyCode = json.optInt(StringDecoder.decode(new byte[]{}, 175));
        obj.interceptReason = json.optString(StringDecoder.decode(new byte[]{}, 77));
        if (JSONObject.NULL.toString().equals(obj.interceptReason)) {
            obj.interceptReason = "";
        }
    }

    /**
     * Skips every field still at its default, so the output holds keys only for fields that were
     * set. For example, a model whose only non-default field is adCount = 3 yields a single entry.
     * Each omitted field holds exactly the default that readFromJson gives for a missing key.
     */
    private static JSONObject writeToJson(RewardMonitorInfo obj, JSONObject json) {
        // Creates a fresh object when the caller supplies none. Otherwise the values go into the
        // caller's object, and that same object is returned.
        if (json == null) {
            json = new JSONObject();
        }
        // Numeric fields are compared with zero, so a genuine value of 0 cannot be told apart from
        // unset and is never written. Negative values pass the test and are written.
        if (obj.loadType != 0) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 50), obj.loadType);
        }
        if (obj.loadStatus != 0) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 191), obj.loadStatus);
        }
        if (obj.adCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 52), obj.adCount);
        }
        if (obj.loadDataDuration != 0L) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 74), obj.loadDataDuration);
        }
        if (obj.downloadDuration != 0L) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 73), obj.downloadDuration);
        }
        if (obj.totalDuration != 0L) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 199), obj.totalDuration);
        }
        if (obj.downloadType != 0) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 132), obj.downloadType);
        }
        if (obj.downloadSize != 0L) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 229), obj.downloadSize);
        }
        if (obj.creativeId != 0L) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 240), obj.creativeId);
        }
        // Strings are written only when they are non-null and non-empty. A null field is skipped
        // here, so no null string is handed to putValue.
        if (obj.videoUrl != null && !obj.videoUrl.equals("")) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 190), obj.videoUrl);
        }
        if (obj.videoDuration != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 160), obj.videoDuration);
        }
        if (obj.dataLoadInterval != 0L) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 156), obj.dataLoadInterval);
        }
        if (obj.dataDownloadInterval != 0L) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 206), obj.dataDownloadInterval);
        }
        if (obj.adSceneType != 0) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 127), obj.adSceneType);
        }
        if (obj.renderDuration != 0L) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 183), obj.renderDuration);
        }
        if (obj.currentDuration != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 108), obj.currentDuration);
        }
        if (obj.pageStatus != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 220), obj.pageStatus);
        }
        if (obj.subStage != null && !obj.subStage.equals("")) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 133), obj.subStage);
        }
        if (obj.launchFrom != null && !obj.launchFrom.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 229), obj.launchFrom);
        }
        if (obj.rewardType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 45), obj.rewardType);
        }
        if (obj.taskType != 0) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 146), obj.taskType);
        }
        if (obj.taskStep != 0) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 221), obj.taskStep);
        }
        if (obj.posId != 0L) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 255), obj.posId);
        }
        if (obj.materialType != 0) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 226), obj.materialType);
        }
        if (obj.materialRenderType != null && !obj.materialRenderType.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 38), obj.materialRenderType);
        }
        if (obj.operationType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 176), obj.operationType);
        }
        if (obj.tkRenderType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 142), obj.tkRenderType);
        }
        if (obj.callbackType != null && !obj.callbackType.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 200), obj.callbackType);
        }
        // Booleans are emitted only when true. false is the default and is left out.
        if (obj.enableRewardLayoutOptimise) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 146), obj.enableRewardLayoutOptimise);
        }
        if (obj.enableFullscreenLayoutOptimise) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 194), obj.enableFullscreenLayoutOptimise);
        }
        if (obj.rewardTaskType != 0) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 145), obj.rewardTaskType);
        }
        if (obj.fraudVerifyType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 60), obj.fraudVerifyType);
        }
        if (obj.fraudVerifyCode != 0) {
            JsonUtils.putValue(json, StringCodec.decode(new byte[]{}, 202), obj.fraudVerifyCode);
        }
        // This is the last field checked. The order of these puts follows the field order used in
        // readFromJson.
        if (obj.interceptReason != null && !obj.interceptReason.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 51), obj.interceptReason);
        }
        // Returns the caller's object when one was given, now holding the added entries, or else
        // the newly created one.
        return json;
    }
}
