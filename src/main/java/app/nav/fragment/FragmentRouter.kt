package app.nav.fragment

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.Postcard
import com.chi.lp.StringDecoder
import com.alibaba.android.arouter.launcher.ARouter as Router
import app.storage.cache.MemoryCache as InstanceCache
import app.storage.cache.MemoryCache as InstanceCacheHolder
import app.text.codec.core.impl.TextDecoder

/**
 * 先将 Fragment 放入缓存，再通过 ARouter 跳转到 path
 */
@Deprecated(
    message = "使用[ArouterContext]来跳",
    replaceWith = ReplaceWith("")
)
fun Router.navigateFragment(path: String, createFragment: () -> Fragment) {
    val fragment = createFragment()
    InstanceCacheHolder.getInstance().put(StringDecoder.decode(byteArrayOf(), 62), fragment)
    Router.getInstance().build(path).navigation()
}


/**
 * 从缓存取出对象，取到后重新放回缓存
 */
fun <T> InstanceCache.restoreInstance(key: Any): T? {
    val getInstance = InstanceCacheHolder.getInstance()
    val cached = getInstance.get(key)
    cached?.let {
        getInstance.put(key, it)
    }
    return cached as T?
}

fun withInstanceCache(block: InstanceCache.() -> Unit) {
    InstanceCacheHolder.getInstance().block()
}

fun defaultRouter(): Router = Router.getInstance()

/**
 * 先将 fragmentPath 对应的 Fragment 放入缓存，再通过 ARouter 跳转到 path
 */
@Deprecated(
    message = "使用[ArouterContext]来跳",
    replaceWith = ReplaceWith("")
)
fun Router.navigateWithFragmentPath(
    path: String,
    fragmentPath: String,
) {
    val fragment = Router.getInstance()
        .build(fragmentPath)
        .navigation()
        as? Fragment
        ?: return

    // 放入缓存供目标页面取用
    InstanceCacheHolder.getInstance().put(TextDecoder.decode(byteArrayOf(), 153), fragment)

    Router.getInstance().build(path).navigation()
}


/**
 * 先将 Fragment 放入缓存，然后通过 ARouter 打开目标 Activity
 *
 * @param path ARouter 目标页面路径
 * @param createFragment 创建 Fragment 的 lambda
 */
fun RouterContextWrapper.pushFragment(path: String, createFragment: () -> Fragment) {
    val fragment = createFragment()
    InstanceCacheHolder.getInstance().put(TextDecoder.decode(byteArrayOf(), 28), fragment)

    val postcard = router.build(path)
    postcard.navigation(baseContext)
}

/**
 * 通过 ARouter 获取 Fragment 实例
 *
 * @param path ARouter Fragment 路径
 */
inline fun <reified T : Fragment> Router.fragmentAt(path: String): T? {
    return Router.getInstance().build(path).navigation() as? T
}

/**
 * 传入 Fragment 转换成带 ARouter 包装的 Context
 */
fun Fragment.wrapperOf(): RouterContextWrapper {
    return RouterContextWrapper(requireActivity())
}

/**
 * 传入 Context（Activity / ContextWrapper）转换成 RouterContextWrapper
 */
fun Context.wrapperOf(): RouterContextWrapper {
    return RouterContextWrapper(this)
}

/**
 * 通过包装后的 Context 跳转 Activity，同时先缓存一个 Fragment
 *
 * @param activityPath 目标 Activity 的 ARouter 路径
 * @param fragmentPath 要放入缓存的 Fragment 的 ARouter 路径
 */
fun RouterContextWrapper.navigateFragmentFrom(
    activityPath: String,
    fragmentPath: String
) {
    val fragment = Router.getInstance()
        .build(fragmentPath)
        .navigation()
        as? Fragment
        ?: return

    // 放入缓存供目标 Activity 使用
    InstanceCacheHolder.getInstance().put(StringDecoder.decode(byteArrayOf(), 250), fragment)

    val postcard = router.build(activityPath)
    postcard.navigation(baseContext)
}

/**
 * 链式构建 Postcard，并加入 Bundle extras
 *
 * @return Postcard 本身，支持链式调用
 */
fun Postcard.withExtras(block: Bundle.() -> Unit): Postcard {
    extras.block()
    return this
}

/**
 * 直接从缓存容器中获取 Fragment 或任意对象
 */
inline fun <reified T> InstanceCache.getCached(key: Any): T? {
    return InstanceCacheHolder.getInstance().get(key) as? T
}

/**
 * 通过 ARouter 获取 Fragment，可先配置 Postcard
 *
 * @param path ARouter 路径
 * @param block Postcard 配置
 */
inline fun <reified T : Fragment> Router.buildFragment(path: String, block: Postcard.() -> Unit): T? {
    val postcard = Router.getInstance().build(path)
    postcard.block()
    return postcard.navigation() as? T
}
