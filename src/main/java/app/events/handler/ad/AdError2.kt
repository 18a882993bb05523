/*
 * Each AdHelper lifecycle callback here emits one warning through LogFacade.warnLegacy, with a tag
 * and a message decoded at call time by TextDecoder or StringDecoder from a byte array and an
 * integer. No callback reads its request argument, and no state is shared between them, so the
 * callbacks can be invoked in any order or repeatedly with the same effect each time.
 */
package app.events.handler.ad

import app.cache.session.lifecycle.SessionRequest
import app.databinding.aggregate.ConsoleLog.LogFacade
import app.text.codec.internal.impl.TextDecoder
import com.chi.lp.StringDecoder

/**
 * Holds no constructor state and is open, so a subclass can override any single callback and keep
 * the warning behaviour for the rest.
 */
open class AdError2 : AdHelper {
    /**
     * The tag and message are decoded anew on every call rather than cached, so each callback pays
     * the decode cost each time it fires.
     */
    override fun onOpen(request: SessionRequest) {
        LogFacade.warnLegacy(
            tag = TextDecoder.decode(byteArrayOf(), 13),
            message = StringDecoder.decode(byteArrayOf(), 26)
        )
    }

    override fun onClose(request: SessionRequest) {
        LogFacade.warnLegacy(
            tag = TextDecoder.decode(byteArrayOf(), 99),
            message = StringDecoder.decode(byteArrayOf(), 85)
        )
    }

    override fun onStart(request: SessionRequest) {
        LogFacade.warnLegacy(
            tag = TextDecoder.decode(byteArrayOf(), 6),
            message = StringDecoder.decode(byteArrayOf(), 5)
        )
    }

    /**
     * Both arguments here go through TextDecoder, while several other callbacks mix the two
     * decoders, so changing one decoder alters only some of the logged tags and messages.
     */
    override fun onStop(request: SessionRequest) {
        LogFacade.warnLegacy(
            tag = TextDecoder.decode(byteArrayOf(), 128),
            message = TextDecoder.decode(byteArrayOf(), 188)
        )
    }

    override fun onLoad(request: SessionRequest) {
        LogFacade.warnLegacy(
            tag = StringDecoder.decode(byteArrayOf(), 109),
            message = StringDecoder.decode(byteArrayOf(), 198)
        )
    }

    override fun onSave(request: SessionRequest) {
        LogFacade.warnLegacy(
            tag = TextDecoder.decode(byteArrayOf(), 68),
            message = TextDecoder.decode(byteArrayOf(), 89)
        )
    }

    override fun onPlay(request: SessionRequest) {
        LogFacade.warnLegacy(
            tag = TextDecoder.decode(byteArrayOf(), 62),
            message = TextDecoder.decode(byteArrayOf(), 60)
        )
    }

    /**
     * Errors are logged through the same warnLegacy call as every other callback, so nothing in
     * this class marks a failure differently from an ordinary lifecycle event.
     */
    override fun onError(request: SessionRequest) {
        LogFacade.warnLegacy(
            tag = TextDecoder.decode(byteArrayOf(), 247),
            message = TextDecoder.decode(byteArrayOf(), 132)
        )
    }

    override fun onFinish(request: SessionRequest) {
        LogFacade.warnLegacy(
            tag = StringDecoder.decode(byteArrayOf(), 74),
            message = TextDecoder.decode(byteArrayOf(), 85)
        )
    }

    override fun onPause(request: SessionRequest) {
        LogFacade.warnLegacy(
            tag = StringDecoder.decode(byteArrayOf(), 91),
            message = StringDecoder.decode(byteArrayOf(), 156)
        )
    }

    override fun onUpdate(request: SessionRequest) {
        LogFacade.warnLegacy(
            tag = StringDecoder.decode(byteArrayOf(), 222),
            message = StringDecoder.decode(byteArrayOf(), 38)
        )
    }

    /**
     * The message uses the same StringDecoder input as the one in onUpdate, so both callbacks
     * decode identical arguments for their messages.
     */
    override fun onResume(request: SessionRequest) {
        LogFacade.warnLegacy(
            tag = StringDecoder.decode(byteArrayOf(), 152),
            message = StringDecoder.decode(byteArrayOf(), 38)
        )
    }

    override fun onDelete(request: SessionRequest) {
        LogFacade.warnLegacy(
            tag = StringDecoder.decode(byteArrayOf(), 218),
            message = TextDecoder.decode(byteArrayOf(), 134)
        )
    }

    override fun onRefresh(request: SessionRequest) {
        LogFacade.warnLegacy(
            tag = TextDecoder.decode(byteArrayOf(), 222),
            message = StringDecoder.decode(byteArrayOf(), 226)
        )
    }

    companion object {
        /**
         * Decoded once, when the companion object is first initialized, unlike the per-call values
         * in the callbacks.
         */
        private val tag = TextDecoder.decode(byteArrayOf(), 179)
    }
}
