package app.lifecycle.dispatch2

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.refresh.recycler.XMultiTypeAdapter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import ads.nativead.template.NativeAdTemplateHolderC
import app.ads.core.types.TaggedValue
import app.ads.core.view.AdViewBase
import app.cache.session.lifecycle.SessionRequest
import app.common.function.Consumer2
import app.feed.cpu.bridge.Span
import app.image.widget.lifecycle.NewsItem
import app.image.widget.lifecycle.NewsLabel
import app.ui.feed.holder.CardAdapter
import app.ui.feed.holder.CardItemDelegate
import app.ui.feed.holder.CompactFeedItemFactory
import app.ui.feed.holder.FeedItemFactory
import app.ui.feed.holder.TextItemAdapter

/**
 * Joins a feed list's adapter to its item types: news items by their type (text, one image, a small image,
 * three images), and the ad spans between them, whose ads are requested in the list's lifecycle.
 */
object AdapterBinder {

    fun bind(activity: FragmentActivity, adapter: XMultiTypeAdapter) {
        adapter.register(NewsItem::class.java, { item: NewsItem ->
            when (item.type) {
                NewsItem.TYPE_IMAGE -> 1
                NewsItem.TYPE_VIDEO -> 2
                NewsItem.TYPE_AD -> 3
                else -> 0
            }
        }, TextItemAdapter(), FeedItemFactory(), CompactFeedItemFactory(), CardItemDelegate())
    }

    fun bindLifecycle(activity: FragmentActivity, owner: LifecycleOwner, adapter: XMultiTypeAdapter, key: String) {
        adapter.register(Span::class.java, { 0 }, CardAdapter(owner, Consumer2<TaggedValue<SessionRequest>> {}))
    }

    /** The items as the adapter's list. */
    fun convert(items: List<NewsItem>): List<Any> = ArrayList<Any>(items)

    /** The template the ad at a list position is drawn with. */
    fun spanStart(position: Int): AdViewBase = NativeAdTemplateHolderC()

    /** The config cached for the ad at a list position: none before its first load. */
    fun spanEnd(position: Int): AdViewBase? = null

    /** The tab view of a channel: its name. */
    fun createView(context: Context, label: NewsLabel): View = TextView(context).apply { text = label.text }
}
