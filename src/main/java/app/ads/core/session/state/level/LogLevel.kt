package app.ads.core.session.state.level

import android.util.Log

/** The levels of the ad session log, as Android log priorities. */
enum class LogLevel(val priority: Int) {
    DEBUG(Log.DEBUG)
}
