/*
 * Loads the AdWayne player as an offline component on top of the OfflineCompoLoader base. The
 * invoker entry initAdWayne starts init on one shared instance. When the base class hands the
 * loaded component to onCompoLoaded, initPlayer initializes it with an AdWayneInitConfig and a
 * callback. On success a proxy around the player is registered with ComponentManager and the
 * version is reported; on error the code goes to onLoadError. The string getters give the base
 * loader its identifying values, and isEnabled answers from the API level and SDK config.
 */
package com.kwad.components.offline.adwayne;

import android.content.Context;
import android.os.Build;

import com.chi.lp.StringDecoder;
import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.plugin.api.adwayne.AdWaynePlayerComponent;
import com.kwad.components.core.plugin.load.OfflineCompoLoader;
import com.kwad.components.core.plugin.load.OfflineInvoker;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompo;
import com.kwad.sdk.components.ComponentManager;
import com.kwad.sdk.core.config.ConfigManager2;
import com.kwad.sdk.core.config.SdkConfigItems;
import com.kwad.sdk.service.ServiceProvider;

import protect.strings.runtime.codec.text.EncodedStrings;

public final class AdWayneOfflineComponent extends OfflineCompoLoader {

    /**
     * Class initialization creates INSTANCE once, the first time getInstance reaches this holder.
     */
    public static final class InstanceHolder {
        private static final AdWayneOfflineComponent INSTANCE = new AdWayneOfflineComponent((byte) 0);

        public static AdWayneOfflineComponent getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The byte argument only selects this constructor so the holder can reach the private
     * no-argument one; its value is never read.
     */
    public AdWayneOfflineComponent(byte ignored) {
        this();
    }

    /**
     * Binds this method to OfflineInvoker under the id initOC; each call there runs init on the
     * singleton.
     */
    @InvokeBy(
            invokerClass = OfflineInvoker.class,
            methodId = "initOC"
    )
    public static void initAdWayne(Context context) {
        getInstance().init(context);
    }

    private static AdWayneOfflineComponent getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public final void onCompoLoaded(Context context, boolean flag, IOfflineCompo compo) {
        // The cast assumes the base class delivers an IAdWaynePlayerOfflineCompo; any other type
        // throws ClassCastException here.
        initPlayer(context, (IAdWaynePlayerOfflineCompo) compo);
    }

    @Override
    public final String getTag() {
        return EncodedStrings.decode(new byte[]{}, 226);
    }

    @Override
    public final boolean isEnabled() {
        int eventBatchLimit = ConfigManager2.getInt(SdkConfigItems.eventBatchLimit);
        int i = Build.VERSION.SDK_INT;
        // True only when the API level is at least 18, is not below the integer read from config,
        // and the config switch is on. For example, API 28 with a configured 21 passes if the
        // switch is true, while a configured 30 fails. Because && short-circuits, the boolean
        // config is read only after both comparisons hold.
        return i >= 18 && i >= eventBatchLimit && ConfigManager2.getBoolean(SdkConfigItems.analyticsSwitch).booleanValue();
    }

    @Override
    public final String getStatTag() {
        return EncodedStrings.decode(new byte[]{}, 237);
    }

    @Override
    public final String getPluginName() {
        return EncodedStrings.decode(new byte[]{}, 231);
    }

    @Override
    public final String getVersion() {
        return EncodedStrings.decode(new byte[]{}, 9);
    }

    @Override
    public final String getDomain() {
        return EncodedStrings.decode(new byte[]{}, 158);
    }

    @Override
    public final String getBizKey() {
        return StringDecoder.decode(new byte[]{}, 51);
    }

    @Override
    public final String getExtraParams() {
        return StringDecoder.decode(new byte[]{}, 245);
    }

    @Override
    public final String getCompoClassName() {
        return StringDecoder.decode(new byte[]{}, 224);
    }

    private AdWayneOfflineComponent() {
    }

    /**
     * Called from the init callback once registration succeeds; it only delegates to the inherited
     * reportVersion.
     */
    public static void notifySuccess(AdWayneOfflineComponent component) {
        component.reportVersion();
    }

    /**
     * Called from the init callback with the player's error code, which is passed unchanged to the
     * inherited onLoadError.
     */
    public static void notifyError(AdWayneOfflineComponent component, int i) {
        component.onLoadError(i);
    }

    private void initPlayer(Context context, final IAdWaynePlayerOfflineCompo player) {
        player.init(context, new AdWayneInitConfig(), new InitCallBack() { 
            @Override
            public final void onError(int i) {
                AdWayneOfflineComponent.notifyError(AdWayneOfflineComponent.this, i);
            }

            @Override
            public final void onSuccess(boolean flag) {
                // Any throwable from registering or reporting becomes an SDK caught-exception
                // report instead of escaping into the player's callback. If register throws,
                // reportVersion is skipped.
                try {
                    ComponentManager.register(AdWaynePlayerComponent.class, new AdWayneComponentProxy(player));
                    AdWayneOfflineComponent.notifySuccess(AdWayneOfflineComponent.this);
                } catch (Throwable e) {
                    ServiceProvider.reportSdkCaughtException(e);
                }
            }
        });
    }
}
