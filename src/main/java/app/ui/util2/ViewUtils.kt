package app.ui.util2

import android.view.View
import android.view.ViewGroup

object ViewUtils {

    /** Takes the view out of the group that holds it, if any. */
    @JvmStatic
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
