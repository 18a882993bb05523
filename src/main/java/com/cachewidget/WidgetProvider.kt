package com.cachewidget

import android.appwidget.AppWidgetProvider
import app.feed.cpu.bridge.ItemListHolder
import app.image.widget.lifecycle.NewsItem

/** The list widget's provider: it keeps the items its list rows ([com.obnelia.common.ItemListService]) show. */
class WidgetProvider : AppWidgetProvider() {
    companion object {
        @JvmStatic
        val cacheRef: ItemListHolder = ItemListHolder()

        @JvmStatic
        fun updateItems(items: List<NewsItem>?) = cacheRef.setItemsCapped(items)

        /** Clears the label when it is [tag], or whatever it is when [tag] is empty. */
        @JvmStatic
        fun deleteTag(tag: String) {
            if (tag.isEmpty() || cacheRef.label == tag) cacheRef.label = ""
        }
    }
}
