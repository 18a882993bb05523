package ads.sdk.core

import android.content.Context

/**
 * The debug-logging flag: on when the launch config turns it on, or when the debug panel has
 * switched it on (kept in preferences).
 */
object CacheFlagStore {

    private const val PREFS = "cache_flag_store"
    private const val KEY = "cache_flag"

    private var contextProvider: (() -> Context?)? = null

    @Volatile
    private var externalFlag = false

    @JvmStatic
    fun setContextProvider(provider: () -> Context?) {
        contextProvider = provider
    }

    @JvmStatic
    fun setExternalFlagC(enabled: Boolean) {
        externalFlag = enabled
    }

    private fun prefs() = contextProvider?.invoke()?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun isActive(): Boolean = externalFlag || prefs()?.getBoolean(KEY, false) == true

    @JvmStatic
    fun writeCacheFlag(enabled: Boolean) {
        prefs()?.edit()?.putBoolean(KEY, enabled)?.apply()
    }
}
