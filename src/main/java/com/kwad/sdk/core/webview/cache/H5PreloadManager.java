/*
 * Serves WebView resource requests from locally stored H5 offline packages and keeps those
 * packages in step with the package lists in the SDK config. shouldInterceptRequest reads an app
 * id from the target URL; with an id it resolves through the cached package list and reports load
 * stats, and without one it tries every id in offlineUrls. preloadList, which is saved as a JSON
 * array in a cache file, and offlineUrls are shared state guarded by locking on preloadList, while
 * loadingUrls tracks downloads in progress. init must run first: it sets the context, loads the
 * cache file, starts preloadAll and reruns it whenever the network changes to wifi or mobile.
 */
package com.kwad.sdk.core.webview.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.apk.AdSceneInfo;
import com.kwad.sdk.apk.ApkDownloadInfo;
import com.kwad.sdk.core.AdConfigFactory;
import com.kwad.sdk.core.NetworkMonitor;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.config.SdkConfigItems;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.webview.download.PackageDownloader;
import com.kwad.sdk.core.webview.cache.download.PackageInstaller;
import com.kwad.sdk.core.webview.cache2.LoadStatReporter;
import com.kwad.sdk.core.webview.cache2.LoadStatReporter.LoadErrorInfo;
import com.kwad.sdk.core.webview.cache2.WebViewCacheFiles;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ExceptionCollector;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.StringUtil;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;

import app.log.LogFacade;
import runtime.text.codec.core.impl.StringCipher;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 代理WebView请求寻找离线包
 */
public class H5PreloadManager {

    /**
     * The static instance keeps a Context field, which is what the static-field lint warning is
     * about.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile H5PreloadManager instance;
    /**
     * Set once in init from ServiceProvider.getContext(), not from init's argument, and null until
     * then; every helper that passes it on assumes init has run.
     */
    private Context mContext;
    /**
     * Volatile so WebView threads calling shouldInterceptRequest see the value written inside
     * synchronized init. It becomes true before the background task loads the cache, so early
     * requests can find empty lists.
     */
    private volatile boolean mHasInit = false;
    /**
     * Written only inside the init task, and only when the dnsPriority item is enabled; otherwise
     * it stays 0.
     */
    private long initTime;

    /**
     * 预加载列表
     */
    private final List<ApkDownloadInfo> preloadList = new CopyOnWriteArrayList<>();
    /**
     * 离线包id列表
     */
    private final List<String> offlineUrls = new CopyOnWriteArrayList<>();

    /**
     * 下载中的id列表
     */
    private final List<String> loadingUrls = new CopyOnWriteArrayList<>();

