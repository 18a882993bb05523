/*
 * Tracks whether the device is charging in a volatile flag that a broadcast receiver updates.
 * register attaches the receiver through an intent filter; each received intent first checks a
 * plug extra and clears the flag unless it is 2 or 5, then sets the flag only when a status extra
 * equals 2. The flag stays false until register runs and a broadcast arrives.
 */
package app.common.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.log.LogFacade
import app.strings.TextDecoder
import com.chi.lp.StringDecoder

/**
 * Keeps a charging flag updated from a registered broadcast receiver.
 */
object BatteryStatusReceiver {
    private val logger = LogFacade.getTaggedLogger(StringDecoder.decode(byteArrayOf(), 49))
    /**
     * Volatile, so other threads reading charging see the receiver's latest write.
     */
    @Volatile
    var charging: Boolean = false
        private set

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val plugged = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), 244), -1)
            // Any other plug value, including the -1 default for a missing extra, clears the flag.
            if (plugged != 2 && plugged != 5) {
                logger.verboseSimple(TextDecoder.decode(byteArrayOf(), 66), TextDecoder.decode(byteArrayOf(), 76))
                charging = false
                return
            }
            val status = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), 174), -1)
            val isCharging = status == 2
            // A status of 1 is only logged and leaves charging false.
            val isFull = status == 1
            logger.verboseSimple(StringDecoder.decode(byteArrayOf(), 123), TextDecoder.decode(byteArrayOf(), 29) + isCharging + TextDecoder.decode(byteArrayOf(), 33) + isFull)
            charging = isCharging
        }
    }

    fun register(context: Context) {
        val filter = IntentFilter(TextDecoder.decode(byteArrayOf(), 53))
        // Registration failures are swallowed, leaving charging at false.
        try {
            context.registerReceiver(receiver, filter)
        } catch (_: Throwable) {
        }
    }
}
