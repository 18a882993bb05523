package app.analytics.report

import app.ads.core.prefs.PrefUtils
import app.util.strings.ObfuscatedHelper
import com.chi.lp.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Daily event limit tracking - 10/day limit
 * Har event ka count rakhte hai with date - taaki agle din reset ho
 */
object DailyCounter {
    // Daily limit - 10 event per day
    const val DAILY_LIMIT = 10

    @JvmField
    val dateKey: String = StringDecoder.decode(byteArrayOf(), 134)

    private fun getKey(eventKey: String) = ObfuscatedHelper.decode(byteArrayOf(), 85) + eventKey

    private fun getTodayDate(): String {
        // Today ka date format banao
        val formatter = SimpleDateFormat(
            StringDecoder.decode(byteArrayOf(), 208),
            Locale.getDefault()
        )
        return formatter.format(Date())
    }

    /**
     * @param eventKey Event ka unique key
     * @return aaj ka count, ya 0 agar aaj ka count save nahi hai
     */
    fun readDailyCount(eventKey: String): Int {
        val key = getKey(eventKey)
        val stored = PrefUtils.getString(key, "")
        if (stored.isEmpty()) return 0

        // Stored value: date aur count
        val parts = stored.split(StringDecoder.decode(byteArrayOf(), 180))
        if (parts.size != 2) return 0

        val storedDate = parts[0]
        val count = parts[1].toIntOrNull() ?: 0
        val todayDate = getTodayDate()

        // Agar saved date aaj ki hai toh count return karo
        if (todayDate == storedDate) return count

        // Naya din hai toh 0 return karo
        return 0
    }

    /**
     * Check karo ke limit ke neeche hai ya nahi
     * @return true agar aur event bhej sakte hai
     */
    fun isUnderLimit(eventKey: String): Boolean {
        val currentCount = readDailyCount(eventKey)
        return isBelowLimit(currentCount)
    }

    /**
     * Aaj ki date ke saath count save karo (format: date_count)
     * @return hamesha true
     */
    fun saveDailyCount(eventKey: String, count: Int): Boolean {
        val key = getKey(eventKey)
        val todayDate = getTodayDate()
        PrefUtils.putString(key, buildString {
            append(todayDate)
            append("_")
            append(count)
        })
        return true
    }

    /**
     * Check karo count limit ke neeche hai ya nahi
     */
    fun isBelowLimit(count: Int): Boolean {
        return count < DAILY_LIMIT
    }
}
