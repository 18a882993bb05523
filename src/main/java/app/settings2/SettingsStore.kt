/*
 * Keeps app settings in the default MMKV store: consent and start-gate times, reminder mute times,
 * two switch flags, and a set of counters, flags and timestamps whose keys are decoded at each
 * call. One lazily built instance is shared through the companion. Every getter and setter reads
 * or writes the store directly with no caching, so values persist across restarts. Entries that
 * were never written read as 0L or false.
 */
package app.settings2

import app.common.util.text.codec.TextDecoder
import com.chi.lp.StringDecoder
import com.tencent.mmkv.MMKV

class SettingsStore private constructor() {

    /**
     * This is set when the single instance is built, so MMKV must already be initialized before
     * getInstance or lazyInstance is first used.
     */
    private val store: MMKV = MMKV.defaultMMKV()

    // The time the user last agreed to the consent dialogs (written under two names).
    fun writeLongSetting5(ts: Long) {
        store.encode(CONSENT_TIME, ts)
    }

    /**
     * This is an alias of writeLongSetting5, so either name writes the same entry.
     */
    fun saveTimestamp(ts: Long) = writeLongSetting5(ts)

    // The time a start gate last let the start go on (written under two names, read as the last run).
    fun writeLongSetting3(ts: Long) {
        store.encode(PROCEED_TIME, ts)
    }

    fun saveProceedTime(ts: Long) = writeLongSetting3(ts)

    /**
     * A result of 0 means no proceed time was ever written.
     */
    fun readLastRunTime(): Long = store.decodeLong(PROCEED_TIME, 0L)

    /**
     * These are instance fields, not companion constants like the other keys. They are still set
     * during construction, before any method can run.
     */
    private val CONSENT_TIME = "consent_time"
    private val PROCEED_TIME = "proceed_time"


    // 各存储项的 key 以编码形式保存，运行时解码。

    fun readMaxCounter(): Long = store.decodeLong(StringDecoder.decode(byteArrayOf(), 72), 0L)

    /**
     * The key is rebuilt on every call. The matching writer passes the same decoder and the same
     * number (21), so both touch one entry.
     */
    fun readUserCounter(): Long = store.decodeLong(StringDecoder.decode(byteArrayOf(), 21), 0L)

    fun writeMaxCounter(value: Long) {
        store.encode(StringDecoder.decode(byteArrayOf(), 72), value)
    }

    fun writeUserCounter(value: Long) {
        store.encode(StringDecoder.decode(byteArrayOf(), 21), value)
    }

    /**
     * This pair uses TextDecoder instead of StringDecoder. A read and its write must keep the same
     * decoder and number, or they would address different entries.
     */
    fun readLastAdShowTime(): Long = store.decodeLong(TextDecoder.decode(byteArrayOf(), 50), 0L)

    fun writeLastAdShowTime(ts: Long) {
        store.encode(TextDecoder.decode(byteArrayOf(), 50), ts)
    }

    fun readNotifyCounter(): Long = store.decodeLong(StringDecoder.decode(byteArrayOf(), 41), 0L)

    fun writeNotifyCounter(value: Long) {
        store.encode(StringDecoder.decode(byteArrayOf(), 41), value)
    }

    /**
     * Boolean entries that were never written read as false.
     */
    fun readAdReadySinceFirstPage(): Boolean = store.decodeBool(StringDecoder.decode(byteArrayOf(), 248), false)

    fun writeAdReadySinceFirstPage(ready: Boolean) {
        store.encode(StringDecoder.decode(byteArrayOf(), 248), ready)
    }

    fun readHasConversion(): Boolean = store.decodeBool(TextDecoder.decode(byteArrayOf(), 60), false)

    fun writeHasConversion(hasConversion: Boolean) {
        store.encode(TextDecoder.decode(byteArrayOf(), 60), hasConversion)
    }

    fun readThresholdFirstTriggerTs(): Long = store.decodeLong(StringDecoder.decode(byteArrayOf(), 242), 0L)

    fun writeThresholdFirstTriggerTs(ts: Long) {
        store.encode(StringDecoder.decode(byteArrayOf(), 242), ts)
    }

    fun writeThresholdTriggeredCount(count: Long) {
        store.encode(TextDecoder.decode(byteArrayOf(), 1), count)
    }

    fun readIsMoreAd(): Boolean = store.decodeBool(TextDecoder.decode(byteArrayOf(), 224), false)

    fun writeIsMoreAd(isMoreAd: Boolean) {
        store.encode(TextDecoder.decode(byteArrayOf(), 224), isMoreAd)
    }

    fun readBackDeep(): Long = store.decodeLong(StringDecoder.decode(byteArrayOf(), 104), 0L)

    fun readFiexdCount(): Boolean = store.decodeBool(TextDecoder.decode(byteArrayOf(), 182), false)

    fun writeFiexdCount(flag: Boolean) {
        store.encode(TextDecoder.decode(byteArrayOf(), 182), flag)
    }

    // The reminder mutes: when each was switched on, 0 when off.
    fun readLongSetting2(): Long = store.decodeLong(REMINDER_MUTE_B, 0L)

    /**
     * Writing 0 switches this mute off. Any other value is kept as the time it was switched on.
     */
    fun writeLongSetting2(ts: Long) {
        store.encode(REMINDER_MUTE_B, ts)
    }

    fun readLongSetting4(): Long = store.decodeLong(REMINDER_MUTE_A, 0L)

    fun writeLongSetting4(ts: Long) {
        store.encode(REMINDER_MUTE_A, ts)
    }

    // The switch of SwitchSettingsFragment: read as 1, written as 4.
    fun readBooleanSetting1(): Boolean = store.decodeBool(SWITCH_SETTING, false)

    fun writeBooleanSetting4(on: Boolean) {
        store.encode(SWITCH_SETTING, on)
    }

    // The switch of AltSwitchSettingsFragment: read as 3, written as 2.
    fun readBooleanSetting3(): Boolean = store.decodeBool(ALT_SWITCH_SETTING, false)

    fun writeBooleanSetting2(on: Boolean) {
        store.encode(ALT_SWITCH_SETTING, on)
    }

    /**
     * This object is the initializer given to lazy, so the private constructor runs only on first
     * access. Lazy's default synchronized mode keeps that to a single instance even across
     * threads.
     */
    private object InstanceFactory : () -> SettingsStore {
        override fun invoke(): SettingsStore = SettingsStore()
    }

    companion object {
        private val instanceHolder = lazy(InstanceFactory)

        private const val REMINDER_MUTE_A = "reminder_mute_a"
        private const val REMINDER_MUTE_B = "reminder_mute_b"
        private const val SWITCH_SETTING = "switch_setting"
        private const val ALT_SWITCH_SETTING = "alt_switch_setting"

        /**
         * lazyInstance below returns the same object. Through JvmStatic, Java code can also reach
         * it as a static getter.
         */
        fun getInstance(): SettingsStore = instanceHolder.value

        val lazyInstance: SettingsStore
            @JvmStatic get() = instanceHolder.value
    }
}
