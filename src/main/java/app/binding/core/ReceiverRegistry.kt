/*
 * ReceiverRegistry gathers ReceiverCallback handlers through its Builder, then registers one
 * BroadcastReceiver on the application context with an IntentFilter that every handler adds
 * actions to. An incoming intent goes to the first handler whose matchesAction accepts its action,
 * and that handler's TimedKey is returned. Build the registry, call registerReceiver before
 * intents arrive, and call unregisterReceiver when done.
 */
package app.binding.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.broadcast.action.callback.ReceiverCallback
import app.common.text.codec.internal.StringDecoder
import app.log.LogFacade
import com.chi.lp.ByteStrings

class ReceiverRegistry private constructor() {
    private val handlers = mutableListOf<ReceiverCallback>()

    // Delegates to the first handler whose action matches the intent's action.
    fun handleIntent(intent: Intent): TimedKey? {
        // An intent without an action yields null and no handler is consulted.
        val action = intent.action ?: return null
        // Handlers are checked in insertion order, so when two handlers match the same action the
        // earlier one wins.
        val handler = handlers.firstOrNull { it.matchesAction(action) }
        return handler?.handleIntent(intent)
    }

    class Builder {
        /**
         * The builder holds one registry, and build returns that same instance every time, so
         * handlers added after build still reach it.
         */
        private val manager = ReceiverRegistry()

        fun build(): ReceiverRegistry {
            return manager
        }

        fun addHandler(handler: ReceiverCallback): Builder {
            // A handler already in the list is skipped, so it configures the filter only once.
            if (!manager.handlers.contains(handler)) {
                manager.handlers.add(handler)
            }
            return this
        }
    }

    fun registerReceiver(context: Context, receiver: BroadcastReceiver) {
        val filter = IntentFilter()
        handlers.forEach { handler ->
            handler.configureFilter(filter)
            handler.bindReceiver(context.applicationContext, receiver)
        }
        // A failed registration is logged instead of thrown, so the caller continues even though
        // the receiver is not registered.
        try {
            context.applicationContext.registerReceiver(receiver, filter)
        } catch (e: Exception) {
            LogFacade.wtf(StringDecoder.decode(byteArrayOf(), 144), ByteStrings.decode(byteArrayOf(), 77) + e.message)
        }
    }

    fun unregisterReceiver(context: Context, receiver: BroadcastReceiver) {
        handlers.forEach { it.register(context) }
        try {
            // The receiver was registered on the application context, so it is unregistered there too.
            context.applicationContext.unregisterReceiver(receiver)
        } catch (e: Exception) {
            LogFacade.wtf(ByteStrings.decode(byteArrayOf(), 128), StringDecoder.decode(byteArrayOf(), 187) + e.message)
        }
    }

    companion object {
        private val logTag = ByteStrings.decode(byteArrayOf(), 183)
    }
}
