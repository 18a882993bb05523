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
) : BaseSession(session.owner) {

    private val sessionTag = StringDecoder.decode(byteArrayOf(), 237) + request.provider + "]"

    override val getRunner: AbstractAdSession by lazy {
        CachedAdSession(session, request, object : BiConsumer2<ActionType, String> {
            override fun accept(actionType: ActionType, message: String) {
                onFailure(actionType, message)
            }
        })
    }

    override fun close() {
        super.close()
        getRunner.close()
    }

    override fun startLoad() {
        TaggedLogger.logDebug(AdValueStore, sessionTag, TextDecoder.decode(byteArrayOf(), 120))
        getRunner.load()
    }

    override fun onFailure(actionType: ActionType, errorMessage: String) {
        super.onFailure(actionType, errorMessage)
        val adActionType = actionType.adActionType ?: return
        resultConsumer.accept(TaggedValue(session, adActionType, errorMessage))
    }

    override fun start(): Boolean {
        TaggedLogger.logDebug(AdValueStore, sessionTag, TextDecoder.decode(byteArrayOf(), 117))
        val status = getRunner.session ?: run {
            TaggedLogger.logDebug(AdValueStore, sessionTag, StringDecoder.decode(byteArrayOf(), 47))
            return false
        }
        val eventListener = getContext.listener ?: run {
            TaggedLogger.logDebug(AdValueStore, sessionTag, StringDecoder.decode(byteArrayOf(), 235))
            return false
        }
        if (!eventListener.isHandled(toString())) {
            TaggedLogger.logDebug(AdValueStore, sessionTag, TextDecoder.decode(byteArrayOf(), 159))
            return false
        }
        if (getRunner.isFinished) {
            throw Exception(TextDecoder.decode(byteArrayOf(), 114))
        }
        return status.load(session, getContext, getRunner)
    }
}
