package app.push.scenario.api

/**
 * Where callers reach the scenario SDK facade.
 */
object ScenarioRegistryAccess {
    @JvmStatic
    fun getInstance(): AppSdk = AppSdk
}
