package app.net.api2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The scope that page loads and timeouts run in, on the main thread; one failure cancels no other. */
object AdError2 {
    val key: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
}
