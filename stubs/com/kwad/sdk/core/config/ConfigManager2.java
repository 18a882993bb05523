// Stand-in for the ad SDK's server-config reader. No config server is reached here: values come from the
// registered config items (ConfigManager) and otherwise are the SDK's plain defaults.
package com.kwad.sdk.core.config;

import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.ConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class ConfigManager2 {
    /** The SDK's config service, through which server config data is read. */
    public static com.kwad.sdk.service.api.ConfigService getInstance() {
        return com.kwad.sdk.service.ServiceProvider.get(com.kwad.sdk.service.api.ConfigService.class);
    }

    /** The current config as JSON: every registered item's value under its key. */
    public static JSONObject getConfig() {
        JSONObject json = new JSONObject();
        for (Set<ConfigItem> items : ConfigManager.itemsByKey.values()) {
            for (ConfigItem item : items) {
                try {
                    json.put(item.getKey(), item.getValue());
                } catch (Exception ignored) {
                }
            }
        }
        return json;
    }

    /** The SDK config data handed down by the config server; none is reached here, so there is none. */
    public static com.kwad.sdk.core.response.model.SdkConfigData getSdkConfigData() {
        return null;
    }

    /** Whether offline H5 packages are preloaded: the SDK's offline-page switch. */
    public static boolean isPreloadEnabled() {
        return isEnabled(SdkConfigItems.offlinePageSwitch);
    }

    public static int getInt(IntConfigItem item) {
        return item.getValue();
    }

    public static Boolean getBoolean(BooleanConfigItem item) {
        return item.getValue();
    }

    public static boolean getBooleanValue(BooleanConfigItem item) {
        return item.getValue();
    }

    public static boolean isEnabled(ConfigItem<?> item) {
        Object v = item.getValue();
        return v instanceof Boolean ? (Boolean) v : v instanceof Number && ((Number) v).intValue() > 0;
    }

    public static List<String> getConfigHosts() {
        return Collections.emptyList();
    }

    public static boolean isCacheDedupEnabled() {
        return false;
    }

    public static boolean isDfpIdPreferred() {
        return false;
    }

    public static int getLandingPageRewardSeconds() {
        return 10;
    }

    public static int getShowIntervalHours() {
        return 24;
    }

    public static int getMaxShowCount() {
        return 1;
    }

    public static String getArm64SoUrl() {
        return "";
    }

    public static String getArm32SoUrl() {
        return "";
    }

    /** How many ads a banner load asks for: one. */
    public static int getBannerAdNum() {
        return 1;
    }

    /** The video pre-cache settings when an answer brings none: the model's defaults. */
    public static com.kwad.sdk.core.response.model.AdVideoPreCacheConfig getVideoPreCacheConfig() {
        return new com.kwad.sdk.core.response.model.AdVideoPreCacheConfig();
    }

    /** Milliseconds a carousel banner shows before the next one. */
    public static long getCarouselInterval() {
        return 30000L;
    }

    /** Whether the banner's on-screen check is switched off: it is on. */
    public static boolean isVisibleCheckDisabled() {
        return false;
    }

    /** Seconds the app card's task asks for. */
    public static int getTaskDuration() {
        return 15;
    }

    /** Seconds of extra reward for opening the advertised app. */
    public static int getIncreaseDuration() {
        return 10;
    }

    /** Share of an ad view that must be on screen for it to count as visible. */
    public static float getVisibleRatio() {
        return 0.5f;
    }

    /** Whether a playable's reward result may skip the rest of the rewarded video. */
    public static boolean isRewardSkipEnabled() {
        return false;
    }

    /** KB of an interstitial video preloaded: negative for the whole file, 0 for none. */
    public static int getVideoPreloadSize() {
        return 800;
    }

    /** Which video cache preloads go to: 0 the default one, 1 or 2 a cache of the other storage modes. */
    public static int getVideoCacheMode() {
        return 0;
    }

    /** Whether the SDK's template (Tachikoma) cards are switched on: the SDK's default switch is. */
    public static boolean isTkEnabled() {
        return true;
    }
}
