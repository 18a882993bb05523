/*
 * Picks theme-dependent colors, falling back to colors parsed from fixed strings when an attribute
 * is missing. resolveThemeAttr returns the resource id behind a theme attribute. Each getter tests
 * that id against 0, then either loads a color through ContextCompat or returns a parsed fallback.
 */
package app.common.utils

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.core.content.ContextCompat
import app.strings.TextDecoder
import com.jcx.SharpMag.R

object ThemeColors {
    @JvmStatic
    fun resolveThemeAttr(context: Context, attr: Int): Int {
        // With resolveRefs true, references are followed to the final value; resourceId is 0 when
        // the attribute is unset or is not a resource.
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.resourceId
    }

    @JvmStatic
    fun getPrimaryColor(context: Context): Int {
        // Presence is tested on r_2, while the color itself is read from eee.
        return if (resolveThemeAttr(context, R.attr.r_2) != 0) {
            ContextCompat.getColor(context, resolveThemeAttr(context, R.attr.eee))
        } else {
            Color.parseColor(TextDecoder.decode(byteArrayOf(), 235))
        }
    }

    // Returns a color resource id, not a resolved color value.
    @JvmStatic
    fun getAccentColor(context: Context): Int {
        val accentAttr = resolveThemeAttr(context, R.attr.eee)
        return if (accentAttr != 0) {
            accentAttr
        } else {
            R.color.hss // Default accent color
        }
    }

    @JvmStatic
    fun getSecondaryColor(context: Context): Int {
        val secondaryAttr = resolveThemeAttr(context, R.attr.eee)
        return if (secondaryAttr != 0) {
            ContextCompat.getColor(context, secondaryAttr)
        } else {
            Color.parseColor(TextDecoder.decode(byteArrayOf(), 208))
        }
    }

    @JvmStatic
    fun getHighlightColor(context: Context): Int {
        // Presence is tested on gwh, but the color comes from eee.
        return if (resolveThemeAttr(context, R.attr.gwh) != 0) {
            ContextCompat.getColor(context, resolveThemeAttr(context, R.attr.eee))
        } else {
            Color.parseColor(TextDecoder.decode(byteArrayOf(), 244))
        }
    }
}
