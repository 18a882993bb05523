/*
 * Converts sizes between units using the system display metrics, and measures views without a
 * parent. Every conversion reads Resources.getSystem(), so it reflects the whole device screen
 * rather than a per-context configuration. The integer helpers add 0.5 before truncating, which
 * rounds non-negative values to the nearest pixel. measuredWidth and measuredHeight each run a
 * full measure pass through measureView.
 */
package app.keyboard

import android.view.View
import android.view.ViewGroup

object DisplayUnits {

    fun convertDimension(dimension: Float, unit: Int): Float {
        val displayMetrics = android.content.res.Resources.getSystem().getDisplayMetrics()
        // Unit 0 returns the value unchanged, 1 scales by density, 2 by scaledDensity, 3 treats it
        // as points (1/72 inch), 4 as inches and 5 as millimetres (25.4 per inch); any other code
        // yields 0.
        if (unit != 0) {
            when (unit) {
                1 -> return dimension * displayMetrics.density
                2 -> return dimension * displayMetrics.scaledDensity
                3 -> {
                    return (displayMetrics.xdpi * dimension) * (1.0f / 72.0f)
                }
                4 -> {
                    return displayMetrics.xdpi * dimension
                }
                5 -> {
                    return displayMetrics.xdpi * dimension * (1.0f / 25.4f)
                }
                else -> return 0.0f
            }
        }
        return dimension
    }

    fun dpToPx(dp: Float): Int {
        val displayMetrics = android.content.res.Resources.getSystem().getDisplayMetrics()
        // For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, truncated to 28 px.
        return ((dp * displayMetrics.density) + 0.5f).toInt()
    }

    fun pxToDp(px: Float): Int {
        val displayMetrics = android.content.res.Resources.getSystem().getDisplayMetrics()
        return ((px / displayMetrics.density) + 0.5f).toInt()
    }

    fun pxToSp(px: Float): Int {
        val displayMetrics = android.content.res.Resources.getSystem().getDisplayMetrics()
        return ((px / displayMetrics.scaledDensity) + 0.5f).toInt()
    }

    fun spToPx(sp: Float): Int {
        val displayMetrics = android.content.res.Resources.getSystem().getDisplayMetrics()
        return ((sp * displayMetrics.scaledDensity) + 0.5f).toInt()
    }


    fun measuredWidth(view: View): Int {
        return measureView(view)[0]
    }

    fun measureView(view: View): IntArray {
        var layoutParams: ViewGroup.LayoutParams? = view.getLayoutParams()
        if (layoutParams == null) {
            // With no layout params the view is measured as MATCH_PARENT (-1) wide and
            // WRAP_CONTENT (-2) tall.
            layoutParams = ViewGroup.LayoutParams(-1, -2)
        }
        // The parent spec is UNSPECIFIED with size 0, so a fixed width is measured exactly while
        // match or wrap widths become UNSPECIFIED. A positive height uses MeasureSpec.EXACTLY
        // (1073741824), otherwise UNSPECIFIED, so the view reports its natural height.
        view.measure(
            ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width), if (layoutParams.height > 0) View.MeasureSpec.makeMeasureSpec(
                layoutParams.height,
                1073741824
            ) else View.MeasureSpec.makeMeasureSpec(0, 0)
        )
        return intArrayOf(view.getMeasuredWidth(), view.getMeasuredHeight())
    }

    fun measuredHeight(view: View): Int {
        return measureView(view)[1]
    }


}
