/*
 * Builder for a fragment's status bar: the two setters record choices, and init must come last
 * because it applies them to the host activity's window.
 */
package app.system.bar

import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** Styles the status bar of a fragment's activity: dark or light icons, and whether the content fits below it. */
class AdCallbackWrapper private constructor(private val fragment: Fragment) {
    private var darkFont = false
    private var fitsSystemWindows = false

    fun statusBarDarkFont(dark: Boolean) = apply { darkFont = dark }

    fun fitsSystemWindows(fits: Boolean) = apply { fitsSystemWindows = fits }

    fun init() {
        // If the fragment is not attached, there is no window and nothing is changed.
        val window = fragment.activity?.window ?: return
        val decor = window.decorView
        // The light-status-bar flag exists from API 23. Dark icons set it, otherwise it is masked
        // out, and the other visibility bits stay untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decor.systemUiVisibility = if (darkFont) {
                decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
        val content = decor.findViewById<ViewGroup>(android.R.id.content)
        // Targets the first child of the content frame, which is the inflated layout. An empty
        // content view is skipped.
        content?.getChildAt(0)?.fitsSystemWindows = fitsSystemWindows
    }

    companion object {
        @JvmStatic
        fun with(fragment: Fragment) = AdCallbackWrapper(fragment)
    }
}
