package app.analytics.report

import android.content.Context
import androidx.collection.ArrayMap
import ads.sdk.core.EventReporter
import app.signature.SettingsHolder
import app.base.AppHolder
import app.util.strings.ObfuscatedHelper
import com.chi.lp.StringDecoder

object AnalyticsReporter {

    @JvmField
    val eventKey: String = StringDecoder.decode(byteArrayOf(), 236)

    /**
     * Reads AppHolder.application on every access instead of keeping its own reference.
     */
    private val context: Context
        get() = AppHolder.application

    fun trackLaunch(){
        EventReporter.onMessage(StringDecoder.decode(byteArrayOf(), 234))
    }

    fun recordKeyValue(key: String, bill: String) {
        // The same decoded name serves as the quota key and as the event name, so the limit is
        // counted per event name.
        val fileName = ObfuscatedHelper.decode(byteArrayOf(), 88)

        // limit check - 10 se jyada events nahi bhejne hai
        if (!consumeDailyQuota(fileName)) return

        // Only built once the quota check has passed.
        val params = ArrayMap<String, String>().apply {
            put(ObfuscatedHelper.decode(byteArrayOf(), 129), key)
            put(ObfuscatedHelper.decode(byteArrayOf(), 61), bill)
        }
        // The count was already raised inside consumeDailyQuota, so this call uses up one of the
        // day's slots whether or not it delivers.
        EventReporter.onResult(fileName, params)
    }

    fun sendSimpleEvent() {
        EventReporter.onMessage(ObfuscatedHelper.decode(byteArrayOf(), 158))
    }
    fun sendMappedEvent() {
        val map = ArrayMap<String, String>().apply {
            put(StringDecoder.decode(byteArrayOf(), 158), StringDecoder.decode(byteArrayOf(), 114))
        }
        EventReporter.onResult(StringDecoder.decode(byteArrayOf(), 90), map)
    }
    fun sendEventStart() {
        EventReporter.onMessage(ObfuscatedHelper.decode(byteArrayOf(), 13))
    }

    fun sendEventPause() {
        EventReporter.onMessage(ObfuscatedHelper.decode(byteArrayOf(), 202))
    }
    fun recordPairEvent(systemName: String, name: String) {
        val fileName = StringDecoder.decode(byteArrayOf(), 143)

        // limit check - 10 se jyada events nahi bhejne hai
        if (!consumeDailyQuota(fileName)) return

        val params = ArrayMap<String, String>().apply {
            put(ObfuscatedHelper.decode(byteArrayOf(), 18), systemName)
            put(ObfuscatedHelper.decode(byteArrayOf(), 171), name)
        }
        EventReporter.onResult(fileName, params)
    }

    // Aaj ka count limit ke neeche hai toh count badha ke true, warna false
    fun consumeDailyQuota(eventKey: String): Boolean {
        // Returns 0 when nothing is saved, when the saved date is not today, or when the saved
        // value does not split into exactly two parts.
        val count = DailyCounter.readDailyCount(eventKey)
        // Logs the key and the count read, before any limit decision.
        SettingsHolder.logDebug(
            StringDecoder.decode(byteArrayOf(), 105),
            StringDecoder.decode(byteArrayOf(), 43) + eventKey + StringDecoder.decode(byteArrayOf(), 218) + count
        )

        // With DAILY_LIMIT 10, counts 0 through 9 pass. A read of 9 saves 10 and returns true. The
        // next call reads 10 and returns false without saving, so at most 10 sends go out per name
        // per day.
        if (!DailyCounter.isBelowLimit(count)) return false
        // Saving also stamps today's date, which restarts the count on the first call of a new
        // day.
        DailyCounter.saveDailyCount(eventKey, count + 1)
        return true
    }
    fun sendEventResume() {
        EventReporter.onMessage(ObfuscatedHelper.decode(byteArrayOf(), 212))
    }

    fun sendEventFinish() {
        EventReporter.onMessage(StringDecoder.decode(byteArrayOf(), 47))
    }
    fun sendMappedEventAlt() {
        val map = ArrayMap<String, String>().apply {
            put(ObfuscatedHelper.decode(byteArrayOf(), 165), ObfuscatedHelper.decode(byteArrayOf(), 5))
        }
        EventReporter.onResult(StringDecoder.decode(byteArrayOf(), 69), map)
    }
    fun sendMappedEventB() {
        val map = ArrayMap<String, String>().apply {
            put(ObfuscatedHelper.decode(byteArrayOf(), 80), StringDecoder.decode(byteArrayOf(), 103))
        }
        EventReporter.onResult(ObfuscatedHelper.decode(byteArrayOf(), 163), map)
    }
    fun sendEventRetry() {
        EventReporter.onMessage(StringDecoder.decode(byteArrayOf(), 243))
    }

    fun sendEventSkip() {
        EventReporter.onMessage(ObfuscatedHelper.decode(byteArrayOf(), 208))
    }

    fun sendEventError() {
        EventReporter.onMessage(StringDecoder.decode(byteArrayOf(), 69))
    }
    fun sendEventComplete() {
        EventReporter.onMessage(ObfuscatedHelper.decode(byteArrayOf(), 66))
    }
    fun sendEventCancel() {
        EventReporter.onMessage(ObfuscatedHelper.decode(byteArrayOf(), 80))
    }

    fun sendEventWithoutParams() {
        EventReporter.onMessage(ObfuscatedHelper.decode(byteArrayOf(), 15))
    }

    /**
     * Sent without any daily limit.
     */
    fun sendKeyedEvent(appName: String) {
        val map = ArrayMap<String, String>()
        map.put(StringDecoder.decode(byteArrayOf(), 43), appName)
        EventReporter.onResult(StringDecoder.decode(byteArrayOf(), 166), map)
        map.clear()
    }

    fun recordNamedPair(system: String, name: String) {
        // Uses its own decoded name, so this counter is separate from the other two quota-checked
        // methods.
        val fileName = StringDecoder.decode(byteArrayOf(), 3)

        // limit check - 10 se jyada events nahi bhejne hai
        if (!consumeDailyQuota(fileName)) return

        val params = ArrayMap<String, String>().apply {
            put(ObfuscatedHelper.decode(byteArrayOf(), 22), system)
            put(StringDecoder.decode(byteArrayOf(), 131), name)
        }
        EventReporter.onResult(fileName, params)
    }


}
