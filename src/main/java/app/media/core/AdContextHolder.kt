package app.media.core

import app.ads.manager.AdSdkManager

/** Whether the ad context is ready: the ad SDK host has been started. */
object AdContextHolder {
    @JvmStatic
    fun isReady(): Boolean = AdSdkManager.getManager().isInitialized()
}
