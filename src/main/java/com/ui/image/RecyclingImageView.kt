/*
 * An image view that drops its drawable while detached from a window and restores it on reattach.
 * On detach it stores the current drawable and clears the view. On attach it restores the stored
 * drawable only if none was set in the meantime and, for a bitmap drawable, the bitmap still
 * exists and is not recycled. A failure while drawing is logged and the image is cleared, so it
 * does not propagate.
 */
package com.ui.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.log.LogFacade
import com.chi.lp.StringDecoder

class RecyclingImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    private var cachedDrawable: Drawable? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val cached = cachedDrawable ?: return
        // The stored reference is dropped before the checks, so a drawable that is not restored is
        // not kept.
        cachedDrawable = null
        val bmReady = if (cached is BitmapDrawable) {
            cached.bitmap != null && !cached.bitmap.isRecycled
        } else {
            true
        }

        if (bmReady && drawable == null) {
            setImageDrawable(cached)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cachedDrawable = drawable
        setImageDrawable(null)
    }

    override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
            LogFacade.error(e, StringDecoder.decode(byteArrayOf(), 65))
            setImageDrawable(null)
        }
    }
}
