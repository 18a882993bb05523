/*
 * Picks a native so plugin variant for the device's ABI and the lite or full mode, builds a
 * PluginConfig for it and hands it to PluginManager.loadPlugin. The listener passed to load is
 * told when an update starts, when loading succeeds and when it fails, while download start,
 * finish and failure events go to TkLoggerReporter as TKDownloadMsg JSON. Shared static state
 * holds the one-time loading flag, the cached mode choice and the download start time. The start
 * time is stored by the pre-update callback and read by the post-update callback to compute the
 * download duration.
 */
package com.kwad.components.offline.soloader;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;
import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.components.offline.api.tk.model.report.TKDownloadMsg;
import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.core.PluginManager;
import com.kwad.library.solder.lib.config.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.callback.PluginListenerAdapter;
import com.kwad.library.solder.lib.plugin.BasePlugin;
import com.kwad.library.solder.lib.plugin.BasePluginState;
import com.kwad.library.solder.lib.state.SoPluginState;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.config.SdkConfigItems;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.FormatUtils;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import encoded.strings.runtime.support.codec.TextDecoder;

/**
 * Loads the TK so plugin once and reports its download progress.
 */
public final class TkSoLoader {

    /**
     * Keys for pluginMetaInfoMap, each built once at class load by FormatUtils.format over two
     * decoded parts. The lite and legacy pairs are used only by their own mode, while the ABI,
     * source and checksum keys are filled in both modes.
     */
    private static final String pluginKeyLegacy = FormatUtils.format(TextDecoder.decode(new byte[]{}, 191),
            TextDecoder.decode(new byte[]{}, 37));
    private static final String pluginKeyLite = FormatUtils.format(TextDecoder.decode(new byte[]{}, 13),
            TextDecoder.decode(new byte[]{}, 195));
    private static final String versionKeyLegacy = FormatUtils.format(StringDecoder.decode(new byte[]{}, 76),
            StringDecoder.decode(new byte[]{}, 209));
    private static final String versionKeyLite = FormatUtils.format(StringDecoder.decode(new byte[]{}, 39),
            StringDecoder.decode(new byte[]{}, 24));
    private static final String abiKey = FormatUtils.format(StringDecoder.decode(new byte[]{}, 222),
            StringDecoder.decode(new byte[]{}, 131));
    private static final String sourceKey = FormatUtils.format(StringDecoder.decode(new byte[]{}, 229),
            StringDecoder.decode(new byte[]{}, 45));
    private static final String checksumKey = FormatUtils.format(TextDecoder.decode(new byte[]{}, 243),
            TextDecoder.decode(new byte[]{}, 251));

    /**
     * Set on the first load call and never cleared here. A later call returns at once, and its
     * listener gets no callback from this class.
     */
    private static final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * A null value means useTkLite has not yet read the config. After the first read, later calls
     * return the stored answer even if the config changes.
     */
    private static Boolean useTkLiteCache = null;
    /**
     * Shared between the two update callbacks through the setter and getter below. It stays 0
     * until the first pre-update event.
     */
    private static long downloadStartTime = 0;

