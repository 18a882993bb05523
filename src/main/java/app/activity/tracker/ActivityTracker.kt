package app.activity.tracker

import android.app.Activity
import androidx.lifecycle.Observer
import app.common.strings.StringCodec
import app.event.SingleEventObserver
import app.lifecycle3.AppLifecycleManager
import app.support.report.AppLogger
import com.chi.lp.StringDecoder
import java.lang.ref.SoftReference

class ActivityTracker {

    private var activityRef: SoftReference<Activity>? = null

    private var retryCount: Int = 0

    private var lastChangeTime = 0L

    /** Whether the referenced Activity is enabled, not started too recently and below the retry limit */
    fun isReadyToShow(): Boolean {
        val activity = activityRef?.get()
        if(activity is Switchable) {
            if (!activity.isEnabled) {
                AppLogger.logWarning(
                        StringDecoder.decode(byteArrayOf(), 222),
                        StringCodec.decode(byteArrayOf(), 78) + activity.isEnabled)
                return false
            }

            val delay = System.currentTimeMillis() - lastChangeTime
            if(delay <= 300L) {
                AppLogger.logWarning(
                        StringDecoder.decode(byteArrayOf(), 3),
                        StringDecoder.decode(byteArrayOf(), 239) + delay
                                + StringDecoder.decode(byteArrayOf(), 231))
                return false
            }

            if(retryCount >= 6) {
                AppLogger.logWarning(
                        StringDecoder.decode(byteArrayOf(), 135),
                        StringDecoder.decode(byteArrayOf(), 224) + retryCount
                                + StringDecoder.decode(byteArrayOf(), 80))
                return false
            }

            return true
        }
        else {
            return false
        }
    }

    /** The referenced Activity, if it implements Switchable */
    fun getTrackedActivity(): Switchable? = activityRef?.get() as? Switchable

    /** First started Activity that implements Switchable */
    fun findTrackedActivity(): Activity? {
        val lifecycleManager = AppLifecycleManager.getInstance()
        return lifecycleManager.getStartedActivityList().firstOrNull { activity -> activity is Switchable }
    }

    fun getTopActivity(): Activity? {
        val lifecycleManager = AppLifecycleManager.getInstance()
        return lifecycleManager.currentActivity
    }

    fun incrementRetryCount() {
        retryCount++
    }

    fun observeForeground() {
        val lifecycleManager = AppLifecycleManager.getInstance()
        val foreground = lifecycleManager.foreground
        foreground.observeForever(SingleEventObserver(ForegroundObserver()))
    }

    inner class ForegroundObserver : Observer<Boolean?> {
        override fun onChanged(isInBackground: Boolean?) {
            if (isInBackground != null) {
                AppLogger.logWarning(
                        StringCodec.decode(byteArrayOf(), 166),
                        StringDecoder.decode(byteArrayOf(), 29) + isInBackground)

                if (isInBackground) onBackground()
                else onForeground()
            }
        }

        fun onForeground() {
            val activity = findTrackedActivity()
            if (activity == null) {
                AppLogger.logWarning(
                        StringDecoder.decode(byteArrayOf(), 107),
                        StringDecoder.decode(byteArrayOf(), 242))
                return
            }

            if(activityRef?.get() != activity) {
                retryCount = 0
                activityRef = SoftReference(activity)
            }

            val isReady = isReadyToShow()

            AppLogger.logWarning(
                    StringCodec.decode(byteArrayOf(), 164),
                    StringCodec.decode(byteArrayOf(), 138) + isReady
                            + StringCodec.decode(byteArrayOf(), 51) + retryCount)

            if(!isReady) {
                AppLogger.logWarning(
                        StringDecoder.decode(byteArrayOf(), 45),
                        StringCodec.decode(byteArrayOf(), 115) + isReady + "]")
                return
            }

            lastChangeTime = System.currentTimeMillis()

            val lazyInstance = AppGuard.getLazyInstance()
            lazyInstance.startChecks()
        }

        fun onBackground() {
            // Nothing to do when moving to the background.
        }
    }

    companion object {
        private val instanceLazy = lazy { ActivityTracker() }

        init {
            StringDecoder.decode(byteArrayOf(), 193)
        }

        val sharedInstance: ActivityTracker by instanceLazy

        fun getInstance(): ActivityTracker = sharedInstance
    }
}
