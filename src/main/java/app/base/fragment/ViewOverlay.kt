/*
 * Inflates a layout straight into an activity's window decor view and toggles its visibility as a
 * full-window overlay. The view is built and attached once in the initializer, starts gone, and
 * stays in the hierarchy for the object's life.
 */
package app.base.fragment

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

open class ViewOverlay(
    activity: Activity,
    @LayoutRes resId: Int,
    listener: OnInflatedListener? = null
) {

    var clickToHide: Boolean = true

    var overlayView: View

    /* ================= 初始化 ================= */
    init {
        // The cast throws a ClassCastException if the decor view is not a FrameLayout.
        val decorView = activity.window.decorView as FrameLayout

        // The decor view is passed so the layout params resolve, while false defers attaching to
        // the addView call below.
        overlayView = LayoutInflater
            .from(activity)
            .inflate(resId, decorView, false)

        overlayView.visibility = View.GONE
        overlayView.setOnClickListener {
            if (clickToHide) hide()
        }
        decorView.addView(overlayView)
        listener?.onInflated(overlayView)
    }

    val isShown: Boolean
        get() = overlayView.visibility == View.VISIBLE

    /* ================= 控制 ================= */
    open fun show() {
        overlayView.visibility = View.VISIBLE
    }

    open fun hide() {
        // This sets the view INVISIBLE rather than back to GONE, so it keeps its layout space but
        // isShown reports false.
        overlayView.visibility = View.INVISIBLE
    }

    interface OnInflatedListener {
        fun onInflated(view: View)
    }
}
