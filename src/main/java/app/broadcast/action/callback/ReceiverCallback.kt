package app.broadcast.action.callback

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.binding.core.TimedKey

/** One broadcast handler of a ReceiverRegistry: the actions it adds to the filter and what it reads from a matching intent. */
interface ReceiverCallback {
    fun register(context: Context) {}

    fun configureFilter(filter: IntentFilter)

    fun matchesAction(action: String): Boolean

    fun handleIntent(intent: Intent): TimedKey?

    fun bindReceiver(context: Context, receiver: BroadcastReceiver) {}
}
