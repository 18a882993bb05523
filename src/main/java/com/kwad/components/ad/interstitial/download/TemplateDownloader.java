/*
 * Preloads an ad template's video before display and records on the template how much was fetched
 * and by which path. The configured preload size picks the path. A negative value downloads the
 * whole file into the disk cache, a positive one fills a video cache up to that size, and zero
 * skips downloading. Each path sets download size and type. The shared tail then sets status 1 on
 * success, or status 2 plus error reports to InterstitialReporter and
 * InterstitialRealTimeReporter.
 */
package com.kwad.components.ad.interstitial.download;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.interstitial.report.InterstitialReporter;
import com.kwad.components.ad.interstitial.report.realtime.InterstitialRealTimeReporter;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.diskcache.helper.DiskCacheHelper;
import com.kwad.sdk.core.network.http.HttpProxyDownloader;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.videocache.VideoCacheProxy;
import com.kwad.sdk.core.videocache.provider.VideoCacheProvider;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.FileUtils;

import java.io.File;

import obfuscation.runtime.strings.codec.impl.StringDecryptor;

public final class TemplateDownloader {
    public static boolean preloadVideo(@NonNull AdTemplate adTemplate) {
        String url = AdInfoUtils.getVideoUrl(AdInfoHelper.getAdInfo(adTemplate));
        // Without a URL nothing is attempted; the error is reported, and the template's status,
        // size and type stay unset.
        if (TextUtils.isEmpty(url)) {
            InterstitialReporter.getInstance().reportDownloadError(adTemplate, StringDecryptor.decode(new byte[]{}, 124));
            return false;
        }
        InterstitialReporter.getInstance().reportPreload(adTemplate);
        String errorMsg = "";
        int preloadSize = ConfigManager2.getVideoPreloadSize();
        long downloadSize = 0;
        // Stays true when a path skips downloading because the data is already cached, or when
        // preloading is off.
        boolean success = true;
        if (preloadSize < 0) {
            // Negative size: the whole file goes into the disk cache
            File cacheFile = DiskCacheHelper.getInstance().getCacheFile(url);
            if (!FileUtils.isFileExist(cacheFile)) {
                HttpProxyDownloader.ResultHolder resultHolder = new HttpProxyDownloader.ResultHolder();
                success = DiskCacheHelper.getInstance().download(url, resultHolder);
                errorMsg = resultHolder.msg;
            }
            // The length is read after any download, so an already cached file reports its full
            // size, while a file that does not exist gives 0.
            if (cacheFile != null) {
                downloadSize = cacheFile.length();
            }
            adTemplate.setDownloadSize(downloadSize);
            adTemplate.setDownloadType(2);
        } else if (preloadSize > 0) {
            // Positive size: only the first preloadSize KB go into the video cache
            VideoCacheProxy cache;
            HttpProxyDownloader.ResultHolder resultHolder2 = new HttpProxyDownloader.ResultHolder();
            // Mode 1 and mode 2 build a cache that differs only in the last argument; any other
            // mode uses the shared default cache.
            if (ConfigManager2.getVideoCacheMode() == 1) {
                cache = VideoCacheProvider.createCache(ServiceProvider.getContext(), 1, 0);
            } else if (ConfigManager2.getVideoCacheMode() == 2) {
                cache = VideoCacheProvider.createCache(ServiceProvider.getContext(), 1, 1);
            } else {
                cache = VideoCacheProvider.getDefaultCache(ServiceProvider.getContext());
            }
            if (!cache.isCached(url)) {
                success = cache.preload(url, preloadSize * 1024, resultHolder2, null);
            }
            errorMsg = resultHolder2.msg;
            // The recorded size is the requested amount, not what arrived: a preloadSize of 800
            // gives 819200 bytes, widened to long before multiplying.
            adTemplate.setDownloadSize(((long) preloadSize) * 1024);
            adTemplate.setDownloadType(3);
        } else {
            // Zero disables preloading: size 0 and type 1 are set, and success stays true, so the
            // status becomes 1.
            adTemplate.setDownloadSize(0);
            adTemplate.setDownloadType(1);
        }
        if (!success) {
            adTemplate.setDownloadStatus(2);
            InterstitialReporter.getInstance().reportDownloadError(adTemplate, errorMsg);
            InterstitialRealTimeReporter.getInstance().reportMaterialError(errorMsg, adTemplate);
        } else {
            adTemplate.setDownloadStatus(1);
        }
        return success;
    }
}
