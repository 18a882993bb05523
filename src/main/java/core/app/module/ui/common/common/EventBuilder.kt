package core.app.module.ui.common.common

/**
 * The event-tracking settings the start-up describes: source flag, debug flag, the fields to
 * collect, whether events stick, and a timeout in milliseconds by name.
 */
class EventBuilder private constructor() {

    private var source = false
    private var debug = false
    private var sticky = false
    private val fields = ArrayList<String>()
    private val timeouts = HashMap<String, Long>()

    fun setSource(value: Boolean): EventBuilder = apply { source = value }

    fun setDebug(value: Boolean): EventBuilder = apply { debug = value }

    fun addField(name: String): EventBuilder = apply { fields.add(name) }

    fun setSticky(value: Boolean): EventBuilder = apply { sticky = value }

    fun setTimeout(name: String, millis: Long): EventBuilder = apply { timeouts[name] = millis }

    companion object {
        @JvmStatic
        fun create(): EventBuilder = EventBuilder()
    }
}
