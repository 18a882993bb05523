@file:JvmName("RouteNavigator")

package app.navigation.launch

import android.content.Context
import app.router.Router
import app.strings.codec.core.impl.TextDecoder
import com.alibaba.android.arouter.facade.Postcard

/**
 * 通用路由跳转，支持携带回调
 *
 * @param context 上下文
 * @param param 路由参数
 * @param callback 路由回调
 */
fun navigateForResult(context: Context, param: String, callback: (Postcard) -> Unit) {
    navigateWithParamAndCallback(context, TextDecoder.decode(byteArrayOf(), 114), param, callback)
}

/**
 * 默认路由跳转
 *
 * @param context 上下文
 * @param param 路由参数
 */
fun navigate(context: Context, param: String) {
    navigateWithParam(context, TextDecoder.decode(byteArrayOf(), 49), param)
}

/**
 * 跳转到默认路由
 *
 * @param context 上下文
 * @param param 路由参数
 */
fun navigateDefault(context: Context, param: String) {
    navigateWithParam(context, TextDecoder.decode(byteArrayOf(), 103), param)
}

/**
 * 跳转到带回调的路由
 *
 * @param context 上下文
 * @param param 路由参数
 * @param callback 路由回调
 */
fun navigateWithCallback(context: Context, param: String, callback: (Postcard) -> Unit) {
    navigateWithParamAndCallback(context, com.chi.lp.StringDecoder.decode(byteArrayOf(), 255), param, callback)
}

/**
 * 跳转到带参数和回调的路由，回调在跳转前执行，可用于补充 Postcard
 *
 * @param context 上下文
 * @param router 路由地址
 * @param param 路由参数
 * @param callback 路由回调
 */
fun navigateWithParamAndCallback(context: Context, router: String, param: String, callback: (Postcard) -> Unit) {
    val postcard = Router.getInstance().build(router)
            .withString(com.chi.lp.StringDecoder.decode(byteArrayOf(), 55), param)

    callback(postcard)

    postcard.navigation(context)
}

/**
 * 跳转到带参数的路由
 *
 * @param context 上下文
 * @param router 路由地址
 * @param param 路由参数
 */
fun navigateWithParam(context: Context, router: String, param: String) {
    Router.getInstance().build(router)
            .withString(com.chi.lp.StringDecoder.decode(byteArrayOf(), 80), param)
            .navigation(context)
}

/**
 * 跳转到结果路由
 *
 * @param context 上下文
 * @param param 路由参数
 * @param callback 路由回调
 */
fun navigateOnResult(context: Context, param: String, callback: (Postcard) -> Unit) {
    navigateWithParamAndCallback(context, com.chi.lp.StringDecoder.decode(byteArrayOf(), 223), param, callback)
}

/**
 * 回退导航方法
 *
 * @param context 上下文
 * @param param 路由参数
 */
fun navigateFallback(context: Context, param: String) {
    navigateWithParam(context, TextDecoder.decode(byteArrayOf(), 37), param)
}
