package app.media.core

import java.util.concurrent.Callable

/**
 * What the application hands to [ProviderConfig] at start: the policy size, the class to launch, the
 * flags, and the task that looks up the label.
 */
class LaunchConfig(
    val verbose: Boolean,
    val policy: Size2,
    val activityClass: Callable<Class<*>>,
    val trackingEnabled: Boolean = false,
    private val enabled: Boolean = false,
    val lookupTask: Callable<String>,
) {
    val label: Callable<String>
        get() = lookupTask

    fun getEnabled(): Boolean = enabled
}
