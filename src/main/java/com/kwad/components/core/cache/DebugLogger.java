/*
 * Shows a configuration's cache strategy as a toast, but only when isDebugEnabled and the SDK
 * debug flag are both true.
 */
package com.kwad.components.core.cache;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.SdkState;
import com.kwad.sdk.components.ComponentManager;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ToastUtils;

public final class DebugLogger {
    private static void logIfDebug(String str) {
        if (isDebugEnabled() && SdkState.getInstance().isDebug()) {
            ToastUtils.showToast(ServiceProvider.getContext(), str);
        }
    }

    /**
     * Builds the message from a prefix and getCacheStrategy before the debug check, so the string
     * is built even when no toast is shown.
     */
    public static void logEntry(CacheConfig cacheConfig) {
        logIfDebug(new StringBuilder(StringDecoder.decode(new byte[]{}, 160)).append(cacheConfig.getCacheStrategy()).toString());
    }

    public static boolean isDebugEnabled() {
        // The component is looked up, but debugging always stays disabled.
        ComponentManager.get(DevelopMangerComponents.class);
        return false;
    }
}
