/*
 * A drawable that fills its bounds, shrunk by per-side insets, with one solid color, and reports a
 * fixed intrinsic size. Color and insets are plain fields read at draw time, and neither setter
 * calls invalidateSelf, so a change appears only on the next redraw. The Paint and Rect are
 * created lazily on the first draw with a non-transparent color.
 */
package app.ui.util.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

class FixedSizeColorDrawable(width: Int, height: Int) : Drawable() {

    private val width = width
    private val height = height
    private val paintLazy = lazy { Paint() }
    private val rectLazy = lazy { Rect() }
    private var color = Color.TRANSPARENT
    private var leftInset = 0
    private var topInset = 0
    private var bottomInset = 0
    private var rightInset = 0

    private val paint: Paint
        get() = paintLazy.value

    private val rect: Rect
        get() = rectLazy.value

    /**
     * Builds a square drawable with equal width and height.
     */
    constructor(size: Int) : this(size, size)

    fun getColor(): Int {
        return color
    }

    override fun draw(canvas: Canvas) {
        // A transparent color skips drawing entirely and never allocates the paint or rect.
        if(color != Color.TRANSPARENT) {
            paint.color = color
            rect.set(bounds)
            // Insets shrink the bounds inward; e.g. bounds 0..100 wide with left and right insets
            // of 10 draw from 10 to 90.
            rect.left += leftInset
            rect.top += topInset
            rect.right -= rightInset
            rect.bottom -= bottomInset
            canvas.drawRect(rect, paint)
        }
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSPARENT
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    fun setColor(color: Int) {
        this.color = color
    }

    override fun getIntrinsicHeight(): Int {
        return height
    }

    override fun getIntrinsicWidth(): Int {
        return width
    }

    fun setInsets(left: Int, top: Int, right: Int, bottom: Int) {
        this.leftInset = left
        this.topInset = top
        this.rightInset = right
        this.bottomInset = bottom
    }
}
