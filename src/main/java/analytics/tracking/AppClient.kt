package analytics.tracking

import app.ads.core.types.TaggedValue
import app.cache.session.lifecycle.SessionRequest
import app.common.function.Consumer2

/** The placement client's registry: the mediators that [AdHelper] tells of every request result. */
class AppClient private constructor() {

    val mediators: MutableList<Consumer2<TaggedValue<SessionRequest>>> = java.util.concurrent.CopyOnWriteArrayList()

    companion object {
        private val instance = AppClient()

        @JvmStatic
        fun get(): AppClient = instance
    }
}
