/*
 * Copies every field of an AdTemplate out of a JSON object and back into one. parseJson and toJson
 * are the JsonParser entry points; each casts the model to AdTemplate, so any other JsonModel
 * fails with ClassCastException, and then hands off to a static helper. readFromJson overwrites
 * each field with the JSON value or a default and builds fresh nested objects. writeToJson mostly
 * skips fields still at their default. No state is kept between calls, so one converter can serve
 * any number of templates.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.ByteStrings;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.base.JsonResponseItem;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import strings.codec.text.util.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Copies the fields of an {@link AdTemplate} from and to a JSON object.
 */
public final class AdTemplateJsonConverter implements JsonParser {

    /**
     * Fills adTemplate in place from jSONObject. Nothing is thrown for missing keys, because every
     * lookup uses an opt* accessor that falls back to a default. A field absent from the JSON is
     * therefore reset, not left as it was.
     */
    private static void readFromJson(AdTemplate adTemplate, JSONObject jSONObject) {
        // A null source returns before any assignment, so adTemplate keeps all its previous field
        // values, including its old lists and nested objects.
        if (jSONObject == null) {
            return;
        }
        // org.json's optString returns "" for a missing key and the text "null" for a JSON null.
        // The check below maps that "null" text to "", so the field is always a string and never
        // the literal word. A real string value "null" is also turned into "".
        adTemplate.mOriginJString = jSONObject.optString(ByteStrings.decode(new byte[]{}, 217));
        if (JSONObject.NULL.toString().equals(adTemplate.mOriginJString)) {
            adTemplate.mOriginJString = "";
        }

        // optLong and optInt return 0 when the key is missing or its value cannot be converted. A
        // template read from {} therefore ends with posId, adStyle and the other numeric fields at
        // 0.
        adTemplate.posId = jSONObject.optLong(ByteStrings.decode(new byte[]{}, 177));
        adTemplate.adStyle = jSONObject.optInt(ByteStrings.decode(new byte[]{}, 19));
        adTemplate.type = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 228));
        adTemplate.subType = jSONObject.optInt(ByteStrings.decode(new byte[]{}, 22));
        adTemplate.defaultType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 176));
        adTemplate.contentType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 179));
        // A new list replaces any earlier one even when the array is absent. The field therefore
        // ends up empty, never null and never holding entries from a previous parse.
        adTemplate.adInfoList = new ArrayList();
        final JSONArray adInfoListJSONArray = jSONObject.optJSONArray(ByteStrings.decode(new byte[]{}, 235));
        if (adInfoListJSONArray != null) {
            // Every index is visited, so the list size always equals the array length. For
            // example, an array of 3 entries, one of them a number, still yields 3 AdInfo objects.
            for (int i = 0; i < adInfoListJSONArray.length(); i++) {
                JsonResponseItem adInfo = new AdInfo();
                // optJSONObject(i) gives null for an entry that is not an object. That null is
                // passed on to AdInfo.parseJson, and the resulting AdInfo is still appended.
                adInfo.parseJson(adInfoListJSONArray.optJSONObject(i));
                ((List) adTemplate.adInfoList).add(adInfo);
            }
        }
        // Same "null" text to "" rule as above, applied here to impAdExtra. It is repeated for
        // extra, mUniqueId and both trace-element strings.
        adTemplate.impAdExtra = jSONObject.optString(ByteStrings.decode(new byte[]{}, 234));
        if (JSONObject.NULL.toString().equals(adTemplate.impAdExtra)) {
            adTemplate.impAdExtra = "";
        }
        adTemplate.llsid = jSONObject.optLong(ByteStrings.decode(new byte[]{}, 121));
        // optBoolean yields false for a missing key. It also yields false for a value that is
        // neither a boolean nor the strings "true" or "false".
        adTemplate.mIsFromContent =
                jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 216));
        adTemplate.extra = jSONObject.optString(StringDecoder.decode(new byte[]{}, 156));
        if (JSONObject.NULL.toString().equals(adTemplate.extra)) {
            adTemplate.extra = "";
        }
        adTemplate.mUniqueId = jSONObject.optString(ByteStrings.decode(new byte[]{}, 217));
        if (JSONObject.NULL.toString().equals(adTemplate.mUniqueId)) {
            adTemplate.mUniqueId = "";
        }

        adTemplate.mBidEcpm = jSONObject.optLong(ByteStrings.decode(new byte[]{}, 239));

        // A new SceneImpl is created before parsing, so mAdScene is never null after a read. Its
        // parseJson receives null when the nested key is missing or not an object.
        adTemplate.mAdScene = new SceneImpl();
        adTemplate.mAdScene
                .parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 154)));

        adTemplate.realShowType = jSONObject.optInt(ByteStrings.decode(new byte[]{}, 230));

        adTemplate.mInitVoiceStatus =
                jSONObject.optInt(StringDecoder.decode(new byte[]{}, 232));
        adTemplate.mMediaPlayerType =
                jSONObject.optInt(StringDecoder.decode(new byte[]{}, 237));
        // Same create-then-parse pattern as mAdScene; mVideoPlayerStatus always points to a new
        // instance after a read.
        adTemplate.mVideoPlayerStatus = new VideoPlayerStatus();
        adTemplate.mVideoPlayerStatus
                .parseJson(jSONObject.optJSONObject(ByteStrings.decode(new byte[]{}, 46)));
        // Here the default comes from a decoded string rather than 0. The two-argument optLong
        // returns it when the key is missing. Because new Long parses that string, a non-numeric
        // decoded value would throw NumberFormatException on every read.
        adTemplate.mOutClickTimeParam =
                jSONObject.optLong(StringDecoder.decode(new byte[]{}, 104),
                        (new Long(StringDecoder.decode(new byte[]{}, 185))).longValue());
        adTemplate.mVisibleTimeParam =
                jSONObject.optLong(StringDecoder.decode(new byte[]{}, 111),
                        (new Long(ByteStrings.decode(new byte[]{}, 208))).longValue());

        adTemplate.mIsLeftSlipStatus =
                jSONObject.optInt(ByteStrings.decode(new byte[]{}, 144));
        adTemplate.mPhotoResponseType =
                jSONObject.optInt(ByteStrings.decode(new byte[]{}, 159));

        adTemplate.mPageInfo = new PageInfo();
        adTemplate.mPageInfo
                .parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 97)));

        // The fallback is built with new Boolean on a decoded string. That constructor gives true
        // only for "true", ignoring case, and false for anything else.
        adTemplate.mIsForceJumpLandingPage =
                jSONObject.optBoolean(ByteStrings.decode(new byte[]{}, 148),
                        (new Boolean(ByteStrings.decode(new byte[]{}, 49))).booleanValue());

        adTemplate.mIsAudioEnable =
                jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 163));
        adTemplate.mRewardVerifyCalled =
                jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 215));
        adTemplate.isWebViewDownload =
                jSONObject.optBoolean(ByteStrings.decode(new byte[]{}, 119));
        adTemplate.watched =
                jSONObject.optBoolean(ByteStrings.decode(new byte[]{}, 185));
        adTemplate.swipeAngle =
                jSONObject.optInt(ByteStrings.decode(new byte[]{}, 49));
        adTemplate.converted =
                jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 20));
        // fromCache also has a decoded fallback instead of plain false, like
        // mIsForceJumpLandingPage above.
        adTemplate.fromCache =
                jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 95),
                        (new Boolean(StringDecoder.decode(new byte[]{}, 245))).booleanValue());
        adTemplate.requestStartTime =
                jSONObject.optLong(StringDecoder.decode(new byte[]{}, 97));
        adTemplate.loadDataTime =
                jSONObject.optLong(StringDecoder.decode(new byte[]{}, 7));
        adTemplate.showStartTime =
                jSONObject.optLong(ByteStrings.decode(new byte[]{}, 10));
        adTemplate.addStartTime =
                jSONObject.optLong(StringDecoder.decode(new byte[]{}, 200));
        adTemplate.showTime =
                jSONObject.optLong(StringDecoder.decode(new byte[]{}, 176));
        adTemplate.notNetworkRequest =
                jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 183));
        adTemplate.downloadDuration =
                jSONObject.optLong(StringDecoder.decode(new byte[]{}, 99));
        adTemplate.adLoadTotalTime =
                jSONObject.optLong(ByteStrings.decode(new byte[]{}, 142));
        adTemplate.adShowStartTimeStamp =
                jSONObject.optLong(ByteStrings.decode(new byte[]{}, 128));

        // mAdStatusInfo and adVideoPreCacheConfig follow the same rule: always replaced with a
        // fresh instance, even when the JSON lacks the object.
        adTemplate.mAdStatusInfo = new AdStatusInfo();
        adTemplate.mAdStatusInfo
                .parseJson(jSONObject.optJSONObject(ByteStrings.decode(new byte[]{}, 222)));

        adTemplate.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
        adTemplate.adVideoPreCacheConfig
                .parseJson(jSONObject.optJSONObject(ByteStrings.decode(new byte[]{}, 118)));
        adTemplate.isNativeRewardPreview =
                jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 109));
        adTemplate.mInstallApkFromSDK =
                jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 65));
        adTemplate.mInstallApkFormUser =
                jSONObject.optBoolean(ByteStrings.decode(new byte[]{}, 45));
        adTemplate.mClickOpenAppStore =
                jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 53));
        // Same "null" text to "" handling; the same is repeated for mDataCacheTraceElement below.
        adTemplate.mDataLoadTraceElement =
                jSONObject.optString(ByteStrings.decode(new byte[]{}, 209));
        if (JSONObject.NULL.toString().equals(adTemplate.mDataLoadTraceElement)) {
            adTemplate.mDataLoadTraceElement = "";
        }

        adTemplate.mDataCacheTraceElement =
                jSONObject.optString(ByteStrings.decode(new byte[]{}, 179));
        if (JSONObject.NULL.toString().equals(adTemplate.mDataCacheTraceElement)) {
            adTemplate.mDataCacheTraceElement = "";
        }

        // The fallback is parsed with new Integer, which throws NumberFormatException if the
        // decoded text is not an int.
        adTemplate.downLoadType =
                jSONObject.optInt(ByteStrings.decode(new byte[]{}, 45),
                        (new Integer(StringDecoder.decode(new byte[]{}, 64))).intValue());
    }

    /**
     * Writes adTemplate into jSONObject and returns it. When a target is passed in, that same
     * object is modified and returned, so the caller's instance changes. Most scalar fields are
     * only written when they differ from their default.
     */
    private static JSONObject writeToJson(AdTemplate adTemplate, JSONObject jSONObject) {
        // A null target is replaced by a new empty JSONObject, so the method never returns null.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Strings are written only when non-null and non-empty. Both null and "" leave the key
        // out, and readFromJson turns a missing key back into "".
        if (adTemplate.mOriginJString != null && !adTemplate.mOriginJString.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 95),
                    adTemplate.mOriginJString);
        }

        // Numbers are written only when non-zero. For example, posId 0 adds no key, while a
        // negative posId such as -5 is still written.
        if (adTemplate.posId != 0L) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 55), adTemplate.posId);
        }

        if (adTemplate.adStyle != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 91), adTemplate.adStyle);
        }

        if (adTemplate.type != 0) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 136), adTemplate.type);
        }

        if (adTemplate.subType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 95), adTemplate.subType);
        }

        if (adTemplate.defaultType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 202), adTemplate.defaultType);
        }

        if (adTemplate.contentType != 0) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 22), adTemplate.contentType);
        }

        // The list is handed to putValue unconditionally, with no null or empty check, unlike the
        // guarded scalar fields.
        JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 98), adTemplate.adInfoList);

        if (adTemplate.impAdExtra != null && !adTemplate.impAdExtra.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 107), adTemplate.impAdExtra);
        }

        if (adTemplate.llsid != 0L) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 237), adTemplate.llsid);
        }

        // Booleans are written only when true; false is left out, and readFromJson's optBoolean
        // returns false for a missing key.
        if (adTemplate.mIsFromContent) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 180), adTemplate.mIsFromContent);
        }

        if (adTemplate.extra != null && !adTemplate.extra.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 248), adTemplate.extra);
        }

        if (adTemplate.mUniqueId != null && !adTemplate.mUniqueId.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 207), adTemplate.mUniqueId);
        }

        if (adTemplate.mBidEcpm != 0L) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 199), adTemplate.mBidEcpm);
        }

        // Nested models go through putModel with no guard of their own, whatever their state.
        JsonUtils.putModel(jSONObject, ByteStrings.decode(new byte[]{}, 109), adTemplate.mAdScene);
        if (adTemplate.realShowType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 92), adTemplate.realShowType);
        }

        if (adTemplate.mInitVoiceStatus != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 74), adTemplate.mInitVoiceStatus);
        }

        if (adTemplate.mMediaPlayerType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 94), adTemplate.mMediaPlayerType);
        }
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 37), adTemplate.mVideoPlayerStatus);

        // Both time params are written even when 0. readFromJson gives them a decoded fallback
        // instead of 0, and always writing them keeps a stored 0 from being replaced by that
        // fallback.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 163), adTemplate.mOutClickTimeParam);

        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 244), adTemplate.mVisibleTimeParam);

        if (adTemplate.mIsLeftSlipStatus != 0) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 59), adTemplate.mIsLeftSlipStatus);
        }

        if (adTemplate.mPhotoResponseType != 0) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 0), adTemplate.mPhotoResponseType);
        }
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[]{}, 249), adTemplate.mPageInfo);

        // Written unconditionally, like fromCache and downLoadType further down. Each of these has
        // an explicit fallback in readFromJson, so a false or 0 value must be stored for it to be
        // read back.
        JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 80), adTemplate.mIsForceJumpLandingPage);

        if (adTemplate.mIsAudioEnable) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 98), adTemplate.mIsAudioEnable);
        }

        if (adTemplate.mRewardVerifyCalled) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 128), adTemplate.mRewardVerifyCalled);
        }

        if (adTemplate.isWebViewDownload) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 75), adTemplate.isWebViewDownload);
        }

        if (adTemplate.watched) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 122), adTemplate.watched);
        }

        if (adTemplate.swipeAngle != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 62), adTemplate.swipeAngle);
        }

        if (adTemplate.converted) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 196), adTemplate.converted);
        }
        // fromCache is written even when false, unlike the other booleans in this method.
        JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 85), adTemplate.fromCache);

        if (adTemplate.requestStartTime != 0L) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 22), adTemplate.requestStartTime);
        }

        if (adTemplate.loadDataTime != 0L) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 29), adTemplate.loadDataTime);
        }

        if (adTemplate.showStartTime != 0L) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 145), adTemplate.showStartTime);
        }

        if (adTemplate.addStartTime != 0L) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 112), adTemplate.addStartTime);
        }

        if (adTemplate.showTime != 0L) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 138), adTemplate.showTime);
        }

        if (adTemplate.notNetworkRequest) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 58), adTemplate.notNetworkRequest);
        }

        if (adTemplate.downloadDuration != 0L) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 215), adTemplate.downloadDuration);
        }

        if (adTemplate.adLoadTotalTime != 0L) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 225), adTemplate.adLoadTotalTime);
        }

        if (adTemplate.adShowStartTimeStamp != 0L) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 72), adTemplate.adShowStartTimeStamp);
        }
        JsonUtils.putModel(jSONObject, ByteStrings.decode(new byte[]{}, 204), adTemplate.mAdStatusInfo);

        JsonUtils.putModel(jSONObject, ByteStrings.decode(new byte[]{}, 171), adTemplate.adVideoPreCacheConfig);

        if (adTemplate.isNativeRewardPreview) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 180), adTemplate.isNativeRewardPreview);
        }

        if (adTemplate.mInstallApkFromSDK) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 225), adTemplate.mInstallApkFromSDK);
        }

        if (adTemplate.mInstallApkFormUser) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 163), adTemplate.mInstallApkFormUser);
        }

        if (adTemplate.mClickOpenAppStore) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 141), adTemplate.mClickOpenAppStore);
        }

        if (adTemplate.mDataLoadTraceElement != null && !adTemplate.mDataLoadTraceElement.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 162), adTemplate.mDataLoadTraceElement);
        }

        if (adTemplate.mDataCacheTraceElement != null && !adTemplate.mDataCacheTraceElement.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 213), adTemplate.mDataCacheTraceElement);
        }

        // downLoadType is written even when 0, unlike the other int fields in this method.
        JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 141), adTemplate.downLoadType);
        // The same object that received the values is returned, whether it was passed in or
        // created above.
        return jSONObject;
    }

    /**
     * Called by the JSON layer to fill a model. The cast below throws ClassCastException if this
     * converter is given any model other than an AdTemplate.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((AdTemplate) jsonModel, jSONObject);
    }

    /**
     * Serializes an AdTemplate, adding its fields to jSONObject or to a new object when jSONObject
     * is null. The same cast rule as parseJson applies.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((AdTemplate) jsonModel, jSONObject);
    }
}
