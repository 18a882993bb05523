/*
 * Drives a home-screen widget. Each update builds RemoteViews through a WidgetUpdater in its own
 * coroutine. Enabling the widget enqueues refresh work, and deleting widgets reports an event and
 * clears their views. Disabling only writes a log entry.
 */
package com.zallazo.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.os.Build
import com.chi.lp.StringDecoder
import com.obbetec.analytics.AnalyticsBridge as AdReport
import app.widget.refresh.WidgetUpdater
import app.log.LogFacade
import core.text.codec.cipher.impl.TextDecoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WidgetProvider : AppWidgetProvider() {

    private val loader = WidgetUpdater()

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        LogFacade.warnLegacy(StringDecoder.decode(byteArrayOf(), 190), StringDecoder.decode(byteArrayOf(), 14))
        
        // One GlobalScope coroutine is launched per id, so widgets are built concurrently on the
        // default dispatcher and onUpdate returns before any view is set.
        appWidgetIds.forEach { appWidgetId ->
            GlobalScope.launch {
                val views = loader.buildRemoteViews(context)
                appWidgetManager.updateAppWidget(appWidgetId, views)
            }
        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        // With a null context nothing is enqueued.
        context ?: return
        WidgetUpdater.enqueueRefreshWork(context, 60)
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        LogFacade.warnLegacy(TextDecoder.decode(byteArrayOf(), 16), TextDecoder.decode(byteArrayOf(), 112))
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        AdReport.report(TextDecoder.decode(byteArrayOf(), 194), TextDecoder.decode(byteArrayOf(), 197))
        // getSystemService(Class) exists only from API 23, so older devices skip clearing the
        // deleted widgets' views.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val appWidgetManager = context.getSystemService(AppWidgetManager::class.java)
            appWidgetManager?.updateAppWidget(appWidgetIds, null)
        }
    }

    companion object {
        @JvmField
        val tag: String = StringDecoder.decode(byteArrayOf(), 124)
    }
}
