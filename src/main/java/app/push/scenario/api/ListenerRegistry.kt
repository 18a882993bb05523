package app.push.scenario.api

import app.util.text.ObfuscatedHelper
import com.chi.lp.StringDecoder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Thread-safe listener registry for scenario events.
 */
class ListenerRegistry {

    private val listeners = CopyOnWriteArrayList<ScenarioListener>()

    fun addListener(listener: ScenarioListener): Boolean = listeners.addIfAbsent(listener)

    fun removeListener(listener: ScenarioListener): Boolean = listeners.remove(listener)

    fun notifyListeners(eventName: String, eventData: String) {
        try {
            for (listener in listeners) {
                listener.onEvent(eventName, eventData)
            }
        } catch (throwable: Throwable) {
            SdkLogger.logError(
                ObfuscatedHelper.decode(byteArrayOf(), 199),
                StringDecoder.decode(byteArrayOf(), 38),
                throwable
            )
        }
    }
}
