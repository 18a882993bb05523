/*
 * Holds one lazily created, process-wide refresh interval that callers may change at runtime.
 */
package app.timer

import com.chi.lp.StringDecoder

class RefreshTimerConfig {
    /**
     * 10 * 60 * 1000 = 600000 ms, or ten minutes.
     */
    var intervalMillis: Long = 10 * 60 * 1000L
    
    companion object {
        private val mInstance: Lazy<RefreshTimerConfig> = lazy{ RefreshTimerConfig() }
        
        @JvmStatic
        val instance: RefreshTimerConfig
            get() = mInstance.value
        
        @JvmField
        val label: String = StringDecoder.decode(byteArrayOf(), 80)
    }
}
