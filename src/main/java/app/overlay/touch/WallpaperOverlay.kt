/*
 * Models a wallpaper overlay whose drawables and click listener are set through the nested
 * Builder, since the constructor is private. A wallpaper drawable is fetched lazily and cached,
 * and the background and primary drawables are mapped to screen rectangles, using bounds already
 * set on them or else sizes derived from the bitmap and the screen.
 */
package app.overlay.touch

import android.app.WallpaperManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import app.display2.DisplayUtils
import com.chi.lp.StringDecoder

class WallpaperOverlay private constructor() {
    var primaryDrawable: Drawable? = null
    var secondaryDrawable: Drawable? = null
    var backgroundDrawable: Drawable? = null
    var title: String? = null
    var text: String = ""
    var clickListener: View.OnClickListener? = null
    var isVisible: Boolean = false
    var enabled: Boolean = true

    var defaultDrawable: Drawable? = null

    /**
     * Takes the current wallpaper if the permission from the decoded string is granted, else the
     * built-in one; a non-null result is cached and reused on later calls.
     */
    fun loadDefaultDrawable(context: Context): Drawable? {
        if (defaultDrawable == null) {
            defaultDrawable = if (ContextCompat.checkSelfPermission(
                    context,
                    StringDecoder.decode(byteArrayOf(), 77)
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                WallpaperManager.getInstance(context).builtInDrawable
            } else {
                WallpaperManager.getInstance(context).drawable
            }
        }
        return defaultDrawable
    }

    /**
     * Without a bitmap background this is the full width and the top 80% of the real height, e.g.
     * 1080x2400 gives Rect(0, 0, 1080, 1920); with empty bounds the bitmap is bottom-aligned at
     * that line, so a 500 px high bitmap gives top 1420.
     */
    fun getLeftBounds(context: Context): Rect {
        val drawable = this.backgroundDrawable as? BitmapDrawable
        val width = DisplayUtils.getScreenWidth(context)
        val height = (DisplayUtils.getRealScreenHeight(context) * 0.8f).toInt()
        if (drawable == null) {
            return Rect(0, 0, width, height)
        }
        if (!drawable.bounds.isEmpty) {
            return drawable.bounds
        } else {
            val bHeight = drawable.bitmap?.height ?: 0
            return Rect(0, height - bHeight, width, height)
        }
    }

    /**
     * The default is a 128 px square centred on the right edge, e.g. Rect(952, 1136, 1080, 1264)
     * on 1080x2400; with a bitmap, its own width and height replace 128.
     */
    fun getRightBounds(context: Context): Rect {
        val drawable = this.primaryDrawable as? BitmapDrawable
        val width = DisplayUtils.getScreenWidth(context)
        val height = DisplayUtils.getRealScreenHeight(context)
        if (drawable == null) {
            return Rect(
                (width - 128),
                ((height / 2) - 64),
                width,
                ((height / 2) + 64)
            )
        }
        if (!drawable.bounds.isEmpty) {
            return drawable.bounds
        } else {
            val bWidth = drawable.bitmap?.width ?: 0
            val bHeight = drawable.bitmap?.height ?: 0
            return Rect(
                (width - bWidth),
                ((height / 2) - bHeight / 2),
                width,
                ((height / 2) + bHeight / 2)
            )
        }
    }

    /**
     * Setters return the builder and write into one shared instance, so build returns the same
     * object each time.
     */
    class Builder(private val context: Context) {
        private val overlay = WallpaperOverlay()

        fun primaryDrawable(drawable: Drawable) = apply {
            overlay.primaryDrawable = drawable
        }

        fun backgroundDrawable(drawable: Drawable) = apply {
            overlay.backgroundDrawable = drawable
        }

        fun secondaryDrawable(drawable: Drawable) = apply {
            overlay.secondaryDrawable = drawable
        }

        fun clickListener(listener: View.OnClickListener) = apply {
            overlay.clickListener = listener
        }

        fun build() = overlay
    }
}
