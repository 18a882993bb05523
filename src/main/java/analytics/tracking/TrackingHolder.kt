package analytics.tracking

import app.ads.core.types.TaggedValue
import app.cache.session.lifecycle.SessionRequest
import app.common.function.Consumer2

/** Holds the placement client's dispatcher: the listeners of every request result, and the gate on starting the ad SDKs. */
object TrackingHolder {
    @JvmField
    val binding = Binding()

    class Binding {
        fun getDispatcher(): Dispatcher = Dispatcher
    }

    object Dispatcher {
        fun addListener(listener: Consumer2<TaggedValue<SessionRequest>>) {
            val mediators = AppClient.get().mediators
            if (listener !in mediators) mediators.add(listener)
        }

        fun subscribe(listener: Consumer2<TaggedValue<SessionRequest>>) = addListener(listener)

        /** [AdHelper.initialize] starts the ad SDKs only when [gate] allows it. */
        fun setInterceptor(gate: (AdHelper) -> Boolean) {
            AdHelper.instance.interceptor = gate
        }
    }
}
