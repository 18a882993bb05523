package ads.sdk.core

/** The debug-logging flag that the start code and the debug panel read and switch. */
object CacheFlagStore {

    @Volatile
    private var active = false

    @JvmStatic
    fun isActive(): Boolean = active

    @JvmStatic
    fun writeCacheFlag(enabled: Boolean) {
        active = enabled
    }
}
