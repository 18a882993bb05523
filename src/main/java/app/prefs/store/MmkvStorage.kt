/*
 * Stores and reads booleans in one MMKV instance that is opened by ID on first use.
 */
package app.prefs.store

import app.core.text.codec.strings.StringDecoder
import com.chi.lp.ByteStrings
import com.tencent.mmkv.MMKV

class MmkvStorage : Preferences {
    /**
     * Opened on first get or put, so MMKV must be initialized before then, for example through
     * MmkvPreferences.init.
     */
    val mmkv: MMKV by lazy {
        MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), 27), 2)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mmkv.oOo0oooo(key, defaultValue)
    }

    override fun putBoolean(key: String, value: Boolean) {
        mmkv.ooOO000o(key, value)
    }

    companion object {
        init {
            ByteStrings.decode(byteArrayOf(), 171)
        }
    }
}
