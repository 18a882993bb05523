/*
 * Maps a ThreadStrategy, made of an int mode, an int count and a long interval, to and from a
 * JSONObject. Reading takes each value with optInt or optLong, so missing or non-numeric entries
 * give 0. Writing adds a key only for a non-zero value. parseJson and toJson cast the model and
 * delegate to static helpers that keep no state of their own.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.threads.ThreadStrategy;
import com.kwad.sdk.utils.JsonUtils;

import protect.runtime.strings.helper.decoder.IndexedStringDecoder;

import org.json.JSONObject;

public final class ThreadStrategyParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readThreadStrategy((ThreadStrategy) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeThreadStrategy((ThreadStrategy) jsonModel, jSONObject);
    }

    private static void readThreadStrategy(ThreadStrategy threadStrategy, JSONObject jSONObject) {
        // A null object returns at once and leaves the strategy as it was.
        if (jSONObject == null) {
            return;
        }
        threadStrategy.mode = jSONObject.optInt(IndexedStringDecoder.decode(new byte[0], 27));
        threadStrategy.count = jSONObject.optInt(IndexedStringDecoder.decode(new byte[0], 152));
        threadStrategy.interval = jSONObject.optLong(StringDecoder.decode(new byte[0], 123));
    }

    private static JSONObject writeThreadStrategy(ThreadStrategy threadStrategy, JSONObject jSONObject) {
        // The caller's object is extended and returned, or a new one is made if none was passed.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero stands for unset, so for example a strategy with mode 0, count 3 and interval 0
        // yields an object with only the count key.
        if (threadStrategy.mode != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 198), threadStrategy.mode);
        }
        if (threadStrategy.count != 0) {
            JsonUtils.putValue(jSONObject, IndexedStringDecoder.decode(new byte[0], 89), threadStrategy.count);
        }
        if (threadStrategy.interval != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 22), threadStrategy.interval);
        }
        return jSONObject;
    }
}
