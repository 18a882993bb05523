/*
 * Converts an ad model to and from a JSON object. The two interface methods cast the generic model
 * to AdInfo and hand it to a private reader or writer. The reader sets the model's fields one at a
 * time. For each sub-object it allocates a fresh nested model and lets that model parse its own
 * part, and a missing scalar falls back to the org.json opt* defaults of 0, false or an empty
 * string. The writer walks the same fields in the same order. It always delegates the nested
 * models, and it omits any scalar still holding one of those defaults, so an absent key reads back
 * as that default.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringCodec;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import stringguard.runtime.text.codec.impl.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseAdInfo((AdInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toAdInfoJson((AdInfo) model, json);
    }

    /**
     * 反序列化一个具体的广告的方法
     */
    private static void parseAdInfo(AdInfo adInfo, JSONObject parseObject) {
        // A null object returns at once and leaves the model untouched, including nested models
        // kept from any earlier parse.
        if (parseObject == null) {
            return;
        }
        // Each nested model is replaced by a new instance before it parses. Because of this,
        // nothing from a previous parse survives in it. optJSONObject yields null when the key is
        // missing or its value is not an object, and that null is passed to the nested parser
        // unchanged.
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adBaseInfo.parseJson(parseObject.optJSONObject(StringDecoder.decode(new byte[]{},
                125)));

        adInfo.advertiserInfo = new AdInfo.AdvertiserInfo();
        adInfo.advertiserInfo.parseJson(parseObject.optJSONObject(StringDecoder.decode(new byte[]{},
                10)));

        adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
        adInfo.adConversionInfo.parseJson(parseObject.optJSONObject(StringDecoder.decode(new byte[]{},
                108)));

        adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
        adInfo.adMaterialInfo.parseJson(parseObject.optJSONObject(StringDecoder.decode(new byte[]{},
                162)));

        // The list is always rebuilt, so a missing key or a value that is not an array leaves an
        // empty list, never null.
        adInfo.adTrackInfoList = new ArrayList<>();
        JSONArray trackInfoArray = parseObject.optJSONArray(StringDecoder.decode(new byte[]{},
                125));
        if (trackInfoArray != null) {
            for (int i = 0; i < trackInfoArray.length(); i++) {
                AdInfo.AdTrackInfo tmpInfo = new AdInfo.AdTrackInfo();
                // optJSONObject(i) returns null for an element that is not an object. A track
                // entry is still created and added for it, so the list length always equals the
                // array length.
                tmpInfo.parseJson(trackInfoArray.optJSONObject(i));
                adInfo.adTrackInfoList.add(tmpInfo);
            }
        }

        adInfo.downloadSafeInfo = new AdInfo.DownloadSafeInfo();
        adInfo.downloadSafeInfo.parseJson(parseObject.optJSONObject(StringCodec.decode(new byte[]{},
                47)));

        adInfo.unDownloadConf = new AdInfo.UnDownloadConf();
        adInfo.unDownloadConf.parseJson(parseObject.optJSONObject(StringDecoder.decode(new byte[]{},
                86)));
        // optInt and optLong return 0 when the key is missing or the value cannot be read as a
        // number. The writer treats 0 as absent and writes no key for it.
        adInfo.status = parseObject.optInt(StringCodec.decode(new byte[]{},
                231));
        adInfo.progress = parseObject.optInt(StringDecoder.decode(new byte[]{},
                189));
        adInfo.soFarBytes = parseObject.optLong(StringCodec.decode(new byte[]{},
                156));
        adInfo.totalBytes = parseObject.optLong(StringDecoder.decode(new byte[]{},
                76));

        adInfo.downloadFilePath = parseObject.optString(StringDecoder.decode(new byte[]{},
                253));
        // optString renders a JSON null as the text null. This step maps that text to an empty
        // string, so the writer's empty check also covers it. A real string value of null is
        // cleared in the same way.
        if (JSONObject.NULL.toString().equals(adInfo.downloadFilePath)) {
            adInfo.downloadFilePath = "";
        }

        adInfo.downloadId = parseObject.optString(StringCodec.decode(new byte[]{},
                28));
        if (JSONObject.NULL.toString()
                .equals(adInfo.downloadId)) {
            adInfo.downloadId = "";
        }

        adInfo.mStartDownloadTime = parseObject.optLong(StringCodec.decode(new byte[]{},
                60));
        // optBoolean returns false for a missing or unreadable key, which is the one value the
        // writer omits.
        adInfo.isAllowVideoAutoPlay = parseObject.optBoolean(StringCodec.decode(new byte[]{},
                194));
        adInfo.ksUaPattern = parseObject.optBoolean(StringCodec.decode(new byte[]{}, 53));
        adInfo.unionMark = parseObject.optBoolean(StringDecoder.decode(new byte[]{},
                0));

        adInfo.adPreloadInfo = new AdInfo.AdPreloadInfo();
        adInfo.adPreloadInfo.parseJson(parseObject.optJSONObject(StringDecoder.decode(new byte[]{}, 112)));

        adInfo.adSplashInfo = new AdInfo.AdSplashInfo();
        adInfo.adSplashInfo.parseJson(parseObject.optJSONObject(StringCodec.decode(new byte[]{},
                211)));

        adInfo.adBannerInfo = new AdInfo.AdBannerInfo();
        adInfo.adBannerInfo.parseJson(parseObject.optJSONObject(StringDecoder.decode(new byte[]{},
                2)));

        adInfo.adDrawInfo = new AdInfo.AdDrawInfo();
        adInfo.adDrawInfo.parseJson(parseObject.optJSONObject(StringDecoder.decode(new byte[]{}, 82)));

        adInfo.adStyleInfo = new AdStyleInfo();
        adInfo.adStyleInfo.parseJson(parseObject.optJSONObject(StringDecoder.decode(new byte[]{}, 164)));

        adInfo.adStyleInfo2 = new AdStyleInfo();
        adInfo.adStyleInfo2.parseJson(parseObject.optJSONObject(StringDecoder.decode(new byte[]{}, 52)));

        adInfo.adAggregateInfo = new AdInfo.AdAggregateInfo();
        adInfo.adAggregateInfo.parseJson(parseObject.optJSONObject(StringCodec.decode(new byte[]{},
                252)));

        adInfo.adRewardInfo = new AdInfo.AdRewardInfo();
        adInfo.adRewardInfo.parseJson(parseObject.optJSONObject(StringDecoder.decode(new byte[]{}, 135)));

        // Uses the same null-to-empty cleanup as the download path and id, so a JSON null here is
        // not written back out as text.
        adInfo.serverExt = parseObject.optString(StringCodec.decode(new byte[]{}, 75));
        if (JSONObject.NULL.toString().equals(adInfo.serverExt)) {
            adInfo.serverExt = "";
        }

        adInfo.adStyleConfInfo = new AdInfo.AdStyleConfInfo();
        adInfo.adStyleConfInfo.parseJson(parseObject.optJSONObject(StringDecoder.decode(new byte[]{}, 66)));

        adInfo.fullScreenVideoInfo = new AdInfo.FullScreenVideoInfo();
        adInfo.fullScreenVideoInfo.parseJson(parseObject.optJSONObject(StringDecoder.decode(new byte[]{}, 120)));

        adInfo.adFeedInfo = new AdInfo.AdFeedInfo();
        adInfo.adFeedInfo.parseJson(parseObject.optJSONObject(StringDecoder.decode(new byte[]{}, 108)));

        adInfo.adInsertScreenInfo = new AdInfo.AdInsertScreenInfo();
        adInfo.adInsertScreenInfo.parseJson(parseObject.optJSONObject(StringDecoder.decode(new byte[]{}, 120)));

        adInfo.adProductInfo = new AdProductInfo();
        adInfo.adProductInfo.parseJson(parseObject.optJSONObject(StringCodec.decode(new byte[]{},
                182)));

        // Like status, a missing action type reads as 0 and is then dropped on output.
        adInfo.ocpcActionType = parseObject.optInt(StringDecoder.decode(new byte[]{},
                46));

        adInfo.adMatrixInfo = new AdMatrixInfo();
        adInfo.adMatrixInfo.parseJson(parseObject.optJSONObject(StringDecoder.decode(new byte[]{}, 19)));

        // Uses the same null cleanup as the other strings; trace is the last field read and the
        // last one written.
        adInfo.trace = parseObject.optString(StringCodec.decode(new byte[]{},
                163));
        if (JSONObject.NULL.toString().equals(adInfo.trace)) {
            adInfo.trace = "";
        }
    }

    /**
     * 序列化一个具体的广告的方法
     */
    private static JSONObject toAdInfoJson(AdInfo adInfo, JSONObject json) {
        // A null target gets a fresh object. Otherwise the caller's object itself is modified and
        // returned, not a copy.
        if (json == null) {
            json = new JSONObject();
        }
        // Nested models are passed to putModel with no check of their own; whatever happens to a
        // null model is up to JsonUtils.
        JsonUtils.putModel(json,
                StringDecoder.decode(new byte[]{},
                148), adInfo.adBaseInfo);
        JsonUtils.putModel(json,
                StringDecoder.decode(new byte[]{},
                168), adInfo.advertiserInfo);
        JsonUtils.putModel(json,
                StringCodec.decode(new byte[]{},
                213), adInfo.adConversionInfo);
        JsonUtils.putModel(json,
                StringCodec.decode(new byte[]{},
                164), adInfo.adMaterialInfo);
        // The track list goes through putValue, not putModel, even when the parser left it empty.
        JsonUtils.putValue(json,
                StringDecoder.decode(new byte[]{},
                94), adInfo.adTrackInfoList);
        JsonUtils.putModel(json,
                StringCodec.decode(new byte[]{},
                186), adInfo.downloadSafeInfo);
        JsonUtils.putModel(json,
                StringDecoder.decode(new byte[]{},
                232), adInfo.unDownloadConf);
        // Zero is skipped. For example, status 0 writes no key, and reading that object back with
        // optInt gives 0 again, so omitting it loses nothing.
        if (adInfo.status != 0) {
            JsonUtils.putValue(json,
                    StringCodec.decode(new byte[]{}, 117), adInfo.status);
        }
        if (adInfo.progress != 0) {
            JsonUtils.putValue(json,
                    StringCodec.decode(new byte[]{}, 177), adInfo.progress);
        }
        // The byte counters use a long zero test for the same reason, matching optLong's default
        // of 0L.
        if (adInfo.soFarBytes != 0L) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(new byte[]{},
                            40), adInfo.soFarBytes);
        }
        if (adInfo.totalBytes != 0L) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(new byte[]{},
                            178), adInfo.totalBytes);
        }
        // Null and empty paths are both omitted. The reader turns a missing key back into an empty
        // string, so a null path returns as empty rather than null.
        if (adInfo.downloadFilePath != null && !adInfo.downloadFilePath.equals("")) {
            JsonUtils.putValue(json,
                    StringCodec.decode(new byte[]{},
                            120), adInfo.downloadFilePath);
        }
        // Uses the same rule as the file path: only a non-empty id is written.
        if (adInfo.downloadId != null && !adInfo.downloadId.equals("")) {
            JsonUtils.putValue(json,
                    StringCodec.decode(new byte[]{},
                            109), adInfo.downloadId);
        }
        if (adInfo.mStartDownloadTime != 0L) {
            JsonUtils.putValue(json,
                    StringCodec.decode(new byte[]{},
                            246), adInfo.mStartDownloadTime);
        }
        // Only true is written, since false is what optBoolean yields for a missing key.
        if (adInfo.isAllowVideoAutoPlay) {
            JsonUtils.putValue(json,
                    StringCodec.decode(new byte[]{},
                            118), adInfo.isAllowVideoAutoPlay);
        }
        if (adInfo.ksUaPattern) {
            JsonUtils.putValue(json,
                    StringCodec.decode(new byte[]{}, 240), adInfo.ksUaPattern);
        }
        if (adInfo.unionMark) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(new byte[]{},
                            39), adInfo.unionMark);
        }

        // The second group of nested models follows and is written without conditions, in the same
        // order the reader allocates them.
        JsonUtils.putModel(json,
                StringDecoder.decode(new byte[]{},
                        154), adInfo.adPreloadInfo);
        JsonUtils.putModel(json,
                StringDecoder.decode(new byte[]{},
                225), adInfo.adSplashInfo);
        JsonUtils.putModel(json,
                StringDecoder.decode(new byte[]{},
                        23), adInfo.adBannerInfo);
        JsonUtils.putModel(json,
                StringDecoder.decode(new byte[]{},
                129), adInfo.adDrawInfo);
        JsonUtils.putModel(json,
                StringCodec.decode(new byte[]{}, 111), adInfo.adStyleInfo);
        JsonUtils.putModel(json,
                StringDecoder.decode(new byte[]{},
                46), adInfo.adStyleInfo2);
        JsonUtils.putModel(json,
                StringDecoder.decode(new byte[]{},
                66), adInfo.adAggregateInfo);
        JsonUtils.putModel(json,
                StringCodec.decode(new byte[]{},
                174), adInfo.adRewardInfo);
        // An empty server extension is dropped and reads back as an empty string.
        if (adInfo.serverExt != null && !adInfo.serverExt.equals("")) {
            JsonUtils.putValue(json,
                    StringCodec.decode(new byte[]{}, 103), adInfo.serverExt);
        }
        JsonUtils.putModel(json,
                StringDecoder.decode(new byte[]{},
                        6), adInfo.adStyleConfInfo);
        JsonUtils.putModel(json,
                StringDecoder.decode(new byte[]{},
                233), adInfo.fullScreenVideoInfo);
        JsonUtils.putModel(json,
                StringCodec.decode(new byte[]{}, 136), adInfo.adFeedInfo);
        JsonUtils.putModel(json,
                StringDecoder.decode(new byte[]{},
                176), adInfo.adInsertScreenInfo);
        JsonUtils.putModel(json,
                StringDecoder.decode(new byte[]{},
                45), adInfo.adProductInfo);
        // Writes the action type only when it is nonzero, matching the optInt default used when
        // reading.
        if (adInfo.ocpcActionType != 0) {
            JsonUtils.putValue(json,
                    StringCodec.decode(new byte[]{}, 31), adInfo.ocpcActionType);
        }
        JsonUtils.putModel(json,
                StringCodec.decode(new byte[]{},
                        179), adInfo.adMatrixInfo);
        // A null or empty trace is not written, so the reader restores it as an empty string.
        if (adInfo.trace != null && !adInfo.trace.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(new byte[]{}, 51), adInfo.trace);
        }
        // Returns the object that was filled, either the caller's or the one created above.
        return json;
    }
}
