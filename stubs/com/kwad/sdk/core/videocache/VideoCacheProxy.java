// Stand-in for the bundled ad SDK's video cache: the first bytes of a video are preloaded into a file of its
// folder, named by the MD5 of the video's URL.
package com.kwad.sdk.core.videocache;

import com.kwad.sdk.core.diskcache.helper.DiskCacheHelper;
import com.kwad.sdk.core.network.http.HttpProxyDownloader;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;

import java.io.File;

public class VideoCacheProxy {
    private final File dir;

    public VideoCacheProxy(File dir) {
        this.dir = dir;
    }

    public boolean isCached(String url) {
        File file = DiskCacheHelper.cacheFile(dir, url);
        return file.isFile() && file.length() > 0;
    }

    public boolean preload(String url, long bytes, HttpProxyDownloader.ResultHolder resultHolder, AdHttpResponseListener listener) {
        return DiskCacheHelper.downloadTo(url, DiskCacheHelper.cacheFile(dir, url), bytes, resultHolder, listener);
    }
}
