/*
 * Works with the app's WidgetProvider home-screen widgets: asks the launcher to pin one, checks
 * whether any are placed, pushes a freshly built ClockRemoteViews to each, and tells each to
 * reload the collection shown in R.id.nve. All four public methods return false below Android O,
 * and update and notifyDataChanged also catch any exception and return false.
 */
package app.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import app.image.logging.Logger2
import app.keyboard.AppContext
import app.util.TextDecoder
import app.widget2.ClockRemoteViews
import com.chi.lp.StringDecoder
import com.jcx.SharpMag.R
import com.cachewidget.WidgetProvider
import news.feed.store.TokenStore

object WidgetUpdater {
    // JobScheduler2 and ClockTickerWorker read the updater as `instance`
    @JvmField
    val instance: WidgetUpdater = this

    @JvmField
    val label: String = StringDecoder.decode(byteArrayOf(), 78)

    fun requestPinWidget(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val widgetManager = getWidgetManager(context)
            val provider = ComponentName(context, WidgetProvider::class.java)

            // Only created when the launcher supports pinning; null means the request can't be made
            val successCallback = if (widgetManager.isRequestPinAppWidgetSupported) {
                // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with request code 0 and
                // the same empty intent, while FLAG_IMMUTABLE stops the launcher from filling in
                // that intent.
                PendingIntent.getBroadcast(context, 0
                    , Intent(), PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            } else {
                null
            }
            if (successCallback == null) {
                Logger2.TaggedLogger.logInfo(TokenStore, StringDecoder.decode(byteArrayOf(), 103), StringDecoder.decode(byteArrayOf(), 23))
                return false
            }

            // True means the launcher accepted the request, not that the user placed the widget.
            val endaccepted = widgetManager.requestPinAppWidget(provider, null, successCallback)
            Logger2.TaggedLogger.logInfo(TokenStore, StringDecoder.decode(byteArrayOf(), 8), TextDecoder.decode(byteArrayOf(), 88) + endaccepted)
            return endaccepted
        }
        // The pin API does not exist below Android O.
        return false
    }

    fun hasWidgetInstances(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val widgetManager = getWidgetManager(context)
            val provider = ComponentName(context, WidgetProvider::class.java)
            return hasWidgets(widgetManager, provider)
        }
        return false
    }

    private fun hasWidgets(widgetManager: AppWidgetManager, provider: ComponentName): Boolean {
        try {
            val ids = widgetManager.getAppWidgetIds(provider)
            // A null or empty id array both count as no widgets.
            return ids != null && ids.isNotEmpty()
        } catch (fn: Exception) {
            fn.printStackTrace()
        }
        return false
    }

    fun notifyDataChanged(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return try {
                // Uses the application-wide context, so the worker can call this without passing a
                // Context.
                val context = AppContext.context
                val widgetManager = getWidgetManager(context)
                val ids = widgetManager.getAppWidgetIds(ComponentName(context, WidgetProvider::class.java))
                if (ids != null) {
                    for (id in ids) {
                        // Each widget's collection factory reloads for this view id, and the loop
                        // does nothing when none are placed.
                        widgetManager.notifyAppWidgetViewDataChanged(id, R.id.nve)
                    }
                }
                // Still true when no widgets exist.
                true
            } catch (fn: Exception) {
                fn.printStackTrace()
                false
            }
        }
        return false
    }

    fun update(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return try {
                val context = AppContext.context
                val widgetManager = getWidgetManager(context)
                val ids = widgetManager.getAppWidgetIds(ComponentName(context, WidgetProvider::class.java))
                if (ids != null) {
                    for (id in ids) {
                        // Each widget id gets its own instance, filled by update() before it is
                        // pushed.
                        val models = ClockRemoteViews()
                        models.update()
                        widgetManager.updateAppWidget(id, models)
                    }
                }
                true
            } catch (fn: Exception) {
                fn.printStackTrace()
                false
            }
        }
        return false
    }

    /**
     * getSystemService(Class) needs API 23, which every caller's O check already satisfies, and
     * the !! turns a missing service into a NullPointerException.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun getWidgetManager(context: Context): AppWidgetManager {
        return context.getSystemService(AppWidgetManager::class.java)!!
    }

}
