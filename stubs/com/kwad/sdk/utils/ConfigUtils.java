// Stand-in for the bundled ad SDK's config lookups: the poll and threshold settings are read from the
// server config that the config service holds (empty by default, which leaves their defaults).
package com.kwad.sdk.utils;

import android.text.TextUtils;

import com.kwad.sdk.config.PollConfig;
import com.kwad.sdk.config.ThresholdConfig;
import com.kwad.sdk.core.response.base.JsonResponseItem;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;

import org.json.JSONObject;

public final class ConfigUtils {
    public static PollConfig getPollConfig() {
        return fill(new PollConfig());
    }

    public static ThresholdConfig getThresholdConfig() {
        return fill(new ThresholdConfig(-1, -1, -1));
    }

    private static <T extends JsonResponseItem> T fill(T config) {
        String data = ServiceProvider.get(ConfigService.class).getConfigData();
        if (!TextUtils.isEmpty(data)) {
            try {
                config.parseJson(new JSONObject(data));
            } catch (Exception e) {
                ServiceProvider.reportSdkCaughtException(e);
            }
        }
        return config;
    }
}
