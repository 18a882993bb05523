/*
 * Loads the Obiwan component as an offline component through OfflineCompoLoader, starting from the
 * invoker entry initObiwan on one shared instance. When the base class delivers the component to
 * onCompoLoaded, it is initialized with an ObiwanInitConfig. On success a single proxy is
 * registered with ComponentManager, Logger2 gets a reporter that writes to the proxy's log, and
 * the version is reported. A config listener is then added that, on every refresh or cache load,
 * reads the webViewCacheSwitch flag again, installs or clears the reporter, and pushes the config
 * update to the proxy.
 */
package com.kwad.components.offline.obiwan;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;
import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.plugin.api.obiwan.ObiwanComponent;
import com.kwad.components.core.plugin.load.OfflineCompoLoader;
import com.kwad.components.core.plugin.load.OfflineInvoker;
import com.kwad.components.core.request.SdkConfigRequestManager;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo;
import com.kwad.sdk.components.ComponentManager;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.config.SdkConfigItems;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.service.ServiceProvider;

import protect.strings.runtime.codec.text.EncodedStrings;

public final class ObiwanOfflineComponent extends OfflineCompoLoader {

    public static final class InstanceHolder {
        /**
         * Class initialization creates INSTANCE once, when getInstance first touches this holder.
         */
        private static final ObiwanOfflineComponent INSTANCE = new ObiwanOfflineComponent((byte) 0);

        public static ObiwanOfflineComponent getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The byte argument only selects this constructor so the holder can call the private
     * no-argument one; its value is unused.
     */
    public ObiwanOfflineComponent(byte ignored) {
        this();
    }

    /**
     * Binds this method to OfflineInvoker under the id initOC; each call starts init on the
     * singleton.
     */
    @InvokeBy(
            invokerClass = OfflineInvoker.class,
            methodId = "initOC"
    )
    public static void initObiwan(Context context) {
        getInstance().init(context);
    }

    private static ObiwanOfflineComponent getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public final void onCompoLoaded(Context context, boolean flag, IOfflineCompo compo) {
        // Assumes the delivered component is an IObiwanOfflineCompo; any other type throws
        // ClassCastException.
        initPlayer(context, (IObiwanOfflineCompo) compo);
    }

    @Override
    public final String getTag() {
        return StringDecoder.decode(new byte[]{}, 212);
    }

    @Override
    public final boolean isEnabled() {
        // Decided only by the webViewCacheSwitch flag. The listener in initPlayer reads the same
        // flag again to choose whether a log reporter stays installed.
        return ConfigManager2.getBoolean(SdkConfigItems.webViewCacheSwitch).booleanValue();
    }

    @Override
    public final String getStatTag() {
        return StringDecoder.decode(new byte[]{}, 163);
    }

    @Override
    public final String getPluginName() {
        return StringDecoder.decode(new byte[]{}, 156);
    }

    @Override
    public final String getVersion() {
        return EncodedStrings.decode(new byte[]{}, 199);
    }

    @Override
    public final String getDomain() {
        return StringDecoder.decode(new byte[]{}, 144);
    }

    @Override
    public final String getBizKey() {
        return EncodedStrings.decode(new byte[]{}, 251);
    }

    @Override
    public final String getExtraParams() {
        return EncodedStrings.decode(new byte[]{}, 249);
    }

    @Override
    public final String getCompoClassName() {
        return EncodedStrings.decode(new byte[]{}, 63);
    }

    private ObiwanOfflineComponent() {
    }

    public static void notifySuccess(ObiwanOfflineComponent component) {
        component.reportVersion();
    }

    public static void notifyError(ObiwanOfflineComponent component, int i) {
        // The error code from the component's init callback is forwarded unchanged to the
        // inherited onLoadError.
        component.onLoadError(i);
    }

    private void initPlayer(Context context, final IObiwanOfflineCompo compo) {
        compo.init(context, new ObiwanInitConfig(), new InitCallBack() { 
            @Override
            public final void onError(int i) {
                ObiwanOfflineComponent.notifyError(ObiwanOfflineComponent.this, i);
            }

            @Override
            public final void onSuccess(boolean flag) {
                try {
                    // One proxy is shared by the registry, the first reporter and the config
                    // listener, so every reporter built later logs through the same instance.
                    final ObiwanComponentProxy proxy = new ObiwanComponentProxy(compo);
                    ComponentManager.register(ObiwanComponent.class, proxy);
                    // This first reporter is installed without checking the switch; the listener
                    // below may later replace it with null.
                    Logger2.setReporter(new ObiwanLogReporter(proxy.getLog()));
                    // The version is reported before the listener is added, so if reportVersion
                    // throws, no config listener is registered.
                    ObiwanOfflineComponent.notifySuccess(ObiwanOfflineComponent.this);
                    SdkConfigRequestManager.addListener(new SdkConfigRequestManager.ConfigListener() { 
                        private void updateConfigs() {
                            // When the switch is off, the reporter is set to null. When it is on,
                            // a new ObiwanLogReporter around the proxy's current log replaces the
                            // old one on each call.
                            Logger2.setReporter(ConfigManager2.getBooleanValue(SdkConfigItems.webViewCacheSwitch) ? new ObiwanLogReporter(proxy.getLog()) : null);
                            // Runs after the reporter choice, so the proxy updates its own configs
                            // every time, whatever the switch value.
                            proxy.updateConfigs();
                        }

                        @Override
                        public final void onConfigRefreshed(@NonNull SdkConfigData data) {
                            updateConfigs();
                        }

                        @Override
                        public final void onCacheLoaded() {
                            // A cache load takes the same path as a network refresh, so both apply
                            // the same reporter choice and proxy update.
                            updateConfigs();
                        }
                    });
                } catch (Throwable e) {
                    // Any throwable during registration, reporter setup or listener registration
                    // is reported as an SDK caught exception and does not reach the component's
                    // callback.
                    ServiceProvider.reportSdkCaughtException(e);
                }
            }
        });
    }
}
