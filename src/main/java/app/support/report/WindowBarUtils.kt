/*
 * Sets window flags for full-screen pages. One path makes the status bar transparent and draws
 * content beneath it, and the other hides both bars in sticky immersive mode.
 */
package app.support.report

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager

/** Status bar and immersive window settings for full-screen pages. */
object WindowBarUtils {

    @JvmStatic
    fun setTransparentStatusBar(window: Window) {
        // A translucent status bar ignores statusBarColor. The draws-backgrounds flag is what lets
        // the transparent color below apply.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun makeStatusBarTransparent(window: Window) = setTransparentStatusBar(window)

    @JvmStatic
    fun setImmersiveMode(window: Window) {
        // Assigning instead of OR-ing drops earlier visibility flags. Sticky mode lets a swipe
        // show the bars briefly before they hide again.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}
