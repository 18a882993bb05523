/*
 * Shows content through AdDisplay inside a given view group, passing AdDisplay's resolved and
 * secondary ids, a ViewActivityFinder built from that group and the color. attachWithLifecycle
 * goes through observeAndDisplay with the supplied Lifecycle, while attachTo calls display
 * directly.
 */
package app.binding.feature.service

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.ads.core.lifecycle.AdDisplay
import app.ads.core.lifecycle.ResultListener
import app.ads.core.lifecycle.ViewActivityFinder

/**
 * Shows content through [AdDisplay] inside a view group, optionally tied to a [Lifecycle].
 */
internal object BlinkViewAttacher {

    /**
     * Returns the object itself, so callers can reach it through an accessor.
     */
    val instance: BlinkViewAttacher get() = this

    fun attachTo(group: ViewGroup, color: Int = 0, onAttached: () -> Unit = {}) {
        AdDisplay.display(AdDisplay.resolvedId, AdDisplay.secondaryId, ViewActivityFinder(group), color, object : ResultListener {
            override fun onResult(success: Boolean) {
                // The listener gives no failure callback: a false result just skips onAttached.
                if (success) onAttached()
            }
        })
    }

    fun attachWithLifecycle(
        lifecycle: Lifecycle,
        group: ViewGroup,
        color: Int = 0,
        onAttached: () -> Unit = {},
    ) {
        AdDisplay.observeAndDisplay(lifecycle, AdDisplay.resolvedId, AdDisplay.secondaryId, ViewActivityFinder(group), color, object : ResultListener {
            override fun onResult(success: Boolean) {
                if (success) onAttached()
            }
        })
    }
}
