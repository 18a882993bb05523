/*
 * Loads a component class either from the host's own class loader or through Solder plugin
 * download and loading, then creates an instance and passes it to the subclass. The entry point is
 * init: when the subclass is enabled, init records the start time and calls loadPlugin; otherwise
 * it asks Solder to uninstall the plugin. An anonymous listener receives each update, download,
 * load, cancel and failure stage, and logs it with the elapsed time since init and the shared
 * errorMsg. Subclasses supply the plugin identity, domain, version and class name through the
 * abstract getters, and receive the instance in onCompoLoaded.
 */
package com.kwad.components.core.plugin.load;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.ComponentsConfig;
import com.kwad.components.core.commercial.CommercialActionLogger;
import com.kwad.components.core.commercial.CommercialLogger;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.entry.Solder;
import com.kwad.library.solder.lib.PluginManager;
import com.kwad.library.solder.lib.config.PluginConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.listener.SimplePluginListener;
import com.kwad.library.solder.lib.core.PluginInfo;
import com.kwad.library.solder.lib.core.PluginRequest;
import com.kwad.library.solder.lib.request.LoadRequest;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.kwad.sdk.service.ServiceProvider;

import protect.text.codec.core.StringCipher;

/**
 * T is the interface type that the created instance is cast to before it is handed to
 * onCompoLoaded.
 */
public abstract class OfflineCompoLoader<T extends IOfflineCompo<?>> {
    /**
     * Set only by init when the loader is enabled. It stays 0 otherwise, so getDuration would then
     * measure from device boot.
     */
    private long startTime;
    /**
     * Shared by every callback and report. It starts empty, is replaced in handlePreDownload by
     * one of two decoded values chosen by request.isUpdate(), and is replaced again on cancel.
     */
    private String errorMsg = "";

