package app.data.storage.shared.route.dao

import app.data.dao.PrefsStore

/** The settings store that app settings read and write; it hands on to [PrefsStore]. */
object RouteService {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = PrefsStore.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean): Boolean = PrefsStore.putBoolean(key, value)

    fun getInt(key: String, defaultValue: Int): Int = PrefsStore.getInt(key, defaultValue)

    fun putInt(key: String, value: Int): Int = PrefsStore.putInt(key, value)
}
