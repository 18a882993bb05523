package app.config.core.source.local.store

/** The names the message settings are kept under: the settings key of the flagged message tags, and their log tag. */
object ConfigSource {
    @JvmStatic
    fun settingsKey(): String = "message_tags"

    @JvmStatic
    fun loadTag(): String = "ProgressMessage"
}
