// Stand-in for the bundled ad SDK's banner video preloader: on the SDK's load thread the ad's video goes into the
// video cache (the first adVideoPreCacheSize KB, else the SDK's preload size), then the callback hears of it.
package com.kwad.components.ad.c.a;

import android.text.TextUtils;

import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.network.http.HttpProxyDownloader;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.core.videocache.VideoCacheProxy;
import com.kwad.sdk.core.videocache.provider.VideoCacheProvider;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.Task;

public final class a {
    public static void a(final AdTemplate adTemplate, final AdVideoPreCacheConfig config, final b callback) {
        GlobalThreadPools.getAdLoadExecutor().execute(new Task() {
            @Override
            public void doTask() {
                boolean ready = false;
                try {
                    String url = AdInfoUtils.getVideoUrl(AdInfoHelper.getAdInfo(adTemplate));
                    int sizeKb = config != null && config.adVideoPreCacheSize > 0 ? config.adVideoPreCacheSize : ConfigManager2.getVideoPreloadSize();
                    VideoCacheProxy cache = VideoCacheProvider.getDefaultCache(ServiceProvider.getContext());
                    ready = !TextUtils.isEmpty(url) && (cache.isCached(url) || cache.preload(url, sizeKb * 1024L, new HttpProxyDownloader.ResultHolder(), null));
                } catch (RuntimeException e) {
                    ServiceProvider.reportSdkCaughtException(e);
                }
                if (ready) {
                    callback.v();
                } else {
                    callback.w();
                }
            }
        });
    }
}
