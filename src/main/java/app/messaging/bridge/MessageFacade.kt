/*
 * Routes messaging calls from a process-wide singleton to a swappable MessageBackend, which starts
 * as DefaultMessenger until setBackend replaces it. Each public method forwards its arguments
 * unchanged to one backend method, so the backend in place at call time handles it. A backend swap
 * does not move earlier registrations to the new backend.
 */
package app.messaging.bridge

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ads.core.listener.AdEventListener
import app.ads.core.view.AdViewBase
import app.events.handler.ActionListener
import app.events.handler.MessageBackend

class MessageFacade {

    companion object {
        /**
         * Java callers read the singleton through a method named instance() instead of
         * getInstance().
         */
        @get:JvmName("instance")
        val instance: MessageFacade by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MessageFacade()
        }

        /**
         * This and getInstanceLazy return the same object, built once on first use under a lock.
         */
        fun getInstance(): MessageFacade = instance

        fun getInstanceLazy(): MessageFacade = instance
    }

    private var delegate: MessageBackend = DefaultMessenger()

    /**
     * This four-argument overload goes to the backend's observe, while the three-argument observe
     * below goes to the backend's register.
     */
    fun subscribe(owner: LifecycleOwner, trigger: String, controller: AdEventListener, dispatcher: ActionListener) {
        delegate.observe(owner, trigger, controller, dispatcher)
    }

    // Replaces the backend that all calls are forwarded to.
    fun setBackend(backend: MessageBackend) {
        delegate = backend
    }

    fun unsubscribe(owner: LifecycleOwner, trigger: String, dispatcher: ActionListener) {
        delegate.unregister(owner, trigger, dispatcher)
    }

    fun isRegistered(trigger: String): Boolean = delegate.isRegistered(trigger)

    fun initialize(context: Context, vararg triggers: String) {
        delegate.init(context, *triggers)
    }

    /**
     * The view defaults to null, so callers with no ad view can skip it.
     */
    fun subscribeAll(
        owner: LifecycleOwner,
        trigger: String,
        controller: AdEventListener,
        view: AdViewBase? = null,
        dispatcher: ActionListener
    ) {
        delegate.registerWithCallbacks(owner, trigger, controller, view, dispatcher)
    }

    /** The same call as [observe], as the web ad bridge names it. */
    fun subscribe(owner: LifecycleOwner, trigger: String, dispatcher: ActionListener) = observe(owner, trigger, dispatcher)

    fun observe(owner: LifecycleOwner, trigger: String, dispatcher: ActionListener) {
        delegate.register(owner, trigger, dispatcher)
    }
}
