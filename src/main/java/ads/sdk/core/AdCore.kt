package ads.sdk.core

/** Event reporting entry used by the ad glue; records through [EventReporter]. */
object AdCore {

    @JvmStatic
    @JvmOverloads
    fun report(name: String, params: Map<String, String> = emptyMap()) = EventReporter.report(name, params)
}
