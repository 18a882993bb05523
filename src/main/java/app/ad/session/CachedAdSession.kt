/*
 * Session that starts a timeout and registers with the loader on load, then turns incoming events
 * into listener calls. On SUCCESS or NO_FILL it uses the attached holder, or else an entry created
 * by the ad cache, and reports SUCCESS or FAILURE; ERROR or FAILURE close the session before
 * forwarding; all other events are forwarded unchanged. The request's retry and version fields are
 * exposed as format, state and priority.
 */
package app.ad.session

import ads.banner.cache.ActionType
import ads.banner.cache.AdViewHolder
import analytics.tracking.timeout.TimeoutPolicy
import app.ads.loader.AdLoader
import app.ads.store.AdValueStore
import app.cache.session.lifecycle.MediaDescriptor
import app.cache.session.lifecycle.SessionRequest
import app.common.function.BiConsumer2
import app.image.logging.log
import app.util.strings.codec.text.TextDecoder
import ads.cache.store.AdCache
import com.chi.lp.StringDecoder

class CachedAdSession(
    private val config2: SessionRequest, private val adUnit2: MediaDescriptor,
    private val listener: BiConsumer2<ActionType, String>
) : AbstractAdSession(
    config2, adUnit2
    ) {

    /**
     * Assigned in init, which runs after the constructor properties are set, so getAdUnit already
     * returns adUnit2 there.
     */
    private val logTag3: String


    // Reports the outcome, falling back to a cached ad when no session is attached yet
    private fun reportResult(actionType: ActionType) {
        var holder = getSession()
        var success = true
        var message = ""
        if (holder == null) {
            holder = AdCache.getInstance().createEntry(getAdUnit())
            if (holder == null) {
                // NO_FILL with no cached entry fails with an empty message, while any other type
                // carries a message built around the provider.
                message = if (actionType != ActionType.NO_FILL) {
                    StringDecoder.decode(byteArrayOf(), 27) + getAdUnit().provider +
                        StringDecoder.decode(byteArrayOf(), 58)
                } else {
                    ""
                }
                success = false
            } else {
                // Attaching through the override also applies the request fields and makes the
                // holder visible.
                setSession(holder)
            }
        }

        AdValueStore.log(
            logTag3,
            StringDecoder.decode(byteArrayOf(), 35) + success +
                TextDecoder.decode(byteArrayOf(), 143) + message
        )
        if (success) {
            listener.accept(ActionType.SUCCESS, message)
        } else {
            listener.accept(ActionType.FAILURE, message)
        }
    }

    override fun onEvent(actionType: ActionType, message: String) {
        AdValueStore.log(
            logTag3,
            StringDecoder.decode(byteArrayOf(), 84) + actionType +
                StringDecoder.decode(byteArrayOf(), 137) + message
        )

        when (actionType) {
            ActionType.SUCCESS, ActionType.NO_FILL -> {
                reportResult(actionType)
                // Released even after a failed report.
                release()
            }

            ActionType.ERROR, ActionType.FAILURE -> {
                // Closing first unregisters the session and closes its holder before the listener
                // hears about the error.
                close()
                listener.accept(actionType, message)
            }

            else -> listener.accept(actionType, message)
        }
    }

    override fun load() {
        // A timestamp of 0 means none was given, so the policy timeout for the ad unit type is
        // used instead.
        var timeout = getConfig().timestamp
        if (timeout == 0L) timeout =
            TimeoutPolicy.instance.getTimeout(getAdUnit().type)
        startTimeout(timeout)
        AdLoader.instance.register(this)
    }

    override fun close() {
        super.close()
        AdLoader.instance.unregister(this)

        // The session reference is left in place after its holder is closed.
        var holder = getSession()
        if (holder != null) {
            holder.close()
        }
    }

    override val format: Int
        get() = getConfig().maxRetries
    override val state: Int
        get() = getConfig().retryCount
    override val priority: Int
        get() = getConfig().version

    override fun getConfig(): SessionRequest {
        return config2
    }

    override fun getAdUnit(): MediaDescriptor {
        return adUnit2
    }

    override fun setSession(holder: AdViewHolder?) {
        super.setSession(holder)
        if (holder != null) {
            // Shown only after the base class has stored the holder and applied the request to its
            // model.
            holder.setVisible(true)
        }
    }

    init {
        this.logTag3 = TextDecoder.decode(byteArrayOf(), 97) + getAdUnit().provider + "]"
    }
}
