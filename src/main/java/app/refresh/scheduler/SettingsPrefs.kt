package app.refresh.scheduler

import app.data.dao.PrefsStore

/** What [RefreshManager] keeps between runs: its switch, the refresh time it last saw and whether that refresh is due. */
object SettingsPrefs {
    private const val KEY_ENABLED = "refresh_enabled"
    private const val KEY_EXCLUDED = "refresh_excluded"
    private const val KEY_TIME = "refresh_time"
    private const val KEY_FLAG = "refresh_flag"

    fun isEnabled(): Boolean = PrefsStore.getBoolean(KEY_ENABLED, true)

    fun setEnabled(enabled: Boolean) {
        PrefsStore.putBoolean(KEY_ENABLED, enabled)
    }

    fun isExcluded(): Boolean = PrefsStore.getBoolean(KEY_EXCLUDED, false)

    fun getRefreshTime(): Long = PrefsStore.getLong(KEY_TIME, -1L)

    fun setRefreshTime(time: Long) {
        PrefsStore.putLong(KEY_TIME, time)
    }

    fun hasRefreshFlag(): Boolean = PrefsStore.getBoolean(KEY_FLAG, false)

    fun setRefreshFlag(flag: Boolean) {
        PrefsStore.putBoolean(KEY_FLAG, flag)
    }
}
