/*
 * Holds at most one pending delayed job per instance and calls onTimeout when that job finishes.
 * startTimeout replaces any earlier timer, and cancelTimeout stops it.
 */
package app.lifecycle.dispatch

import app.ads.store.AdValueStore
import app.image.logging.Logger2
import app.net.api2.AdError2
import app.strings.TextDecoder
import com.chi.lp.StringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Arms a coroutine timer that calls [onTimeout] once the given delay has elapsed.
 */
abstract class TimeoutTimer {

    private var timeoutJob: Job? = null

    /**
     * Returns without logging when no timer is held. Otherwise it cancels the timer and clears the
     * reference, so a repeated call does nothing.
     */
    fun cancelTimeout() {
        if (timeoutJob == null) return
        Logger2.TaggedLogger.log(AdValueStore, StringDecoder.decode(byteArrayOf(), 63), StringDecoder.decode(byteArrayOf(), 3))
        timeoutJob?.cancel()
        timeoutJob = null
    }

    /** Called when the timer armed by [startTimeout] expires. */
    abstract fun onTimeout()

    fun startTimeout(timeoutMs: Long) {
        Logger2.TaggedLogger.log(
            AdValueStore, TextDecoder.decode(byteArrayOf(), 71),
            TextDecoder.decode(byteArrayOf(), 43) + timeoutMs
        )
        // Cancelling before the bound check means a delay of zero or less disarms an earlier timer
        // without arming a new one.
        timeoutJob?.cancel()
        if (timeoutMs <= 0) return
        timeoutJob = AdError2.key.launch {
            kotlinx.coroutines.delay(timeoutMs)
            Logger2.TaggedLogger.log(
                AdValueStore, StringDecoder.decode(byteArrayOf(), 80),
                StringDecoder.decode(byteArrayOf(), 171)
            )
            // Reached only if the job was not cancelled during the delay, because delay stops on
            // cancellation.
            onTimeout()
        }
    }

    companion object { @JvmField val TAG: String = StringDecoder.decode(byteArrayOf(), 251) }
}
