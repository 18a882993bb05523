// Stand-in for the ad SDK's video-cache index type.
package com.kwad.sdk.core.videocache.db;

import com.kwad.sdk.core.videocache.CacheEntry;

public interface CacheStore {
    void save(String url, CacheEntry entry);

    CacheEntry find(String url);
}
