package app.base.core.ui.activity.flow

import com.tencent.mmkv.MMKV

/** The flags a page's start flow leaves for the rest of the app, kept in MMKV. */
class KeyValueStore private constructor() {

    fun put(key: String, value: Boolean) {
        MMKV.defaultMMKV().encode(key, value)
    }

    companion object {
        private val instance = KeyValueStore()

        @JvmStatic
        fun getInstance() = instance
    }
}
