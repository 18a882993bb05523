/*
 * Turns Article records into NewsItem entries for a titled Section and wires click handling onto
 * each item's views. bindItems copies the fields, stores the new list and the tab on the Section,
 * and gives every item an ItemClickBinder as its callback. When an item's views are bound, the
 * binder attaches one shared listener. That listener starts WebPageActivity with the item's title
 * and URL and then calls LifecycleDispatcher.initModules. The Boolean callback it passes in logs
 * the value and calls dispatchPause, both using the section's label and the same item.
 */
package app.feed.cpu.bridge

import android.content.Context
import android.view.View
import app.common.function.Consumer2
import app.lifecycle.dispatch2.LifecycleDispatcher
import app.image.logging.TaggedLogger
import app.image.widget.lifecycle.NewsItem
import app.image.widget.lifecycle.NewsLabel
import app.image.widget.lifecycle.ViewSetState
import news.feed.store.TokenStore
import app.keyboard.AppContext
import app.util.text.codec.TextDecoder
import com.selnobex.ui.WebPageActivity
import com.chi.lp.StringDecoder

class ItemSection(private val title: String) : Section(title) {
    override val name: String
        get() = title

    /**
     * Some fields land in differently named slots: id goes into author, pic into updateTime and
     * tagList into imgList. desc is always blanked.
     */
    fun bindItems(newsTab: NewsLabel?, citemList: List<Article>) {
        val items = ArrayList<NewsItem>()
        for (citem in citemList) {
            val item = NewsItem()
            item.title = citem.title
            item.desc = ""
            item.author = citem.id
            item.updateTime = citem.pic
            item.imgList = citem.tagList
            item.jumpUrl = citem.url
            item.sdkType = TextDecoder.decode(byteArrayOf(), 242)
            item.callback = ItemClickBinder(item)
            item.newsTab = newsTab
            // 1 when the item carries images, 0 otherwise
            item.type = if ((item.imgList?.size ?: 0) > 0) 1 else 0
            items.add(item)
        }
        // This replaces any earlier list outright rather than appending to it.
        this.items = items
        segment = newsTab
    }

    /**
     * context starts as the application context and is swapped for the bound view's context on
     * every accept, so clicks open the page from the most recently bound view.
     */
    inner class ItemClickBinder(val item: NewsItem) : Consumer2<ViewSetState> {
        private var context: Context = AppContext.context

        override fun accept(p1: ViewSetState) {
            context = p1.view.context
            val views = p1.clickViews
            for (view in views) {
                view.setOnClickListener(clickListener)
            }
        }

        // Opens the item's page and reports the click and the page result
        private val clickListener: View.OnClickListener = object : View.OnClickListener {
            override fun onClick(p1: View?) {
                // A null title or URL is passed as an empty string. initModules runs right after
                // this call returns, and the Boolean callback is handed over here for later use.
                WebPageActivity.startActivity(
                    context,
                    item.title ?: "",
                    item.jumpUrl ?: "",
                    1,
                    object  : Consumer2<Boolean> {
                        override fun accept(p0: Boolean) {
                            TaggedLogger.log(TokenStore, StringDecoder.decode(byteArrayOf(), 54), TextDecoder.decode(byteArrayOf(), 197) + p0);
                            LifecycleDispatcher.dispatchPause(this@ItemSection.label, context, item)
                        }
                    }
                )
                LifecycleDispatcher.initModules(this@ItemSection.label, context, item)
            }
        }
    }
}
