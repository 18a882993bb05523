package app.ads.sdk.state

/** The state of the ad SDK as the ad pages see it: whether it is ready to load ads. */
class AdManager(private val ready: Boolean) {
    fun isReady(): Boolean = ready
}
