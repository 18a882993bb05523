/*
 * Watches activity lifecycles once register has been called, acting only on activities that
 * implement FragmentMarker. When such an activity is created, a global layout listener on its
 * content root walks the view tree after each layout pass and passes every view to
 * ActivityHandlerRegistry. When such an activity is destroyed, the registry's handlers are
 * notified.
 */
package app.tracking.hooks

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.core.view.allViews
import app.ui.dialog.FragmentMarker

object ActivityTracker : Application.ActivityLifecycleCallbacks {

    private fun isTrackedActivity(activity: Activity): Boolean {
        return activity is FragmentMarker
    }

    private fun attachToAllViews(view: View, activity: Activity) {
        // allViews yields the root itself and then every descendant, so the content root is
        // dispatched as well.
        view.allViews
            .forEach { currentView ->
                ActivityHandlerRegistry.dispatchView(activity, currentView)
            }
    }

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (isTrackedActivity(activity)) {
            val rootView = activity.findViewById<View>(android.R.id.content) ?: return
            // This fires on every layout pass, so the same views are dispatched again each time
            // the layout changes.
            rootView.viewTreeObserver.addOnGlobalLayoutListener {
                attachToAllViews(rootView, activity)
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (isTrackedActivity(activity)) {
            ActivityHandlerRegistry.notifyActivity(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
}
