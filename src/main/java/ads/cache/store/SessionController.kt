/*
 * Wraps a SessionRequest and its MediaDescriptor as an ad session. load() starts a timeout and
 * registers the session with AdLoader, and onEvent() then routes the resulting ActionType events.
 * Failure, close and expiry events close the session and are passed to the optional callback.
 * LOADED goes through restoreSession() instead, which makes sure a session object exists, logs the
 * outcome and reports LOADED or FAILED itself. The state and format properties read retryCount and
 * maxRetries straight from the request.
 */
package ads.cache.store

import ads.banner.cache.ActionType
import app.ad.session.AbstractAdSession
import analytics.tracking.timeout.TimeoutPolicy
import app.ads.core.types.TaggedValue
import app.ads.loader.AdLoader
import app.image.logging.TaggedLogger
import app.ads.store.AdValueStore
import app.cache.session.lifecycle.MediaDescriptor
import app.cache.session.lifecycle.SessionRequest
import app.common.function.Consumer2
import com.chi.lp.StringDecoder

class SessionController(
    private val event: SessionRequest,
    private val info: MediaDescriptor,
    private val callback: Consumer2<TaggedValue<SessionRequest>>? = null
) : AbstractAdSession(event, info) {

    private val logTag2 = app.util.strings.StringDecoder.decode(byteArrayOf(), 210) + info.provider + "]"

    override fun getConfig(): SessionRequest = event

    override val state: Int get() = getConfig().retryCount

    override fun getAdUnit(): MediaDescriptor = info

    override val format: Int get() = getConfig().maxRetries

    override val priority: Int get() = Int.Companion.MIN_VALUE

    override fun load() {
        // A timestamp of 0 means the request carries none, so the TimeoutPolicy value for the ad
        // unit's type is used instead; for example, 0 takes the policy value and 5000 is passed on
        // unchanged.
        val timestamp = getConfig().timestamp.let { if (it == 0L) TimeoutPolicy.instance.getTimeout(getAdUnit().type) else it }
        startTimeout(timestamp)
        AdLoader.instance.register(this)
    }

    override fun onEvent(action: ActionType, payload: String) {
        when (action) {
            ActionType.LOAD_FAILED, ActionType.SHOW_FAILED, ActionType.CLOSED, ActionType.EXPIRED -> close()
            // LOADED returns early so the generic forwarding below never runs for it;
            // restoreSession() sends its own LOADED or FAILED result instead.
            ActionType.LOADED -> { restoreSession(); release(); return }
            else -> {}
        }
        // Only actions whose toAdActionType() is non-null reach the callback, and nothing is sent
        // when no callback was given.
        action.toAdActionType()?.let { callback?.accept(TaggedValue(getConfig(), it, payload)) }
    }

    override fun close() { super.close() }

    private fun restoreSession() {
        var isOk = true
        var msg = ""

        // An existing session is kept. Only when none is set is a new entry created from AdCache,
        // and a null entry marks the load as failed with a message naming the provider.
        if (getSession() == null) {
            val cached = AdCache.getInstance().createEntry(getAdUnit())
            if (cached == null) {
                isOk = false
                msg = StringDecoder.decode(byteArrayOf(), 57) + getAdUnit().provider + "]"
            } else {
                setSession(cached)
            }
        }

        TaggedLogger.log(AdValueStore, logTag2, app.util.strings.StringDecoder.decode(byteArrayOf(), 127) + isOk + StringDecoder.decode(byteArrayOf(), 22) + msg)

        (if (isOk) ActionType.LOADED else ActionType.FAILED).toAdActionType()?.let { callback?.accept(TaggedValue(getConfig(), it, msg)) }
    }
}
