/*
 * Adapts an Activity to AdEventListener, using its content frame as the parent and remembering the
 * last onEvent object so isHandled can compare targets by equality.
 */
package app.ads.container

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ads.core.listener.AdEventListener

class ActivityAdHost(private val activity: Activity) : AdEventListener {

    private var boundObject: Any? = null

    override fun getActivity(): Activity {
        return activity
    }

    override fun isHandled(target: Any): Boolean {
        return boundObject == target
    }

    override fun onEvent(event: Any) {
        boundObject = event
    }

    override fun getParent(): ViewGroup? {
        // Returns null when the content view is missing or is not a ViewGroup.
        return activity.findViewById<View>(android.R.id.content) as? ViewGroup
    }

    override fun close() {
    }

}
