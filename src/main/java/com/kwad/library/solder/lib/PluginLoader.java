/*
 * Installs and loads plugins for a request and keeps loaded PluginInfo objects by plugin name.
 * install checks cancellation and the cache, picks the stored version matching the request while
 * deleting other listed versions, otherwise asks the host's downloader to fetch it, and then calls
 * loadPlugin when the request state is 2, 3 or 4. loadPlugin builds a PluginInfo from the
 * request's factory, reuses a cached or already stored copy when it can, and otherwise saves the
 * file through storage, prepares it and caches it. Progress is reported by setting request states
 * and calling the host listener.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;
import com.kwad.library.solder.lib.a.PluginHost;
import com.kwad.library.solder.lib.a.PluginInfo;
import com.kwad.library.solder.lib.a.PluginInstaller;
import com.kwad.library.solder.lib.a.PluginRequest;
import com.kwad.library.solder.lib.c.PluginConfig;
import com.kwad.library.solder.lib.c.PluginVersion;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginListener2;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.NetworkUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import stringcrypt.runtime.codec.text.impl.StringCipher;

/**
 * 插件加载管理器
 */
public final class PluginLoader implements PluginInstaller {

    private final Context mContext;

    /**
     * 已安装成功的插件信息管理实例
     */
    private final ConcurrentHashMap<String, PluginInfo>
            pluginCache = new ConcurrentHashMap<>();

    public PluginLoader(Context context) {
        // Keeping the application context avoids holding on to an Activity; it is used for the
        // Wi-Fi check and for plugin preparation.
        mContext = context.getApplicationContext();
    }

    /**
     * 获取指定插件名的插件信息
     */
    @Override
    public synchronized PluginInfo getPlugin(String name) {
        // An entry that is present but not loaded is treated as missing and yields null.
        PluginInfo pi = pluginCache.get(name);
        if (pi != null) {
            if (pi.isLoaded()) {
                return pi;
            }
        }

        return null;
    }

