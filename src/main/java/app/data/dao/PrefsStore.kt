/*
 * Wraps one private SharedPreferences file, which AppHolder's application opens lazily on first
 * access. Every write goes through edit, and each put method returns the value it wrote. Booleans
 * are kept as ints 1 or 0, so getBoolean reads them back with getInt. putObject stores a
 * CharSequence as plain text and any other value as Gson JSON.
 */
package app.data.dao

import android.content.Context
import android.content.SharedPreferences
import app.base.AppHolder
import com.chi.lp.StringDecoder

/**
 * SharedPreferences 的简单封装，使用 lazy 初始化
 */
internal object PrefsStore {
    // 首次访问时才创建 SharedPreferences 实例
    private val preferencesLazy = lazy {
        AppHolder.getApplication().getSharedPreferences(StringDecoder.decode(ByteArray(0), 72), Context.MODE_PRIVATE)
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, without
     * reporting failure.
     */
    private inline fun edit(block: SharedPreferences.Editor.() -> Unit) {
        val editor = preferencesLazy.value.edit()
        editor.block()
        editor.apply()
    }

    fun getString(key: String): String {
        // A missing key or a stored null both yield an empty string.
        return preferencesLazy.value.getString(key, "") ?: ""
    }

    fun delete(key: String): Boolean {
        edit {
            remove(key)
        }
        // Returns true whether or not the key existed.
        return true
    }

    // 布尔值以 int（1/0）形式存储
    fun putBoolean(key: String, value: Boolean): Boolean {
        edit {
            putInt(key, if (value) 1 else 0)
        }
        return value
    }

    fun putString(key: String, value: String): String {
        edit {
            putString(key, value)
        }
        return value
    }

    fun putObject(key: String, value: Any): String {
        val json = when (value) {
            is CharSequence -> value.toString()
            else -> AppHolder.delegate.getGson().toJson(value)
        }
        return putString(key, json)
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        // Any nonzero int reads as true; for a missing key with defaultValue true, the fallback is
        // 1, so the result is true.
        return preferencesLazy.value.getInt(key, if (defaultValue) 1 else 0) != 0
    }

    fun getLong(key: String, defaultValue: Long = 0L): Long {
        return preferencesLazy.value.getLong(key, defaultValue)
    }

    fun putInt(key: String, value: Int): Int {
        edit {
            putInt(key, value)
        }
        return value
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        return preferencesLazy.value.getInt(key, defaultValue)
    }

    fun putLong(key: String, value: Long): Long {
        edit {
            putLong(key, value)
        }
        return value
    }
}
