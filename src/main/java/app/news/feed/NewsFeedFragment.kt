/*
 * Builds news-feed fragments from the DPSdk widget factory and prepares the SDK's initialization
 * with a category. Every widget is built with the same listener, which logs detail enter and exit,
 * item clicks, refresh completion and video play through TaggedLogger. loadChannelOnce reads the
 * current reader result, turns its subtitle into a category through AdHelper, stores it for
 * currentCategory and passes it to DpSdkManager.initialize.
 */
package app.news.feed

import androidx.fragment.app.Fragment
import app.common.text.TextCipher
import app.image.logging.TaggedLogger
import app.image.widget.ReaderConfig
import app.viewmodel.BaseViewModel
import app.keyboard.AppContext
import app.lifecycle.dispatch2.DpSdkManager
import app.news.ads.AdHelper
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPNewsListener
import com.chi.lp.StringDecoder
import news.feed.store.TokenStore

class NewsFeedFragment : BaseViewModel() {

    companion object {
        @JvmField
        val LOG_TAG = StringDecoder.decode(byteArrayOf(), 89)
    }

    /**
     * Stays null until loadChannelOnce resolves a non-empty subtitle, and currentCategory returns
     * it unchanged.
     */
    private var category: String? = null
    /**
     * Lazy, so AdHelper is only constructed on the first obtainRepository call inside the launched
     * block.
     */
    private val repository by lazy { AdHelper() }

    // Logs every news feed event reported by the SDK widget
    private val listener = object : IDPNewsListener() {
        override fun onDPNewsDetailEnter(p0: MutableMap<String, Any>?) {
            super.onDPNewsDetailEnter(p0)
            TaggedLogger.logEvent(
                TokenStore,
                StringDecoder.decode(byteArrayOf(), 1),
                TextCipher.decode(byteArrayOf(), 85)
            )
        }

        override fun onDPRefreshFinish() {
            super.onDPRefreshFinish()
            TaggedLogger.logEvent(
                TokenStore,
                TextCipher.decode(byteArrayOf(), 112),
                StringDecoder.decode(byteArrayOf(), 95)
            )
        }

        override fun onDPNewsItemClick(p0: MutableMap<String, Any>?) {
            super.onDPNewsItemClick(p0)
            TaggedLogger.logEvent(
                TokenStore,
                StringDecoder.decode(byteArrayOf(), 39),
                TextCipher.decode(byteArrayOf(), 65)
            )
        }

        override fun onDPNewsDetailExit(p0: MutableMap<String, Any>?) {
            super.onDPNewsDetailExit(p0)
            TaggedLogger.logEvent(
                TokenStore,
                TextCipher.decode(byteArrayOf(), 248),
                TextCipher.decode(byteArrayOf(), 170)
            )
        }

        override fun onDPVideoPlay(p0: MutableMap<String, Any>?) {
            super.onDPVideoPlay(p0)
            TaggedLogger.logEvent(
                TokenStore,
                TextCipher.decode(byteArrayOf(), 244),
                TextCipher.decode(byteArrayOf(), 114)
            )
        }
    }

    /**
     * Each call obtains fresh params, but all of them carry the same listener, so events from
     * every created widget go to the same logging.
     */
    private fun createNewsParams(): DPWidgetNewsParams {
        val params = DPWidgetNewsParams.obtain()
        params.allowDetailShowLock(true)
        params.listener(listener)
        return params
    }

    fun createFragment(style: Int): Fragment {
        // A style of 1 gives the single-tab widget, and any other value, such as 0 or 2, gives the
        // tabbed one.
        val adapter = when (style) {
            1 -> DPSdk.factory().createNewsOneTab(createNewsParams())
            else -> DPSdk.factory().createNewsTabs(createNewsParams())
        }
        return adapter.fragment
    }

    fun currentCategory(): String? {
        return category
    }

    private fun obtainRepository(): AdHelper {
        return repository
    }

    fun loadChannelOnce() {
        // A null status counts as false, so initialization goes ahead; only a true status returns
        // early.
        val initialized = DpSdkManager.getInitStatus().value ?: false
        if (initialized) return

        launch {
            // Stays null when the subtitle is null or empty. Initialize then receives null, and
            // the category field keeps its earlier value.
            var resolved: String? = null
            val channel = ReaderConfig.get().getCurrentResult()
            val subtitle = channel?.subtitle

            if (subtitle.isNullOrEmpty()) {
                TaggedLogger.logEvent(
                    TokenStore,
                    TextCipher.decode(byteArrayOf(), 29),
                    TextCipher.decode(byteArrayOf(), 22)
                )
            } else {
                resolved = obtainRepository().resolveCategory(subtitle)
                category = resolved
            }

            // Runs on both branches after category is set, so the SDK is initialized even when no
            // category was resolved.
            DpSdkManager.initialize(AppContext.context, resolved)
        }
    }
}
