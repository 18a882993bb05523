/*
 * Base ad session that keeps a request, a media descriptor and the view holder currently attached
 * to it, and passes events on through the notifier built from the descriptor's provider.
 * Subclasses supply format, state, priority and load. close only calls release, and dispatchEvent
 * forwards to postEvent. Attaching a holder logs its ad type and then applies the request to the
 * holder's model through getConfig, so a subclass that overrides getConfig changes what gets
 * applied.
 */
package app.ad.session

import ads.banner.cache.ActionType
import ads.banner.cache.AdViewHolder
import app.ads.store.AdValueStore
import app.cache.session.lifecycle.MediaDescriptor
import app.cache.session.lifecycle.SessionRequest
import app.image.logging.log
import app.lifecycle.dispatch.SessionNotifier
import app.sync.data.update.ViewGroupCleaner
import app.util.strings.codec.text.TextDecoder
import com.chi.lp.StringDecoder

abstract class AbstractAdSession(
    private val config: SessionRequest,
    private val adUnit: MediaDescriptor
) : SessionNotifier(adUnit.provider), Ad {

    /**
     * Stays null until setSession attaches a holder, and a later call can set it back to null.
     */
    private var session: AdViewHolder? = null

    abstract override val format: Int
    abstract override val state: Int
    abstract override val priority: Int

    override fun close() {
        release()
    }

    override fun getAdData(): MediaDescriptor = getAdUnit()

    open fun getConfig(): SessionRequest = config

    open fun getAdUnit(): MediaDescriptor = adUnit

    override fun getSession(): AdViewHolder? = session

    override fun dispatchEvent(actionType: ActionType, event: String) {
        postEvent(actionType, event)
    }

    abstract override fun load()

    /**
     * A null holder only clears the stored session; fields are applied to the model only when a
     * holder is present.
     */
    override fun setSession(holder: AdViewHolder?) {
        AdValueStore.log(
            StringDecoder.decode(byteArrayOf(), 195),
            TextDecoder.decode(byteArrayOf(), 46) + holder?.adType
        )
        this.session = holder
        if (holder != null) {
            ViewGroupCleaner.applyFields(
                holder.model, getConfig()
            )
        }
    }

    companion object {
        @JvmField
        val TAG2: String = TextDecoder.decode(byteArrayOf(), 232)
    }
}
