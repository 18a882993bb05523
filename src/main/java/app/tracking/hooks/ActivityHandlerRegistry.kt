/*
 * Holds a fixed, ordered list of view handlers and forwards activity and view events to them.
 * Activity events reach every handler, while each view goes only to the first handler that accepts
 * it, so the list order decides precedence.
 */
package app.tracking.hooks

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.callback.ViewEventCallback
import app.viewhook.ClickListenerHook
import app.viewhook.EditTextHook
import app.viewhook.RecyclerViewHook
import app.viewhook.WebViewHook

object ActivityHandlerRegistry {

    private val handlers = mutableListOf<ViewEventCallback>(
        RecyclerViewHook(),
        WebViewHook(),
        EditTextHook(),
        ClickListenerHook(),
    )

    fun notifyActivity(activity: Activity) {
        handlers.forEach { it.handleActivityEvent(activity) }
    }

    fun dispatchView(activity: Activity, currentView: View) {
        if (activity is FragmentActivity) {
            // The search stops at the first handler returning true, so later handlers are never
            // asked about that view, and a view that no handler accepts is dropped.
            val first = handlers.firstOrNull { it.onViewLongClick(currentView) }
            first.also { it?.onFragmentViewClick(activity, currentView) }
        }
    }

}
