/*
 * Converts PhotoInfo.BaseInfo to and from a JSONObject through two static helpers, which parseJson
 * and toJson call after casting the model. The reader fills each field with org.json opt getters,
 * which give 0, false or an empty string for absent keys. The two watermark fields are the
 * exception, because they carry their own fallbacks. The writer omits each field holding the value
 * an absent key reads as, but it always writes the two watermark fields.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;

import stringguard.runtime.codec.table.decoder.IndexedStringDecoder;

import org.json.JSONObject;

public final class PhotoBaseInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Passing any other model type fails the cast with ClassCastException; toJson has the same
        // precondition.
        parseBaseInfo((PhotoInfo.BaseInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeBaseInfo((PhotoInfo.BaseInfo) jsonModel, jSONObject);
    }

    private static void parseBaseInfo(PhotoInfo.BaseInfo baseInfo, JSONObject jSONObject) {
        // A null source leaves all fields untouched, so the caller's existing values stay.
        if (jSONObject == null) {
            return;
        }
        baseInfo.photoId = jSONObject.optLong(IndexedStringDecoder.decode(new byte[]{}, 8));
        baseInfo.sdkExtraData = jSONObject.optString(IndexedStringDecoder.decode(new byte[]{}, 229));
        // A JSON null arrives from optString as the text "null". Both it and a missing key end up
        // as an empty string, and the same check is repeated for each string field below.
        if (JSONObject.NULL.toString().equals(baseInfo.sdkExtraData)) {
            baseInfo.sdkExtraData = "";
        }
        baseInfo.title = jSONObject.optString(StringDecoder.decode(new byte[]{}, 232));
        if (JSONObject.NULL.toString().equals(baseInfo.title)) {
            baseInfo.title = "";
        }
        baseInfo.photoDescribeSize = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 237));
        baseInfo.photoTitleSize = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 104));
        baseInfo.shareUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 79));
        if (JSONObject.NULL.toString().equals(baseInfo.shareUrl)) {
            baseInfo.shareUrl = "";
        }
        // The fallback for a missing or non-numeric value is built from a string by new Integer.
        // It is evaluated on every call, whether or not the key is present.
        baseInfo.waterMarkPosition = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 88), new Integer(StringDecoder.decode(new byte[]{}, 247)).intValue());
        // Same pattern as the watermark position, with a long fallback built by new Long.
        baseInfo.waterMarkShowDuration = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 28), new Long(IndexedStringDecoder.decode(new byte[]{}, 174)).longValue());
        baseInfo.recoExt = jSONObject.optString(IndexedStringDecoder.decode(new byte[]{}, 178));
        if (JSONObject.NULL.toString().equals(baseInfo.recoExt)) {
            baseInfo.recoExt = "";
        }
        baseInfo.likeCount = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 168));
        baseInfo.commentCount = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 169));
        baseInfo.viewCount = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 87));
        baseInfo.createTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 50));
        baseInfo.videoDesc = jSONObject.optString(StringDecoder.decode(new byte[]{}, 53));
        if (JSONObject.NULL.toString().equals(baseInfo.videoDesc)) {
            baseInfo.videoDesc = "";
        }
        baseInfo.playTimes = jSONObject.optLong(IndexedStringDecoder.decode(new byte[]{}, 117));
        baseInfo.videoUrlCacheTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 42));
        baseInfo.contentSourceType = jSONObject.optInt(IndexedStringDecoder.decode(new byte[]{}, 167));
        baseInfo.toolbarDisable = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 175));
    }

    private static JSONObject writeBaseInfo(PhotoInfo.BaseInfo baseInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // With no target object a fresh one is created, so callers may pass null and use the
            // returned object.
            jSONObject = new JSONObject();
        }
        // Numeric fields are skipped at 0, the value optLong and optInt return for an absent key;
        // for example, a photoId of 0 adds no entry.
        if (baseInfo.photoId != 0) {
            JsonUtils.putValue(jSONObject, IndexedStringDecoder.decode(new byte[]{}, 158), baseInfo.photoId);
        }
        // Strings are written only when non-null and non-empty, so a title of "" adds no entry.
        if (baseInfo.sdkExtraData != null && !baseInfo.sdkExtraData.equals("")) {
            JsonUtils.putValue(jSONObject, IndexedStringDecoder.decode(new byte[]{}, 188), baseInfo.sdkExtraData);
        }
        if (baseInfo.title != null && !baseInfo.title.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 220), baseInfo.title);
        }
        if (baseInfo.photoDescribeSize != 0) {
            JsonUtils.putValue(jSONObject, IndexedStringDecoder.decode(new byte[]{}, 199), baseInfo.photoDescribeSize);
        }
        if (baseInfo.photoTitleSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 3), baseInfo.photoTitleSize);
        }
        if (baseInfo.shareUrl != null && !baseInfo.shareUrl.equals("")) {
            JsonUtils.putValue(jSONObject, IndexedStringDecoder.decode(new byte[]{}, 31), baseInfo.shareUrl);
        }
        // The two watermark fields are written unconditionally, including 0, because their readers
        // use explicit fallbacks instead of 0. Skipping them would let the fallback replace the
        // stored value on the next read.
        JsonUtils.putValue(jSONObject, IndexedStringDecoder.decode(new byte[]{}, 30), baseInfo.waterMarkPosition);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 99), baseInfo.waterMarkShowDuration);
        if (baseInfo.recoExt != null && !baseInfo.recoExt.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 203), baseInfo.recoExt);
        }
        if (baseInfo.likeCount != 0) {
            JsonUtils.putValue(jSONObject, IndexedStringDecoder.decode(new byte[]{}, 239), baseInfo.likeCount);
        }
        if (baseInfo.commentCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 1), baseInfo.commentCount);
        }
        if (baseInfo.viewCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 98), baseInfo.viewCount);
        }
        if (baseInfo.createTime != 0) {
            JsonUtils.putValue(jSONObject, IndexedStringDecoder.decode(new byte[]{}, 173), baseInfo.createTime);
        }
        if (baseInfo.videoDesc != null && !baseInfo.videoDesc.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 74), baseInfo.videoDesc);
        }
        if (baseInfo.playTimes != 0) {
            JsonUtils.putValue(jSONObject, IndexedStringDecoder.decode(new byte[]{}, 180), baseInfo.playTimes);
        }
        if (baseInfo.videoUrlCacheTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 150), baseInfo.videoUrlCacheTime);
        }
        if (baseInfo.contentSourceType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 60), baseInfo.contentSourceType);
        }
        // A false toolbarDisable is omitted, matching optBoolean's false for an absent key.
        if (baseInfo.toolbarDisable) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 191), baseInfo.toolbarDisable);
        }
        return jSONObject;
    }
}
