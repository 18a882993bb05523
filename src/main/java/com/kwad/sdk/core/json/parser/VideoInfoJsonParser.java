/*
 * Converts a VideoInfo to and from a JSONObject. VideoInfo holds playback timings, long ids, two
 * URLs and a few int display values. parseJson and toJson cast the model and delegate to static
 * helpers. Parsing assigns every one of the twelve fields from a non-null object, turning absent
 * keys into 0 or "". Serializing writes each field only when it is non-zero or a non-empty string.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.video.report.model.VideoInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.codec.impl.StringDecryptor;

import org.json.JSONObject;

public final class VideoInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parse((VideoInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return serialize((VideoInfo) jsonModel, jsonObject);
    }

    /**
     * A null object leaves every field of the model unchanged.
     */
    private static void parse(VideoInfo videoInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The timing and duration fields use optLong, which gives 0 when the key is absent or its
        // value cannot be read as a number.
        videoInfo.playTimeMs = jsonObject.optLong(StringDecryptor.decode(new byte[]{}, 137));
        videoInfo.endTimeMs = jsonObject.optLong(StringDecryptor.decode(new byte[]{}, 193));
        videoInfo.loadTimeMs = jsonObject.optLong(StringDecryptor.decode(new byte[]{}, 203));
        videoInfo.videoDuration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 89));
        videoInfo.videoType = jsonObject.optInt(StringDecryptor.decode(new byte[]{}, 5));
        // A JSON null here comes back from optString as the text "null", and the next check
        // replaces it with "". The same applies to coverUrl.
        videoInfo.videoUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 252));
        if (JSONObject.NULL.toString().equals(videoInfo.videoUrl)) {
            videoInfo.videoUrl = "";
        }
        // The three ids are read as longs, so values beyond the int range are kept whole.
        videoInfo.llsid = jsonObject.optLong(StringDecryptor.decode(new byte[]{}, 128));
        videoInfo.creativeId = jsonObject.optLong(StringDecryptor.decode(new byte[]{}, 211));
        videoInfo.photoId = jsonObject.optLong(StringDecryptor.decode(new byte[]{}, 144));
        videoInfo.coverUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, 239));
        if (JSONObject.NULL.toString().equals(videoInfo.coverUrl)) {
            videoInfo.coverUrl = "";
        }
        videoInfo.adStyle = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 33));
        // Because videoRatio is read with optInt, a fractional JSON number is cut down to its
        // integer part. For example, 1.5 is stored as 1.
        videoInfo.videoRatio = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 151));
    }

    private static JSONObject serialize(VideoInfo videoInfo, JSONObject jsonObject) {
        // The given object is filled in place and returned, or a new one is created when null is
        // passed.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero numbers are omitted. For example, playTimeMs 0 and endTimeMs 1500 write only the
        // endTimeMs entry.
        if (videoInfo.playTimeMs != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 130), videoInfo.playTimeMs);
        }
        if (videoInfo.endTimeMs != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decode(new byte[]{}, 25), videoInfo.endTimeMs);
        }
        if (videoInfo.loadTimeMs != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decode(new byte[]{}, 241), videoInfo.loadTimeMs);
        }
        if (videoInfo.videoDuration != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decode(new byte[]{}, 20), videoInfo.videoDuration);
        }
        if (videoInfo.videoType != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decode(new byte[]{}, 223), videoInfo.videoType);
        }
        // Both URL fields are written only when they are non-null and non-empty.
        if (videoInfo.videoUrl != null && !videoInfo.videoUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decode(new byte[]{}, 43), videoInfo.videoUrl);
        }
        if (videoInfo.llsid != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 249), videoInfo.llsid);
        }
        if (videoInfo.creativeId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 163), videoInfo.creativeId);
        }
        if (videoInfo.photoId != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 149), videoInfo.photoId);
        }
        if (videoInfo.coverUrl != null && !videoInfo.coverUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 126), videoInfo.coverUrl);
        }
        if (videoInfo.adStyle != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 13), videoInfo.adStyle);
        }
        if (videoInfo.videoRatio != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 125), videoInfo.videoRatio);
        }
        return jsonObject;
    }
}
