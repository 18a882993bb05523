/*
 * Builds a GradientDrawable from public fields that callers set directly or through the chained
 * helpers, which return the builder via apply. build() uses a gradient when gradientColors is set
 * and a solid fill otherwise, then applies stroke, corners, size, padding and shape in that order.
 * A zero numeric field counts as unset and skips its step. On API 29 and up, padding is set
 * through setPadding; below that it is written to the private mPadding fields by reflection.
 */
package app.graphics.drawable.shape

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import androidx.annotation.ColorInt
import kotlin.math.roundToInt

class ShapeDrawableBuilder : ShapeBuilderBase {
    @ColorInt
    @JvmField
    var solidColor: Int = 0
    @ColorInt
    @JvmField
    var strokeColor: Int = 0
    @JvmField
    var cornerRadius: Float = 0f
    @JvmField
    var width: Float = 0f
    @JvmField
    var height: Float = 0f
    @JvmField
    var shapeType: Int = 0
    @JvmField
    var cornerRadii: FloatArray? = null
    @JvmField
    var strokeWidth: Float = 0f
    @JvmField
    var dashWidth: Float = 0f
    @JvmField
    var dashGap: Float = 0f
    @JvmField
    var gradientColors: IntArray? = null
    @JvmField
    var angle: Int = 0
    @JvmField
    var padding: Rect? = null

    override fun build(): Drawable {
        // 设置颜色
        val drawable = gradientColors?.let {
            // angle % 360 turns 405 into 45 (BL_TR). Only exact multiples of 45 match, so 30, or
            // -90 (whose remainder stays -90), falls to LEFT_RIGHT.
            val angleValue = angle % 360
            val orientation = when (angleValue) {
                0 -> GradientDrawable.Orientation.LEFT_RIGHT    // 从左到右
                45 -> GradientDrawable.Orientation.BL_TR        // 从左下到右上
                90 -> GradientDrawable.Orientation.BOTTOM_TOP   // 从下到上
                135 -> GradientDrawable.Orientation.BR_TL       // 从右下到左上
                180 -> GradientDrawable.Orientation.RIGHT_LEFT  // 从右到左
                225 -> GradientDrawable.Orientation.TR_BL       // 从右上到左下
                270 -> GradientDrawable.Orientation.TOP_BOTTOM  // 从上到下
                315 -> GradientDrawable.Orientation.TL_BR       // 从左上到右下
                else -> GradientDrawable.Orientation.LEFT_RIGHT
            }
            GradientDrawable(orientation, it)
        } ?: GradientDrawable().apply {
            setColor(solidColor)
        }

        // 设置边框
        if (strokeWidth != 0f) {
            // Dashes need both dashWidth and dashGap to be non-zero; otherwise the stroke is
            // solid. The width is rounded, so 1.5f becomes 2 px.
            if (dashWidth != 0f && dashGap != 0f) {
                drawable.setStroke(strokeWidth.roundToInt(), strokeColor, dashWidth, dashGap)
            } else {
                drawable.setStroke(strokeWidth.roundToInt(), strokeColor)
            }
        }

        // 设置圆角
        when {
            // A non-zero cornerRadius wins, and cornerRadii is then ignored even if it is set.
            cornerRadius != 0f -> drawable.cornerRadius = cornerRadius
            cornerRadii != null -> drawable.cornerRadii = cornerRadii
        }

        // 设置尺寸
        if (width != 0f && height != 0f) {
            drawable.setSize(width.roundToInt(), height.roundToInt())
        }

        // 设置内边距
        padding?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                drawable.setPadding(it.left, it.top, it.right, it.bottom)
            } else {
                // 低版本没有 setPadding，通过反射写入 mPadding
                try {
                    // Writes the same Rect into both the drawable and its constant state. If the
                    // first write throws, the second is skipped; the exception is printed and
                    // build continues.
                    PaddingFieldSetter(drawable, GradientDrawable::class.java, it)
                    val gradientClass = Class.forName("android.graphics.drawable.GradientDrawable\$GradientState")
                    PaddingFieldSetter(drawable.constantState, gradientClass, it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // 设置形状
        drawable.shape = shapeType
        return drawable
    }

    fun solidColor(colorString: String) = apply {
        solidColor = ShapeBuilderBase.parse(colorString)
    }

    fun shape(shape: ShapeType) = apply {
        shapeType = when(shape) {
            ShapeType.OVAL -> GradientDrawable.OVAL
            ShapeType.LINE -> GradientDrawable.LINE
            else -> GradientDrawable.RECTANGLE
        }
    }

    fun cornerRadius(value: Float, toDp: Boolean) = apply {
        cornerRadius = if (toDp) ShapeBuilderBase.dpToPx(value) else value
    }

    companion object {
        object PaddingFieldSetter : (Any?, Class<*>, Rect) -> Unit {
            override fun invoke(target: Any?, targetClass: Class<*>, padding: Rect) {
                val field = targetClass.getDeclaredField("mPadding")
                field.isAccessible = true
                field.set(target, padding)
            }
        }
    }
}
