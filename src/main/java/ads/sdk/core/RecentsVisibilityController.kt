package ads.sdk.core

import android.app.Activity
import android.app.ActivityManager
import ads.sdk.core.listener.VisibilityListener
import java.util.concurrent.CopyOnWriteArrayList

/** Hides the app's tasks from the recents screen or shows them again, and tells its listeners. */
class RecentsVisibilityController {
    private val listeners = CopyOnWriteArrayList<VisibilityListener>()

    fun addListener(listener: VisibilityListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: VisibilityListener) {
        listeners.remove(listener)
    }

    fun updateExcluded(activity: Activity, excluded: Boolean) {
        val manager = activity.getSystemService(ActivityManager::class.java)
        manager?.appTasks?.forEach { it.setExcludeFromRecents(excluded) }
        listeners.forEach { it.onExcludedChanged(excluded) }
    }
}
