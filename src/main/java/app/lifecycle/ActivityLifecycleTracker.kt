/*
 * Tracks the app's activities and its foreground or background state through Application lifecycle
 * callbacks, as one lazily created singleton. Created activities are kept in a WeakHashMap and
 * removed on destroy. A started counter reaching zero on stop sets isInBackground and calls
 * onEnterBackground, and any resume clears the flag. finishActivities walks the tracked activities
 * and finishes those that pass shouldFinishActivity, or all of them when forced.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.device.DeviceTraits
import app.log.LogFacade
import app.text.EncodedStrings
import com.chi.lp.StringDecoder
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import java.util.WeakHashMap

class ActivityLifecycleTracker private constructor() : Application.ActivityLifecycleCallbacks {
    private val activityNames: WeakHashMap<Activity, String> = WeakHashMap(16)

    var isInBackground: Boolean = false

    @Volatile
    var isEnabled: Boolean = true
    /**
     * Goes up on each start and down on each stop. For example, A starts (1), B starts (2), A
     * stops (1), B stops (0), and only that last stop marks the app as in the background.
     */
    private var startedCount = 0

    /**
     * Evaluated once, on the first isFeatureEnabled call, and cached from then on.
     */
    private val enabledFeature: Boolean by lazy {
        DeviceTraits.isFeatureEnabled()
    }

    /**
     * Activities that are not IBase are always finished; IBase ones are finished only if they also
     * implement IOutApp.
     */
    private fun shouldFinishActivity(activity: Activity): Boolean =
        if (activity is IBase) activity is IOutApp else true

    fun finishActivities(force: Boolean = false) {
        val activityList = activityNames.keys
        LogFacade.getTaggedLogger(EncodedStrings.decode(byteArrayOf(), 63)).info(StringDecoder.decode(byteArrayOf(), 9) + activityList.size)
        if (activityList.isEmpty()) return

        // Loops over a snapshot, so changes to the weak map while finishing, such as entries
        // cleared by garbage collection, cannot disturb the iteration.
        for (activity in activityList.toList()) {
            val finishActivity = if (force) true else shouldFinishActivity(activity)
            if (finishActivity) {
                LogFacade.getTaggedLogger(StringDecoder.decode(byteArrayOf(), 51)).debug(EncodedStrings.decode(byteArrayOf(), 45) + activity.javaClass.name)
                activity.finish()
                // Passing 0 for both animations suppresses the exit transition.
                activity.overridePendingTransition(0, 0)
            }
        }

        // On devices flagged by DeviceTraits, blocks the calling thread for 500 ms after
        // finishing; an interrupt simply ends the wait early.
        if (DeviceTraits.needsFinishDelay()) {
            LogFacade.getTaggedLogger(StringDecoder.decode(byteArrayOf(), 5)).info(StringDecoder.decode(byteArrayOf(), 137))
            try {
                Thread.sleep(500)
            } catch (e: InterruptedException) {
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityNames[activity] = activity.javaClass.simpleName
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityNames.remove(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        if (isInBackground) isInBackground = false
    }

    override fun onActivityStarted(activity: Activity) {
        ++startedCount
    }

    override fun onActivityStopped(activity: Activity) {
        val count = --startedCount
        if (!isInBackground && count == 0) {
            isInBackground = true
            this.onEnterBackground()
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    fun registerCallbacks(application: Application) {
        // Unregistering first makes repeated registration harmless, so each lifecycle event
        // reaches this tracker only once.
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    fun unregisterCallbacks(application: Application) {
        application.unregisterActivityLifecycleCallbacks(this)
    }

    fun isFeatureEnabled(): Boolean {
        return enabledFeature
    }

    private fun onEnterBackground() {
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so all threads share the one instance built on
         * the first getInstance call.
         */
        private val instanceLazy: Lazy<ActivityLifecycleTracker> = lazy { ActivityLifecycleTracker() }

        @JvmField
        val TAG: String = EncodedStrings.decode(byteArrayOf(), 185)

        @JvmStatic
        fun getInstance(): ActivityLifecycleTracker = instanceLazy.value
    }
}
