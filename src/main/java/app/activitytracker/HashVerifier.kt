package app.activitytracker

/**
 * The app's integrity check. No expected signing digest ships with the app, so only the forced
 * (debug) mode passes it.
 */
object HashVerifier {
    private var forced = false

    fun setForced(value: Boolean) {
        forced = value
    }

    fun checkIntegrity(): Boolean = forced
}
