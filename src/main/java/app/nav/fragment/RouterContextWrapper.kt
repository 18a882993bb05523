package app.nav.fragment

import android.content.Context
import android.content.ContextWrapper
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter as Router

/**
 * [RouterContextWrapper]（Router 上下文包装器）
 *
 * 功能定位：
 * 为 ARouter 跳转提供一个“自定义 Context”封装，方便在需要 Context 的场景里复用 baseContext。
 */
class RouterContextWrapper(context: Context) : ContextWrapper(context) {

    val router: Router = Router.getInstance()

    /**
     * 构建 Postcard 并用 baseContext 跳转，返回跳转结果
     */
    fun navigate(path: String, block: Postcard.() -> Unit): Any? {
        val postcard = router.build(path)
        postcard.block()
        return postcard.navigation(baseContext)
    }
}
