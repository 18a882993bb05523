package app.tracking.events.core

/** Tracks an ad page event through the app's event reporter. */
object AdCore {
    @JvmStatic
    fun track(event: String) = ads.sdk.core.AdCore.report(event)
}
