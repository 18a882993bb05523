// Stand-in for the bundled ad SDK's SDK-config request: no config server is reached here, so the listeners hear only
// what the SDK itself reports (its cached config loaded, a config refreshed).
package com.kwad.components.core.request;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.SdkConfigData;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SdkConfigRequestManager {
    private static final List<ConfigListener> LISTENERS = new CopyOnWriteArrayList<>();

    private SdkConfigRequestManager() {
    }

    public interface ConfigListener {
        void onConfigRefreshed(@NonNull SdkConfigData data);

        void onCacheLoaded();
    }

    public static void addListener(ConfigListener listener) {
        LISTENERS.add(listener);
    }

    public static void notifyCacheLoaded() {
        for (ConfigListener listener : LISTENERS) {
            listener.onCacheLoaded();
        }
    }
}
