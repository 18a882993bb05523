package app.messaging.bridge

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ads.core.listener.AdEventListener
import app.ads.core.view.AdViewBase
import app.cache.session.lifecycle.SessionRequest
import app.events.handler.ActionListener
import app.events.handler.MessageBackend
import app.log.LogFacade
import app.text.codec.TextDecoder
import com.chi.lp.StringDecoder

// Fallback backend: logs each call and answers the listener's callbacks right away.
class DefaultMessenger : MessageBackend {

    companion object {
        private val tag = TextDecoder.decode(byteArrayOf(), 54)
    }

    override fun init(context: Context, vararg triggers: String) {
        LogFacade.warnLegacy(
            TextDecoder.decode(byteArrayOf(), 225),
            TextDecoder.decode(byteArrayOf(), 225) + triggers
        )
    }

    /**
     * Calls onVersion, onParams, onRetry, onConfig, onLabel and onCached in that order,
     * synchronously, before returning; the owner is not tied to any lifecycle.
     */
    override fun register(owner: LifecycleOwner, trigger: String, dispatcher: ActionListener) {
        LogFacade.warnLegacy(
            StringDecoder.decode(byteArrayOf(), 76),
            TextDecoder.decode(byteArrayOf(), 26) + trigger
        )
        dispatcher.onVersion(SessionRequest(trigger))
        dispatcher.onParams(SessionRequest(trigger))
        dispatcher.onRetry(SessionRequest(trigger))
        dispatcher.onConfig(SessionRequest(trigger))
        dispatcher.onLabel(SessionRequest(trigger))
        dispatcher.onCached(SessionRequest(trigger))
    }

    /**
     * Calls the teardown set onKey, onResult, onPending and onSource in that order; none of them
     * overlap with the callbacks register fires.
     */
    override fun unregister(owner: LifecycleOwner, trigger: String, dispatcher: ActionListener) {
        LogFacade.warnLegacy(
            TextDecoder.decode(byteArrayOf(), 254),
            StringDecoder.decode(byteArrayOf(), 238) + trigger
        )
        dispatcher.onKey(SessionRequest(trigger))
        dispatcher.onResult(SessionRequest(trigger))
        dispatcher.onPending(SessionRequest(trigger))
        dispatcher.onSource(SessionRequest(trigger))
    }

    /**
     * The controller is not called; the dispatcher gets just the first two of the callbacks
     * register fires.
     */
    override fun observe(owner: LifecycleOwner, trigger: String, controller: AdEventListener, dispatcher: ActionListener) {
        LogFacade.warnLegacy(
            TextDecoder.decode(byteArrayOf(), 244),
            TextDecoder.decode(byteArrayOf(), 21) + trigger
        )
        dispatcher.onVersion(SessionRequest(trigger))
        dispatcher.onParams(SessionRequest(trigger))
    }

    override fun isRegistered(trigger: String): Boolean {
        LogFacade.warnLegacy(
            TextDecoder.decode(byteArrayOf(), 63),
            TextDecoder.decode(byteArrayOf(), 86) + trigger
        )
        // Reports true for every trigger, including ones never registered, since nothing is
        // recorded.
        return true
    }

    /**
     * The controller and the nullable view are not touched; the dispatcher gets the same two
     * callbacks as observe.
     */
    override fun registerWithCallbacks(owner: LifecycleOwner, trigger: String, controller: AdEventListener, view: AdViewBase?, dispatcher: ActionListener) {
        LogFacade.warnLegacy(
            TextDecoder.decode(byteArrayOf(), 34),
            StringDecoder.decode(byteArrayOf(), 225) + trigger
        )
        dispatcher.onVersion(SessionRequest(trigger))
        dispatcher.onParams(SessionRequest(trigger))
    }
}
