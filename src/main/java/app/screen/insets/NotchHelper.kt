/*
 * Computes the part of the window not covered by a display cutout and reports whether a cutout
 * exists. On API 28 and later it reads the window's DisplayCutout, on API 26–27 it picks a
 * BaseScreenInsets checker by device brand, and on older versions it reports none. getSafeAreaRect
 * starts from the visible display frame and shrinks it by the four cutout insets.
 */
package app.screen.insets

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.DisplayCutout
import androidx.annotation.RequiresApi
import app.common.text.TextDecoder
import com.chi.lp.StringDecoder
import java.util.Locale

// 刘海屏检测与安全区域计算
object NotchHelper {

    // 输出调试日志
    private fun Any.logDebug() {
        Log.d(StringDecoder.decode(byteArrayOf(), 52), toString())
    }

    @JvmStatic
    fun getSafeAreaRect(activity: Activity): Rect {
        // 窗口可视区域
        val safeRect = getVisibleFrame(activity)

        // This rect holds inset widths per side, not coordinates. For example, a top inset of 80
        // with a frame of 0,0,1080,2340 yields 0,80,1080,2340.
        val notchRect = when {
            Build.VERSION.SDK_INT >= 28 -> getCutoutRect(activity)
            Build.VERSION.SDK_INT >= 26 -> getNotchRectCompat(activity)
            else -> Rect(0, 0, 0, 0)
        }
        // 按刘海区域的四边安全边距收缩可视区域
        safeRect.left += notchRect.left
        safeRect.top += notchRect.top
        safeRect.right -= notchRect.right
        safeRect.bottom -= notchRect.bottom
        return safeRect
    }

    @JvmStatic
    fun hasNotch(activity: Activity): Boolean {
        return when {
            Build.VERSION.SDK_INT >= 28 -> getDisplayCutout(activity) != null
            Build.VERSION.SDK_INT >= 26 -> selectChecker().isVisible(activity)
            else -> false
        }
    }

    @RequiresApi(26)
    private fun selectChecker(): BaseScreenInsets {
        // Uppercasing with Locale.ROOT makes the brand match independent of the device locale. An
        // unmatched brand falls back to plain BaseScreenInsets.
        return when (getBrand().uppercase(Locale.ROOT)) {
            TextDecoder.decode(byteArrayOf(), 242) -> SystemPropertyInsets()
            StringDecoder.decode(byteArrayOf(), 39) -> FeatureFlagInsets()
            TextDecoder.decode(byteArrayOf(), 55) -> ReflectionInsets()
            StringDecoder.decode(byteArrayOf(), 67) -> ReflectNotchChecker()
            else -> BaseScreenInsets()
        }
    }

    @RequiresApi(28)
    private fun getCutoutRect(activity: Activity): Rect {
        val displayCutout = getDisplayCutout(activity)
        return if (displayCutout == null) Rect() else Rect(
            displayCutout.safeInsetLeft,
            displayCutout.safeInsetTop,
            displayCutout.safeInsetRight,
            displayCutout.safeInsetBottom
        )
    }

    @RequiresApi(26)
    private fun getNotchRectCompat(activity: Activity): Rect {
        val checker = selectChecker()
        // getVisibleRect is called only when isVisible is true. Otherwise an empty rect adds no
        // inset.
        return if (checker.isVisible(activity)) checker.getVisibleRect(activity) else Rect()
    }

    private fun getVisibleFrame(activity: Activity): Rect {
        Rect().apply {
            activity.window.decorView.getWindowVisibleDisplayFrame(this)
            return this
        }
    }

    @RequiresApi(28)
    private fun getDisplayCutout(activity: Activity): DisplayCutout? {
        val insets = activity.window.decorView.rootWindowInsets
            ?: throw NullPointerException(TextDecoder.decode(byteArrayOf(), 158))
        return insets.displayCutout
    }

    private fun getBrand() = Build.BRAND
}
