/*
 * Writes entries to the Android log only while LogManager is enabled, adding a decoded separator
 * and the stack trace when a throwable is passed.
 */
package app.image.logging

import android.util.Log
import com.chi.lp.StringDecoder

class AndroidLogSink : Logger2 {
    override fun log(priority: Int, tag: String, message: String, tr: Throwable?) {
        if (!LogManager.getInstance().isEnabled()) return

        var msg = message
        tr?.let {
            msg += (StringDecoder.decode(byteArrayOf(-35,-43,-83,36,-43,64,31,-2,-10,31,106,-9),167)
                    + Log.getStackTraceString(it)
                    )
        }

        Log.println(priority, tag, msg)
    }
}
