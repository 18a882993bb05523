/*
 * Loads a plugin-hosted offline component through the OfflineCompoLoader base class, which calls
 * onCompoLoaded with the loaded compo. The compo is then initialized through initTkCompo. When
 * that succeeds, it is wrapped and registered as the OfflineCompoService, the singleton is marked
 * initialized, listeners are notified, load timings are reported and a ready task is queued. The
 * singleton shares three pieces of state: the static start time set by initialize, the initialized
 * flag and the listener list. initialize should run before the compo loads, because otherwise the
 * start time stays 0 and offlineLoadTime becomes the time since boot.
 */
package com.kwad.components.offline.loader;

import android.content.Context;
import android.os.SystemClock;

import com.chi.lp.StringDecoder;
import com.kwad.components.core.plugin.api.tk.LoadListener;
import com.kwad.components.core.plugin.api.tk.OfflineCompoService;
import com.kwad.components.core.plugin.load.OfflineCompoLoader;
import com.kwad.components.core.plugin.load.OfflineInvoker;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.tk.ITkOfflineCompo;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.components.offline.api.tk.model.report.TKDownloadMsg;
import com.kwad.library.solder.lib.PluginLoaderManager;
import com.kwad.sdk.components.ComponentManager;
import com.kwad.sdk.core.config2.SwitchManager;
import com.kwad.sdk.SdkInitState;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.TaskExecutor;
import com.ksad.annotation.invoker.InvokeBy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import obfuscation.strings.decode.impl.StringDeobfuscator;

