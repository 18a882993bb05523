package app.databinding.livedata

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat

/**
 * 窗口样式管理器
 *
 * 用于集中管理应用的窗口样式配置
 * 实现全面屏、沉浸式状态栏等特性
 */
object WindowStyler {

    /**
     * 应用沉浸式样式
     *
     * 一键应用所有沉浸式相关配置
     *
     * @param window 需要应用样式的窗口
     * @return 返回WindowStyler实例，支持链式调用
     */
    fun applyImmersive(window: Window): WindowStyler {
        // 设置透明状态栏（沉浸式）
        setTransparentStatusBar(window)
        // 设置短边缘区域显示模式
        setShortEdgeCutout(window)
        // 返回实例，支持链式调用
        return this
    }

    /**
     * 设置全屏布局模式
     *
     * 内容布局延伸到状态栏下方（不修改状态栏颜色）
     *
     * @param window 需要设置的窗口
     * @return 返回WindowStyler实例，支持链式调用
     */
    fun setFullscreen(window: Window): WindowStyler {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or  // 布局稳定
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // 全屏布局
        // 设置短边缘区域显示模式
        setShortEdgeCutout(window)
        // 返回实例，支持链式调用
        return this
    }

    /**
     * 设置透明状态栏
     *
     * 实现沉浸式状态栏效果
     *
     * @param window 需要设置的窗口
     */
    fun setTransparentStatusBar(window: Window) {
        when {
            // Android 5.0 (Lollipop) 及以上
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                // 设置状态栏颜色为透明
                window.statusBarColor = Color.TRANSPARENT
                // 设置系统UI可见性标志
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or  // 布局稳定
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN // 全屏布局
            }
            // Android 4.4 (KitKat) 及以上
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT -> {
                // 设置透明状态栏标志
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                )
            }
        }
    }

    /**
     * 设置状态栏和导航栏图标颜色
     *
     * 使用WindowInsetsController实现动态颜色调整
     *
     * @param window 需要设置的窗口
     * @param dark 是否使用深色图标
     */
    fun setLightSystemBars(window: Window, dark: Boolean) {
        // 获取WindowInsetsController实例
        val controller =
            WindowInsetsControllerCompat(window, window.decorView)
        // 设置状态栏图标深色/浅色
        controller.isAppearanceLightStatusBars = dark
        // 设置导航栏图标深色/浅色
        controller.isAppearanceLightNavigationBars = dark
    }

    /**
     * 设置短边缘区域显示模式
     *
     * 允许内容延伸到刘海屏的短边缘区域
     *
     * @param window 需要设置的窗口
     */
    fun setShortEdgeCutout(window: Window) {
        // Android 9.0 (Pie) 及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 获取窗口属性
            val lp = window.attributes
            // 设置短边缘区域显示模式
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // 应用窗口属性
            window.attributes = lp
        }
    }
}