    /**
     * Chooses the plugin URL, id, checksum and meta map for the ABI and mode, then starts an
     * asynchronous load. Results reach the listener only through the adapter callbacks below.
     */
    public static void load(Context context, @NonNull final SoLoadListener listener) {
        // Only the first call starts loading.
        if (loading.get()) {
            return;
        }
        // Set before any config is read, so a second caller that reaches this point after it
        // returns early.
        loading.set(true);
        String url;
        String pluginId;
        String checksum;
        HashMap<String, String> pluginMetaInfoMap = new HashMap<>();
        // Read once per load so every branch below sees the same mode.
        boolean useTKLIte = useTkLite();
        // Devices that are not arm64 all go to the 32-bit branch, with its own URL, ids, checksum
        // and meta values.
        if (AbiUtil.isArm64(context)) {
            url = ConfigManager2.getArm64SoUrl();
            // A URL from the config takes priority. A built-in per-mode URL is used only when the
            // config value is null or empty.
            if (TextUtils.isEmpty(url)) {
                if (useTKLIte) {
                    url = TextDecoder.decode(new byte[]{}, 208);
                } else {
                    url = TextDecoder.decode(new byte[]{}, 83);
                }
            }
            if (useTKLIte) {
                pluginId = TextDecoder.decode(new byte[]{}, 132);
            } else {
                pluginId = TextDecoder.decode(new byte[]{}, 193);
            }
            // The checksum is fixed per ABI and mode, and it does not depend on which URL was
            // chosen. A URL from the config must therefore point to a file that matches it.
            if (useTKLIte) {
                byte[] checksumBytes = new byte[]{69, 110, 100, 72, 76, 104, 65, 90, 80, 54, 122, 118, 117, 114, 69, 89, 77, 82, 112, 73, 55, 86, 121, 103, 77, 109, 97, 98, 118, 51, 122, 100, 121, 51, 89, 87, 85, 98, 103, 118, 105, 90, 99, 61, 10};
                checksum = TextDecoder.decode(checksumBytes, 177);
            } else {
                byte[] checksumBytes = new byte[]{120, 102, 51, 79, 43, 115, 114, 67, 53, 110, 112, 114, 89, 84, 87, 85, 54, 90, 102, 77, 79, 116, 52, 103, 52, 55, 77, 90, 98, 80, 48, 72, 69, 54, 80, 65, 103, 87, 106, 56, 87, 107, 65, 61, 10};
                checksum = TextDecoder.decode(checksumBytes, 126);
            }

            // Only the key pair of the active mode is written, so the map never holds both the
            // lite and legacy entries.
            if (useTKLIte) {
                pluginMetaInfoMap.put(pluginKeyLite, TextDecoder.decode(new byte[]{}, 13));
                pluginMetaInfoMap.put(versionKeyLite, StringDecoder.decode(new byte[]{}, 18));
            } else {
                pluginMetaInfoMap.put(pluginKeyLegacy, StringDecoder.decode(new byte[]{}, 142));
                pluginMetaInfoMap.put(versionKeyLegacy, StringDecoder.decode(new byte[]{}, 27));
            }

            // These three entries are written in every arm64 case, whatever the mode.
            pluginMetaInfoMap.put(abiKey, StringDecoder.decode(new byte[]{}, 166));
            pluginMetaInfoMap.put(sourceKey, StringDecoder.decode(new byte[]{}, 255));
            pluginMetaInfoMap.put(checksumKey, StringDecoder.decode(new byte[]{}, 207));
        } else {
            // Mirrors the arm64 branch, using the 32-bit URL from the config and 32-bit fallbacks.
            url = ConfigManager2.getArm32SoUrl();
            if (TextUtils.isEmpty(url)) {
                if (useTKLIte) {
                    url = StringDecoder.decode(new byte[]{}, 35);
                } else {
                    url = TextDecoder.decode(new byte[]{}, 148);
                }
            }
            if (useTKLIte) {
                pluginId = TextDecoder.decode(new byte[]{}, 125);
            } else {
                pluginId = TextDecoder.decode(new byte[]{}, 74);
            }

            // The 32-bit checksums are decoded from raw byte tables with a different key from the
            // arm64 ones.
            if (useTKLIte) {
                byte[] checksumBytes = new byte[]{101, 92, 102, 89, 96, 58, 78, -42, -49, -102, -104, 96, 75, 96, 52, -59, 38, -116, 77, 76, -78, -58, 1, -96, -73, 2, 51, 119, -98, 13, -85, -30};
                checksum = StringDecoder.decode(checksumBytes, 192);
            } else {
                byte[] checksumBytes = new byte[]{49, 7, 54, 8, 53, 109, 30, -124, -63, -49, -54, 55, 78, 61, 106, -59, 115, -118, 30, 25, -76, -108, 7, -91, -78, 2, 103, 33, -111, 81, -90, -21};
                checksum = StringDecoder.decode(checksumBytes, 144);
            }

            if (useTKLIte) {
                pluginMetaInfoMap.put(pluginKeyLite, TextDecoder.decode(new byte[]{}, 141));
                pluginMetaInfoMap.put(versionKeyLite, StringDecoder.decode(new byte[]{}, 42));
            } else {
                pluginMetaInfoMap.put(pluginKeyLegacy, StringDecoder.decode(new byte[]{}, 160));
                pluginMetaInfoMap.put(versionKeyLegacy, StringDecoder.decode(new byte[]{}, 56));
            }

            pluginMetaInfoMap.put(abiKey, TextDecoder.decode(new byte[]{}, 234));
            pluginMetaInfoMap.put(sourceKey, StringDecoder.decode(new byte[]{}, 169));
            pluginMetaInfoMap.put(checksumKey, StringDecoder.decode(new byte[]{}, 137));

        }
        // The loader is always enabled and never forced to update, while the version string
        // depends only on the mode, not on the ABI.
        PluginConfig pluginConfig = new PluginConfig();
        // The chosen URL goes through IdcManager before use, so the address actually fetched may
        // differ from the configured one.
        pluginConfig.url = IdcManager.getInstance().resolveUrl(url);
        pluginConfig.enable = true;
        pluginConfig.pluginId = pluginId;
        pluginConfig.version = useTKLIte ? TextDecoder.decode(new byte[]{}, 22) : TextDecoder.decode(new byte[]{}, 92);
        pluginConfig.forceUpdate = false;
        pluginConfig.checksum = checksum;
        pluginConfig.pluginMetaInfoMap = pluginMetaInfoMap;
        // Looks up a PluginLoader by a fixed name to provide the parent class loader for the new
        // plugin.
        PluginLoader pluginLoader = PluginManager.getPluginLoader(context, TextDecoder.decode(new byte[]{}, 62));
        Logger2.d(TextDecoder.decode(new byte[]{}, 232),
                new StringBuilder(TextDecoder.decode(new byte[]{}, 161)).append(pluginLoader).toString());
        // instanceof is false for null, so parentClassLoader is set only when a loader was found.
        // Otherwise it keeps its default.
        if (pluginLoader instanceof PluginLoader) {
            pluginConfig.parentClassLoader = pluginLoader.getPluginClassLoader();
        }
        // Each override casts to SoPluginState and passes to a helper, and each helper that
        // overrides an adapter method first calls the adapter's own version.
        PluginManager.loadPlugin(context, pluginConfig, new PluginListenerAdapter() {
            @Override
            public final void onPreUpdate(BasePluginState pluginState) {
                reportDownloadStart((SoPluginState) pluginState);
            }

            @Override
            public final void onPostUpdate(BasePluginState pluginState) {
                reportDownloadFinish((SoPluginState) pluginState);
            }

            @Override
            public final void onUpdateFinished(BasePluginState pluginState) {
                onDownloadDone((SoPluginState) pluginState);
            }

            @Override
            public final void onLoadFail(BasePluginState pluginState, PluginError pluginError) {
                notifyFailed((SoPluginState) pluginState, pluginError);
            }

            @Override
            public final void onLoadSuccess(BasePluginState pluginState, BasePlugin plugin) {
                notifyLoaded();
            }

            // Runs on pre-update. It notifies the listener, records the start time and reports a
            // TKDownloadMsg with download state 0 and the retry count and thread pool core size.
            private void reportDownloadStart(SoPluginState pluginState) {
                super.onPreUpdate(pluginState);
                listener.onPreUpdate();
                // This must run before the post-update callback reads the value to compute the
                // duration.
                setDownloadStartTime(SystemClock.elapsedRealtime());
                TkLoggerReporter.get().reportTKSODownload(StringDecoder.decode(new byte[]{}, 218),
                        new TKDownloadMsg().setDownloadState(0)
                                .setRetryCount(pluginState.getRetryCount())
                                .setThreadPoolCoreSize(pluginState.getUpdateManager().getDownloadConfig().getThreadPoolCoreSize()).toJson());
            }

            // Reports download state 1 only when the plugin state equals 4. Any other state
            // returns after the superclass call without sending a report.
            private void reportDownloadFinish(SoPluginState pluginState) {
                super.onPostUpdate(pluginState);
                if (pluginState.getState() != 4) {
                    return;
                }
                TKDownloadMsg msg = new TKDownloadMsg();
                // downloadTime is the elapsed time since the stored start. For a start at 10000 ms
                // and a finish at 12500 ms, it is 2500 ms.
                msg.setRetryCount(pluginState.getRetryCount())
                        .setDownloadTime(SystemClock.elapsedRealtime() - getDownloadStartTime())
                        .setDownloadState(1)
                        .setThreadPoolCoreSize(pluginState.getUpdateManager().getDownloadConfig().getThreadPoolCoreSize());
                TkLoggerReporter.get().reportTKSODownload(StringDecoder.decode(new byte[]{}, 186),
                        msg.toJson());
            }

            // Adds nothing beyond the superclass behaviour.
            private void onDownloadDone(SoPluginState baseSoPluginState) {
                super.onUpdateFinished(baseSoPluginState);
            }

            private void notifyLoaded() {
                listener.onLoaded();
            }

            // The listener always gets the error code and the error. A failure report with
            // download state 2 and the code as its reason is sent only when the plugin state
            // equals 1.
            private void notifyFailed(SoPluginState baseSoPluginState, PluginError pluginError) {
                listener.onFailed(pluginError.getCode(), pluginError);
                if (baseSoPluginState.getState() == 1) {
                    TKDownloadMsg msg = new TKDownloadMsg();
                    msg.setRetryCount(baseSoPluginState.getRetryCount())
                            .setErrorReason(String.valueOf(pluginError.getCode()))
                            .setDownloadState(2);
                    TkLoggerReporter.get().reportTKSODownload(StringDecoder.decode(new byte[]{}, 17),
                            msg.toJson());
                }
            }
        });
    }

    /**
     * Lite mode is on when the apkVerifySwitch config item is false. For example, a value of true
     * yields false, meaning the full variant.
     */
    public static boolean useTkLite() {
        if (useTkLiteCache == null) {
            useTkLiteCache = !ConfigManager2.getBoolean(SdkConfigItems.apkVerifySwitch);
        }
        return useTkLiteCache;
    }

    /**
     * Returns its argument unchanged, so a call can store and pass on the time in one expression.
     */
    public static long setDownloadStartTime(long startTimeMills) {
        downloadStartTime = startTimeMills;
        return startTimeMills;
    }

    /**
     * Returns 0 if no pre-update event has happened yet.
     */
    public static long getDownloadStartTime() {
        return downloadStartTime;
    }
}
