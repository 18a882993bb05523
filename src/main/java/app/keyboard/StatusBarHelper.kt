/*
 * Adjusts an Android window's status and navigation bars and measures a system dimension in
 * pixels. Two private Window extensions make the status bar transparent and let content extend
 * into display cutouts, and the public methods combine these with fixed systemUiVisibility flag
 * sets or bar colors. The color and cutout steps check SDK_INT, so older versions skip them. The
 * methods keep no state, but each flag-setting method replaces the earlier flags rather than
 * adding to them, so the last one called wins.
 */
package app.keyboard

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.text.codec.core.impl.ObfuscatedHelper
import com.chi.lp.StringDecoder
import kotlin.math.roundToInt

object StatusBarHelper {
    private fun Window.setStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Before Lollipop statusBarColor does not exist, so KitKat gets a translucent status
            // bar instead.
            setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }
    }

    private fun Window.allowDisplayCutout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Assigning attributes back, not only mutating them, makes the window apply the new
            // cutout mode.
            attributes = attributes.apply {
                layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
    }

    /**
     * Looks up a dimension id in the system Resources by name, type and package, and returns 0
     * when the id is not found or NotFoundException is thrown.
     */
    fun getStatusBarHeight(context: Context): Int = try {
        val resId = Resources.getSystem().getIdentifier(
            ObfuscatedHelper.decode(byteArrayOf(), 141),
            ObfuscatedHelper.decode(byteArrayOf(), 216),
            StringDecoder.decode(byteArrayOf(), 145)
        )
        if (resId > 0) {
            val originalHeight = context.resources.getDimensionPixelSize(resId)
            var systemHeight = Resources.getSystem().getDimensionPixelSize(resId)
            // Rescale to the system density when the app's resources report a larger height.
            if (systemHeight < originalHeight) {
                val originalDensity = context.resources.displayMetrics.density
                val systemDensity = Resources.getSystem().displayMetrics.density
                // Scales the app's value by the density ratio: 96 px at app density 3.0 with
                // system density 2.0 gives 96 * 2.0 / 3.0 = 64 px.
                systemHeight = (originalHeight * systemDensity / originalDensity).roundToInt()
            }
            systemHeight
        } else 0
    } catch (e: Resources.NotFoundException) {
        0
    }

    fun setNavigationBarColor(window: Window, color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = color
        }
    }

    fun setStatusBarColor(window: Window, color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = color
        }
    }

    fun applyTransparentBars(window: Window) {
        window.setStatusBarTransparent()
        window.allowDisplayCutout()
    }

    fun setFullscreenLayout(window: Window) {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.allowDisplayCutout()
    }

    fun applyBarColors(window: Window, color: Int) {
        setStatusBarColor(window, color)
        setNavigationBarColor(window, color)
    }

    fun setImmersiveFlags(window: Window) {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    // Beyond the setFullscreenLayout flags, this hides both bars, and
                    // IMMERSIVE_STICKY lets a swipe show them briefly.
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        window.allowDisplayCutout()
    }
}
