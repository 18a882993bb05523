package app.graphics.drawable.shape

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable

/** A drawable builder, with the colour and size conversions its builders use. */
interface ShapeBuilderBase {

    fun build(): Drawable

    companion object {
        /** A colour given as "#RRGGBB" or "#AARRGGBB". */
        fun parse(colorString: String): Int = Color.parseColor(colorString)

        fun dpToPx(value: Float): Float = value * Resources.getSystem().displayMetrics.density
    }
}
