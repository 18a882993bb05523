/*
 * Drives one ad placement for a lifecycle owner. A Builder collects per-event suspend callbacks
 * into two EnumMaps, then init, loadWith or showWith copies the unit id and map references onto a
 * private controller and starts loadBanner, loadAds or showAd. Each path ends by dispatching
 * AdBase events, either directly or through a StatusResultListener built around dispatchAdEvent.
 * dispatchAdEvent runs an event's plain callback at once on the main thread, and its resume-aware
 * callback only once the owner is resumed.
 */
package app.ads.banner

import android.app.Activity
import android.content.Context
import androidx.appcompat.widget.DefaultNativeRender
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import analytics.tracking.AdLoader
import analytics.tracking.TaskManager
import app.ads.core.listener.AdEventListener
import app.cache.session.lifecycle.SessionRequest
import app.ads.core.view.AdViewBase
import app.ads.core.view.AdViewWithOverlay
import app.common.text.codec.bytes.StringCodec
import app.databinding.aggregate.ConsoleLog
import com.chi.lp.StringDecoder
import java.lang.ref.WeakReference
import java.util.EnumMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The private constructor leaves Builder as the only creator, and Builder sets ownerRef before
 * anything can read it.
 */
class AdController private constructor() {

    companion object {
        private val tag = StringCodec.decode(byteArrayOf(), 16)
    }

    private lateinit var ownerRef: WeakReference<LifecycleOwner>
    /**
     * Resolves a Context on every read. An Activity is its own context, and a Fragment uses
     * requireContext, which throws if the fragment is detached. Any other owner, including a
     * collected one, falls back to AppContextHolder.context.
     */
    private val context: Context
        get() = when (val owner = ownerRef.get()) {
            is Activity -> owner
            is Fragment -> owner.requireContext()
            else -> AppContextHolder.context
        }

    private lateinit var adUnitId: String
    /**
     * Set only by Builder.init, which is also the only caller of loadBanner, the one reader of
     * this field.
     */
    private lateinit var listener: AdEventListener

    /** Renderer native banner ([AdViewBase]) */
    private var adRenderer: AdViewBase? = null
    private var testMode: Boolean = false

    // Not read or written by this class.
    private var active: Boolean = false

    /**
     * Handlers run as soon as an event is dispatched. These are the same map instances the Builder
     * fills, so a callback added after init is still seen.
     */
    private var callbacks: EnumMap<AdBase, suspend (SessionRequest) -> Unit>? = null
    /**
     * Handlers that wait until the owner is at least RESUMED. This stays null until a Builder
     * entry point assigns it.
     */
    private var pendingCallbacks: EnumMap<AdBase, suspend (SessionRequest) -> Unit>? = null

    // ====== NAV & LOAD ======

    private fun loadAds() {
        if (checkAvailable()) {
            dispatchAdEvent(adUnitId, AdBase.loading, SessionRequest(adUnitId))
            dispatchAdEvent(adUnitId, AdBase.loaded, SessionRequest(adUnitId))
            dispatchAdEvent(adUnitId, AdBase.shown, SessionRequest(adUnitId))
        } else {
            // The StatusResultListener wraps a bound reference to dispatchAdEvent, so its results
            // come back through this controller's callback maps.
            ActivityNavigator.launchByName(
                context, adUnitId, true,
                StatusResultListener(adUnitId, ::dispatchAdEvent)
            )
        }
    }

