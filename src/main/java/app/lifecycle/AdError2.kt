package app.lifecycle

import com.tencent.mmkv.MMKV

/** The first-start time that StartupApplication records once. */
object AdError2 {
    private val timestamp = LongEntry("first_start_time")

    fun timestampStore(): LongEntry = timestamp

    /** One long value in the default MMKV store. */
    class LongEntry(private val key: String) {
        fun getLong(): Long = MMKV.defaultMMKV().decodeLong(key, 0L)

        fun putLong(value: Long) {
            MMKV.defaultMMKV().encode(key, value)
        }
    }
}
