package app.activity.tracker

/**
 * The checks ActivityTracker starts when the app comes back to its Switchable activity. Each start is one
 * attempt: it is counted, so that the tracker's retry limit ends them.
 */
class AppGuard private constructor() {

    fun startChecks() {
        ActivityTracker.getInstance().incrementRetryCount()
    }

    companion object {
        private val lazyInstance = lazy { AppGuard() }

        @JvmStatic
        fun getLazyInstance(): AppGuard = lazyInstance.value
    }
}
