// Stand-in for the bundled ad SDK's download bookkeeping: download params by file path or package name,
// (the ad each download came from is not kept here).
package com.kwad.sdk.core;

import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DownloadCache {
    private static final DownloadCache INSTANCE = new DownloadCache();
    private final Map<String, DownloadParams> params = new ConcurrentHashMap<>();

    public static DownloadCache getInstance() {
        return INSTANCE;
    }

    public DownloadParams getParams(String key) {
        return key == null ? null : params.get(key);
    }

    public void putParams(String key, DownloadParams value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
    }

    public void removeParams(String key) {
        if (key != null) {
            params.remove(key);
        }
    }

    public AdTemplate getAdTemplate(String downloadId) {
        return null;
    }
}
