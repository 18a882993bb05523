/*
 * Keeps one process-wide record of which activities exist, which are visible, which one is
 * current, and whether the whole app is in the foreground. Activity events arrive through
 * ActivityTracker, which updates the sets and currentActivity first and then relays each event, in
 * list order, to every entry in activityCallbacks. Process start and stop arrive through
 * ForegroundObserver and drive the foreground LiveData. Nothing is tracked until
 * registerLifecycleCallbacks has been called with the application.
 */
package app.lifecycle3

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.collection.ArraySet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.common.text.codec.impl.ObfuscatedHelper
import app.keyboard.StoredValue
import com.chi.lp.StringDecoder

/**
 * Tracks activity and process lifecycle state and forwards activity callbacks to the
 * registered listeners in [activityCallbacks].
 */
class AppLifecycleManager private constructor() {
    /**
     * Listeners here get each activity event after the manager has updated its own state, so they
     * can already read currentActivity and the sets.
     */
    val activityCallbacks = mutableListOf<Application.ActivityLifecycleCallbacks>()
    /**
     * Set on resume and cleared only when that same activity stops or is destroyed; a pause alone
     * leaves it set.
     */
    var currentActivity: Activity? = null
        private set
    /**
     * Despite the name, holds activities from onActivityCreated until onActivityDestroyed, so
     * stopped activities in the back stack stay here.
     */
    private val startedActivities = ArraySet<Activity>()
    /**
     * Holds activities from resume until stop, not until pause, so a paused but still visible
     * activity stays in this set.
     */
    private val resumedActivities = ArraySet<Activity>()

    /**
     * Starts at false so isForeground reads false before the first process ON_START.
     */
    private val _foreground: MutableLiveData<Boolean> = MutableLiveData(false)
    val foreground: LiveData<Boolean> = _foreground

    /**
     * Returns a copy, so callers can iterate it while activities are added or removed.
     */
    fun getStartedActivityList(): List<Activity> = startedActivities.toList()

    fun getResumedActivityList(): List<Activity> = resumedActivities.toList()

    /**
     * The LiveData value is nullable; comparing with true maps null to false.
     */
    val isForeground: Boolean
        get() = foreground.value == true

    fun registerLifecycleCallbacks(application: Application) {
        // Each call registers a new tracker and observer, so a second call would process and relay
        // every event twice.
        application.registerActivityLifecycleCallbacks(ActivityTracker())
        // Adding the observer while the process is already started replays ON_START at once, so
        // foreground turns true right after registration in that case.
        ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundObserver())
    }

    /**
     * Finishes every created, not yet destroyed activity other than the exclusion; with a null
     * exclusion all of them are finished.
     */
    fun finishOtherActivities(exclusion: Activity? = null) {
        for (activity in startedActivities) {
            if (activity != exclusion) {
                activity.finish()
            }
        }
    }

    /** Records activity state and forwards each event to the registered callbacks. */
    inner class ActivityTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            StoredValue.logDebug(StringDecoder.decode(byteArrayOf(), 169), ObfuscatedHelper.decode(byteArrayOf(), 88) + activity)
            startedActivities.add(activity)
            for (callback in activityCallbacks) {
                callback.onActivityCreated(activity, savedInstanceState)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            StoredValue.logDebug(StringDecoder.decode(byteArrayOf(), 238), ObfuscatedHelper.decode(byteArrayOf(), 241) + activity)
            // The guard keeps a newer current activity: if B resumed before A is destroyed, A's
            // destroy leaves B current.
            if (currentActivity == activity) currentActivity = null
            startedActivities.remove(activity)
            for (callback in activityCallbacks) {
                callback.onActivityDestroyed(activity)
            }
        }

        override fun onActivityPaused(activity: Activity) {
            StoredValue.logDebug(ObfuscatedHelper.decode(byteArrayOf(), 23), StringDecoder.decode(byteArrayOf(), 195) + activity)
            for (callback in activityCallbacks) {
                callback.onActivityPaused(activity)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            StoredValue.logDebug(ObfuscatedHelper.decode(byteArrayOf(), 117), ObfuscatedHelper.decode(byteArrayOf(), 180) + activity)
            // The last resume wins; after A then B resume, B is current while A stays in
            // resumedActivities until A stops.
            currentActivity = activity
            resumedActivities.add(activity)
            for (callback in activityCallbacks) {
                callback.onActivityResumed(activity)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            StoredValue.logDebug(StringDecoder.decode(byteArrayOf(), 86), StringDecoder.decode(byteArrayOf(), 122) + activity)
            for (callback in activityCallbacks) {
                callback.onActivitySaveInstanceState(activity, outState)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            StoredValue.logDebug(StringDecoder.decode(byteArrayOf(), 186), StringDecoder.decode(byteArrayOf(), 210) + activity)
            for (callback in activityCallbacks) {
                callback.onActivityStarted(activity)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            StoredValue.logDebug(StringDecoder.decode(byteArrayOf(), 136), ObfuscatedHelper.decode(byteArrayOf(), 85) + activity)
            if (currentActivity == activity) currentActivity = null
            resumedActivities.remove(activity)
            for (callback in activityCallbacks) {
                callback.onActivityStopped(activity)
            }
        }
    }

    inner class ForegroundObserver : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            StoredValue.logDebug(StringDecoder.decode(byteArrayOf(), 50), ObfuscatedHelper.decode(byteArrayOf(), 146))
            // ProcessLifecycleOwner delivers its events on the main thread, which setValue
            // requires.
            _foreground.value = true
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            StoredValue.logDebug(ObfuscatedHelper.decode(byteArrayOf(), 56), ObfuscatedHelper.decode(byteArrayOf(), 227))
            _foreground.value = false
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 75)

        /**
         * lazy uses synchronized mode by default, so the first getInstance call from any thread
         * creates the single instance.
         */
        private val instance = lazy { AppLifecycleManager() }

        @JvmStatic
        fun getInstance(): AppLifecycleManager = instance.value
    }
}
