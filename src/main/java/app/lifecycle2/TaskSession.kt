/*
 * Drives one ad session through the BaseLifecycleController lifecycle for a given SessionRequest
 * and MediaDescriptor. performStart asks a CachedAdSession to load, and that session reports
 * progress through its callback into updateState. updateState updates the base state and forwards
 * action types that map to an ad action to resultConsumer. performLoad renders the loaded session
 * only after several checks pass.
 */
package app.lifecycle2

import ads.banner.cache.ActionType
import app.ad.session.AbstractAdSession
import app.ad.session.CachedAdSession
import app.ads.core.types.TaggedValue
import app.ads.store.AdValueStore
import app.cache.session.lifecycle.MediaDescriptor
import app.cache.session.lifecycle.SessionRequest
import app.common.function.BiConsumer2
import app.common.function.Consumer2
import app.image.logging.TaggedLogger
import app.text.decoding.TextDecoder
import com.chi.lp.StringDecoder

class TaskSession(
    private val session: SessionRequest,
    private val request: MediaDescriptor,
    private val resultConsumer: Consumer2<TaggedValue<SessionRequest>>
) : BaseLifecycleController(session.owner) {

    private val sessionTag = StringDecoder.decode(byteArrayOf(), 237) + request.provider + "]"

    /**
     * Created lazily on first access, so calling close before any start or load still builds the
     * CachedAdSession just to close it.
     */
    override val config: AbstractAdSession by lazy {
        CachedAdSession(session, request, object : BiConsumer2<ActionType, String> {
            override fun accept(actionType: ActionType, message: String) {
                updateState(actionType, message)
            }
        })
    }

    override fun close() {
        super.close()
        config.close()
    }

    override fun performStart() {
        TaggedLogger.logDebug(AdValueStore, sessionTag, TextDecoder.decode(byteArrayOf(), 120))
        config.load()
    }

    override fun updateState(actionType: ActionType, errorMessage: String) {
        super.updateState(actionType, errorMessage)
        // Action types with no ad mapping still reach the base state but produce no result for the
        // consumer.
        val adActionType = actionType.toAdActionType() ?: return
        resultConsumer.accept(TaggedValue(session, adActionType, errorMessage))
    }

    override fun performLoad(): Boolean {
        TaggedLogger.logDebug(AdValueStore, sessionTag, TextDecoder.decode(byteArrayOf(), 117))
        val status = config.getSession() ?: run {
            TaggedLogger.logDebug(AdValueStore, sessionTag, StringDecoder.decode(byteArrayOf(), 47))
            return false
        }
        val eventListener = tracker.getAdContainer() ?: run {
            TaggedLogger.logDebug(AdValueStore, sessionTag, StringDecoder.decode(byteArrayOf(), 235))
            return false
        }
        // The container is queried with this object's toString(), and rendering proceeds only if
        // it reports that key as handled.
        if (!eventListener.isHandled(toString())) {
            TaggedLogger.logDebug(AdValueStore, sessionTag, TextDecoder.decode(byteArrayOf(), 159))
            return false
        }
        // Unlike the checks above, a finished session throws instead of returning false, so
        // callers see an exception rather than a refused load.
        if (config.isFinished) {
            throw Exception(TextDecoder.decode(byteArrayOf(), 114))
        }
        return status.render(session, tracker, config)
    }
}
