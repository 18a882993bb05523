package app.overlay.touch

import android.content.Context
import android.view.MotionEvent
import app.databinding.mapper22.LiveWallpaperController

/** Touch handling of the live wallpaper: a tap that ends on the overlay's preview image calls its click listener; each tap redraws. */
object OverlayHighlighter {
    fun handleTouch(event: MotionEvent, context: Context, redraw: () -> Unit) {
        if (event.action != MotionEvent.ACTION_UP) return
        val overlay = LiveWallpaperController.service ?: return
        if (overlay.backgroundDrawable?.bounds?.contains(event.x.toInt(), event.y.toInt()) == true) {
            overlay.clickListener?.onClick(null)
        }
        redraw()
    }
}
