/*
 * Holds one process-wide configuration from getInstance(), whose read-only properties delegate to
 * a LaunchConfig set by loadFrom. Until then, value returns the decoded fallback, params and type
 * are null, and both flags are false. The deprecated builders only log and return this.
 */
package app.media.core

import app.codec.TextDecoder
import app.databinding.aggregate.ConsoleLog
import app.media.core.callback.StateListener
import app.media.core.callback.ToggleListener
import com.chi.lp.StringDecoder

class ProviderConfig {
    companion object {
        /**
         * By default, lazy initializes under synchronization, so concurrent first calls share one
         * instance.
         */
        private val instanceLazy = lazy { ProviderConfig() }
        fun getInstance(): ProviderConfig {
            return instanceLazy.value
        }
        @JvmField
        val defaultKey = StringDecoder.decode(byteArrayOf(), 50)
    }
    var source: LaunchConfig? = null
    var loader: ToggleListener? = null
        private set
    var listener: StateListener? = null
        private set
    private var fallbackValue: String = StringDecoder.decode(
        byteArrayOf(),
        192
    )
    /**
     * Calls label on every read, using fallbackValue when source is null or the call yields null.
     */
    val value: String
        get() = source?.label?.call() ?: fallbackValue
    val params: Size2?
        get() = source?.policy
    /**
     * The cast throws ClassCastException if the callable returns a non-Class value.
     */
    val type: Class<*>?
        get() = source?.activityClass?.call() as Class<*>?
    val isEnabled: Boolean
        get() = source?.trackingEnabled ?: false
    val isReady: Boolean
        get() = source?.verbose ?: false

    fun updateLoader(loader: ToggleListener) {
        this.loader = loader
    }

    fun updateListener(listener: StateListener) {
        this.listener = listener
    }

    @Deprecated("use withParams")
    fun withFlag(flag: Boolean): ProviderConfig {
        ConsoleLog.fatalRaw(StringDecoder.decode(
            byteArrayOf(), 108))
        return this
    }

     @Deprecated("use withParams")
     fun addParams(size: Size2): ProviderConfig {
        ConsoleLog.fatalRaw(TextDecoder.decode(
             byteArrayOf(), 64))
        return this
    }

      @Deprecated("use withParams")
      fun withType(clazz: Class<*>): ProviderConfig {
        ConsoleLog.fatalRaw(StringDecoder.decode(
            byteArrayOf(), 18))
        return this
    }

     @Deprecated("use withParams")
     fun withKey(key: String): ProviderConfig {
        ConsoleLog.fatalRaw(TextDecoder.decode(
            byteArrayOf(), 0))
        return this
    }

    /**
     * Caches the label's current result, so value still has it if a later call yields null.
     */
    fun loadFrom(config: LaunchConfig): ProviderConfig {
        source = config
        fallbackValue = config.label.call()
        return this
    }
}
