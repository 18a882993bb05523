/*
 * Singleton lifecycle listener that watches activity resumes. On the first resume of an activity
 * implementing ApiRequest, it latches a flag and calls SyncManager.refresh(false). Every other
 * callback is empty, and isResumed exposes the latched flag.
 */
package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.common.function.ApiRequest
import app.sync.data.update.SyncManager
import app.text.decoding.TextDecoder
import java.util.concurrent.atomic.AtomicBoolean

class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {

    companion object {
        @JvmStatic
        fun getInstance(): ActivityTracker = fetchInstance()

        /**
         * Kotlin's default lazy is synchronized, so getInstance returns one shared tracker even
         * when it is first called from several threads.
         */
        private val instanceLazy = lazy { ActivityTracker() }
        private fun fetchInstance() = instanceLazy.value

      @JvmField
      val LABEL = TextDecoder.decode(byteArrayOf(), 200)
    }

    // Set once the first ApiRequest activity has been resumed.
    private var resumed = AtomicBoolean(false)

    fun isResumed(): Boolean {
        return resumed.get()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    /**
     * Resumes of activities that are not ApiRequest leave the flag false, so a later ApiRequest
     * resume still triggers the refresh. Nothing in this class clears the flag afterwards.
     */
    override fun onActivityResumed(activity: Activity) {
        if (!resumed.get()) {
            if (activity is ApiRequest) {
                resumed.set(true)
                SyncManager.refresh(false)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

}
