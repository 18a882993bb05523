/*
 * Decides visibility by reading a named property through reflection and comparing it with a fixed
 * string. The rect comes from a dimension resource, and the code falls back to the base lookup
 * when that resource gives 0. getSystemProperty catches every Throwable and returns the supplied
 * default instead.
 */
package app.screen.insets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import app.strings.StringDecoder
import com.chi.lp.StringDecoder as ChiStringDecoder

class SystemPropertyInsets : BaseScreenInsets() {

    private val systemPropertiesClassName = ChiStringDecoder.decode(byteArrayOf(), 15)

    override fun isVisible(context: Context) = getSystemProperty(ChiStringDecoder.decode(byteArrayOf(), 60), ChiStringDecoder.decode(byteArrayOf(), 25)) == ChiStringDecoder.decode(byteArrayOf(), 59)

    override fun getVisibleRect(context: Context): Rect {
        val identifier = context.resources.getIdentifier(
                StringDecoder.decode(byteArrayOf(), 210),
                StringDecoder.decode(byteArrayOf(), 39),
                StringDecoder.decode(byteArrayOf(), 254),
        )
        // getDimensionPixelSize rounds a nonzero size up to at least one pixel, while the base
        // class uses getDimensionPixelOffset, which truncates.
        val i = if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else 0
        return if (i == 0) super.getVisibleRect(context) else insetsForRotation(context, i)
    }

    // Reads a value through a static (key, default) getter found by reflection; falls back to the default.
    @SuppressLint("PrivateApi")
    fun getSystemProperty(key: String, def: String): String {
        return try {
            val aClass = Class.forName(systemPropertiesClassName)
            // The outer catch covers loading the class; this inner block covers method lookup,
            // invocation, a null result and the cast.
            try {
                (aClass.getMethod(StringDecoder.decode(byteArrayOf(), 171), String::class.java, String::class.java).invoke(aClass, key, def)
                        ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 218))) as String
            } catch (exception: Exception) {
                exception.printStackTrace()
                def
            }
        } catch (e: Exception) {
            e.printStackTrace()
            def
        } catch (t: Throwable) {
            // Errors such as a failed class initialisation are not Exceptions, so this catch still
            // returns the default, without logging.
            def
        }
    }
}
