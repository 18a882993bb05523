/*
 * Assigns a drawable to a view's background; null clears it.
 */
package viewtools.background.compat

import android.graphics.drawable.Drawable
import android.view.View

/** Sets a view's background. */
object Backgrounds {
    @JvmStatic
    fun setBackground(view: View, drawable: Drawable?) {
        view.background = drawable
    }
}
