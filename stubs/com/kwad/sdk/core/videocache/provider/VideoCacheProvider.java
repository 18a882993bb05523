// Stand-in for the bundled ad SDK's video caches: the default one, and one per cache type and storage mode, each a
// folder under the app's cache folder.
package com.kwad.sdk.core.videocache.provider;

import android.content.Context;

import com.kwad.sdk.core.videocache.VideoCacheProxy;

import java.io.File;

public final class VideoCacheProvider {
    private VideoCacheProvider() {
    }

    public static VideoCacheProxy getDefaultCache(Context context) {
        return new VideoCacheProxy(new File(context.getCacheDir(), "ksad_video_cache"));
    }

    public static VideoCacheProxy createCache(Context context, int type, int mode) {
        return new VideoCacheProxy(new File(context.getCacheDir(), "ksad_video_cache_" + type + "_" + mode));
    }
}
