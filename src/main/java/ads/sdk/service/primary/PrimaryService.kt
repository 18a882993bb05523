package ads.sdk.service.primary

/** A service module that the SDK start-up looks up by route name and starts when the app provides one. */
interface PrimaryService {
    fun start()
}
