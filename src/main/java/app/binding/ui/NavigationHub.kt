package app.binding.ui

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Looks up a module's provider by its route path through ARouter.
 * Answers null when ARouter is not started or holds no route for the path.
 */
object NavigationHub {

    fun navigate(path: String): Any? = try {
        ARouter.getInstance().build(path).navigation()
    } catch (e: RuntimeException) {
        null
    }

    fun lookup(path: String): Any? = navigate(path)

    fun getService(path: String): Any? = navigate(path)
}
