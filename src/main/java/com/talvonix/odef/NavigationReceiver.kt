package com.talvonix.odef

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Takes a widget's taps: each tap is a broadcast carrying the widget's action, and the receiver opens the
 * app's launcher activity with that action as its extra.
 */
class NavigationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        launch.putExtra(EXTRA_ACTION, intent.action)
        context.startActivity(launch)
    }

    companion object {
        const val EXTRA_ACTION = "widget_action"

        @JvmStatic
        fun dispatchAction(context: Context, action: String): PendingIntent {
            val intent = Intent(context, NavigationReceiver::class.java).setAction(action)
            return PendingIntent.getBroadcast(
                context, action.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }
}
