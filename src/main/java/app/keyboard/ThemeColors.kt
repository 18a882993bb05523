package app.keyboard

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.jcx.SharpMag.R

object ThemeColors {
    @JvmStatic
    fun getThemeColor(context: Context): Int {
        return ContextCompat.getColor(context, getThemeColorResId(context))
    }

    // Falls back to a default color resource when the theme does not set the attribute.
    @JvmStatic
    fun getThemeColorResId(context: Context): Int {
        return resolveAttrResourceId(context, R.attr.eee).let { if (it == 0) R.color.vr5 else it }
    }

    @JvmStatic
    fun resolveAttrResourceId(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.resourceId
    }
}
