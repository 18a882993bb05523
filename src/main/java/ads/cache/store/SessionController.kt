package ads.cache.store

import ads.banner.cache.ActionType
import app.ad.session.AbstractAdSession
import app.ads.core.config.TimestampPolicy
import app.ads.core.types.TaggedValue
import app.ads.loader.AdError2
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

    override val config: SessionRequest get() = event

    override val state: Int get() = config.retryCount

    override val adUnit: MediaDescriptor get() = info

    override val format: Int get() = config.maxRetries

    override val priority: Int get() = Int.Companion.MIN_VALUE

    override fun load() {
        val timestamp = config.timestamp.let { if (it == 0L) TimestampPolicy.getInstance().defaultTimestamp(adUnit) else it }
        setTimestamp(timestamp)
        AdError2.message.getInstance().enqueue(this)
    }

    override fun onEvent(action: ActionType, payload: String) {
        when (action) {
            ActionType.LOAD_FAILED, ActionType.SHOW_FAILED, ActionType.CLOSED, ActionType.EXPIRED -> close()
            ActionType.LOADED -> { restoreSession(); findOwner(); return }
            else -> {}
        }
        action.toAdActionType()?.let { callback?.accept(TaggedValue(config, it, payload)) }
    }

    override fun close() { super.close() }

    private fun restoreSession() {
        var isOk = true
        var msg = ""

        if (session == null) {
            val cached = AdHolderCache.getInstance().find(adUnit)
            if (cached == null) {
                isOk = false
                msg = StringDecoder.decode(byteArrayOf(), 57) + adUnit.provider + "]"
            } else {
                setSession(cached)
            }
        }

        TaggedLogger.log(AdValueStore, logTag2, app.util.strings.StringDecoder.decode(byteArrayOf(), 127) + isOk + StringDecoder.decode(byteArrayOf(), 22) + msg)

        ActionType.LOADED.toAdActionType()?.let { callback?.accept(TaggedValue(config, it, msg)) }
    }
}
