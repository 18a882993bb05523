/*
 * Holds a polling interval and a retry count that convert to and from JSON, plus a static gate
 * that returns the stored config only while the config service reports it as enabled. getSettings
 * checks the service flag first and returns null when it is off. toJson writes both fields, then
 * lets the base class add its own data to the same object.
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

public final class PollConfig extends JsonResponseItem implements JsonModel {
    /**
     * Synchronized on the class object. Returns null whenever the service flag is false, so
     * callers must null-check before reading fields.
     */
    public static synchronized PollConfig getSettings() {
        if (!ServiceProvider.get(ConfigService.class).isPollConfigEnabled()) {
            return null;
        }
        return ConfigUtils.getPollConfig();
    }
    /**
     * -1 marks a value that is not set, and readFromJson also falls back to -1 when a key is
     * absent.
     */
    public int pollInterval = -1;
    public int retryCount = -1;

    private void readFromJson(PollConfig pollConfig, JSONObject json) {
        // A null object leaves both fields at their current values instead of resetting them.
        if (json == null) {
            return;
        }
        pollConfig.pollInterval = json.optInt(StringDecoder.decode(new byte[]{}, 161), -1);
        pollConfig.retryCount = json.optInt(AdOpenCallback.decode(new byte[]{}, 73), -1);
        super.afterParseJson(json);
    }

    private static JSONObject writeToJson(PollConfig pollConfig, JSONObject json) {
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 142), pollConfig.pollInterval);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 56), pollConfig.retryCount);
        return json;
    }

    @Override
    public void parseJson(@Nullable JSONObject json) {
        readFromJson(this, json);
        afterParseJson(json);
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = writeToJson(this, new JSONObject());
        super.afterToJson(json);
        return json;
    }
}
