/*
 * Shows one child at a fixed aspect size, scaled uniformly so its width fills this layout's padded
 * width; the layout's height follows from that scale. addRatioChild stores the aspect size and
 * mode and adds the view. onMeasure then computes the scale, and onLayout applies it. Only when
 * mode is 4 and both sides are positive do the overrides take this path; otherwise plain
 * FrameLayout behaviour is used.
 */
package app.ui.ratio

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.text.StringDecoder

class AspectRatioLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defAttrStyle: Int = 0,
) : FrameLayout(context, attributeSet, defAttrStyle) {

    private var mode: Int = 0
    private var aspectHeight: Int = 0
    private var aspectWidth: Int = 0
    private var scale: Float = 1F

    /**
     * Derives scale from the available content width. For example, an aspect of 200x100 in a
     * 400-wide parent with no padding gives scale 2 and a measured height of 200. Any height
     * constraint from the parent is ignored.
     */
    private fun measureChild(parentWidthSpec: Int, parentHeightSpec: Int) {
        val child = getChildAt(0) ?: return
        val desiredWidth = getDefaultSize(suggestedMinimumWidth, parentWidthSpec)
        val contentWidth = (desiredWidth - paddingStart - paddingEnd).toFloat()
        scale = contentWidth / aspectWidth.toFloat()
        val desiredHeight =
            (aspectHeight.toFloat() * scale).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(desiredWidth, desiredHeight)
        // The child is measured at its unscaled aspect size; its on-screen size comes from scaleX
        // and scaleY in layoutChild.
        child.measure(
            MeasureSpec.makeMeasureSpec(aspectWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(aspectHeight, MeasureSpec.EXACTLY),
        )
    }

    private fun layoutChild(l: Int, t: Int, r: Int, b: Int) {
        val child = getChildAt(0) ?: return
        val measuredWidth = r - l
        val measuredHeight = b - t
        // Insets centre the unscaled child in the content area. In the 200x100 example with a
        // 400x200 view, hInset is -100, so the child spans 100..300 and scaling by 2 fills 0..400.
        val hInset = (aspectWidth - (measuredWidth - paddingStart - paddingEnd)) / 2
        val vInset = (aspectHeight - (measuredHeight - paddingTop - paddingBottom)) / 2
        val childLeft = 0 - hInset + paddingStart
        val childRight = measuredWidth + hInset - paddingEnd
        val childTop = 0 - vInset + paddingTop
        val childBottom = measuredHeight + vInset - paddingBottom
        // Scaling uses the view's default centre pivot, which keeps the centred child centred.
        child.scaleX = scale
        child.scaleY = scale
        child.layout(childLeft, childTop, childRight, childBottom)
    }

    // Ratio scaling applies only in mode 4 with a valid aspect size.
    private fun isConfigured(): Boolean =
        mode == 4 && aspectWidth > 0 && aspectHeight > 0

    /**
     * The fields are set before addView, so the layout pass that addView requests already uses the
     * new aspect size.
     */
    fun addRatioChild(view: View, aspectWidth: Int, aspectHeight: Int, mode: Int) {
        this.aspectWidth = aspectWidth
        this.aspectHeight = aspectHeight
        this.mode = mode
        scale = 1F
        addView(view)
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (isConfigured()) {
            layoutChild(l, t, r, b)
        } else {
            super.onLayout(changed, l, t, r, b)
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isConfigured()) {
            measureChild(widthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 141)
    }
}
