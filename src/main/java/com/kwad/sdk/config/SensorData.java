/*
 * Carries one sensor sample, made of a type, a timestamp and a list of float values, that converts
 * to and from JSON. toJson writes the type and timestamp first. It then calls the overridden
 * afterToJson, which runs the base hook and appends the values list.
 */
package com.kwad.sdk.config;

import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.JsonResponseItem;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import obfuscation.runtime.strings.codec.impl.AdOpenCallback;

import org.json.JSONObject;

/**
 * 传感器数据
 */
public final class SensorData extends JsonResponseItem implements JsonModel {
    /**
     * Starts at -1, but a parsed object that lacks this key yields 0, because optInt is called
     * without a fallback.
     */
    public int sensorType = -1;
    /**
     * Starts as an empty list, so a fresh instance has a non-null list to write.
     */
    public List<Float> values = new ArrayList<>();
    public long timestamp = 0;

    private void readFromJson(SensorData sensorData, JSONObject json) {
        if (json == null) {
            return;
        }
        // As with the type, optLong without a fallback turns a missing timestamp into 0.
        sensorData.sensorType = json.optInt(AdOpenCallback.decode(new byte[]{}, 122));
        sensorData.timestamp = json.optLong(StringDecoder.decode(new byte[]{}, 115));
        super.afterToJson(json);
    }

    private static JSONObject writeToJson(SensorData sensorData, JSONObject json) {
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 36), sensorData.sensorType);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 171), sensorData.timestamp);
        return json;
    }

    /**
     * Runs the base hook before adding the values list, so the list is the last entry toJson puts
     * into the object.
     */
    @Override
    public void afterToJson(JSONObject json) {
        super.afterToJson(json);
        JsonUtils.putValue(json, AdOpenCallback.decode(new byte[]{}, 233), this.values);
    }

    @Override
    public void parseJson(@Nullable JSONObject json) {
        readFromJson(this, json);
        afterParseJson(json);
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = writeToJson(this, new JSONObject());
        afterToJson(json);
        return json;
    }
}
