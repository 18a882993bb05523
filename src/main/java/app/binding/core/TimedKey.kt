package app.binding.core

/** What a broadcast handler read from an intent, and when. */
data class TimedKey(
    val isConnected: Boolean,
    val levelName: String,
    val timestamp: Long
)
