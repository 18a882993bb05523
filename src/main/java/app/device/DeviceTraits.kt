package app.device

/**
 * What the activity tracker asks of the device: whether its device feature is on, and whether the device
 * needs a pause after activities are finished. The first commit names no device that needs either, so
 * none does.
 */
object DeviceTraits {

    fun isFeatureEnabled(): Boolean = false

    fun needsFinishDelay(): Boolean = false
}