    @Override
    public void install(@NonNull PluginRequest request) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 240)).append(request.getPluginName());
        request.setStatusText(StringCipher.decrypt(new byte[]{}, 101));
        // Listeners get onStart before any check, so even a request that is already cancelled sees
        // start followed by cancel.
        notifyStart(request);

        if (request.isCanceled()) {
            notifyCancelled(request);
            return;
        }

        // A loaded cached plugin skips version lookup, download and loadPlugin, and is reported
        // loaded at once.
        PluginInfo cached = pluginCache.get(request.getPluginName());
        if (cached != null && cached.isLoaded()) {
            request.setInfo(cached);
            new StringBuilder(StringCipher.decrypt(new byte[]{}, 148)).append(request.getPluginName())
                    .append(StringCipher.decrypt(new byte[]{}, 187)).append(cached
                    .getFilePath());
            notifyLoaded(request, cached);
            return;
        }

        PluginConfig config = request.getPluginConfig();
        if (config == null) {
            // Without a config neither the download rules below nor the factory call in loadPlugin
            // can run, so the request fails with code 2006.
            notifyError(request, new PluginError.LoadError(StringCipher.decrypt(new byte[]{}, 164), 2006));
            return;
        }

        PluginVersion target = null;
        List<PluginVersion> versions = request.getVersions();
        if (versions != null && !versions.isEmpty()) {
            // Each listed version is compared with the requested one: a match becomes target, and
            // every non-matching version is deleted from storage; if several match, the last one
            // wins.
            for (PluginVersion version : versions) {
                if (request.getVersion().equals(version.version)) {
                    target = version;
                } else {
                    // 删除非指定版本的插件信息
                    request.getHost().getStorage().remove(request.getPluginName(), version.version);
                }
            }
        }

        if (target == null) {
            // 本地未安装此插件，需要进行下载
            if (!NetworkUtils.isWifiConnected(mContext)) {
                // Off Wi-Fi the download is refused when the config is Wi-Fi only, or when
                // retryOnFailure is set and this is a retry with a retry count above 0; a first
                // attempt with retryOnFailure alone still downloads.
                if (config.wifiOnly
                        || (config.retryOnFailure
                        && request.getRetryCount() > 0)) {
                    notifyError(request, new PluginError.NotWifiDownloadError(StringDecoder.decode(new byte[]{}, 180), 2007));
                    return;
                }
            }
            try {
                // A false result ends install here with no callback from this method; a true
                // result falls through, and the state the downloader left on the request decides
                // whether loading proceeds.
                if (!request.getHost().getDownloader().startDownload(request)) {
                    return;
                }
            } catch (Throwable e) {
                // Any exception from the downloader is reported as an UpdateError with code 2006.
                notifyError(request, new PluginError.UpdateError(e, 2006));
                return;
            }
        } else {
            String filePath = request.getHost().getStorage().getPluginPath(target.pluginName, target.version);
            // 本地插件文件优先
            new StringBuilder(StringDecoder.decode(new byte[]{}, 124)).append(filePath);
            // Setting state 2 sends a locally found version into the load branch below without
            // downloading.
            request.setFilePath(filePath);
            request.setDownloadPath(filePath);
            request.setState(2);
            request.setVersion(target.version);
        }

        // Any state other than 2, 3 or 4 after the download step fails with an InstallError coded
        // 2002.
        if (request.getState() == 2
                || request.getState() == 3
                || request.getState() == 4) {
            String key = request.getKey();
            new StringBuilder(StringDecoder.decode(new byte[]{}, 161)).append(request.getPluginName())
                    .append(StringCipher.decrypt(new byte[]{}, 184))
                    .append(key);
            // The key selects the plugin factory in loadPlugin, so an empty key fails early with
            // code 2009.
            if (TextUtils.isEmpty(key)) {
                PluginError.LoadError error = new PluginError.LoadError(StringCipher.decrypt(new byte[]{}, 35), 2009);
                notifyError(request, error);
                return;
            }
            // Cancellation is checked again because the request may have been cancelled during the
            // download step.
            if (request.isCanceled()) {
                notifyCancelled(request);
                return;
            }
            try {
                PluginInfo info = loadPlugin(request);
                request.setInfo(info);
                new StringBuilder(StringDecoder.decode(new byte[]{}, 137))
                        .append(request.getPluginName()).append(StringDecoder.decode(new byte[]{}, 41))
                        .append(key);
                notifyLoaded(request, info);
            } catch (PluginError.LoadError | PluginError.InstallError le) {
                notifyError(request, le);
            } catch (Throwable throwable) {
                // Any other failure is logged with the key and wrapped as an InstallError coded
                // 4004 carrying the original message, so listeners only receive PluginError
                // values.
                PluginLog.e(StringDecoder.decode(new byte[]{}, 148),
                        StringDecoder.decode(new byte[]{}, 6) + key, throwable);
                notifyError(request, new PluginError.InstallError(StringDecoder.decode(new byte[]{}, 163) + throwable.getMessage(), 4004));
            }
        } else {
            notifyError(request, new PluginError.InstallError(StringCipher.decrypt(new byte[]{}, 13), 2002));
        }
    }

    /**
     * 插件信息缓存
     */
    private synchronized void cachePlugin(String name, PluginInfo info) {
        // Only loaded infos are cached, matching the loaded check in getPlugin; a null or unloaded
        // info is ignored.
        if (info != null) {
            if (info.isLoaded()) {
                pluginCache.put(name, info);
            }
        }
    }

    /**
     * 通知准备加载
     */
    private static void notifyReady(PluginRequest request) {
        new StringBuilder(StringCipher.decrypt(new byte[]{}, 13)).append(request.getState());
        request.setState(7);
        request.getHost().getListener().onReady(request);
    }

    /**
     * 加载完成
     */
    private static void notifyLoaded(PluginRequest request, PluginInfo info) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 111)).append(request.getState());

        // Each notify helper writes its own state before calling the listener: 5 loaded, 6 error,
        // 7 ready, 8 installed and 0 cancelled, while notifyStart leaves the state unchanged.
        request.setState(5);
        PluginListener2 listener = request.getHost().getListener();
        listener.onLoaded(request, info);
    }

    // 通知异常相关
    private static void notifyError(PluginRequest request, PluginError error) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 81)).append(request.getState());

        request.setState(6);
        // The error is stored on the request before onError, so the listener can read it from
        // either place.
        request.setError(error);
        PluginListener2 listener = request.getHost().getListener();
        listener.onError(request, error);
    }

    // 通知加载开始
    private static void notifyStart(PluginRequest request) {
        new StringBuilder(StringCipher.decrypt(new byte[]{}, 112)).append(request.getState());

        request.getHost().getListener().onStart(request);
    }

    private static void notifyInstalled(PluginRequest request) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 156)).append(request.getState());

        request.setState(8);
        request.getHost().getListener().onInstalled(request);
    }

    // 取消插件加载
    private static void notifyCancelled(PluginRequest request) {
        new StringBuilder(StringCipher.decrypt(new byte[]{}, 153)).append(request.getState());

        request.setState(0);
        request.getHost().getListener().onCancelled(request);
    }

    /**
     * 加载插件
     */
    private PluginInfo loadPlugin(PluginRequest request) throws PluginError.InstallError, PluginError.LoadError {
        // onReady fires before the factory call, so a failure further down reaches listeners as
        // ready followed by onError from install.
        notifyReady(request);

        PluginInfo plugin = request.getPluginFactory(request.getKey()).create(request.getPluginConfig());
        // 获取插件文件路径
        String srcFile = plugin.getFilePath();
        File file = new File(srcFile);
        new StringBuilder(StringCipher.decrypt(new byte[]{}, 130)).append(request.getPluginName())
                .append(StringCipher.decrypt(new byte[]{}, 146))
                .append(srcFile);
        PluginHost host = request.getHost();
        // 如果不存在则直接返回异常
        if (!file.exists()) {
            // A missing source file throws a LoadError coded 3001, which the catch in install
            // turns into onError.
            throw new PluginError.LoadError(StringDecoder.decode(new byte[]{}, 158), 3001);
        }

        // 加载插件信息
        final String pluginName = request.getPluginName();
        final String version = request.getVersion();
        // 先检查缓存
        PluginInfo pi = getPlugin(pluginName);
        if (pi != null) {
            new StringBuilder(StringCipher.decrypt(new byte[]{}, 65)).append(version);
            // 已经安装好了
            notifyInstalled(request);
            return pi;
        }
        plugin.setPluginName(pluginName);
        plugin.setVersion(version);

        // 先检查插件文件是否已经存在
        if (host.getStorage().isAvailable(pluginName, version, request.getCheckFlag())) {
            String filePath = host.getStorage().getPluginPath(pluginName, version);
            // 检查文件路径
            if (FileUtils.isValidPath(filePath)) {
                new StringBuilder(StringDecoder.decode(new byte[]{}, 44)).append(pluginName);
                plugin.setFilePath(filePath);
                plugin.prepare(mContext, filePath);
                // 缓存插件
                cachePlugin(pluginName, plugin);
                notifyInstalled(request);
                return plugin;
            }
        }

        new StringBuilder(StringCipher.decrypt(new byte[]{}, 23)).append(pluginName);

        // 保存文件
        String savePath = host.getStorage().save(plugin);
        // Preparation uses the path returned by save rather than the source path, which is why the
        // source can be deleted afterwards.
        plugin.setFilePath(savePath);
        plugin.prepare(mContext, savePath);
        cachePlugin(pluginName, plugin);

        // 拷贝完成,删除临时文件
        String suffix = host.getConfig().getTempSuffix();
        // Only a source whose name ends with the configured temp suffix is deleted; with a suffix
        // of .tmp, a/b.apk.tmp is removed while a/b.apk is kept.
        if (srcFile.endsWith(suffix)) {
            FileUtils.delete(srcFile);
        }
        // 加载插件成功
        notifyInstalled(request);

        return plugin;
    }

}
