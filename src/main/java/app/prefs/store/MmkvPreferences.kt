/*
 * Keeps one shared Preferences object whose boolean reads and writes are forwarded to a lazily
 * built MmkvStorage. The instance, sharedInstance and getDefaultStore members all return that same
 * object.
 */
package app.prefs.store

import android.content.Context
import com.chi.lp.ByteStrings
import com.tencent.mmkv.MMKV

class MmkvPreferences : Preferences {
    val store: Preferences by lazy { MmkvStorage() }

    val defaultStore: Preferences
        get() = store

    companion object {
        init {
            ByteStrings.decode(byteArrayOf(), 173)
        }

        /**
         * The instance property delegates to this lazy, so MmkvPreferences is built once, on the
         * first use of instance, sharedInstance or getDefaultStore.
         */
        private val instanceLazy = lazy { MmkvPreferences() }

        val instance: MmkvPreferences by instanceLazy

        @JvmStatic
        val sharedInstance: MmkvPreferences
            get() = instance

        fun getDefaultStore(): Preferences = instance.defaultStore

        // Sets up MMKV only when it has not been initialized yet.
        @JvmStatic
        fun init(context: Context) {
            if (MMKV.oOOOOoo().isNullOrEmpty()) {
                MMKV.initialize(context)
            }
        }
    }

    /**
     * Goes through defaultStore, which creates the MmkvStorage on first call.
     */
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return defaultStore.getBoolean(key, defaultValue)
    }

    override fun putBoolean(key: String, value: Boolean) {
        defaultStore.putBoolean(key, value)
    }
}
