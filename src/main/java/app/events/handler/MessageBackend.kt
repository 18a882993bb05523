/*
 * The backend ties ad triggers, named by string, to a lifecycle owner and reports back through the
 * ActionListener passed with each call.
 */
package app.events.handler

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ads.core.listener.AdEventListener
import app.ads.core.view.AdViewBase

/** The backend MessageFacade hands each trigger to; it answers through the caller's ActionListener. */
interface MessageBackend {
    /**
     * Takes any number of trigger names in one call, none at all included.
     */
    fun init(context: Context, vararg triggers: String)

    fun register(owner: LifecycleOwner, trigger: String, dispatcher: ActionListener)

    fun unregister(owner: LifecycleOwner, trigger: String, dispatcher: ActionListener)

    fun observe(owner: LifecycleOwner, trigger: String, controller: AdEventListener, dispatcher: ActionListener)

    fun isRegistered(trigger: String): Boolean

    /**
     * The view may be null, where there is no ad view to bind.
     */
    fun registerWithCallbacks(owner: LifecycleOwner, trigger: String, controller: AdEventListener, view: AdViewBase?, dispatcher: ActionListener)
}
