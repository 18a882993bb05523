/*
 * Wraps each MessageBackend call in an AdController.Builder chain that forwards every lifecycle
 * callback unchanged to the caller's listener. unregister asks the controller to load a unit and
 * register asks it to show one, both in test mode. registerWithCallbacks and observe instead
 * attach a renderer and hand a separate AdEventListener to init. init passes unit ids straight to
 * ActivityNavigator, and isRegistered reads placement state from the AdLoader singleton.
 */
package app.ads.loader2

import android.content.Context
import androidx.appcompat.widget.DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import app.events.handler.ActionListener
import app.ads.banner.ActivityNavigator
import app.ads.banner.AdController
import ad.view.banner.AdViewAdapter
import analytics.tracking.AdLoader
import app.ads.core.listener.AdEventListener
import app.ads.core.view.AdViewBase
import app.text.codec.strings.encoded.TextDecoder

/**
 * Keeps no per-instance state, so every call builds a fresh controller and calls can come in any
 * order.
 */
class ManagedAdLoader : app.events.handler.MessageBackend {

    companion object {
        private val logTag = com.chi.lp.StringDecoder.decode(byteArrayOf(), 103)
    }

    override fun unregister(owner: androidx.lifecycle.LifecycleOwner, adUnitId: String, listener: app.events.handler.ActionListener) {
        // Apart from the two exempt units, a restricted SDK ends the request at once
        if (adUnitId != TextDecoder.decode(byteArrayOf(), 173) && adUnitId != com.chi.lp.StringDecoder.decode(byteArrayOf(), 112) && ads.sdk.core.SdkManager.isMonitorActive()) {
            // On the blocked path it warns, then calls onFailure and onEnd, each with a new
            // SessionRequest for the same unit, and returns before any controller is built. The
            // listener still gets a failure followed by an end.
            app.log.LogFacade.warnLegacy(com.chi.lp.StringDecoder.decode(byteArrayOf(), 44), TextDecoder.decode(byteArrayOf(), 61))
            listener.onFailure(app.cache.session.lifecycle.SessionRequest(adUnitId))
            listener.onEnd(app.cache.session.lifecycle.SessionRequest(adUnitId))
            return
        }

        // Forwards all fourteen callbacks one-to-one with test mode on and finishes with loadWith.
        // Its only other difference from register is the restriction check above.
        app.ads.banner.AdController.Builder(owner)
            .onStart { listener.onStart(it) }
            .onDismissed { listener.onDismissed(it) }
            .onPause { listener.onPause(it) }
            .onFailure { listener.onFailure(it) }
            .onEnd { listener.onEnd(it) }
            .onReady { listener.onReady(it) }
            .onImpression { listener.onImpression(it) }
            .onDestroy { listener.onDestroy(it) }
            .onStop { listener.onStop(it) }
            .onResume { listener.onResume(it) }
            .onLoad { listener.onLoad(it) }
            .onPresented { listener.onPresented(it) }
            .onClick { listener.onClick(it) }
            .onShown { listener.onShown(it) }
            .setTestMode(true)
            .loadWith(adUnitId)
    }

    /**
     * The spread operator passes the vararg array through, so zero ids reach ActivityNavigator as
     * an empty array.
     */
    override fun init(context: Context, vararg adUnitIds: String) {
        ActivityNavigator.startActivities(context, *adUnitIds)
    }

    override fun register(owner: androidx.lifecycle.LifecycleOwner, adUnitId: String, listener: app.events.handler.ActionListener) {
        // Does no SDK restriction check and ends with showWith, so the unit is shown rather than
        // only loaded.
        app.ads.banner.AdController.Builder(owner)
            .onStart { listener.onStart(it) }
            .onDismissed { listener.onDismissed(it) }
            .onPause { listener.onPause(it) }
            .onFailure { listener.onFailure(it) }
            .onEnd { listener.onEnd(it) }
            .onReady { listener.onReady(it) }
            .onImpression { listener.onImpression(it) }
            .onDestroy { listener.onDestroy(it) }
            .onStop { listener.onStop(it) }
            .onResume { listener.onResume(it) }
            .onLoad { listener.onLoad(it) }
            .onPresented { listener.onPresented(it) }
            .onClick { listener.onClick(it) }
            .onShown { listener.onShown(it) }
            .setTestMode(true)
            .showWith(adUnitId)
    }

    override fun registerWithCallbacks(
        owner: LifecycleOwner,
        adUnitId: String,
        listener: AdEventListener,
        adView: AdViewBase?,
        actionListener: ActionListener
    ) {
        // A null adView falls back to a new DefaultNativeRender. Test mode is never set here, and
        // lifecycle callbacks go to actionListener while listener is handed only to init.
        AdController.Builder(owner)
            .withRenderer(adView ?: DefaultNativeRender())
            .onStart { actionListener.onStart(it) }
            .onDismissed { actionListener.onDismissed(it) }
            .onPause { actionListener.onPause(it) }
            .onFailure { actionListener.onFailure(it) }
            .onEnd { actionListener.onEnd(it) }
            .onReady { actionListener.onReady(it) }
            .onImpression { actionListener.onImpression(it) }
            .onDestroy { actionListener.onDestroy(it) }
            .onStop { actionListener.onStop(it) }
            .onResume { actionListener.onResume(it) }
            .onLoad { actionListener.onLoad(it) }
            .onPresented { actionListener.onPresented(it) }
            .onClick { actionListener.onClick(it) }
            .onShown { actionListener.onShown(it) }
            .init(adUnitId, listener)
    }

    override fun isRegistered(adUnitId: String): Boolean {
        // Only a strictly positive state counts as registered. For example, a state of 0 or -1
        // returns false, and 1 returns true.
        return AdLoader.getInstance().getPlacementState(adUnitId) > 0
    }

    override fun observe(
        owner: LifecycleOwner,
        adUnitId: String,
        listener: AdEventListener,
        actionListener: ActionListener
    ) {
        // Always renders through a new AdViewAdapter, so the caller cannot supply a view.
        // Otherwise the chain matches registerWithCallbacks, including the split between the two
        // listeners.
        AdController.Builder(owner)
            .withRenderer(AdViewAdapter())
            .onStart { actionListener.onStart(it) }
            .onDismissed { actionListener.onDismissed(it) }
            .onPause { actionListener.onPause(it) }
            .onFailure { actionListener.onFailure(it) }
            .onEnd { actionListener.onEnd(it) }
            .onReady { actionListener.onReady(it) }
            .onImpression { actionListener.onImpression(it) }
            .onDestroy { actionListener.onDestroy(it) }
            .onStop { actionListener.onStop(it) }
            .onResume { actionListener.onResume(it) }
            .onLoad { actionListener.onLoad(it) }
            .onPresented { actionListener.onPresented(it) }
            .onClick { actionListener.onClick(it) }
            .onShown { actionListener.onShown(it) }
            .init(adUnitId, listener)
    }
}
