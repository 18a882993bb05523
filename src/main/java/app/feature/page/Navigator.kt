package app.feature.page

import android.content.Context
import app.base.BaseViewFragment
import app.storage.cache.MemoryCache as InstanceCacheHolder
import app.log.LogFacade
import app.nav.fragment.RouterContextWrapper
import app.router.Router
import app.text.TextDecoder
import app.ui.dialog.ViewCacheFragment
import com.chi.lp.StringDecoder
import com.mirolia.home.RouteInfo

/**
 * 路由跳转帮助类。
 */
object Navigator {

    @JvmField
    val tag1 = TextDecoder.decode(
        byteArrayOf(),
        59
    )

    @JvmField
    val tag2 = TextDecoder.decode(
        byteArrayOf(),
        69
    )

    /**
     * 主动跳转到页面。
     */
    @JvmStatic
    fun navigateToPage(context: Context?, request: RouteRequest): ViewCacheFragment? {
        val postcard = Router.getInstance().build(StringDecoder.decode(
            byteArrayOf(),
            214
        ))
            .withString(TextDecoder.decode(
                byteArrayOf(),
                218
            ), request.path)
            .withString(StringDecoder.decode(
                byteArrayOf(),
                78
            ), request.title)
        if (request.extra.isNotEmpty()) {
            postcard.withString(TextDecoder.decode(
                byteArrayOf(),
                155
            ), request.extra)
        }
        val targetFragment = postcard.navigation()
        return if (targetFragment is ViewCacheFragment) targetFragment else null
    }

    /**
     * 主动进行路由跳转。
     */
    @JvmStatic
    fun navigate(context: Context?, request: RouteRequest) {
        InstanceCacheHolder.getInstance().put(TextDecoder.decode(byteArrayOf(), 166), request)

        LogFacade.debugLegacy(TextDecoder.decode(
            byteArrayOf(),
            229
        ), StringDecoder.decode(byteArrayOf(), 130) + request.path)

        if (context != null) {
            val wrapper = RouterContextWrapper(context)
            wrapper.router
                .build(TextDecoder.decode(byteArrayOf(), 23))
                .navigation(wrapper.baseContext)
        } else {
            Router.getInstance().build(StringDecoder.decode(byteArrayOf(), 28))
                .navigation()
        }
    }

    /**
     * 获取一个页面 Fragment。
     */
    @JvmStatic
    fun getService(context: Context?, request: RouteRequest): BaseViewFragment {
        InstanceCacheHolder.getInstance().put(StringDecoder.decode(byteArrayOf(), 12), request)
        val postcard = Router.getInstance().build(StringDecoder.decode(
            byteArrayOf(),
            100
        ))
        val fragment = postcard.navigation()
        return fragment as BaseViewFragment
    }

    /**
     * 路由请求。
     */
    data class RouteRequest(
        var path: String,
        var title: String = "",
        var token: String = "",
        var extra: String = "",
        var enabled: Boolean = false
    ) {
        fun fillPageParams(params: AdBase) {
            params.url = path
            params.pageTag = extra
            params.handlerKey = token
            params.state = enabled
        }

        fun fillRouteInfo(info: RouteInfo) {
            info.path = path
            info.title = title
            info.extra = extra
            info.token = token
            info.enabled = enabled
        }

        fun copyToRequest(page: com.mirolia.home.MainActivity) {
            page.keyName = path
            page.firstTag = title
            page.secondTag = extra
            page.thirdTag = token
            page.ready = enabled
        }

        fun fillTitleHolder(holder: ToolbarFragment) {
            holder.title = title
        }
    }
}
