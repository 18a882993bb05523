/*
 * Reads typed remote settings from the flat string map returned by
 * PreferenceReader.getAllSettings. Every typed getter goes through getString, which gives an empty
 * string when the map or the key is absent. The getter then parses that string and falls back to a
 * default if parsing fails. Each getFixed method only binds a decoded key and a default to one of
 * the typed getters. getStringList parses a JSON array through JsonUtil, getIntList builds on it,
 * and getBoolean builds on getInt.
 */
package app.config

import com.chi.lp.StringDecoder
import com.google.gson.reflect.TypeToken
import app.codec.KeyDecoder
import app.keyboard.JsonUtil
import app.data.common.config.assets.AssetConstants

object RemoteConfigReader {
    fun getRuleOutList(): List<String>? {
        return getStringList(StringDecoder.decode(byteArrayOf(), 114))
    }

    fun getFixedIntB(defaultValue: Int = 0): Int {
        return getInt(KeyDecoder.decode(byteArrayOf(), 171), defaultValue);
    }

    fun getFixedStringList(): List<String>? {
        return getStringList(KeyDecoder.decode(byteArrayOf(), 251))
    }

    fun getFixedFloatB(defaultValue: Float = 0f): Float {
        return getFloat(KeyDecoder.decode(byteArrayOf(), 8), defaultValue)
    }

    fun getFixedLongA(defaultValue: Long = 0L): Long {
        return getLong(StringDecoder.decode(byteArrayOf(), 144), defaultValue)
    }

    fun getFixedBooleanA(): Boolean {
        return getBoolean(StringDecoder.decode(byteArrayOf(), 212), false)
    }

    fun getFixedInt(): Int {
        // The default is 60 when the value is unset or not an integer.
        return getInt(KeyDecoder.decode(byteArrayOf(), 101), 60)
    }

    fun getFixedFloatA(defaultValue: Float = 1f): Float {
        return getFloat(StringDecoder.decode(byteArrayOf(), 94), defaultValue)
    }

    fun getFixedBooleanB(): Boolean {
        // The key comes from AssetConstants rather than a decoder, and an unset value counts as
        // true.
        return getBoolean(AssetConstants.getSwitchKey(), true)
    }

    fun getFixedBooleanC(): Boolean {
        return getBoolean(KeyDecoder.decode(byteArrayOf(), 212), true)
    }

    fun getDouble(key: String, defaultValue: Double = 0.0): Double {
        // A parse failure returns defaultValue, and this includes the empty string from an absent
        // key. For example, "1.5" gives 1.5 and "abc" gives the default.
        return getString(key).toDoubleOrNull() ?: defaultValue
    }

    fun getFloat(key: String, defaultValue: Float = 0f): Float {
        return getString(key).toFloatOrNull() ?: defaultValue
    }

    fun getFixedLongB(defaultValue: Long = 0L): Long {
        return getLong(StringDecoder.decode(byteArrayOf(), 130), defaultValue)
    }

    fun getFixedLongC(defaultValue: Long = 0L): Long {
        return getLong(StringDecoder.decode(byteArrayOf(), 195), defaultValue)
    }

    fun getFixedLongD(defaultValue: Long = 0L): Long {
        return getLong(KeyDecoder.decode(byteArrayOf(), 217), defaultValue)
    }

    fun getFixedLongE(): Long {
        // The default is 15 * 1000 = 15000.
        return getLong(StringDecoder.decode(byteArrayOf(), 8), 15 * 1000L)
    }

    fun getFixedLongF(defaultValue: Long = 0L): Long {
        return getLong(KeyDecoder.decode(byteArrayOf(), 104), defaultValue)
    }

    // 获取字符串类型的配置
    fun getString(key: String): String {
        // The elvis operator covers both a null map and a missing key.
        return PreferenceReader.getAllSettings()?.get(key) ?: ""
    }

    // 获取字符串列表类型的配置
    fun getStringList(key: String): List<String>? {
        val json = getString(key)
        // An absent or empty value returns null rather than an empty list, so callers can tell
        // "not set" apart from "[]".
        if (json.isEmpty()) return null

        // The anonymous TypeToken subclass keeps the generic List<String> type at runtime so Gson
        // can use it.
        val type = object : TypeToken<List<String>>() {}.type
        return JsonUtil.fromJsonType(json, type)
    }

    // 获取整数类型的配置
    fun getInt(key: String, defaultValue: Int = 0): Int {
        return getString(key).toIntOrNull() ?: defaultValue
    }

    // 获取整数列表类型的配置
    fun getIntList(key: String): List<Int>? {
        // Elements that are not integers become 0 rather than being dropped, so the list keeps its
        // length.
        return getStringList(key)?.map { it.toIntOrNull() ?: 0 }
    }

    // 获取长整型类型的配置
    fun getLong(key: String, defaultValue: Long = 0): Long {
        return getString(key).toLongOrNull() ?: defaultValue
    }

    // 获取布尔类型的配置
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        // Booleans are stored as integers. Any nonzero number is true and "0" is false. Text such
        // as "true" fails toIntOrNull, so it yields the default.
        return getInt(key, if (defaultValue) 1 else 0) != 0
    }
}
