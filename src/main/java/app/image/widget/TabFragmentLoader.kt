/*
 * Implements WidgetManager so that every query reports no support: boolean checks return false,
 * fragment factories return null, and each loader hands its callback a Resource.error. Each method
 * first passes two decoded strings to TokenStore.log and then answers. The class holds no state of
 * its own, so the methods can be called in any order, and repeatedly, with the same outcome.
 * Callbacks are invoked synchronously, before the method returns, so callers get an immediate
 * result.
 */
package app.image.widget

import androidx.fragment.app.Fragment
import app.common.function.Consumer2
import app.common.function.Resource
import app.image.widget.lifecycle.NewsItem
import app.image.widget.lifecycle.NewsLabel
import news.feed.store.TokenStore
import app.util.text.codec.impl.ByteStringDecoder
import com.chi.lp.StringDecoder

/**
 * Widget manager without widget support: every check answers false,
 * no fragments are created and every request reports an error.
 */
class TabFragmentLoader : WidgetManager {

    override fun hasLegacyWidget(): Boolean {
        TokenStore.log(ByteStringDecoder.decode(byteArrayOf(), 181), ByteStringDecoder.decode(byteArrayOf(), 158))
        return false
    }

    override fun hasLegacyWidgetSupport(): Boolean {
        TokenStore.log(StringDecoder.decode(byteArrayOf(), 130), ByteStringDecoder.decode(byteArrayOf(), 27))
        return false
    }

    override fun createSettingsFragment(widgetStyleType: Int, widgetName: String): Fragment? {
        TokenStore.log(ByteStringDecoder.decode(byteArrayOf(), 97), ByteStringDecoder.decode(byteArrayOf(), 163))
        return null
    }

    /**
     * The callback receives false inside this call, so code waiting for an asynchronous permission
     * answer gets it before checkWidgetPermission returns.
     */
    override fun checkWidgetPermission(callback: Consumer2<Boolean>) {
        TokenStore.log(ByteStringDecoder.decode(byteArrayOf(), 234), ByteStringDecoder.decode(byteArrayOf(), 44))
        callback.accept(false)
    }

    /**
     * The offset is not read, so every page request, including offset zero, yields the same error
     * and a paging caller never receives data to advance past.
     */
    override fun loadRecentWidgets(offset: Int, callback: Consumer2<Resource<List<NewsLabel>>>) {
        TokenStore.log(ByteStringDecoder.decode(byteArrayOf(), 126), ByteStringDecoder.decode(byteArrayOf(), 96))
        callback.accept(Resource.error(message = ByteStringDecoder.decode(byteArrayOf(), 138)))
    }

    override fun loadWidgetList(offset: Int, callback: Consumer2<Resource<List<NewsItem>>>) {
        TokenStore.log(StringDecoder.decode(byteArrayOf(), 163), ByteStringDecoder.decode(byteArrayOf(), 76))
        callback.accept(Resource.error(message = ByteStringDecoder.decode(byteArrayOf(), 189)))
    }

    override fun isWidgetSupported(): Boolean {
        TokenStore.log(ByteStringDecoder.decode(byteArrayOf(), 85), StringDecoder.decode(byteArrayOf(), 43))
        return false
    }

    /**
     * Both arguments are ignored and null comes back, so callers have to handle a missing fragment
     * before adding it to a transaction.
     */
    override fun createWidgetFragment(widgetInfo: String, widgetKey: String): Fragment? {
        TokenStore.log(StringDecoder.decode(byteArrayOf(), 165), StringDecoder.decode(byteArrayOf(), 99))
        return null
    }

    override fun loadAllWidgets(callback: Consumer2<Resource<List<NewsItem>>>) {
        TokenStore.log(ByteStringDecoder.decode(byteArrayOf(), 34), ByteStringDecoder.decode(byteArrayOf(), 56))
        callback.accept(Resource.error(message = StringDecoder.decode(byteArrayOf(), 143)))
    }

    /**
     * Neither newsLabel nor id is read, and the callback always receives an error Resource.
     */
    override fun bindWidgetAction(newsLabel: NewsLabel, id: Int, callback: Consumer2<Resource<List<NewsItem>>>) {
        TokenStore.log(ByteStringDecoder.decode(byteArrayOf(), 195), ByteStringDecoder.decode(byteArrayOf(), 222))
        callback.accept(Resource.error(message = StringDecoder.decode(byteArrayOf(), 63)))
    }

    companion object {
        @JvmField
        val TAG = ByteStringDecoder.decode(byteArrayOf(), 71)
    }
}
