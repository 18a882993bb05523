/*
 * Supplies the rows of a collection-based home-screen widget. The service hands the host a
 * factory, and the factory copies an item list and a count from WidgetProvider.cacheRef when it is
 * created and again each time the host reports a data change. Each row is a WidgetRemoteViews
 * filled with the row index, the item at that index (or null) and the copied count. Lifecycle
 * callbacks and row building also write log entries through TokenStore.
 */
package com.obnelia.common

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.image.widget.lifecycle.NewsItem
import news.feed.store.TokenStore
import app.widget2.WidgetRemoteViews
import app.util.text.codec.TextDecoder
import com.chi.lp.StringDecoder
import com.cachewidget.WidgetProvider

class ItemListService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return ItemsFactory(this)
    }

    class ItemsFactory(private val context: Context) : RemoteViewsFactory {
        /**
         * Holds store.state as read at the last refresh and is passed unchanged to every row.
         */
        private var sourceCount = 0
        private var items: List<NewsItem>? = null

        override fun onCreate() {
            TokenStore.log(TextDecoder.decode(byteArrayOf(), 112), StringDecoder.decode(byteArrayOf(), 40))
            val store = WidgetProvider.cacheRef
            sourceCount = store.state
            items = store.items
        }

        override fun onDataSetChanged() {
            TokenStore.log(TextDecoder.decode(byteArrayOf(), 232), TextDecoder.decode(byteArrayOf(), 38))
            val store = WidgetProvider.cacheRef
            sourceCount = store.state
            items = store.items
        }

        override fun onDestroy() = TokenStore.log(StringDecoder.decode(byteArrayOf(), 120), TextDecoder.decode(byteArrayOf(), 83))

        /**
         * The count is fixed at 8 whatever the list size, so indices past the end of items reach
         * getViewAt and get a null item through getOrNull.
         */
        override fun getCount(): Int = 8

        override fun getViewAt(index: Int): RemoteViews {
            val item = items?.getOrNull(index)
            TokenStore.log(TextDecoder.decode(byteArrayOf(), 2), TextDecoder.decode(byteArrayOf(), 117) + item)

            return WidgetRemoteViews().also {
                it.updateItem(index, item, sourceCount)
            }
        }

        /**
         * Returning null lets the host use its default loading view.
         */
        override fun getLoadingView(): RemoteViews? = null

        override fun getViewTypeCount(): Int = 1

        /**
         * Ids are plain positions, and with hasStableIds false the host cannot match an id to the
         * same item across refreshes.
         */
        override fun getItemId(position: Int) = position.toLong()

        override fun hasStableIds(): Boolean = false

        companion object {
            @JvmField
            val TAG: String = TextDecoder.decode(byteArrayOf(), 126)
        }
    }
}
