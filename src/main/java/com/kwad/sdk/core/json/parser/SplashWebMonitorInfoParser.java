/*
 * Converts a SplashWebMonitorInfo record between its fields and a JSONObject: event, url and
 * sceneId as strings, status and timeType as ints, and durationMs as a long. The public methods
 * cast the model and delegate to readFields and writeFields. Reading falls back to "" for strings
 * and 0 for numbers when entries are missing. Writing skips null or empty strings and zero
 * numbers, so default values vanish from the output.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.components.ad.splashscreen.monitor.SplashWebMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import strguard.runtime.text.codec.impl.ByteStringDecoder;

public final class SplashWebMonitorInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel modelIn, JSONObject json) {
        readFields((SplashWebMonitorInfo) modelIn, json);
    }

    @Override
    public final JSONObject toJson(JsonModel modelIn, JSONObject json) {
        return writeFields((SplashWebMonitorInfo) modelIn, json);
    }

    private static void readFields(SplashWebMonitorInfo model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.event = json.optString(
                ByteStringDecoder.decode(new byte[]{},
                39));
        if (JSONObject.NULL.toString().equals(model.event)) {
            model.event = "";
        }
        // optInt returns 0 when the entry is missing or can't be converted to a number.
        model.status = json.optInt(
                ByteStringDecoder.decode(new byte[]{},
                227));
        model.url = json.optString(StringDecoder.decode(new byte[]{},
                9));
        if (JSONObject.NULL.toString().equals(model.url)) {
            model.url = "";
        }
        model.sceneId = json.optString(StringDecoder.decode(new byte[]{},
                48));
        if (JSONObject.NULL.toString().equals(model.sceneId)) {
            model.sceneId = "";
        }
        // optLong keeps the full 64-bit range, so durations beyond int range survive; a missing
        // entry gives 0L.
        model.durationMs = json.optLong(
                ByteStringDecoder.decode(new byte[]{},
                103));
        model.timeType = json.optInt(
                ByteStringDecoder.decode(new byte[]{},
                5));
    }

    private static JSONObject writeFields(SplashWebMonitorInfo model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (model.event != null && !model.event.equals("")) {
            JsonUtils.putValue(json,
                    ByteStringDecoder.decode(
                    new byte[]{},
                    185), model.event);
        }
        // A status of 0 can't be told apart from a missing one, so it is left out; a status of 3
        // is written as 3.
        if (model.status != 0) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(new byte[]{},
                    126), model.status);
        }
        if (model.url != null && !model.url.equals("")) {
            JsonUtils.putValue(json,
                    ByteStringDecoder.decode(
                    new byte[]{},
                    106), model.url);
        }
        if (model.sceneId != null && !model.sceneId.equals("")) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(new byte[]{},
                    221), model.sceneId);
        }
        // Example: a durationMs of 0 is omitted, while 1500 is written as a long.
        if (model.durationMs != 0L) {
            JsonUtils.putValue(json,
                    ByteStringDecoder.decode(
                    new byte[]{},
                    76), model.durationMs);
        }
        if (model.timeType != 0) {
            JsonUtils.putValue(json,
                    StringDecoder.decode(new byte[]{},
                    235), model.timeType);
        }
        return json;
    }
}
