package app.core

import app.log.LogFacade
import app.support.strings.codec.core.StringDecoder

/**
 * Centralized application logger utility.
 * Messages are only passed on while [AppHolder.isInitialized] is set.
 */
object AppLogger {

    // Callers read the logger as `instance`.
    val instance: AppLogger get() = this

    init {
        // Decoded once when the logger is loaded; the result is not kept.
        StringDecoder.decode(byteArrayOf(), 251)
    }

    /**
     * Logs a [message] with a provided [tag].
     */
    fun logTagged(tag: String, message: String) {
        if (AppHolder.isInitialized) {
            LogFacade.wtf(tag, message)
        }
    }

    /**
     * Logs an informational message.
     */
    fun logInfo(message: String) {
        if (AppHolder.isInitialized) {
            LogFacade.debugLegacy(StringDecoder.decode(byteArrayOf(), 90), message)
        }
    }

    /**
     * Logs an error message.
     */
    fun logError(message: String) {
        if (AppHolder.isInitialized) {
            LogFacade.wtf(StringDecoder.decode(byteArrayOf(), 81), message)
        }
    }

    /**
     * Logs a warning message.
     */
    fun logWarning(tag: String, message: String) {
        if (AppHolder.isInitialized) {
            LogFacade.debugLegacy(tag, message)
        }
    }
}
