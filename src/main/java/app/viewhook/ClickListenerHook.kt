package app.viewhook

import android.app.Activity
import android.view.View
import android.view.accessibility.AccessibilityEvent

/** Records each click on a view that has a click listener, seen through the click's accessibility event. */
class ClickListenerHook : ViewHook<View>(View::class.java) {

    override fun matches(view: View): Boolean = view.hasOnClickListeners()

    override fun hook(activity: Activity, view: View) {
        val previous = view.accessibilityDelegate
        view.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun sendAccessibilityEvent(host: View, eventType: Int) {
                if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) report("view_click", activity, host)
                previous?.sendAccessibilityEvent(host, eventType) ?: super.sendAccessibilityEvent(host, eventType)
            }
        }
    }
}
