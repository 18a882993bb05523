package app.push.scenario.api

/**
 * Receives the scenario events that AppSdk hands on.
 */
fun interface ScenarioListener {
    fun onEvent(eventName: String, eventData: String)
}
