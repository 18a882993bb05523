package ads.sdk.core.launch

import android.os.SystemClock

/** Notes when the SDK start-up finished in this run of the app. */
object LaunchTracker {
    @Volatile
    private var initElapsed = 0L

    fun onInit() {
        initElapsed = SystemClock.elapsedRealtime()
    }
}
