package app.activity.tracker

import android.app.Activity
import app.ui.dialog3.LaunchGate
import app.util.text.codec.TextDecoder

/**
 * Guards the app's return to the foreground: each run of its checks counts one attempt on the tracked
 * activity and asks the launch gate for the return-to-app ad there; once that ad launches, the gate
 * switches the activity off.
 */
class AppGuard private constructor() {

    fun startChecks() {
        val tracker = ActivityTracker.getInstance()
        val activity = tracker.getTrackedActivity() as? Activity ?: return
        tracker.incrementRetryCount()
        LaunchGate.launchUrl(activity, RETURN_AD_KEY)
    }

    companion object {
        /** The return-to-app placement, the one AdActivityLifecycle.showAd shows. */
        private val RETURN_AD_KEY = TextDecoder.decode(byteArrayOf(), 150)

        private val lazyInstance = lazy { AppGuard() }

        @JvmStatic
        fun getLazyInstance(): AppGuard = lazyInstance.value
    }
}
