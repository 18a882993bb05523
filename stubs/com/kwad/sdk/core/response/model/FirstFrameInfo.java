// Stand-in for the ad SDK's first-frame record: the image shown before a video starts, and its size.
package com.kwad.sdk.core.response.model;

public final class FirstFrameInfo {
    public final String url;
    public final int width;
    public final int height;
    public final boolean isVideo;
    public final boolean isCoverFallback;

    public FirstFrameInfo(String url, int width, int height, boolean isVideo, boolean isCoverFallback) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.isVideo = isVideo;
        this.isCoverFallback = isCoverFallback;
    }
}