    private void loadPlugin(final Context context) {
        // In offline mode nothing is fetched: the class is resolved through this class's own
        // loader, and isDynamic is passed as false.
        if (ComponentsConfig.offlineMode) {
            Logger2.d(getTag(), StringDecoder.decode(new byte[]{}, 105));
            instantiateCompo(context, false, getClass().getClassLoader());
            return;
        }
        PluginConfig pluginConfig = buildPluginConfig();
        Logger2.d(getTag(), StringDecoder.decode(new byte[]{}, 27) + pluginConfig);
        // Each public override casts the request to LoadRequest and forwards it to a private
        // handler. A request of any other type would throw ClassCastException inside the callback.
        Solder.load(context, pluginConfig, new SimplePluginListener() {
            private void handlePostUpdate(LoadRequest request) {
                super.onPostUpdate(request);
                Logger2.d(OfflineCompoLoader.this.getTag(), StringDecoder.decode(new byte[]{}, 232));
                CommercialLogger.reportUpdateFinished(OfflineCompoLoader.this.getStatTag(), OfflineCompoLoader.this.getDuration(), OfflineCompoLoader.this.errorMsg);
            }

            private void handlePreUpdate(LoadRequest request) {
                super.onPreUpdate(request);
                Logger2.d(OfflineCompoLoader.this.getTag(), StringCipher.decode(new byte[]{}, 69));
                CommercialLogger.reportUpdateStart(OfflineCompoLoader.this.getStatTag(), OfflineCompoLoader.this.getDuration(), OfflineCompoLoader.this.errorMsg);
            }

            private void handlePreDownload(LoadRequest request) {
                super.onPreDownload(request);
                // This start time belongs to the listener, so handlePostDownload measures the
                // download alone, separate from the overall getDuration.
                this.loadStartTime = SystemClock.elapsedRealtime();
                OfflineCompoLoader.this.errorMsg = request.isUpdate() ? StringCipher.decode(new byte[]{}, 134) : StringDecoder.decode(new byte[]{}, 157);
                Logger2.d(OfflineCompoLoader.this.getTag(), StringDecoder.decode(new byte[]{}, 160));
                CommercialActionLogger.reportDownloadStart(OfflineCompoLoader.this.getStatTag(), OfflineCompoLoader.this.getDuration(), OfflineCompoLoader.this.errorMsg);
            }

            private void handleCanceled(LoadRequest request) {
                super.onCanceled(request);
                Logger2.d(OfflineCompoLoader.this.getTag(), StringCipher.decode(new byte[]{}, 220));
                OfflineCompoLoader.this.errorMsg = StringCipher.decode(new byte[]{}, 242);
                // A cancel reports the version code from the request manager's settings rather
                // than errorMsg.
                CommercialLogger.reportCanceled(OfflineCompoLoader.this.getStatTag(), OfflineCompoLoader.this.getDuration(), request.getManager().getSettings().getVersionCode());
            }

            // The generic callbacks forward to the typed handlers.
            @Override
            public final void onPreUpdate(PluginRequest pluginRequest) {
                handlePreUpdate((LoadRequest) pluginRequest);
            }

            @Override
            public final void onPostUpdate(PluginRequest pluginRequest) {
                handlePostUpdate((LoadRequest) pluginRequest);
            }

            @Override
            public final void onCanceled(PluginRequest pluginRequest) {
                handleCanceled((LoadRequest) pluginRequest);
            }

            @Override
            public final void onPostDownload(PluginRequest pluginRequest) {
                handlePostDownload((LoadRequest) pluginRequest);
            }

            @Override
            public final void onPreDownload(PluginRequest pluginRequest) {
                handlePreDownload((LoadRequest) pluginRequest);
            }

            public long loadStartTime;

            private void handlePostLoad(LoadRequest request, PluginLoader pluginLoader) {
                super.onPostLoad(request, pluginLoader);
                Logger2.d(OfflineCompoLoader.this.getTag(), StringDecoder.decode(new byte[]{}, 19));
                CommercialLogger.reportPluginLoaded(OfflineCompoLoader.this.getStatTag(), OfflineCompoLoader.this.getDuration(), OfflineCompoLoader.this.errorMsg);
                // isDynamic is the negation of an equality test: it is false only when errorMsg
                // equals one specific decoded marker, and true for every other value, including
                // the initial empty string.
                OfflineCompoLoader.this.instantiateCompo(context, true ^ StringCipher.decode(new byte[]{}, 4).equals(OfflineCompoLoader.this.errorMsg), pluginLoader.getPluginClassLoader());
            }

            private void handlePostDownload(LoadRequest request) {
                super.onPostDownload(request);
                Logger2.d(OfflineCompoLoader.this.getTag(), StringDecoder.decode(new byte[]{}, 22));
                // Worked example: loadStartTime 2000 and a current elapsedRealtime of 2750 give a
                // reported download time of 750 ms.
                CommercialActionLogger.reportDownloadSuccess(OfflineCompoLoader.this.getStatTag(), OfflineCompoLoader.this.getDuration(), SystemClock.elapsedRealtime() - this.loadStartTime, OfflineCompoLoader.this.errorMsg);
            }

            private void handleFail(LoadRequest request, PluginError pluginError) {
                super.onFail(request, pluginError);
                // A download failure is reported only when the request state is 1. The general
                // error below is reported in every case.
                if (request.getState() == 1) {
                    CommercialActionLogger.reportDownloadFail(OfflineCompoLoader.this.getStatTag(), OfflineCompoLoader.this.getDuration(), pluginError.getCode(), OfflineCompoLoader.this.errorMsg, pluginError.getMessage());
                }
                CommercialLogger.reportError(OfflineCompoLoader.this.getStatTag(), OfflineCompoLoader.this.getDuration(), pluginError.getCode(), StringDecoder.decode(new byte[]{}, 99) + pluginError.getMessage(), OfflineCompoLoader.this.errorMsg);
                Logger2.d(OfflineCompoLoader.this.getTag(), StringCipher.decode(new byte[]{}, 60) + pluginError);
            }

            @Override
            public final void onPostLoad(PluginRequest pluginRequest, PluginInfo pluginInfo) {
                // PluginInfo is cast to PluginLoader because handlePostLoad needs its plugin class
                // loader.
                handlePostLoad((LoadRequest) pluginRequest, (PluginLoader) pluginInfo);
            }

            @Override
            public final void onFail(PluginRequest pluginRequest, PluginError pluginError) {
                handleFail((LoadRequest) pluginRequest, pluginError);
            }
        });
    }

