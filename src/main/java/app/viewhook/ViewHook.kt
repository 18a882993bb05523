package app.viewhook

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import ads.sdk.core.EventReporter
import app.ui.callback.ViewEventCallback
import java.util.Collections
import java.util.WeakHashMap

/**
 * Base of the view hooks that ActivityHandlerRegistry hands every view of a tracked activity to:
 * [onViewLongClick] tells whether the view is of this hook's kind, [onFragmentViewClick] hooks it once,
 * and [handleActivityEvent] forgets the activity's views when it is destroyed.
 */
abstract class ViewHook<V : View>(private val type: Class<V>) : ViewEventCallback {

    private val hooked = WeakHashMap<Activity, MutableSet<View>>()

    override fun onViewLongClick(view: View): Boolean = type.isInstance(view) && matches(type.cast(view)!!)

    override fun onFragmentViewClick(fragmentActivity: FragmentActivity, view: View) {
        val views = hooked.getOrPut(fragmentActivity) { Collections.newSetFromMap(WeakHashMap()) }
        if (views.add(view)) hook(fragmentActivity, type.cast(view)!!)
    }

    override fun handleActivityEvent(host: Activity) {
        hooked.remove(host)
    }

    protected open fun matches(view: V): Boolean = true

    protected abstract fun hook(activity: Activity, view: V)

    /** Records [event] for [view] in [activity] with the analytics sink. */
    protected fun report(event: String, activity: Activity, view: View, extra: Map<String, String> = emptyMap()) {
        val name = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        EventReporter.report(event, mapOf("page" to activity.javaClass.simpleName, "view" to (name ?: view.javaClass.simpleName)) + extra)
    }
}
