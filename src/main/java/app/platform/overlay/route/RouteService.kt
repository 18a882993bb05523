package app.platform.overlay.route

import android.app.Application
import app.ads.manager.AdSdkManager

/**
 * Routes the placement API to the ad SDK host: [RouteConfig.init] hands it the Application and starts it;
 * without a stored SDK session it works from its built-in config ([RouteConfig.isFallback]) until one is stored.
 */
object RouteService {
    @JvmField
    val config = RouteConfig()

    class RouteConfig {
        var isFallback = false
            private set

        fun init(application: Application) {
            AdSdkManager.getManager().applicationOnCreate(application)
            AdSdkManager.getManager().init()
        }

        fun setupFallback(application: Application) {
            isFallback = true
        }

        fun reset() {
            isFallback = false
        }
    }
}
