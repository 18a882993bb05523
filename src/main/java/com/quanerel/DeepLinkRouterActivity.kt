/*
 * Routes an incoming deep link by its URI path and query, logging and reporting each attempt
 * before the activity closes itself. Paths that split into fewer than three segments go to the
 * page cache, which resolves a route through a callback and navigates through a context wrapper.
 * Longer paths are matched by their second segment against the page type routes and sent to one
 * fixed router destination, together with the third segment and the query.
 */
package com.quanerel

import android.net.Uri
import app.log.LogFacade
import app.framework.android.core.base.ui.BaseCompatActivity
import app.nav.fragment.RouterContextWrapper
import app.cache.pages.PageCache
import app.base.core.ui.activity.flow.KeyValueStore
import app.module.page.route.cache.PageType
import ads.sdk.core.EventReporter
import app.router.Router
import app.security.strings.codec.impl.StringCipher
import com.chi.lp.StringDecoder

class DeepLinkRouterActivity : BaseCompatActivity() {

    companion object {
        private val router
            get() = LogFacade.getLogger(StringDecoder.decode(byteArrayOf(), 243))
    }

    override fun handleDeepLink() {
        val uri: Uri? = intent.data
        var path = uri?.getPath()
        var params: String? = uri?.getQuery();
        // A missing URI or an empty path ends the activity at once, with only a trace log.
        if (path.isNullOrEmpty()) {
            router.traceRaw(StringDecoder.decode(byteArrayOf(), 191))
            this.finish()
            return
        }
        EventReporter.report(StringCipher.decode(byteArrayOf(), 43), mapOf(StringDecoder.decode(byteArrayOf(), 158) to StringDecoder.decode(byteArrayOf(), 71)))
        router.warnRaw(StringCipher.decode(byteArrayOf(), 127) + path)
        var segments: List<String> =
            path.split(*arrayOf<String>())
        // Indexes 1 and 2 are read only in the else branch, where the list holds at least three
        // segments.
        if (segments.size < 3) {
            // Let the page cache resolve the route for shorter paths
            PageCache.holder.findPage(path, params, onFind = { pageRoute ->
                if (pageRoute.isNotEmpty()) {
                    // The flag is stored and navigation happens only when the cache returns a
                    // non-empty route; an empty result leaves the activity open.
                    KeyValueStore.getInstance().put(StringCipher.decode(byteArrayOf(), 232), true)
                    val wrapper = RouterContextWrapper(this@DeepLinkRouterActivity)
                    wrapper.router.build(pageRoute).also {
                        postcard ->
                        finish()
                        postcard.navigation(wrapper.baseContext)
                    }
                }
            });
        } else {
            router.warnRaw(StringDecoder.decode(byteArrayOf(), 65) + segments[1] + StringCipher.decode(byteArrayOf(), 120) + segments[2])
            // An unmatched second segment is logged with the full path, and the activity finishes
            // without navigating.
            val pageType = PageType.values().find { it.route == segments[1] }
            if (pageType != null) {
                Router.getInstance().build(StringDecoder.decode(byteArrayOf(), 246))
                    .withString(StringDecoder.decode(byteArrayOf(), 182), pageType.route)
                    .withString(StringCipher.decode(byteArrayOf(), 75), segments[2])
                    .withString(StringCipher.decode(byteArrayOf(), 129), params)
                    .navigation()
                finish()
            } else {
                router.warnRaw(StringCipher.decode(byteArrayOf(), 130) + path)
                finish()
            }
        }
    }

}
