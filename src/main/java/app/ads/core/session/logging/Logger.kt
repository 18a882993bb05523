/*
 * Sends ad session log lines to LogManager at the level's own priority, with no throwable
 * attached.
 */
package app.ads.core.session.logging

import app.ads.core.session.state.level.LogLevel
import app.image.logging.LogManager

/** The ad session log. */
object Logger {
    /**
     * Java callers can call Logger.log directly, without going through INSTANCE.
     */
    @JvmStatic
    fun log(level: LogLevel, tag: String, msg: String) = LogManager.getInstance().log(level.priority, tag, msg, null)
}
