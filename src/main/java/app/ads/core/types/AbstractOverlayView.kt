/*
 * Base for an overlay that reports ad lifecycle actions to one listener. Call init first, so that
 * adInfo, viewState and the request built from adInfo.provider exist, then call attach to supply
 * the view and listener. postState logs each action, tears the overlay down on CLOSED or ERROR,
 * and passes the request, action and message on as a TaggedValue. After destroy, the view and
 * listener are cleared, so later postState calls only log.
 */
package app.ads.core.types

import android.content.Context
import android.view.View
import app.cache.session.lifecycle.AdActionType
import app.cache.session.lifecycle.MediaDescriptor
import app.cache.session.lifecycle.SessionRequest
import app.common.function.Consumer2
import app.image.config.LogChannels
import app.security.text.codec.strings.ObfuscatedHelper
import java.util.concurrent.atomic.AtomicBoolean

abstract class AbstractOverlayView(context: Context) {
    var listener: Consumer2<TaggedValue<SessionRequest>>? = null
    private var view: View? = null
    var destroyed: AtomicBoolean = AtomicBoolean(false)
    lateinit var viewState: AdInitListener
    lateinit var adInfo: MediaDescriptor
    lateinit var request: SessionRequest

    companion object {
        @JvmField
        val TAG: String = ObfuscatedHelper.decode(byteArrayOf(), 183)
    }

    fun init(adInfo: MediaDescriptor, viewState: AdInitListener) {
        this.adInfo = adInfo
        this.viewState = viewState
        // request is lateinit, so a postState call before init throws
        // UninitializedPropertyAccessException.
        this.request = SessionRequest(adInfo.provider)
    }

    fun attach(view: View, listener: Consumer2<TaggedValue<SessionRequest>>) {
        this.view = view
        this.listener = listener
    }

    fun postState(actionType: AdActionType, s: String) {
        // This local copy is taken before destroy() clears the field, so a CLOSED or ERROR action
        // still reaches the listener.
        val listener = listener
        LogChannels.DEFAULT.log(
            ObfuscatedHelper.decode(byteArrayOf(), 214),
            ObfuscatedHelper.decode(byteArrayOf(), 242) + actionType + ObfuscatedHelper.decode(byteArrayOf(), 23) + s
        )
        when (actionType) {
            // Terminal states hide the overlay and tear it down.
            AdActionType.CLOSED, AdActionType.ERROR -> {
                view?.visibility = View.GONE
                destroy()
            }
            else -> {}
        }
        listener?.accept(TaggedValue(request, actionType, s))
    }

    abstract fun render()

    /**
     * An override that skips super leaves the destroyed flag false and keeps the listener and
     * view.
     */
    open fun destroy() {
        destroyed.set(true)
        listener = null
        view = null
    }

    fun isDestroyed(): Boolean {
        return destroyed.get()
    }
}
