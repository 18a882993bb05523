/*
 * Stores a TimeSpan in PrefUtils under a key chosen by the caller, as its three fields joined by
 * "|", and rebuilds one from the stored string. parse returns null for an empty value, a wrong
 * part count or a part that is not a number, and logs each step through StoredValue.logDebug.
 */
package app.log.timing

import app.ads.core.prefs.PrefUtils
import app.keyboard.StoredValue
import com.chi.lp.StringDecoder

object TimeSpanParser {
    private val TAG_PARSE: String = StringDecoder.decode(byteArrayOf(-125,12,-30,-30,6,60,76,30,-125,5,-89,-41),129)
    private val TAG_LOAD: String = StringDecoder.decode(byteArrayOf(-64,117,-28,-12,-14,119,-29,-48,-50,-56,-25,105),29)
    private val TAG_SAVE: String = StringDecoder.decode(byteArrayOf(-12,-118,100,55,-73,30,-80,44,-82,-113,79,-98),72)
    private val TAG_KEY: String = StringDecoder.decode(byteArrayOf(-53,4,33,-70,92,118,-39,46,29,-1,-94,82),36)

    // 拼成 "start|wall|elapsed" 写入
    fun save(key: String, span: TimeSpan): Boolean {
        val s = StoredValue
        s.logDebug(
            TAG_SAVE,
            StringDecoder.decode(byteArrayOf(-1,-52,104,110,31,62,-11,-47,85),201) + key + StringDecoder.decode(byteArrayOf(-1,-52,104,110,31,62,-11,-47,85),201) + span
        )

        // For example, startElapsed 1, wallStart 2 and elapsedRealtime 3 are stored as "1|2|3".
        val value = span.startElapsed.toString() + "|" + span.wallStart + "|" + span.elapsedRealtime
        PrefUtils.putString(key, value)
        // Always returns true, whatever putString did.
        return true
    }

    // 解析 "start|wall|elapsed"
    fun parse(key: String): TimeSpan? {
        val s = StoredValue

        s.logDebug(
            TAG_KEY,
            StringDecoder.decode(byteArrayOf(29,89,22,95,86,47,41),33) + key
        )

        // A missing key gives the empty default, which is handled the same way as a stored empty
        // string.
        val str = PrefUtils.getString(key, "")

        s.logDebug(
            TAG_LOAD,
            StringDecoder.decode(byteArrayOf(30,67,-37,17,28,82),190) + str
        )

        if (str.isEmpty()) {
            s.logDebug(TAG_PARSE, StringDecoder.decode(byteArrayOf(-26,44,110,7,-82,127),113))
            return null
        }

        val parts = str.split(StringDecoder.decode(byteArrayOf(24),121))

        // Too few or too many parts are rejected, so a value that splits into 4 parts returns
        // null.
        if (parts.size != 3) { // 必须 3 段
            s.logDebug(
                TAG_PARSE,
                StringDecoder.decode(byteArrayOf(-21,12,10,-118,-36,-97,-77,72,-21,30,-80,4),12) + parts.size + StringDecoder.decode(byteArrayOf(-5,-4,21,23,-67,57,-33,51,70,-66,44,55),142)
            )
            return null
        }

        val startElapsed = parts[0].toLongOrNull()
        val wallStart = parts[1].toLongOrNull()
        val elapsedRealtime = parts[2].toLongOrNull()

        // toLongOrNull gives null for blank text, non-numeric text or numbers outside the Long
        // range. One bad part therefore rejects the whole value instead of throwing.
        if (startElapsed == null ||
            wallStart == null ||
            elapsedRealtime == null
        ) {
            s.logDebug(TAG_PARSE,          StringDecoder.decode(byteArrayOf(-88,-119,-116,94,123,76,19,-49,-104,1,-91,16,-124,92,-34,32,16,1,-24,55,94,-5,-70,72),163))
            return null
        }

        // The fields are set one by one because TimeSpan has only a no-argument constructor.
        val span = TimeSpan().apply {
            this.startElapsed = startElapsed
            this.wallStart = wallStart
            this.elapsedRealtime = elapsedRealtime
        }

        s.logDebug(TAG_KEY, StringDecoder.decode(byteArrayOf(29,89,22,95,86,47,41),33) + span)

        return span
    }

}
