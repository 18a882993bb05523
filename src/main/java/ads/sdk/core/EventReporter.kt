package ads.sdk.core

import android.util.Log

/** The app's analytics event sink: every reported event is kept in [events], newest last, and logged. */
object EventReporter {

    class Event(val name: String, val params: Map<String, String>)

    val events: MutableList<Event> = java.util.Collections.synchronizedList(mutableListOf())

    @JvmStatic
    @JvmOverloads
    fun report(name: String, params: Map<String, String> = emptyMap()) {
        events.add(Event(name, params))
        Log.d("EventReporter", "$name $params")
    }

    @JvmStatic
    fun onMessage(name: String) = report(name)

    @JvmStatic
    fun onResult(name: String, params: Map<String, String>) = report(name, params)

    @JvmStatic
    fun onEvent(name: String) = report(name)
}
