/*
 * Holds a minimum, a maximum and an interval that convert to and from JSON. A static accessor
 * returns the shared config only while the config service has it switched on. Fields come from the
 * constructor and can be overwritten by parseJson. toJson writes just these three fields.
 */
package com.kwad.sdk.config;

import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.JsonResponseItem;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.ConfigUtils;
import com.kwad.sdk.utils.JsonUtils;

import obfuscation.runtime.strings.codec.impl.AdOpenCallback;

import org.json.JSONObject;

public final class ThresholdConfig extends JsonResponseItem implements JsonModel {
    /**
     * Synchronized on the class object. Returns null whenever the service flag is off, so callers
     * must check the result before use.
     */
    public static synchronized ThresholdConfig getConfig() {
        if (!ServiceProvider.get(ConfigService.class).isThresholdConfigEnabled()) {
            return null;
        }

        return ConfigUtils.getThresholdConfig();
    }

    public int minValue;
    public int maxValue;
    public int interval;

    /**
     * This is the only constructor, so every instance starts from explicit values, with no -1
     * defaults. parseJson may later overwrite them.
     */
    public ThresholdConfig(int minValue, int maxValue, int interval) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.interval = interval;
    }

    private static void readFromJson(ThresholdConfig thresholdConfig, JSONObject json) {
        // A null object leaves all three fields untouched. In a present object, each missing key
        // sets its field to -1.
        if (json == null) {
            return;
        }
        thresholdConfig.minValue = json.optInt(AdOpenCallback.decode(new byte[]{}, 73), -1);
        thresholdConfig.maxValue = json.optInt(StringDecoder.decode(new byte[]{}, 103), -1);
        thresholdConfig.interval = json.optInt(StringDecoder.decode(new byte[]{}, 199), -1);
    }

    private static JSONObject writeToJson(ThresholdConfig thresholdConfig, JSONObject json) {
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 38), thresholdConfig.minValue);
        JsonUtils.putValue(json, AdOpenCallback.decode(new byte[]{}, 217), thresholdConfig.maxValue);
        JsonUtils.putValue(json, AdOpenCallback.decode(new byte[]{}, 143), thresholdConfig.interval);
        return json;
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        readFromJson(this, json);
        super.afterParseJson(json);
    }

    @Override
    public final JSONObject toJson() {
        return writeToJson(this, new JSONObject());
    }
}
