/*
 * Converts a LiveWatchingInfo model's seven fields to and from JSON: its status, durations, counts
 * and the display text for two of the counts. On read, numeric fields use optInt or optLong and
 * default to 0, and the two display strings default to empty, with JSON null mapped to empty. On
 * write, each field is added only when it is non-zero or non-empty. A model read from partial JSON
 * therefore writes back only the keys that held real values. parseJson and toJson cast the model
 * to LiveWatchingInfo before delegating.
 */
package com.kwad.sdk.core.json.parser;

import app.strings.codec.runtime.core.StringDecoder;

import com.chi.lp.ByteStrings;
import com.kwad.components.core.webview.jshandler.live.LiveWatchingInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class LiveWatchingInfoHandler implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((LiveWatchingInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((LiveWatchingInfo) jsonModel, jSONObject);
    }

    private static void fromJson(LiveWatchingInfo liveWatchingInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        liveWatchingInfo.status = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 233));
        // Durations are read with optLong, so they keep the full long range, while counts and
        // status use optInt.
        liveWatchingInfo.totalWatchingDuration = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 240));
        liveWatchingInfo.watchingUserCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 6));
        // The display text is read from its own key, separate from the numeric count, and the two
        // values are never checked against each other.
        liveWatchingInfo.displayWatchingUserCount = jSONObject.optString(StringDecoder.decode(new byte[]{}, 174));
        if (JSONObject.NULL.toString().equals(liveWatchingInfo.displayWatchingUserCount)) {
            liveWatchingInfo.displayWatchingUserCount = "";
        }
        liveWatchingInfo.liveDuration = jSONObject.optLong(ByteStrings.decode(new byte[]{}, 105));
        liveWatchingInfo.likeUserCount = jSONObject.optInt(ByteStrings.decode(new byte[]{}, 191));
        liveWatchingInfo.displayLikeUserCount = jSONObject.optString(StringDecoder.decode(new byte[]{}, 228));
        if (JSONObject.NULL.toString().equals(liveWatchingInfo.displayLikeUserCount)) {
            liveWatchingInfo.displayLikeUserCount = "";
        }
    }

    private static JSONObject toJson(LiveWatchingInfo liveWatchingInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // For example, status 0 and watchingUserCount 0 both write nothing, and a later read
        // returns 0 for each.
        if (liveWatchingInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 226), liveWatchingInfo.status);
        }
        if (liveWatchingInfo.totalWatchingDuration != 0) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 131), liveWatchingInfo.totalWatchingDuration);
        }
        if (liveWatchingInfo.watchingUserCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 108), liveWatchingInfo.watchingUserCount);
        }
        // A display string that is null or empty adds no key, and reading it back gives an empty
        // string.
        String str = liveWatchingInfo.displayWatchingUserCount;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 167), liveWatchingInfo.displayWatchingUserCount);
        }
        // The long durations follow the same rule: 0 is skipped and any other value is written.
        if (liveWatchingInfo.liveDuration != 0) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 42), liveWatchingInfo.liveDuration);
        }
        if (liveWatchingInfo.likeUserCount != 0) {
            JsonUtils.putValue(jSONObject, ByteStrings.decode(new byte[]{}, 208), liveWatchingInfo.likeUserCount);
        }
        // This follows the same rule as the other display string, so a missing key reads back as
        // empty.
        String str2 = liveWatchingInfo.displayLikeUserCount;
        if (!(str2 == null || str2.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 80), liveWatchingInfo.displayLikeUserCount);
        }
        return jSONObject;
    }
}