public final class OfflineComponent extends OfflineCompoLoader {
    /**
     * Copy-on-write lets notifyListeners walk a snapshot while listeners are added or removed on
     * other threads.
     */
    private final List<LoadListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set to true only in the success callback and read by addListener to decide on an immediate
     * notification.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);

    public static OfflineComponent getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Static, so it is shared across the whole process and is written again on each call to
     * initialize.
     */
    private static long startTimeMillis;

    @InvokeBy(invokerClass = OfflineInvoker.class, methodId = "initOC")
    public static void initialize(Context context) {
        // The stamp is taken before init starts, so offlineLoadTime covers the whole plugin load
        // and not just the compo init.
        startTimeMillis = SystemClock.elapsedRealtime();
        getInstance().init(context);
    }

    @Override
    public final String getTag() {
        return StringDeobfuscator.decode(new byte[] {}, 8);
    }

    @Override
    public final boolean isEnabled() {
        return SwitchManager.isEnabled();
    }

    @Override
    public final String getStatTag() {
        return StringDecoder.decode(new byte[] {}, 73);
    }

    @Override
    public final String getPluginName() {
        return StringDecoder.decode(new byte[] {}, 51);
    }

    @Override
    public final String getVersion() {
        return StringDeobfuscator.decode(new byte[] {}, 162);
    }

    @Override
    public final String getDomain() {
        return StringDeobfuscator.decode(new byte[] {}, 170);
    }

    @Override
    public final String getBizKey() {
        return StringDeobfuscator
                .decode(new byte[] {}, 156);
    }

    @Override
    public final String getExtraParams() {
        return StringDeobfuscator
                .decode(new byte[] {}, 73);
    }

    @Override
    public final String getCompoClassName() {
        return StringDeobfuscator.decode(new byte[] {}, 71);
    }

    private OfflineComponent() {
    }

    @Override
    public final void onCompoLoaded(Context context, boolean offlineDownloaded, IOfflineCompo iOfflineCompo) {
        // The loaded compo must implement ITkOfflineCompo; any other type throws
        // ClassCastException here.
        initTkCompo(context, offlineDownloaded, (ITkOfflineCompo) iOfflineCompo);
    }

    public static final class SingletonHolder {
        /**
         * The holder idiom creates the instance during JVM class initialization the first time
         * SingletonHolder is used.
         */
        private static final OfflineComponent INSTANCE = new OfflineComponent();

        public static OfflineComponent getInstance() {
            return INSTANCE;
        }
    }

    private void initTkCompo(Context context, boolean offlineDownloaded, ITkOfflineCompo iTkOfflineCompo) {
        final boolean offlineDownloaded2 = offlineDownloaded;
        final long loadStartTime = SystemClock.elapsedRealtime();
        final ITkOfflineCompo iTkOfflineCompo2 = iTkOfflineCompo;
        // For example, if initialize ran at 1000 ms and this runs at 1500 ms, offlineLoadTime is
        // 500, while loadStartTime later yields the init-only time.
        final long offlineLoadTime = SystemClock.elapsedRealtime() - startTimeMillis;
        iTkOfflineCompo2.init(context, new TkOfflineInitHelper(), new InitCallBack() {
            @Override
            public final void onSuccess(boolean soDownloaded) {
                try {
                    final TkCompoWrapper tkCompoWrapper = new TkCompoWrapper(iTkOfflineCompo2);
                    ComponentManager.register(OfflineCompoService.class, tkCompoWrapper);
                    // The service is registered before the flag is set, so a listener that sees
                    // initialization can already find the service.
                    OfflineComponent.this.initialized.set(true);
                    // sources are reported as 2 when the flag is set, otherwise 1
                    OfflineComponent.this.notifyListeners(soDownloaded ? 2 : 1, offlineDownloaded2 ? 2 : 1, SystemClock.elapsedRealtime() - loadStartTime, offlineLoadTime);
                    // Both the SO load time and the SDK init time are measured again at the moment
                    // of reporting, so they can be slightly larger than the loadTime passed to
                    // listeners.
                    TkLoggerReporter.get().reportTKSOLoad(StringDecoder.decode(new byte[]{}, 118), new TKDownloadMsg().setDownloadState(3)
                        .setOfflineLoadTime(offlineLoadTime).setSoLoadTime(SystemClock.elapsedRealtime() - loadStartTime).setInitSdkTimeConsuming(SystemClock.elapsedRealtime() - SdkInitState.getInstance().getInitStartTime())
                        .setThreadPoolCoreSize(PluginLoaderManager.getInstance().getConfig().getThreadPoolCoreSize()).setOfflineSource(offlineDownloaded2 ? 2 : 1).setSoSource(soDownloaded ? 2 : 1).toJson());
                    OfflineComponent.this.reportVersion();
                    TaskExecutor.execute(new TkCompoReadyRunnable(this, tkCompoWrapper));
                } catch (Throwable th) {
                    ServiceProvider.reportSdkCaughtException(th);
                }
            }

            @Override
            public final void onError(int errorCode) {
                // Errors bypass the listeners here and go to the base class handler.
                OfflineComponent.this.onLoadError(errorCode);
            }
        });
    }

    public final void addListener(LoadListener loadListener) {
        if (loadListener == null) {
            return;
        }
        try {
            // a listener added after initialization is told about it right away
            if (this.initialized.get()) {
                // The values here are fixed at sources 1, 1 and zero times, not the measured ones.
                // If this call throws, the listener is never added.
                loadListener.onLoadFinished(1, 1, 0L, 0L);
            }
            this.listeners.add(loadListener);
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public final void getErrorMsg(LoadListener loadListener) {
        // A null listener is ignored; otherwise the listener is removed, and an unknown one leaves
        // the list unchanged.
        if (loadListener == null) {
            return;
        }
        this.listeners.remove(loadListener);
    }

    private void notifyListeners(int soSource, int offlineSource, long loadTime, long costTime) {
        for (LoadListener loadListener : this.listeners) {
            // Each call is wrapped separately, so one failing listener does not stop the rest from
            // being notified.
            try {
                loadListener.onLoadFinished(soSource, offlineSource, loadTime, costTime);
            } catch (Throwable th) {
                ServiceProvider.reportSdkCaughtException(th);
            }
        }
    }
}
