// Stand-in for the ad SDK's video-cache index row: a URL, when it was cached, and the local file.
package com.kwad.sdk.core.videocache;

public class CacheEntry {
    public final String url;
    public final long timestamp;
    public final String path;

    public CacheEntry(String url, long timestamp, String path) {
        this.url = url;
        this.timestamp = timestamp;
        this.path = path;
    }
}
