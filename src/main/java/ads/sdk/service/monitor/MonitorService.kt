package ads.sdk.service.monitor

/** A service module that the SDK start-up looks up by route name and starts when the app provides one. */
interface MonitorService {
    fun startMonitoring()
}
