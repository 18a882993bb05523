package app.push.bridge

import app.push.scenario.api.AppSdk

/**
 * The callback given to JScenarios: each scenario event goes to AppSdk's listeners.
 */
class ScenarioCallback {
    fun onEvent(eventName: String, eventData: String) {
        AppSdk.notifyEvent(eventName, eventData)
    }
}
