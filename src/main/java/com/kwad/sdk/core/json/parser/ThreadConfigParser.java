/*
 * Serializes a ThreadConfig, a name plus ten numeric settings covering pool sizes, priority,
 * timing and count limits, to and from a JSONObject. parseJson sets every field on each call, so
 * any key missing from the input resets that field to 0 or "" rather than keeping its old value.
 * toJson writes only fields that differ from those defaults, so an output never carries a field
 * set to its default. All keys are decoded at run time from the two decoders.
 */
package com.kwad.sdk.core.json.parser;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.threads.ThreadConfig;
import com.kwad.sdk.utils.JsonUtils;

import protect.runtime.strings.helper.decoder.IndexedStringDecoder;

import org.json.JSONObject;

public final class ThreadConfigParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readThreadConfig((ThreadConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeThreadConfig((ThreadConfig) jsonModel, jSONObject);
    }

    private static void readThreadConfig(ThreadConfig threadConfig, JSONObject jSONObject) {
        // A null input leaves every field untouched, unlike a non-null object that lacks keys.
        if (jSONObject == null) {
            return;
        }
        threadConfig.name = jSONObject.optString(StringDecoder.decode(new byte[0], 235));
        // optString turns a JSON null into "null"; this maps it to "" so the writer's empty check
        // later drops it.
        if (JSONObject.NULL.toString().equals(threadConfig.name)) {
            threadConfig.name = "";
        }
        // The int fields use optInt, which gives 0 for absent or non-numeric values and truncates
        // a fractional number such as 2.7 to 2.
        threadConfig.coreSize = jSONObject.optInt(StringDecoder.decode(new byte[0], 237));
        threadConfig.maxSize = jSONObject.optInt(StringDecoder.decode(new byte[0], 16));
        threadConfig.queueSize = jSONObject.optInt(IndexedStringDecoder.decode(new byte[0], 86));
        threadConfig.priority = jSONObject.optInt(StringDecoder.decode(new byte[0], 27));
        // keepAliveTime, timeout, interval and delay are read as long with optLong, which defaults
        // to 0 the same way.
        threadConfig.keepAliveTime = jSONObject.optLong(StringDecoder.decode(new byte[0], 121));
        threadConfig.timeout = jSONObject.optLong(IndexedStringDecoder.decode(new byte[0], 226));
        threadConfig.interval = jSONObject.optLong(IndexedStringDecoder.decode(new byte[0], 96));
        threadConfig.maxCount = jSONObject.optInt(IndexedStringDecoder.decode(new byte[0], 255));
        threadConfig.delay = jSONObject.optLong(StringDecoder.decode(new byte[0], 150));
        threadConfig.level = jSONObject.optInt(IndexedStringDecoder.decode(new byte[0], 144));
    }

    private static JSONObject writeThreadConfig(ThreadConfig threadConfig, JSONObject jSONObject) {
        // With a null target a new object is returned; otherwise the caller's object is changed
        // and returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = threadConfig.name;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 140), threadConfig.name);
        }
        // Each numeric field below is written only when it is non-zero; a negative value is still
        // written.
        if (threadConfig.coreSize != 0) {
            JsonUtils.putValue(jSONObject, IndexedStringDecoder.decode(new byte[0], 193), threadConfig.coreSize);
        }
        if (threadConfig.maxSize != 0) {
            JsonUtils.putValue(jSONObject, IndexedStringDecoder.decode(new byte[0], 127), threadConfig.maxSize);
        }
        if (threadConfig.queueSize != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 163), threadConfig.queueSize);
        }
        if (threadConfig.priority != 0) {
            JsonUtils.putValue(jSONObject, IndexedStringDecoder.decode(new byte[0], 37), threadConfig.priority);
        }
        if (threadConfig.keepAliveTime != 0) {
            JsonUtils.putValue(jSONObject, IndexedStringDecoder.decode(new byte[0], 168), threadConfig.keepAliveTime);
        }
        if (threadConfig.timeout != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 53), threadConfig.timeout);
        }
        if (threadConfig.interval != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 7), threadConfig.interval);
        }
        if (threadConfig.maxCount != 0) {
            JsonUtils.putValue(jSONObject, IndexedStringDecoder.decode(new byte[0], 2), threadConfig.maxCount);
        }
        if (threadConfig.delay != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 185), threadConfig.delay);
        }
        if (threadConfig.level != 0) {
            JsonUtils.putValue(jSONObject, IndexedStringDecoder.decode(new byte[0], 6), threadConfig.level);
        }
        return jSONObject;
    }
}
