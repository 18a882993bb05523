package app.image.widget

import androidx.fragment.app.Fragment
import news.feed.store.TokenStore
import app.image.widget.lifecycle.NewsItem
import app.image.widget.lifecycle.NewsLabel
import app.common.function.Consumer2
import app.common.function.Resource
import app.core.info.LazyHolder
import app.util.text.codec.strings.StringCipher
import com.chi.lp.StringDecoder

class PageListPresenter private constructor() : LazyHolder<WidgetManager>(), WidgetManager {

    override fun create(): WidgetManager = TabFragmentLoader()

    override fun checkWidgetPermission(callback: Consumer2<Boolean>) =
        getOrCreate().checkWidgetPermission(callback)

    override fun isWidgetSupported(): Boolean = getOrCreate().isWidgetSupported()

    override fun hasLegacyWidget(): Boolean = getOrCreate().hasLegacyWidget()

    override fun hasLegacyWidgetSupport(): Boolean = getOrCreate().hasLegacyWidgetSupport()

    override fun loadAllWidgets(callback: Consumer2<Resource<List<NewsItem>>>) {
        TokenStore.log(StringDecoder.decode(byteArrayOf(), 0x5B), StringDecoder.decode(byteArrayOf(), 0x74))
        getOrCreate().loadAllWidgets(callback)
    }

    override fun loadWidgetList(index: Int, callback: Consumer2<Resource<List<NewsItem>>>) =
        getOrCreate().loadWidgetList(index, callback)

    override fun loadRecentWidgets(typeKey: Int, callback: Consumer2<Resource<List<NewsLabel>>>) =
        getOrCreate().loadRecentWidgets(typeKey, callback)

    override fun createWidgetFragment(type: String, pageKey: String): Fragment? {
        TokenStore.log(StringCipher.decode(byteArrayOf(), 0x9A), StringDecoder.decode(byteArrayOf(), 0x7B))
        return getOrCreate().createWidgetFragment(type, pageKey)
    }

    override fun createSettingsFragment(index: Int, typeKey: String): Fragment? =
        getOrCreate().createSettingsFragment(index, typeKey)

    override fun bindWidgetAction(
        item: NewsLabel,
        leadingInset: Int,
        callback: Consumer2<Resource<List<NewsItem>>>,
    ) {
        getOrCreate().bindWidgetAction(item, leadingInset, callback)
    }

    companion object PageListPresenterCompanion {
        private val instanceLazy: Lazy<PageListPresenter> = lazy { PageListPresenter() }

        @JvmField
        val hostKey: String = StringDecoder.decode(byteArrayOf(), 180)

        @JvmStatic
        fun get(): PageListPresenter = instanceLazy.value
    }
}
