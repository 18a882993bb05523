package app.ads.sdk.core

import ads.sdk.core.EventReporter

/** Event reporting entry used by the launch screens; records through [EventReporter]. */
object AdCore {

    @JvmStatic
    val activityLayers: EventReporter = EventReporter

    @JvmStatic
    @JvmOverloads
    fun report(eventToken: String, customData: Map<String, String> = emptyMap()) =
        EventReporter.report(eventToken, customData)

    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, params: Map<String, String> = emptyMap()) = EventReporter.report(name, params)
}
