package app.vpn.service.launch

import app.vpn.status.StatusMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Starts the launch-permission gate's status watch once the loading screen is up. The loading screen calls it from
 * a background coroutine; the watch observes LiveData, so it starts on the main thread.
 */
object ServiceLauncher {

    suspend fun start() = withContext(Dispatchers.Main) {
        StatusMonitor.start()
    }
}
