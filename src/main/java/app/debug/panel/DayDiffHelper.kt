/*
 * Computes calendar-day gaps between epoch-millisecond timestamps and uses them to decide whether
 * the current user is new. isNewUser gets the first-launch time from a blocking SDK call and
 * passes it, with the current time, to elapsedDaysSince. That method relies on daysBetween, and
 * the boolean answer is stored in timestampCache. rollPercent is an independent random percentage
 * check.
 */
package app.debug.panel

import ads.sdk.core.SdkManager
import app.common.utils.ExpiringValue
import app.log.LogFacade
import com.chi.lp.StringDecoder
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object DayDiffHelper {
    // Difference in day-of-year; timestamps in different years always count as 365 days.
    fun daysBetween(startMillis: Long, endMillis: Long): Int {
        // Both calendars use the default time zone, so day boundaries are local midnight.
        val startCal = Calendar.getInstance()
        val endCal = Calendar.getInstance()

        startCal.timeInMillis = startMillis
        endCal.timeInMillis = endMillis

        val startDay = startCal.get(Calendar.DAY_OF_YEAR)
        val endDay = endCal.get(Calendar.DAY_OF_YEAR)

        val startYear = startCal.get(Calendar.YEAR)
        val endYear = endCal.get(Calendar.YEAR)

        return if (startYear != endYear) {
            365
        } else {
            // Within one year the gap is the absolute day-of-year difference, for example days 10
            // and 45 give 35 in either order.
            if (startDay != endDay) abs(endDay - startDay) else 0
        }
    }

    private val timestampCache = ExpiringValue<Boolean>(TimeUnit.HOURS.toMillis(3L))

    fun isNewUser(): Boolean {
        // The SDK is queried only when the cache yields null, and blockingGet holds the calling
        // thread until the first-launch time arrives.
        if (timestampCache.get() == null) {
            val firstLaunchTime =
                SdkManager.getPlaceholderSingle().blockingGet()
            // Fewer than one elapsed calendar day means first launch was today, so a launch
            // yesterday at 23:59 gives 1 and returns false.
            return (elapsedDaysSince(firstLaunchTime, System.currentTimeMillis()) < 1
                    ).also { timestampCache.set(it) }
        }
        return timestampCache.get()!!
    }

    fun elapsedDaysSince(lastTimestamp: Long, currentTimestamp: Long): Int {
        var daysSince = 0
        // Values below one second are treated as unset timestamps.
        if (lastTimestamp < 1000L) {
            return daysSince
        }
        // If the current time is not after the last one, daysSince stays 0.
        if (currentTimestamp > lastTimestamp) {
            daysSince = daysBetween(lastTimestamp, currentTimestamp)
            LogFacade.fatalRaw(StringDecoder.decode(byteArrayOf(), 57) + daysSince)
            if (daysSince < 0) {
                return 0
            }
        }
        return daysSince
    }

    fun rollPercent(percent: Int): Boolean {
        // Math.random is in [0, 1), so the roll is 0 to 99, which makes 0 never true and 100 or
        // more always true.
        return (Math.random() * 100).toInt() < percent
    }
}
