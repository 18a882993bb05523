/*
 * Logs each ad callback together with the current state name from the inherited host, then
 * forwards it as one ActionType dispatch. Load, show, click and dismiss callbacks always dispatch.
 * Both error callbacks dispatch ERROR only when isActive is false. sendText, sendError and
 * onTimeout attach a message string to DISMISS or SEND_ERROR.
 */
package app.lifecycle.dispatch

import ad.overlay.AdBridge
import ad.overlay.AdItem
import ad.overlay.EventRecord
import ads.banner.cache.ActionType
import app.ads.store.AdValueStore
import app.image.logging.Logger2
import app.strings.TextDecoder
import com.chi.lp.StringDecoder

/**
 * Turns [AdBridge.AdEventListener] callbacks into [ActionType] dispatches and logs each one
 * under a tag built from the peer name.
 */
open class SessionNotifier(private val peerName: String) : LifecycleStateHost(), AdBridge.AdEventListener {

    /**
     * The peer name is appended after a fixed prefix, so every log line from one instance carries
     * the same per-peer tag.
     */
    private val logTag = "${TextDecoder.decode(byteArrayOf(), 250)}$peerName]"

    /**
     * Uses the same DISMISS action as onAdDismissed but also passes a message string, which falls
     * back to a default when omitted.
     */
    fun sendText(s: String = TextDecoder.decode(byteArrayOf(), 114)) {
        Logger2.TaggedLogger.log(
            AdValueStore, logTag,
            "${TextDecoder.decode(byteArrayOf(), 29)}${stateName()}" +
                StringDecoder.decode(byteArrayOf(), 234)
        )
        dispatch(ActionType.DISMISS, s)
    }

    override fun onAdLoaded(ad: AdItem) {
        Logger2.TaggedLogger.log(
            AdValueStore, logTag,
            "${StringDecoder.decode(byteArrayOf(), 213)}${stateName()}" +
                StringDecoder.decode(byteArrayOf(), 189)
        )
        dispatch(ActionType.LOADED)
    }

    override fun onAdShown(ad: AdItem) {
        Logger2.TaggedLogger.log(
            AdValueStore, logTag,
            "${TextDecoder.decode(byteArrayOf(), 186)}${stateName()}" +
                StringDecoder.decode(byteArrayOf(), 112)
        )
        dispatch(ActionType.SHOWN)
    }

    /**
     * When the error is present it is appended as JSON, and a null error prints as null.
     */
    override fun onAdError(ad: AdItem, error: EventRecord?) {
        Logger2.TaggedLogger.log(
            AdValueStore, logTag,
            "${TextDecoder.decode(byteArrayOf(), 88)}${stateName()}" +
                StringDecoder.decode(byteArrayOf(), 155) + error?.toJson()
        )
        // While isActive is true the error is only logged and no action is dispatched.
        if (!isActive) dispatch(ActionType.ERROR)
    }

    /**
     * Reports SEND_ERROR with a message, and onTimeout reuses the same action.
     */
    fun sendError(s: String = StringDecoder.decode(byteArrayOf(), 40)) {
        Logger2.TaggedLogger.log(
            AdValueStore, logTag,
            "${TextDecoder.decode(byteArrayOf(), 32)}${stateName()}" +
                StringDecoder.decode(byteArrayOf(), 211)
        )
        dispatch(ActionType.SEND_ERROR, s)
    }

    override fun onAdDismissed(ad: AdItem) {
        Logger2.TaggedLogger.log(
            AdValueStore, logTag,
            "${StringDecoder.decode(byteArrayOf(), 244)}${stateName()}" +
                StringDecoder.decode(byteArrayOf(), 47)
        )
        dispatch(ActionType.DISMISS)
    }

    override fun onAdFailed(error: EventRecord?) {
        Logger2.TaggedLogger.log(
            AdValueStore, logTag,
            "${StringDecoder.decode(byteArrayOf(), 31)}${stateName()}" +
                TextDecoder.decode(byteArrayOf(), 205) + error?.toJson()
        )
        // Applies the same guard as onAdError, so a load failure reaches the dispatcher as ERROR
        // only when not active.
        if (!isActive) dispatch(ActionType.ERROR)
    }

    override fun onAdClicked(ad: AdItem) {
        Logger2.TaggedLogger.log(
            AdValueStore, logTag,
            "${TextDecoder.decode(byteArrayOf(), 132)}${stateName()}" +
                TextDecoder.decode(byteArrayOf(), 133)
        )
        dispatch(ActionType.CLICKED)
    }

    /**
     * A timeout is reported as SEND_ERROR with a fixed message rather than as ERROR, so the
     * isActive guard used by the error callbacks does not apply.
     */
    override fun onTimeout() {
        Logger2.TaggedLogger.log(
            AdValueStore, logTag,
            "${StringDecoder.decode(byteArrayOf(), 43)}${stateName()}" +
                TextDecoder.decode(byteArrayOf(), 130)
        )
        dispatch(ActionType.SEND_ERROR, StringDecoder.decode(byteArrayOf(), 44))
    }
}
