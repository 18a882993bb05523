package com.cachewidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import app.feed.cpu.bridge.ItemListHolder
import app.image.widget.lifecycle.NewsItem
import app.widget.WidgetUpdater
import com.chi.lp.StringDecoder

/** The list widget's provider: it keeps the items its list rows ([com.obnelia.common.ItemListService]) show. */
class WidgetProvider : AppWidgetProvider() {

    /** A placed clock widget is drawn by the clock widget's updater (app.widget.WidgetUpdater). */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        WidgetUpdater.update()
    }

    /** The widget's refresh button (its action as ClockRemoteViews sends it) draws it again. */
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == StringDecoder.decode(byteArrayOf(), 128)) WidgetUpdater.update() else super.onReceive(context, intent)
    }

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