    /**
     * Only getInstance creates the object.
     */
    private H5PreloadManager() {
    }

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to threads
     * that skip the lock.
     */
    public static H5PreloadManager getInstance() {
        if (instance == null) {
            synchronized (H5PreloadManager.class) {
                if (instance == null) {
                    instance = new H5PreloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Flattens the packages of every scene in the SDK config into one list, binding each to its
     * scene id and file paths, and keeps only items whose isValid holds. Returns null when the
     * config or its scene list is missing, and an empty list when every item is filtered out. The
     * returned list is new on each call, but its items are the config's own objects, changed in
     * place.
     */
    @Nullable
    private List<ApkDownloadInfo> loadPreloadConfigs() {
        SdkConfigData configData = ConfigManager2.getSdkConfigData();
        if (configData == null) {
            return null;
        }
        List<AdSceneInfo> preloadConfigs = configData.h5PreloadConfigs;
        if (preloadConfigs == null) {
            return null;
        }
        List<ApkDownloadInfo> pInfoList = new ArrayList<>();
        for (AdSceneInfo sceneInfo : preloadConfigs) {
            if (sceneInfo == null) {
                continue;
            }
            List<ApkDownloadInfo> dList = sceneInfo.packages;
            if (dList == null) {
                continue;
            }
            for (ApkDownloadInfo item : dList) {
                // Binding comes before isValid, so the check sees appId, md5 and filePath already
                // set.
                bindSceneConfig(item, sceneInfo);
                if (item.isValid()) {
                    pInfoList.add(item);
                }
            }
        }
        return pInfoList;
    }

    /**
     * Times one lookup for an id taken from the URL and reports it: status 1 with an empty message
     * on a hit, status 2 with errorInfo.msg on a miss, and status 2 with the stack trace if
     * anything throws, in which case null is returned.
     */
    private WebResourceResponse loadResource(String appId, String url) {
        WebResourceResponse response = null;
        Throwable e = null;
        long startTime = System.currentTimeMillis();
        try {
            LoadErrorInfo errorInfo = new LoadErrorInfo();
            // The id is recorded before resolving, so later requests without an id also try this
            // app. The list accepts repeats, so each call appends the id again.
            offlineUrls.add(appId);
            // isOffline is false here and true in findOfflineResponse, which is the only
            // difference between the two paths into resolveResponse.
            response = resolveResponse(appId, url, errorInfo, false);
            long cost = (System.currentTimeMillis() - startTime);
            if (response != null) {
                Logger2.d(StringDecoder.decode(new byte[]{}, 204), StringDecoder.decode(new byte[]{}, 86) + cost + StringDecoder.decode(new byte[]{}, 59) + url);
                LoadStatReporter.reportHybridLoad(url, appId, 1, "", cost);
            } else {
                Logger2.d(StringCipher.decode(new byte[]{}, 188), StringCipher.decode(new byte[]{}, 249) + errorInfo.msg + StringCipher.decode(new byte[]{}, 122) + url);
                LoadStatReporter.reportHybridLoad(url, appId, 2, errorInfo.msg, cost);
            }
        } catch (Throwable t) {
            e = t;
            Logger2.printStackTraceOnly(e);
            long costTime = (System.currentTimeMillis() - startTime);
            LoadStatReporter.reportHybridLoad(url, appId, 2, StringDecoder.decode(new byte[]{}, 252) + LogFacade.stackTraceToString(e), costTime);
            return null;
        }
        return response;
    }

    /**
     * Tries each id in offlineUrls in order and returns the first non-null response. One errorInfo
     * is reused for every attempt, and any throwable ends the scan with null. Holding the
     * preloadList lock keeps saveCacheFile and loadCacheFile from rebuilding offlineUrls during
     * the scan.
     */
    private WebResourceResponse findOfflineResponse(String url) {
        try {
            LoadErrorInfo errorInfo = new LoadErrorInfo();
            synchronized (preloadList) {
                for (String appId : offlineUrls) {
                    WebResourceResponse response = resolveResponse(appId, url, errorInfo, true);
                    if (null != response) {
                        return response;
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    /**
     * Overwrites the cache file with preloadList as a JSON array, then rebuilds offlineUrls from
     * the items marked completed. A write failure is only logged, and offlineUrls is still
     * rebuilt. For example, three items with two completed leave offlineUrls holding those two app
     * ids.
     */
    private void saveCacheFile(Context context) {
        synchronized (preloadList) {
            FileOutputStream fileOutputStream = null;
            try {
                File f = WebViewCacheFiles.getOrCreateCacheFile(context);
                String content = JsonUtils.toJsonArray(preloadList).toString();
                fileOutputStream = new FileOutputStream(f);
                // String.getBytes() uses the platform default charset, which is UTF-8 on Android.
                fileOutputStream.write(content.getBytes());
            } catch (Exception e) {
                Logger2.e(StringCipher.decode(new byte[]{}, 190), StringCipher.decode(new byte[]{}, 182));
            } finally {
                IoUtils.closeQuietly(fileOutputStream);
            }
            // Clearing first drops ids that loadResource added but that have no completed entry in
            // preloadList.
            offlineUrls.clear();
            for (ApkDownloadInfo item : preloadList) {
                if (item.completed) {
                    offlineUrls.add(item.appId);
                }
            }
        }
    }

    /**
     * Reads the cache file back into preloadList, then drops items whose unpacked directory is
     * gone and rebuilds offlineUrls from completed items. A missing file leaves preloadList
     * unchanged. An empty file parses to an empty list, which clears preloadList. A malformed file
     * yields only the items parsed before the error.
     */
    private void loadCacheFile(Context context) {
        synchronized (preloadList) {
            List<ApkDownloadInfo> list = null;
            FileInputStream stream = null;
            try {
                File f = WebViewCacheFiles.getOrCreateCacheFile(context);
                if (FileUtils.isFileExist(f)) {
                    stream = new FileInputStream(f);
                    list = parseConfigList(StreamUtils.readString(new InputStreamReader(stream)), new AdConfigFactory<ApkDownloadInfo>() {
                        @Override
                        public ApkDownloadInfo newInstance() {
                            return new ApkDownloadInfo();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                IoUtils.closeQuietly(stream);
            }
            if (list != null) {
                preloadList.clear();
                preloadList.addAll(list);
            }
            offlineUrls.clear();
            for (ApkDownloadInfo item : preloadList) {
                // Removing while iterating works because CopyOnWriteArrayList iterates over a
                // snapshot. The completed check below still runs for an item removed here.
                if (!FileUtils.isPathExists(WebViewCacheFiles.getNestedFilePath(mContext, item.md5))) {
                    preloadList.remove(item);
                }
                if (item.completed) {
                    offlineUrls.add(item.appId);
                }
            }
        }
    }

    /**
     * Rebuilds the whole config list on each call and returns the first item whose appId matches,
     * or null if the config is missing or has no match.
     */
    private ApkDownloadInfo findPreloadConfig(String appId) {
        List<ApkDownloadInfo> preloadConfigs = loadPreloadConfigs();
        if (preloadConfigs == null) {
            return null;
        }
        if (preloadConfigs.isEmpty()) {
            return null;
        }
        for (ApkDownloadInfo item : preloadConfigs) {
            if (StringUtil.isEquals(appId, item.appId)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Looks the id up among the packages already recorded locally. Returns null for an empty id or
     * an empty list, so callers then fall back to the config.
     */
    private ApkDownloadInfo findCachedConfig(String appId) {
        synchronized (preloadList) {
            if (TextUtils.isEmpty(appId)) {
                return null;
            }
            if (preloadList.size() <= 0) {
                return null;
            }
            for (ApkDownloadInfo item : preloadList) {
                if (TextUtils.equals(appId, item.appId)) {
                    return item;
                }
            }
            return null;
        }
    }

    /**
     * Only transitions to wifi or mobile trigger a preload. preloadAll itself checks for wifi
     * where loadType needs it.
     */
    private final NetworkMonitor.NetworkStateListener networkListener = new NetworkMonitor.NetworkStateListener() {
        @Override
        public void onNetworkStateChanged(NetworkMonitor.NetworkState status) {
            if (status == NetworkMonitor.NetworkState.NETWORK_WIFI || status == NetworkMonitor.NetworkState.NETWORK_MOBILE) {
                preloadAll();
            }
        }
    };

    /**
     * 尝试预加载所有资源
     */
    public final void preloadAll() {
        // When preloading is turned off in the config, nothing is queued and no download starts.
        if (!ConfigManager2.isPreloadEnabled()) {
            return;
        }
        // Runs on the shared executor, and any throwable is passed to ExceptionCollector instead
        // of reaching the caller.
        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                try {
                    List<ApkDownloadInfo> list = loadPreloadConfigs();
                    if (list == null) {
                        return;
                    }
                    if (list.isEmpty()) {
                        return;
                    }
                    // After this call, the list holds only packages that are new or whose files
                    // are missing.
                    syncPackages(list);
                    for (ApkDownloadInfo item : list) {
                        // Only packageType 1 is downloaded here. Other types are skipped.
                        if (item.packageType != 1) {
                            continue;
                        }
                        // loadType 1 downloads on any connection and loadType 2 only on wifi;
                        // other values are never downloaded here. For example, a loadType 2 item
                        // seen on mobile data waits for a later run while on wifi.
                        if (item.loadType == 1 || (item.loadType == 2 && NetworkUtils.isWifiConnected(mContext))) {
                            downloadPackage(item);
                        }
                    }
                } catch (Throwable hct) {
                    ServiceProvider.get(ExceptionCollector.class).gatherException(hct);
                }
            }
        });
    }

    /**
     * 同步配置下发的包和本地文件包数据
     *
     * @param list 下发配置数据列表
     */
    private void syncPackages(List<ApkDownloadInfo> list) {
        // Reloads the cache file, then walks the cached items. An item still in the config whose
        // directory exists is removed from the caller's list, so it is not downloaded again. An
        // item absent from the config has its file deleted and is dropped from preloadList.
        // Matching uses ApkDownloadInfo's equals, and the caller's list is modified in place.
        synchronized (preloadList) {
            loadCacheFile(mContext);
            for (ApkDownloadInfo item : preloadList) {
                if (list.contains(item)) {
                    if (FileUtils.isPathExists(WebViewCacheFiles.getNestedFilePath(mContext, item.md5))) {
                        list.remove(item);
                    }
                } else {
                    //本地缓存文件列表中的item在下发列表里找不到，说明item过期了，需要删除
                    FileUtils.deleteFile(new File(item.filePath));
                    preloadList.remove(item);
                }
            }
            // Saving also rebuilds offlineUrls to match the pruned list.
            saveCacheFile(mContext);
        }
    }

    /**
     * 下载预置H5离线包
     */
    private void downloadPackage(@NonNull ApkDownloadInfo config) {
        // Skips ids whose download is already running and configs with no package URL.
        if (loadingUrls.contains(config.appId)) {
            return;
        }
        if (TextUtils.isEmpty(config.packageUrl)) {
            return;
        }
        PackageDownloader.startDownload(config, new PackageDownloader.DownloadCallback() {
            @Override
            public void onPrepare(ApkDownloadInfo config) {
                // The in-progress mark is set only once the downloader calls onPrepare.
                loadingUrls.add(config.appId);
                Logger2.d(StringDecoder.decode(new byte[]{}, 99), StringDecoder.decode(new byte[]{}, 112) + config.toString());
            }

            @Override
            public void onSkip(ApkDownloadInfo config) {
                Logger2.d(StringDecoder.decode(new byte[]{}, 212), StringCipher.decode(new byte[]{}, 123) + config.toString());
                // The download is not repeated here; the package is installed from what the
                // downloader already has. Only a successful install records the package, saves the
                // cache (which rebuilds offlineUrls) and reports success code 4.
                if (PackageInstaller.install(mContext, config)) {
                    Logger2.d(StringDecoder.decode(new byte[]{}, 139), StringDecoder.decode(new byte[]{}, 227) + config.toString());
                    // This add happens outside the lock. saveCacheFile then takes the lock to
                    // write the file and rebuild offlineUrls.
                    preloadList.add(config);
                    saveCacheFile(mContext);
                    LoadStatReporter.reportHybridLoadSuccess(config, 4);
                }
                // The in-progress mark is cleared whether or not the install succeeded.
                loadingUrls.remove(config.appId);
            }

            @Override
            public void onFinish(ApkDownloadInfo config) {
                // This path only clears the in-progress mark. preloadList and the cache file are
                // left unchanged.
                Logger2.d(StringDecoder.decode(new byte[]{}, 49), StringDecoder.decode(new byte[]{}, 52) + config.toString());
                loadingUrls.remove(config.appId);
            }
        });
    }

    /**
     * 异步预加载资源
     */
    private void preloadConfigAsync(@NonNull final ApkDownloadInfo config) {
        // Moves the download off the WebView request thread, so resolveResponse returns at once.
        TaskExecutor.execute(new Task() {
            @Override
            public void doTask() {
                if (config != null) {
                    downloadPackage(config);
                }
            }
        });
    }

    /**
     * 从缓存列表中找到有效的配置，读取本地缓存文件后返回资源；仅在下发配置中找到时触发异步下载
     */
    private WebResourceResponse resolveResponse(@NonNull String appId, String url, LoadErrorInfo errorInfo, boolean isOffline) {
        // A package already recorded locally is served through WebResourceCache. A package that
        // appears only in the config gets an error message that includes its loadType and a
        // background download. An unknown id gets a different message. Both misses return null.
        // For example, an id present only in the config returns null now, and once the package is
        // installed a later request finds it in the cache.
        ApkDownloadInfo config = findCachedConfig(appId);
        if (config == null) {
            config = findPreloadConfig(appId);
            if (config == null) {
                errorInfo.msg = StringCipher.decode(new byte[]{}, 129);
            } else {
                errorInfo.msg = StringCipher.decode(new byte[]{}, 70) + config.loadType;
                preloadConfigAsync(config);
            }
        } else {
            return WebResourceCache.loadResponse(mContext, url, config, errorInfo, isOffline);
        }
        return null;
    }

    /**
     * 绑定场景配置到资源配置
     *
     * @param config    单个资源配置
     * @param appConfig 场景配置
     */
    private void bindSceneConfig(ApkDownloadInfo config, AdSceneInfo appConfig) {
        // The scene id becomes the package's appId. md5 and filePath come from the file name in
        // packageUrl; if the URL is empty or has no file name, they keep their earlier values.
        config.appId = appConfig.sceneId;
        if (!TextUtils.isEmpty(config.packageUrl)) {
            String fileName = WebViewCacheFiles.getFileNameFromUrl(config.packageUrl);
            if (!TextUtils.isEmpty(fileName)) {
                config.md5 = fileName;
                config.filePath = WebViewCacheFiles.getSuffixedFilePath(mContext, fileName);
            }
        }
    }

    /**
     * 解析配置列表
     */
    @Deprecated
    private static List<ApkDownloadInfo> parseConfigList(String jsonStr, @NonNull final AdConfigFactory<ApkDownloadInfo> infoFactory) {
        // An empty string gives an empty list. A parse error stops the loop silently and returns
        // the items built so far.
        List<ApkDownloadInfo> list = new ArrayList<>();
        if (TextUtils.isEmpty(jsonStr)) {
            return list;
        }
        try {
            JSONArray jsonArray = new JSONArray(jsonStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonItem = jsonArray.getJSONObject(i);
                ApkDownloadInfo info = infoFactory.newInstance();
                info.parseJson(jsonItem);
                list.add(info);
            }
        } catch (Throwable ignored) {
        }
        return list;
    }

    /**
     * The first call with a non-null context sets the flag and context, and every later call does
     * nothing. The rest runs on the executor: it is skipped unless the dnsPriority item is
     * enabled, and otherwise records initTime, loads the cache, preloads and registers the network
     * listener.
     */
    public final synchronized void init(Context context) {
        if (mHasInit || context == null) {
            return;
        }
        mContext = ServiceProvider.getContext();
        mHasInit = true;
        TaskExecutor.execute(new Task() {

            @Override
            public void doTask() {
                try {
                    // When this item is off, mHasInit is still true but nothing is loaded, so
                    // lookups see empty lists.
                    if (!ConfigManager2.isEnabled(SdkConfigItems.dnsPriority)) {
                        return;
                    }
                    initTime = System.currentTimeMillis();
                    loadCacheFile(context);
                    preloadAll();
                    NetworkMonitor.getInstance().registerListener(mContext, networkListener);
                } catch (Throwable hct) {
                    ServiceProvider.get(ExceptionCollector.class).gatherException(hct);
                }
            }
        });
    }

    @Nullable
    public final WebResourceResponse shouldInterceptRequest(String targetUrl, String pageUrl) {
        if (!mHasInit) {
            return null;
        }
        WebResourceResponse response;
        // The app id comes from a query parameter of the target URL. Without one, the request
        // falls back to scanning every offline package.
        String appId = WebViewCacheFiles.getQueryParam(targetUrl);
        if (!TextUtils.isEmpty(appId)) {
            // The resource is recorded before and after loading, under the same page URL, app id
            // and target URL.
            LoadStatReporter.recordResource(pageUrl, appId, targetUrl);
            response = loadResource(appId, targetUrl);
            LoadStatReporter.recordResourceError(pageUrl, appId, targetUrl);
        } else {
            response = findOfflineResponse(targetUrl);
        }
        return response;
    }

    /**
     * Returns 0 until an init task has run with the dnsPriority item enabled.
     */
    public final long getInitTime() {
        return initTime;
    }
}
