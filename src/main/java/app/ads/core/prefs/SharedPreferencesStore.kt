/*
 * Keeps typed key-value settings in one private SharedPreferences file, which is opened lazily on
 * first use. Reads go straight to the file. Every write goes through one shared editor and is
 * committed with apply(), so later reads see the new value in memory at once while the disk write
 * happens in the background. Doubles, byte arrays and objects are all stored as strings, with
 * objects converted to JSON, and their getters parse those strings back.
 */
package app.ads.core.prefs

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcelable
import app.keyboard.AppContext
import app.keyboard.JsonUtil
import app.keyboard.StoredValue
import app.text.codec.strings.impl.StringCodec
import com.chi.lp.StringDecoder
import java.io.Serializable

class SharedPreferencesStore : PrefsStore {

    companion object {
        val DEFAULT_KEY = StringDecoder.decode(byteArrayOf(), 198)

        
        private val SECONDARY_KEY = StringDecoder.decode(byteArrayOf(), 220)
        
    }

    /**
     * Evaluated on the first read or write, so AppContext.application must already be set up
     * before any method here is called.
     */
    private val prefs: Lazy<SharedPreferences> = lazy {
        AppContext.application.getSharedPreferences(
            StringCodec.decode(byteArrayOf(), 65),
            Context.MODE_PRIVATE
        )
    }

    // A single editor is shared by all writes
    private val editor: Lazy<SharedPreferences.Editor> = lazy {
        prefs.value.edit()
    }

    private fun getEditor(): SharedPreferences.Editor {
        return editor.value
    }


    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return getPrefs().getBoolean(key, defaultValue)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return getPrefs().getFloat(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int{
        return getPrefs().getInt(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return getPrefs().getLong(key, defaultValue)
    }

    private fun getPrefs(): SharedPreferences {
        return prefs.value
    }

    override fun getString(key: String, defaultValue: String): String {
        // A null coming back from the platform is replaced by defaultValue, which keeps the
        // non-null return type.
        return getPrefs().getString(key, defaultValue) ?: defaultValue
    }


    override fun putLong(key: String, value: Long) {
        getEditor().putLong(key, value).apply()
    }

    override fun putString(key: String, value: String) {
        getEditor().putString(key, value).apply()
    }

    override fun putFloat(key: String, value: Float) {
        getEditor().putFloat(key, value).apply()
    }

    override fun putInt(key: String, value: Int) {
        getEditor().putInt(key, value).apply()
    }

    override fun remove(key: String) {
        getEditor().remove(key).apply()
    }

    /**
     * Removes every key in this preferences file at once.
     */
    override fun clear() {
        getEditor().clear().apply()
    }

    // Doubles are stored as their string form
    override fun putDouble(key: String, value: Double) {
        putString(key, value.toString())
    }

    override fun putBoolean(key: String, value: Boolean) {
        getEditor().putBoolean(key, value).apply()
    }

    override fun getDouble(key: String, defaultValue: Double): Double {
        val string = getString(key, "")
        return if (string.isNotEmpty()) string.toDoubleOrNull() ?: defaultValue
        else defaultValue
    }

    // Bytes are stored as a UTF-8 string, matching getBytes
    override fun putBytes(key: String, bytes: ByteArray) {
        putString(key, String(bytes, Charsets.UTF_8))
    }

    override fun getBytes(key: String): ByteArray? {
        val string = getString(key, "")
        // Empty and missing values both return null rather than an empty array, so putBytes with
        // zero bytes reads back as null.
        return if (string.isNotEmpty()) string.toByteArray()
        else null
    }

    override fun putParcelable(key: String, value: Parcelable) {
        val jsonString = JsonUtil.toJson3(value)

        // If JSON conversion gives null, nothing is written and any earlier value under key stays;
        // only a warning is logged.
        jsonString?.let {
            putString(key, it)
        } ?: run {
            StoredValue.logWarn(
                StringDecoder.decode(byteArrayOf(), 71),
                StringDecoder.decode(byteArrayOf(), 229) + value + StringCodec.decode(byteArrayOf(), 58)
            )
        }
    }

    override fun <T : Serializable> getObject(key: String, clazz: Class<T>): T? {
        // A missing key reaches the parser as an empty string, so the result then depends on how
        // JsonUtil handles empty input.
        return JsonUtil.fromJson3(getString(key, ""), clazz)
    }

    override fun <T: Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        return JsonUtil.fromJson3(getString(key, ""), clazz)
    }

    override fun putSerializable(key: String, value: Serializable) {
        val json = JsonUtil.toJson3(value)
        // Same rule as putParcelable: a failed conversion leaves the stored value unchanged.
        if (json != null) {
            putString(key, json)
        } else {
            StoredValue.logWarn(
                StringDecoder.decode(byteArrayOf(), 100),
                StringDecoder.decode(byteArrayOf(), 217) + value + StringDecoder.decode(byteArrayOf(), 163)
            )
        }
    }
}
