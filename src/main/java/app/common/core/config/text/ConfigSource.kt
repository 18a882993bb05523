package app.common.core.config.text

/** The names the sync work runs and keeps its progress under. */
object ConfigSource {
    const val workTag = "sync_work"
    const val startTag = "start"
    const val prefixText = "next sync at"
    const val timeKeyValue = "sync_step"
    const val counterKeyValue = "sync_last_time"
}
