package app.config

/** Holds the session config last loaded (see SessionManager) and reads its settings map. */
object PreferenceReader {
    @Volatile
    private var session: AppSession? = null

    fun getConfig(): AppSession? = session

    fun setConfig(config: AppSession?) {
        session = config
    }

    fun getAllSettings(): Map<String, String>? = session?.settings

    fun getString(key: String): String = getAllSettings()?.get(key) ?: ""
}
