/*
 * Gives callers, including Java code, one static entry point for reading and writing key-value
 * preferences. Each method fetches the shared SharedPrefsImpl instance through getInstance and
 * forwards its arguments unchanged, so that instance is created by the first call of any method
 * here. Getters take a default value that is passed straight through to the store, and typed
 * objects are read back by passing their Class.
 */
package app.ads.core.prefs

import android.os.Parcelable
import java.io.Serializable

object PrefUtils {

    @JvmStatic
    fun putString(key: String, value: String) {
        SharedPrefsImpl.getInstance().putString(key, value)
    }

    @JvmStatic
    fun getString(key: String, defValue: String): String {
        return SharedPrefsImpl.getInstance().getString(key, defValue)
    }

    @JvmStatic
    fun putInt(key: String, value: Int) {
        SharedPrefsImpl.getInstance().putInt(key, value)
    }

    @JvmStatic
    fun getInt(key: String, defValue: Int): Int {
        return SharedPrefsImpl.getInstance().getInt(key, defValue)
    }

    @JvmStatic
    fun putLong(key: String, value: Long) {
        SharedPrefsImpl.getInstance().putLong(key, value)
    }

    @JvmStatic
    fun getLong(key: String, defValue: Long): Long {
        return SharedPrefsImpl.getInstance().getLong(key, defValue)
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        SharedPrefsImpl.getInstance().putBoolean(key, value)
    }

    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return SharedPrefsImpl.getInstance().getBoolean(key, defValue)
    }

    @JvmStatic
    fun putFloat(key: String, value: Float) {
        SharedPrefsImpl.getInstance().putFloat(key, value)
    }

    @JvmStatic
    fun getFloat(key: String, defValue: Float): Float {
        return SharedPrefsImpl.getInstance().getFloat(key, defValue)
    }

    @JvmStatic
    fun putDouble(key: String, value: Double) {
        SharedPrefsImpl.getInstance().putDouble(key, value)
    }

    @JvmStatic
    fun getDouble(key: String, defValue: Double): Double {
        return SharedPrefsImpl.getInstance().getDouble(key, defValue)
    }

    @JvmStatic
    fun remove(key: String) {
        SharedPrefsImpl.getInstance().remove(key)
    }

    @JvmStatic
    fun putSerializable(key: String, value: Serializable) {
        SharedPrefsImpl.getInstance().putSerializable(key, value)
    }

    /**
     * Forwards to getObject rather than a method named getSerializable; clazz tells the store
     * which type to return, and the result is nullable.
     */
    @JvmStatic
    fun <T : Serializable?> getSerializable(key: String, clazz: Class<T>): T? {
        return SharedPrefsImpl.getInstance().getObject(key, clazz)
    }

    /**
     * Named putBytesArray here but forwards to putBytes, so it is the writer that pairs with
     * getBytes below.
     */
    @JvmStatic
    fun putBytesArray(key: String, value: ByteArray) {
        SharedPrefsImpl.getInstance().putBytes(key, value)
    }

    /**
     * Takes no default value, unlike the scalar getters; what comes back for a missing key is
     * decided by the store.
     */
    @JvmStatic
    fun getBytes(key: String): ByteArray {
        return SharedPrefsImpl.getInstance().getBytes(key)
    }

    @JvmStatic
    fun putParcelable(key: String, value: Parcelable) {
        SharedPrefsImpl.getInstance().putParcelable(key, value)
    }

    /**
     * Like getSerializable, the bound T : Parcelable? allows a nullable type argument, and the
     * return is T? either way.
     */
    @JvmStatic
    fun <T : Parcelable?> getParcelable(key: String, clazz: Class<T>): T? {
        return SharedPrefsImpl.getInstance().getParcelable(key, clazz)
    }

    /**
     * Forwards to the store's clear; compare remove above, which takes a single key.
     */
    @JvmStatic
    fun clear() {
        SharedPrefsImpl.getInstance().clear()
    }
}
