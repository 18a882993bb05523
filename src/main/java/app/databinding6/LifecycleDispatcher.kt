/*
 * Forwards each activity lifecycle event to a list of registered ActivityLifecycleCallbacks, so
 * that one object registered with the Application can feed many listeners. Listeners are called in
 * the order they were added, and the companion object holds one shared instance that is created
 * lazily.
 */
package app.databinding6

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.chi.lp.StringDecoder

@Suppress("UNUSED")
class LifecycleDispatcher : Application.ActivityLifecycleCallbacks {

    /**
     * 注册回调
     */
    private val callbacks: MutableList<Application.ActivityLifecycleCallbacks> = mutableListOf()

    /**
     * Duplicates are kept, so adding the same listener twice makes it receive every event twice.
     */
    fun addCallbacks(callbacks: Application.ActivityLifecycleCallbacks) {
        this.callbacks.add(callbacks)
    }

    /**
     * List.remove drops only the first equal entry, so a listener added twice still gets events
     * once after a single removal.
     */
    fun removeCallbacks(callbacks: Application.ActivityLifecycleCallbacks) {
        this.callbacks.remove(callbacks)
    }

    /**
     * 以下ActivityLifecycleCallbacks的所有函数调用监听的所有回调
     */
    override fun onActivityPaused(activity: Activity) {
        // With no listeners registered, the event is simply dropped.
        for (callbacks in this.callbacks) {
            callbacks.onActivityPaused(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        for (callbacks in this.callbacks) {
            callbacks.onActivityStarted(activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        for (callbacks in this.callbacks) {
            callbacks.onActivityDestroyed(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        for (callbacks in this.callbacks) {
            callbacks.onActivitySaveInstanceState(activity, outState)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        for (callbacks in this.callbacks) {
            callbacks.onActivityStopped(activity)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        for (callbacks in this.callbacks) {
            callbacks.onActivityCreated(activity, savedInstanceState)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        for (callbacks in this.callbacks) {
            callbacks.onActivityResumed(activity)
        }
    }

    companion object {

        @JvmField
        val name = StringDecoder.decode(byteArrayOf(), 5)

        /**
         * @return Instance 单例
         */
        val instance: LifecycleDispatcher by lazy { LifecycleDispatcher() }

    }
}
