package app.feature.stats

import app.ads.sdk.core.AdCore

/** Reports a single named event through the app's analytics ([AdCore]). */
object EventTracker {
    fun track(event: String) = AdCore.report(event)
}
