/*
 * Exposes a PrefsStore backed by SharedPreferencesStore as a process-wide singleton that itself
 * implements PrefsStore. create builds the store, and every getter and setter calls the inherited
 * getOrCreate and forwards its arguments to whatever store that returns. The companion holds the
 * single SharedPrefsImpl in a Kotlin lazy, which PrefUtils reaches through getInstance.
 */
package app.ads.core.prefs

import android.os.Parcelable
import app.core.info.LazyHolder
import com.chi.lp.StringDecoder
import java.io.Serializable

class SharedPrefsImpl : LazyHolder<PrefsStore>(), PrefsStore {

    /**
     * Called through LazyHolder; it returns a new SharedPreferencesStore on each call, so any
     * reuse of one store depends on how getOrCreate handles it.
     */
    override fun create() : PrefsStore {
        return SharedPreferencesStore()
    }

    /**
     * Each method calls getOrCreate per call instead of keeping the store in a field of this
     * class.
     */
    override fun getString(key: String, defValue: String): String = getOrCreate().getString(key, defValue)

    override fun getInt(key: String, defValue: Int): Int = getOrCreate().getInt(key, defValue)

    override fun getLong(key: String, defValue: Long): Long = getOrCreate().getLong(key, defValue)

    override fun getBoolean(key: String, defValue: Boolean): Boolean = getOrCreate().getBoolean(key, defValue)

    override fun getFloat(key: String, defValue: Float): Float = getOrCreate().getFloat(key, defValue)

    override fun getDouble(key: String, defValue: Double): Double = getOrCreate().getDouble(key, defValue)

    override fun getBytes(key: String): ByteArray = getOrCreate().getBytes(key)

    override fun <T : Serializable?> getObject(key: String, clazz: Class<T>): T? = getOrCreate().getObject(key, clazz)

    override fun <T : Parcelable?> getParcelable(key: String, clazz: Class<T>): T? = getOrCreate().getParcelable(key, clazz)

    override fun putString(key: String, value: String) = getOrCreate().putString(key, value)

    override fun putInt(key: String, value: Int) = getOrCreate().putInt(key, value)

    override fun putLong(key: String, value: Long) = getOrCreate().putLong(key, value)

    override fun putBoolean(key: String, value: Boolean) = getOrCreate().putBoolean(key, value)

    override fun putFloat(key: String, value: Float) = getOrCreate().putFloat(key, value)

    override fun putDouble(key: String, value: Double) = getOrCreate().putDouble(key, value)

    override fun putBytes(key: String, value: ByteArray) = getOrCreate().putBytes(key, value)

    /**
     * The parameter is named obj here while PrefUtils passes it as value; the same object reaches
     * the store.
     */
    override fun putSerializable(key: String, obj: Serializable) = getOrCreate().putSerializable(key, obj)

    override fun putParcelable(key: String, obj: Parcelable) = getOrCreate().putParcelable(key, obj)

    override fun remove(key: String) = getOrCreate().remove(key)

    override fun clear() = getOrCreate().clear()

    companion object {
        // Singleton, created on first access
        private val lazyInstance = lazy { SharedPrefsImpl() }

        // @JvmField exposes this to Java as a plain static field; its value is computed once, when
        // the companion is initialised.
        @JvmField
        val PREFS_FILE_NAME = StringDecoder.decode(byteArrayOf(),126)

        // Returns the one instance held by lazyInstance; Kotlin's default lazy is synchronized, so
        // concurrent first calls still build a single SharedPrefsImpl.
        @JvmStatic
        fun getInstance() : SharedPrefsImpl {
            return createInstance()
        }

        private fun createInstance() : SharedPrefsImpl {
            return lazyInstance.value
        }
    }
}
