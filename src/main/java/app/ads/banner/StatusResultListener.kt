/*
 * Adapts tagged session results into a callback that takes this listener's name, an AdBase status
 * and the SessionRequest.
 */
package app.ads.banner

import app.common.function.Consumer2 as AdError2
import app.ads.core.types.TaggedValue
import app.cache.session.lifecycle.AdActionType
import app.cache.session.lifecycle.SessionRequest

/**
 * Result listener that forwards each AdActionType to the callback as the matching AdBase value.
 */
class StatusResultListener(
    private val name: String,
    private val callback: (String, AdBase, SessionRequest) -> Unit
) : AdError2<TaggedValue<SessionRequest>> {

    override fun accept(value: TaggedValue<SessionRequest>?) {
        // A null result is ignored, so the callback never fires without a value.
        if (value == null) return

        // The seven listed AdActionType values each map to the AdBase constant of the same name;
        // any other value is dropped silently.
        when (value.target) {
            AdActionType.LOADED -> callback(name, AdBase.LOADED, value.value)
            AdActionType.SHOWN -> callback(name, AdBase.SHOWN, value.value)
            AdActionType.CLICKED -> callback(name, AdBase.CLICKED, value.value)
            AdActionType.CLOSED -> callback(name, AdBase.CLOSED, value.value)
            AdActionType.REWARDED -> callback(name, AdBase.REWARDED, value.value)
            AdActionType.FAILED -> callback(name, AdBase.FAILED, value.value)
            AdActionType.NOT_CACHED -> callback(name, AdBase.NOT_CACHED, value.value)
            else -> Unit
        }
    }
}
