/*
 * Converts a VideoPlayerStatus, with its player type and behavior ints, to and from a JSONObject.
 * The interface methods cast the model and delegate to static helpers. On serializing, the type is
 * skipped at zero, but the behavior is always written.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.utils.JsonUtils;

import protect.strings.runtime.codec.impl.StringDecryptor;

import org.json.JSONObject;

public final class VideoPlayerStatusJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parse((VideoPlayerStatus) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return serialize((VideoPlayerStatus) jsonModel, jsonObject);
    }

    private static void parse(VideoPlayerStatus videoPlayerStatus, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing type reads as 0.
        videoPlayerStatus.mVideoPlayerType = jsonObject.optInt(StringDecryptor.decode(new byte[]{}, 63));
        // Java evaluates the fallback argument before optInt runs. So the string is decoded and
        // parsed with new Integer on every call with a non-null object, even when the key is
        // present, and a non-numeric result would throw NumberFormatException.
        videoPlayerStatus.mVideoPlayerBehavior = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 174), new Integer(StringDecoder.decode(new byte[]{}, 104)).intValue());
    }

    private static JSONObject serialize(VideoPlayerStatus videoPlayerStatus, JSONObject jsonObject) {
        // A null argument is replaced with a new object, which is then filled and returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (videoPlayerStatus.mVideoPlayerType != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decode(new byte[]{}, 245), videoPlayerStatus.mVideoPlayerType);
        }
        // Unlike the type, the behavior has no default check, so the output holds this entry even
        // when its value is 0.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 244), videoPlayerStatus.mVideoPlayerBehavior);
        return jsonObject;
    }
}
