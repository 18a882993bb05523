/*
 * Supplies a default ViewRectProvider that never reports itself visible and builds its rect from a
 * dimension resource looked up by name at runtime. Subclasses override isVisible and reuse
 * insetsForRotation, which turns a single inset size into a Rect on the edge that matches the
 * current display rotation.
 */
package app.screen.insets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.Surface
import android.view.WindowManager
import app.strings.StringDecoder
import com.chi.lp.StringDecoder as ChiStringDecoder

open class BaseScreenInsets : ViewRectProvider {

    override fun isVisible(context: Context) = false

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    override fun getVisibleRect(context: Context): Rect {
        // getIdentifier returns 0 when no resource matches, so the guard below turns a missing
        // resource into an inset of 0.
        val identifier = context.resources.getIdentifier(
                StringDecoder.decode(byteArrayOf(), 224),
                ChiStringDecoder.decode(byteArrayOf(), 99),
                ChiStringDecoder.decode(byteArrayOf(), 213),
        )
        return insetsForRotation(
                context,
                if (identifier > 0) context.resources.getDimensionPixelOffset(identifier) else 0,
        )
    }

    // Places the inset on the edge given by the display rotation; upside down gets no inset.
    fun insetsForRotation(context: Context, inset: Int): Rect {
        // A null system service throws here instead of producing an empty Rect.
        val systemService = context.getSystemService(ChiStringDecoder.decode(byteArrayOf(), 69)) ?: throw NullPointerException(ChiStringDecoder.decode(byteArrayOf(), 83))
        val windowManager = systemService as WindowManager
        // For example, an inset of 24 at ROTATION_90 gives Rect(24, 0, 0, 0), the left edge, and
        // at ROTATION_270 it gives the right edge.
        return when (windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_0 -> Rect(0, inset, 0, 0)
            Surface.ROTATION_90 -> Rect(inset, 0, 0, 0)
            Surface.ROTATION_270 -> Rect(0, 0, inset, 0)
            else -> Rect(0, 0, 0, 0)
        }
    }
}
