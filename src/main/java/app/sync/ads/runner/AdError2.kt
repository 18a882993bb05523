package app.sync.ads.runner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs the ad sync's jobs in the scope that page loads and timeouts share (app.net.api2.AdError2). */
object AdError2 {
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = app.net.api2.AdError2.key.launch(block = block)
}
