/*
 * Loads classes by name through the context's class loader and calls their no-argument static
 * methods by reflection. One call decides visibility, and two others return a flag and an int
 * array whose second entry becomes the inset. Any exception in getVisibleRect is logged and leaves
 * the inset at 0, which insetsForRotation turns into a Rect with no inset.
 */
package app.screen.insets

import android.content.Context
import android.graphics.Rect
import app.strings.StringDecoder
import com.chi.lp.StringDecoder as ChiStringDecoder

class ReflectionInsets : BaseScreenInsets() {

    override fun isVisible(context: Context) = isNotchEnabled(context)

    override fun getVisibleRect(context: Context): Rect {
        var i = 0
        try {
            val loadClass = context.classLoader.loadClass(ChiStringDecoder.decode(byteArrayOf(), 173))
            // invoke gets the Class object as its receiver, which a static method ignores; a null
            // result throws and is caught below.
            val booleanValue = (loadClass.getMethod(ChiStringDecoder.decode(byteArrayOf(), 91)).invoke(loadClass) ?: throw NullPointerException(ChiStringDecoder.decode(byteArrayOf(), 2))) as Boolean
            val values = (loadClass.getMethod(StringDecoder.decode(byteArrayOf(), 210)).invoke(loadClass) ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 45))) as IntArray
            // The second entry holds the inset size, used only when the flag is set.
            if (booleanValue) {
                // Joining a one-element array and parsing it gives back the same int, so 32
                // becomes "32" and then 32 again; an array shorter than two throws and is caught.
                i = arrayOf(values[1]).joinToString("").toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return insetsForRotation(context, i)
    }

    /**
     * Only a missing class or method is caught here; a failed invocation, a null result or a
     * failed cast propagates to the caller.
     */
    private fun isNotchEnabled(context: Context): Boolean {
        return try {
            val loadClass = context.classLoader.loadClass(ChiStringDecoder.decode(byteArrayOf(), 246))
            ((loadClass.getMethod(StringDecoder.decode(byteArrayOf(), 56)).invoke(loadClass) ?: throw NullPointerException(ChiStringDecoder.decode(byteArrayOf(), 29))) as Boolean)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
            false
        } catch (e2: NoSuchMethodException) {
            e2.printStackTrace()
            false
        }
    }
}