    private fun showAd() {
        if (checkAvailable()) {
            dispatchAdEvent(adUnitId, AdBase.fullscreen, SessionRequest(adUnitId))
            dispatchAdEvent(adUnitId, AdBase.persistent, SessionRequest(adUnitId))
        } else {
            val status = AdLoader.instance.getPlacementState(adUnitId)
            // Example: a state of 1 fires fullscreen and then persistent right away. A state of 0
            // or below only registers a fresh StatusResultListener, so events arrive later through
            // it.
            if (status > 0) {
                ConsoleLog.LogFacade.warnLegacy(
                    StringCodec.decode(byteArrayOf(), 223),
                    StringDecoder.decode(byteArrayOf(), 26)
                )
                dispatchAdEvent(adUnitId, AdBase.fullscreen, SessionRequest(adUnitId))
                dispatchAdEvent(adUnitId, AdBase.persistent, SessionRequest(adUnitId))
            } else {
                ActivityNavigator.updateListener(
                    adUnitId,
                    StatusResultListener(adUnitId, ::dispatchAdEvent)
                )
            }
        }
    }

    // ====== CALLBACK DISPATCH ======

    private fun dispatchAdEvent(adId: String, eventName: AdBase, error: SessionRequest) {
        ConsoleLog.LogFacade.warnLegacy(
            StringDecoder.decode(byteArrayOf(), 238),
            StringDecoder.decode(byteArrayOf(), 87) + adId + StringCodec.decode(byteArrayOf(), 88) +
                    eventName + "]"
        )

        // If the owner has been garbage collected, the event is logged but no callback runs.
        val owner = ownerRef.get() ?: return
        // Main.immediate skips the re-dispatch when already on the main thread. Because the job
        // lives in lifecycleScope, it is cancelled when the owner is destroyed.
        owner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            callbacks?.get(eventName)?.invoke(error)
            // whenResumed suspends until the owner reaches RESUMED, so the pending callback runs
            // after the immediate one, and not at all if the owner is destroyed first. Both
            // callbacks receive the same SessionRequest.
            owner.whenResumed {
                pendingCallbacks?.get(eventName)?.invoke(error)
            }
        }
    }

    // ====== BUILDER ======

    open class Builder(owner: LifecycleOwner) {

        /**
         * Each Builder has one controller that every entry point reconfigures and reuses, so a
         * later showWith keeps the listener set by an earlier init.
         */
        private val controller = AdController().apply {
            ownerRef = WeakReference(owner)
        }

        /**
         * Created on first use. The map holds one block per AdBase key, so registering the same
         * event twice keeps only the last block.
         */
        private val pendingCallbacks: EnumMap<AdBase, suspend (SessionRequest) -> Unit> by lazy {
            EnumMap(AdBase::class.java)
        }
        private val callbacks: EnumMap<AdBase, suspend (SessionRequest) -> Unit> by lazy {
            EnumMap(AdBase::class.java)
        }

        private fun putCallback(
            eventName: AdBase,
            resumeAware: Boolean = false,
            block: suspend (SessionRequest) -> Unit
        ): Builder = apply {
            // resumeAware picks the map: true defers the block until the owner is resumed, and
            // false runs it as soon as the event fires.
            if (resumeAware) {
                pendingCallbacks[eventName] = block
            } else {
                callbacks[eventName] = block
            }
        }

        // Event callbacks
        fun onLoad(block: suspend (SessionRequest) -> Unit) = putCallback(AdBase.loaded, block = block)
        /**
         * Several registrations share an event. onClick and onShown both bind shown, one immediate
         * and one resume-aware. onPause binds persistent like onFailure, but without waiting for
         * resume.
         */
        fun onFailure(block: suspend (SessionRequest) -> Unit) = putCallback(AdBase.persistent, true, block)
        fun onClick(block: suspend (SessionRequest) -> Unit) = putCallback(AdBase.shown, block = block)
        fun onStart(block: suspend (SessionRequest) -> Unit) = putCallback(AdBase.fullscreen, block = block)
        fun onEnd(block: suspend (SessionRequest) -> Unit) = putCallback(AdBase.loading, block = block)
        fun onShown(block: suspend (SessionRequest) -> Unit) = putCallback(AdBase.shown, true, block)
        fun onDismissed(block: suspend (SessionRequest) -> Unit) = putCallback(AdBase.fullscreen, true, block)
        fun onReady(block: suspend (SessionRequest) -> Unit) = putCallback(AdBase.loading, true, block)
        fun onImpression(block: suspend (SessionRequest) -> Unit) = putCallback(AdBase.title, block = block)
        fun onResume(block: suspend (SessionRequest) -> Unit) = putCallback(AdBase.message, true, block)
        fun onPause(block: suspend (SessionRequest) -> Unit) = putCallback(AdBase.persistent, block = block)
        fun onStop(block: suspend (SessionRequest) -> Unit) = putCallback(AdBase.message, block = block)
        fun onDestroy(block: suspend (SessionRequest) -> Unit) = putCallback(AdBase.title, true, block)
        fun onPresented(block: suspend (SessionRequest) -> Unit) = putCallback(AdBase.loaded, true, block)

        /**
         * Registers the block only for the shown and title events, in the immediate map.
         */
        fun onAllEvents(block: suspend (SessionRequest) -> Unit) = apply {
            putCallback(AdBase.shown, block = block); putCallback(AdBase.title, block = block)
        }

        /**
         * Covers the same two events as onAllEvents, but in the resume-aware map.
         */
        fun onAll(block: suspend (SessionRequest) -> Unit) = apply {
            putCallback(AdBase.shown, true, block); putCallback(AdBase.title, true, block)
        }

        // Config
        fun setTestMode(isTest: Boolean) = apply { controller.testMode = isTest }

        /** Terima [AdViewBase]. */
        fun withRenderer(view: AdViewBase) = apply { controller.adRenderer = view }

        /** Mulai load banner untuk [adUnitId]. */
        fun init(adUnitId: String, listener: AdEventListener) {
            controller.adUnitId = adUnitId
            controller.listener = listener
            // The maps are assigned by reference, so later Builder registrations are visible to
            // this controller.
            controller.callbacks = callbacks
            controller.pendingCallbacks = pendingCallbacks

            controller.loadBanner()
        }

        /** SHOW untuk [adUnitId]. */
        fun showWith(adUnitId: String) {
            controller.adUnitId = adUnitId
            controller.callbacks = callbacks
            controller.pendingCallbacks = pendingCallbacks
            controller.showAd()
        }

        /** LOAD untuk [adUnitId]. */
        fun loadWith(adUnitId: String) {
            controller.adUnitId = adUnitId
            controller.callbacks = callbacks
            controller.pendingCallbacks = pendingCallbacks
            controller.loadAds()
        }

    }

    private fun checkAvailable() : Boolean {
        val placementId = TaskManager.getInstance().findByType(adUnitId)
        val format1 = placementId?.type
        ConsoleLog.LogFacade.warnLegacy(
            StringDecoder.decode(byteArrayOf(), 245),
            StringDecoder.decode(byteArrayOf(), 127) + "false]"
        )
        return false
    }

    private fun loadBanner() {

        // if you don't set the view yourself (withRenderer),
        // the SDK will automatically create an instance of DefaultNativeRender.
        if (adRenderer == null) {
            ConsoleLog.LogFacade.infoLegacy(
                StringDecoder.decode(byteArrayOf(), 186),
                StringDecoder.decode(byteArrayOf(), 183)
            )
            adRenderer = DefaultNativeRender()
        }

        // Overlay renderers close their current ad first
        (adRenderer as? AdViewWithOverlay)?.closeAd()

        ConsoleLog.LogFacade.warnLegacy(
            StringCodec.decode(byteArrayOf(), 69),
            StringCodec.decode(byteArrayOf(), 56) + adUnitId + "]"
        )

        // lifecycleOwner is null if the weak reference was cleared. Completion events return
        // through dispatchAdEvent, as on the other paths.
        AdLoader.instance.loadWithOwner(
            placementId = adUnitId,
            eventListener = listener,
            lifecycleOwner = ownerRef.get(),
            parent = adRenderer,
            callback = StatusResultListener(adUnitId, ::dispatchAdEvent)
        )
    }
}