    private PluginConfig buildPluginConfig() {
        PluginConfig pluginConfig = new PluginConfig();
        pluginConfig.pluginName = getPluginName();
        pluginConfig.enable = true;
        pluginConfig.forceUpdate = false;
        // The download URL is not taken from getDomain() directly; IdcManager resolves the domain
        // first.
        pluginConfig.url = IdcManager.getInstance().resolve(getDomain());
        pluginConfig.version = getVersion();
        pluginConfig.bizKey = getBizKey();
        // Extra parameters are attached only in debug mode, and are also explicitly enabled there.
        if (ComponentsConfig.debugMode) {
            pluginConfig.extraParams = getExtraParams();
            pluginConfig.extraParamsEnabled = true;
        }
        // The check runs after the config is built. Any empty key field reports error 6001, but
        // the config is still returned and used for loading.
        if (TextUtils.isEmpty(getBizKey()) || TextUtils.isEmpty(getPluginName()) || TextUtils.isEmpty(getVersion()) || TextUtils.isEmpty(getDomain())) {
            CommercialLogger.reportError(getStatTag(), getDuration(), 6001, StringDecoder.decode(new byte[]{}, 143), this.errorMsg);
        }
        return pluginConfig;
    }

    private long getDuration() {
        return SystemClock.elapsedRealtime() - this.startTime;
    }

    /**
     * reportLoaded runs first, so the loading report is sent even if creation fails. The class is
     * created through its no-arg constructor. Any Throwable skips onCompoLoaded and is reported as
     * 4005: a missing class, a constructor that cannot be accessed, a failed cast, or an exception
     * thrown by onCompoLoaded itself.
     */
    private void instantiateCompo(Context context, boolean isDynamic, ClassLoader classLoader) {
        reportLoaded();
        String compoClassName = getCompoClassName();
        try {
            T compo = (T) ((IOfflineCompo) classLoader.loadClass(compoClassName).newInstance());
            Logger2.d(getTag(), StringCipher.decode(new byte[]{}, 144) + compo.getClass().getName() + StringCipher.decode(new byte[]{}, 66) + isDynamic + StringCipher.decode(new byte[]{}, 216) + classLoader);
            onCompoLoaded(context, isDynamic, compo);
        } catch (Throwable throwable) {
            CommercialLogger.reportError(getStatTag(), getDuration(), 4005, StringCipher.decode(new byte[]{}, 195), this.errorMsg);
            Logger2.e(getTag(), StringDecoder.decode(new byte[]{}, 56) + compoClassName, throwable);
        }
    }

    private void reportLoaded() {
        Logger2.d(getTag(), StringCipher.decode(new byte[]{}, 37) + getDuration());
        CommercialLogger.reportCompoLoading(getStatTag(), getDuration());
    }

    /**
     * A public hook for callers outside the load flow. It reports code 5001 and appends the
     * caller's code to the message.
     */
    public final void onLoadError(int code) {
        Logger2.d(getTag(), StringCipher.decode(new byte[]{}, 185) + getDuration());
        CommercialLogger.reportError(getStatTag(), getDuration(), 5001, StringDecoder.decode(new byte[]{}, 217) + code, this.errorMsg);
    }

    public abstract String getBizKey();

    public abstract String getCompoClassName();

    public abstract String getDomain();

    public abstract String getExtraParams();

    public abstract String getPluginName();

    public abstract String getStatTag();

    public abstract String getTag();

    public abstract String getVersion();

    /**
     * Decides whether init loads the plugin or uninstalls it.
     */
    public abstract boolean isEnabled();

    /**
     * Called once the instance exists. isDynamic is true when the class came from a plugin class
     * loader that was not flagged by the errorMsg marker.
     */
    public abstract void onCompoLoaded(Context context, boolean isDynamic, T compo);

    public final void init(Context context) {
        try {
            if (isEnabled()) {
                // The start time is stamped before reportInitStart, so the init report carries a
                // duration near 0 and every later stage measures from this point.
                this.startTime = SystemClock.elapsedRealtime();
                CommercialLogger.reportInitStart(getStatTag(), getDuration());
                Logger2.d(getTag(), StringDecoder.decode(new byte[]{}, 184));
                loadPlugin(context);
                return;
            }
            // Failures during uninstall are silently ignored. The outer catch reports any other
            // Throwable raised by the enabled path to ServiceProvider.
            try {
                Logger2.d(getTag(), StringCipher.decode(new byte[]{}, 172));
                Solder.uninstall(context, getPluginName());
            } catch (Throwable ignored) {
            }
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Reads the version code from the global PluginManager settings, not from this loader's own
     * config.
     */
    public final void reportVersion() {
        Logger2.d(getTag(), StringDecoder.decode(new byte[]{}, 162) + getDuration());
        CommercialLogger.reportVersion(getStatTag(), getDuration(), PluginManager.getInstance().getSettings().getVersionCode());
    }
}
