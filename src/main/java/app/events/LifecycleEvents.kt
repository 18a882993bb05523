package app.events

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Hands each state change of a lifecycle to a listener. */
object LifecycleEvents {

    interface AdHelper {
        fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event)
    }

    fun observe(lifecycle: Lifecycle, listener: AdHelper) {
        lifecycle.addObserver(LifecycleEventObserver { owner, event -> listener.onStateChanged(owner, event) })
    }
}
