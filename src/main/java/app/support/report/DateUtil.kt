/*
 * Date helpers built on SimpleDateFormat with the default locale and on Calendar in the default
 * time zone. formatDate and parseDate convert between Date and text, while daysSince and isToday
 * count calendar-day boundaries through daysBetween.
 */
package app.support.report

import app.common.strings.StringDecoder
import com.chi.lp.ByteStrings

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

object DateUtil {
    @JvmField
    val firstFormat: String = StringDecoder.decode(byteArrayOf(), 3)
    @JvmField
    val secondFormat: String = ByteStrings.decode(byteArrayOf(), 139)
    @JvmField
    val thirdFormat: String = ByteStrings.decode(byteArrayOf(), 30)
    @JvmField
    val fourthFormat: String = ByteStrings.decode(byteArrayOf(), 162)
    @JvmField
    val fifthFormat: String = StringDecoder.decode(byteArrayOf(), 163)
    @JvmField
    val sixthFormat: String = ByteStrings.decode(byteArrayOf(), 243)
    /**
     * Returns a non-negative count whatever the argument order, because the earlier time is
     * swapped into start. Fields 1 and 6 are Calendar.YEAR and Calendar.DAY_OF_YEAR.
     */
    private fun daysBetween(first: Long, second: Long): Int {
        var start = first
        var end = second
        if (start >= end) {
            val swap = start
            start = end
            end = swap
        }
        val startCalendar = Calendar.getInstance()
        val endCalendar = Calendar.getInstance()
        startCalendar.timeInMillis = start
        endCalendar.timeInMillis = end
        val startYear = startCalendar.get(1)
        val endYear = endCalendar.get(1)
        var days = 0
        // For example, starting on day 360 of a 365-day year and ending on day 5 of the next gives
        // (365 - 360) + 5 = 10. Each whole year in between adds 365 or 366.
        if (endYear > startYear) {
            val startDay = startCalendar.get(6)
            val endDay = endCalendar.get(6)
            if (startYear <= endYear) {
                var year = startYear
                // rest of the first year, whole years in between, days into the last year
                while (true) {
                    days += if (year == startYear) {
                        if (GregorianCalendar().isLeapYear(startYear)) 366 - startDay else 365 - startDay
                    } else if (year == endYear) {
                        endDay
                    } else {
                        if (GregorianCalendar().isLeapYear(year)) 366 else 365
                    }
                    if (year == endYear) {
                        return days
                    }
                    year++
                }
            }
        } else if (endYear == startYear) {
            // Within one year it is the plain day-of-year difference, so two times on the same
            // calendar day give 0 however many hours apart.
            days = endCalendar.get(6) - startCalendar.get(6)
        }
        return days
    }

    /**
     * Returns null after printing the stack trace when text does not match pattern.
     */
    fun parseDate(text: String, pattern: String): Date? {
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        return try {
            format.parse(text)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Because daysBetween swaps its arguments, a future millis also yields a positive count.
     */
    fun daysSince(millis: Long): Int = daysBetween(millis, Date().time)

    fun formatDate(date: Date, pattern: String): String {
        val formatted: String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)
        return formatted
    }

    fun formatMillis(millis: Long, pattern: String): String = formatDate(Date(millis), pattern)

    /**
     * True only when millis falls on the current calendar day in the default time zone.
     */
    fun isToday(millis: Long): Boolean = daysSince(millis) == 0
}
