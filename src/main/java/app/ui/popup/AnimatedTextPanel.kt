/*
 * Builds one rounded, translucent black TextView and lays it centered over the activity's content
 * when shown, removing it again on hide.
 */
package app.ui.popup

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/** A loading panel: a text shown over the activity's content until it is hidden; while locked it stays up. */
class AnimatedTextPanel(private val activity: Activity) {
    var locked = false

    private val textView = TextView(activity).apply {
        setTextColor(Color.WHITE)
        setPadding(48, 32, 48, 32)
        background = GradientDrawable().apply {
            setColor(0xCC000000.toInt())
            cornerRadius = 24f
        }
    }

    fun showText(text: String) {
        // While locked, showText and hide both return at once, so the text and whether it is shown
        // stay as they were.
        if (locked) return
        textView.text = text
        // Added to the content frame only once; later calls just change the text and replay the
        // fade.
        if (textView.parent == null) {
            val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
            content.addView(
                textView,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )
        }
        // Alpha drops to 0 on every call, so each showText replays the 200 ms fade-in even when
        // already visible.
        textView.alpha = 0f
        textView.animate().alpha(1f).setDuration(200).start()
    }

    fun hide() {
        if (locked) return
        (textView.parent as? ViewGroup)?.removeView(textView)
    }
}
