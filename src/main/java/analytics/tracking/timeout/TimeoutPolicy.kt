package analytics.tracking.timeout

/** The load timeout of an ad session whose request names none, by ad type; others get the default. */
class TimeoutPolicy private constructor() {
    private val timeouts = HashMap<String, Long>()

    fun setTimeout(type: String, timeoutMs: Long) {
        timeouts[type] = timeoutMs
    }

    fun getTimeout(type: String): Long = timeouts[type] ?: DEFAULT_TIMEOUT

    companion object {
        const val DEFAULT_TIMEOUT = 10_000L

        @JvmStatic
        val instance: TimeoutPolicy by lazy { TimeoutPolicy() }
    }
}
