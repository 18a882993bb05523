/*
 * Sizes a view from the top system window inset. onApplyWindowInsets stores the insets in a shared
 * Rect and asks for a layout, then onMeasure reads rect.top as the height and keeps the full width
 * size. The view also keeps a by-id cache of child lookups.
 */
package com.zallazo.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import com.chi.lp.StringDecoder
import app.log.LogFacade
import core.text.codec.cipher.impl.TextDecoder

/**
 * A view whose height follows the top system window inset it first receives.
 */
class InsetAwareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : View(context, attrs, defStyle) {

    private val rect = Rect()

    @JvmField
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    private inline fun assess(
        spec: Int,
        assessor: (mode: Int, dimension: Int) -> Int,
    ): Int = assessor(
        MeasureSpec.getMode(spec),
        MeasureSpec.getSize(spec)
    )

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val width = assess(widthSpec) { _, measured -> measured }
        // Both lambda arguments are ignored, so the height is rect.top whatever the spec says, and
        // it stays 0 until insets arrive.
        val height = assess(widthSpec) { _, _ -> rect.top }
        setMeasuredDimension(width, height)
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // A stored top of 0 does not count as recorded, so the view keeps taking new insets until
        // a positive top inset arrives.
        if (rect.top > 0) return insets

        rect.left = insets.systemWindowInsetLeft
        rect.top = insets.systemWindowInsetTop
        rect.right = insets.systemWindowInsetRight
        rect.bottom = insets.systemWindowInsetBottom
        LogFacade.traceRaw(
            StringDecoder.decode(byteArrayOf(), 147) + rect +
                StringDecoder.decode(byteArrayOf(), 49) + hashCode() +
                TextDecoder.decode(byteArrayOf(), 89) + insets.isConsumed
        )
        // For example, a top inset of 63 against a measured height of 0 triggers a layout, and the
        // next onMeasure reports 63.
        if (rect.top != measuredHeight) {
            requestLayout()
        }

        return insets
    }

    fun clearViewCache() = viewCache.clear()

    /**
     * Only views that are found get stored, so a missing id is searched again on every call.
     * Entries stay until clearViewCache.
     */
    fun findCachedView(viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }

    companion object {
        @JvmField
        val debugTag: String = TextDecoder.decode(byteArrayOf(), 48)
    }
}
