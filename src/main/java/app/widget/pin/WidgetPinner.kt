/*
 * Helps get the app's home-screen widget placed and refreshed. requestPinWidget returns true at
 * once when a WidgetProvider widget already exists, and otherwise asks the launcher to pin one.
 * enableReceiver logs and then registers a private receiver in the given context. When a broadcast
 * with the matching action arrives, the receiver calls WidgetUpdater.enqueueRefreshWork with 0.
 */
package app.widget.pin

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import app.log.LogFacade
import app.util.TextDecoder
import app.widget.refresh.WidgetUpdater
import com.chi.lp.StringDecoder
import com.zallazo.widget.WidgetProvider

object WidgetPinner {
    @JvmField
    val tag = StringDecoder.decode(byteArrayOf(), 233)

    /**
     * Returns true when at least one WidgetProvider instance is placed, and requestPinWidget uses
     * it as its early exit.
     */
    fun hasWidgets(context: Context): Boolean {
        val manager = AppWidgetManager.getInstance(context)
        val provider = ComponentName(context, WidgetProvider::class.java)
        return manager.getAppWidgetIds(provider).isNotEmpty()
    }

    fun enableReceiver(context: Context) {
        LogFacade.warnLegacy(StringDecoder.decode(byteArrayOf(), 156), TextDecoder.decode(byteArrayOf(), 198))

        registerReceiver(context)
    }

    /**
     * Returns false below API 26 or without launcher pin support. Otherwise it passes back
     * requestPinAppWidget's result, which reports that the request was sent, not that the user
     * accepted.
     */
    fun requestPinWidget(context: Context): Boolean {
        if (hasWidgets(context)) {
            return true
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false
        }

        val manager = context.getSystemService(AppWidgetManager::class.java)!!
        val provider = ComponentName(context, WidgetProvider::class.java)
        // The launcher fires this PendingIntent after pinning. FLAG_IMMUTABLE satisfies API 31+,
        // and FLAG_CANCEL_CURRENT replaces any earlier intent with request code 0.
        val pendingIntent = if (manager.isRequestPinAppWidgetSupported) {
            PendingIntent.getBroadcast(
                context,
                0,
                Intent(),
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            null
        }

        return if (pendingIntent != null) {
            manager.requestPinAppWidget(provider, null, pendingIntent)
        } else {
            false
        }
    }

    // Triggers an immediate widget update when the matching action arrives
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            LogFacade.warnLegacy(StringDecoder.decode(byteArrayOf(), 241), TextDecoder.decode(byteArrayOf(), 132) + intent.action)

            when (intent.action) {
                TextDecoder.decode(byteArrayOf(), 135) -> {
                    WidgetUpdater.enqueueRefreshWork(context, 0)
                }
            }
        }
    }

    /**
     * The filter holds only the action that onReceive compares against, so every delivered
     * broadcast takes the refresh branch.
     */
    private fun registerReceiver(context: Context) {
        val filter = IntentFilter().apply {
            addAction(TextDecoder.decode(byteArrayOf(), 135))
        }
        // Apps that target Android 14 must say whether other apps may send to a receiver they register
        if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        else context.registerReceiver(receiver, filter)
    }
}
