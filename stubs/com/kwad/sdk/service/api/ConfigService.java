// Stand-in for the bundled ad SDK's server-config service; the default holds no server config.
package com.kwad.sdk.service.api;

import com.kwad.sdk.function.ResultMapper;

import org.json.JSONObject;

public interface ConfigService {
    String getAdBlockConfig();

    /** Whether downloads go through the SDK's OkHttp proxy; off unless the server config turns it on. */
    default boolean isHttpProxyEnabled() {
        return false;
    }

    <T> T getAppConfigData(T fallback, ResultMapper mapper);

    String getConfigData();

    int getPermissionMode();

    String getSwitchConfig();

    boolean isPollConfigEnabled();

    boolean isSwitchConfigEnabled();

    boolean isThresholdConfigEnabled();

    boolean supportsPermission();

    int getDeepLinkFlags(String scheme);

    boolean isIpDirectEnabled();

    boolean isIpDirectOtherListEnabled();

    int getIpDirectLatencyThreshold();

    boolean isAdBrowseDisabled();

    /** Packages the server asks the SDK to look up on the device. */
    default java.util.List<String> getQueryPackageNames() {
        return java.util.Collections.emptyList();
    }

    class Default implements ConfigService {
        public String getAdBlockConfig() {
            return "";
        }

        @SuppressWarnings("unchecked")
        public <T> T getAppConfigData(T fallback, ResultMapper mapper) {
            Object r = mapper == null ? null : mapper.apply(new JSONObject());
            return r == null ? fallback : (T) r;
        }

        public String getConfigData() {
            return "";
        }

        public int getPermissionMode() {
            return 0;
        }

        public String getSwitchConfig() {
            return "";
        }

        public boolean isPollConfigEnabled() {
            return false;
        }

        public boolean isSwitchConfigEnabled() {
            return false;
        }

        public boolean isThresholdConfigEnabled() {
            return false;
        }

        public boolean supportsPermission() {
            return false;
        }

        public int getDeepLinkFlags(String scheme) {
            return -1;
        }

        public boolean isIpDirectEnabled() {
            return false;
        }

        public boolean isIpDirectOtherListEnabled() {
            return false;
        }

        public int getIpDirectLatencyThreshold() {
            return 200;
        }

        public boolean isAdBrowseDisabled() {
            return false;
        }
    }
}
