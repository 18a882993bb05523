/*
 * Checks whether a name is exactly the ConfigSource prefix, then the current date in a decoded
 * pattern and the default locale, then the ConfigSource suffix.
 */
package app.debug.panel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.common.text.TextDecoder
import app.config.ConfigSource

object LogNameMatcher {
    fun matchesLogName(s: String): Boolean {
        val formatter = SimpleDateFormat(
            TextDecoder.decode(byteArrayOf(), 100),
            Locale.getDefault()
        )
        // The comparison uses the time of the call, so one name can match at one moment and not at
        // another.
        return s == ConfigSource.prefix() + formatter.format(Date()) + ConfigSource.suffix()
    }
}
