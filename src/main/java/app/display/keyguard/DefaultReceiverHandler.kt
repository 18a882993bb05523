/*
 * DefaultReceiverHandler is an open ReceiverCallback that adds two actions to the shared filter
 * and accepts one action in matchesAction. For that action it returns a connected TimedKey stamped
 * with the current time. register and bindReceiver only call the interface defaults, so subclasses
 * can override them.
 */
package app.display.keyguard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.binding.core.TimedKey
import app.broadcast.action.callback.ReceiverCallback
import app.common.text.codec.internal.StringDecoder
import app.log.LogFacade
import com.chi.lp.ByteStrings

open class DefaultReceiverHandler : ReceiverCallback {
    override fun register(context: Context) {
        super.register(context)
    }

    override fun configureFilter(filter: IntentFilter) {
        filter.addAction(ByteStrings.decode(byteArrayOf(), 114))
        filter.addAction(StringDecoder.decode(byteArrayOf(), 60))
    }

    override fun matchesAction(action: String): Boolean {
        return ByteStrings.decode(byteArrayOf(), 151) == action
    }

    override fun handleIntent(intent: Intent): TimedKey {
        LogFacade.warnLegacy(StringDecoder.decode(byteArrayOf(), 177), ByteStrings.decode(byteArrayOf(), 66))
        // Each call builds a new TimedKey with isConnected set to true and the handling time in
        // milliseconds, whatever extras the intent carries.
        return TimedKey(
            isConnected = true,
            levelName = StringDecoder.decode(byteArrayOf(), 164),
            timestamp = System.currentTimeMillis()
        )
    }

    override fun bindReceiver(context: Context, receiver: BroadcastReceiver) {
        super.bindReceiver(context, receiver)
    }

    companion object {
        private val tag = ByteStrings.decode(byteArrayOf(), 135)
    }
}
