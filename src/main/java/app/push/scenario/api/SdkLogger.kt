package app.push.scenario.api

import app.log.LogFacade

/**
 * Internal SDK logger that proxies to LogFacade when debug is enabled.
 */
object SdkLogger {

    val instance: SdkLogger
        get() = this

    fun logInfo(tag: String, message: String, throwable: Throwable? = null) {
        if (SdkState.isDebugEnabled) {
            LogFacade.info(tag, message, throwable)
        }
    }

    fun logVerbose(tag: String, message: String, throwable: Throwable? = null) {
        if (SdkState.isDebugEnabled) {
            LogFacade.error(tag, message, throwable)
        }
    }

    fun logError(tag: String, message: String, throwable: Throwable? = null) {
        if (SdkState.isDebugEnabled) {
            LogFacade.infoThrowable(tag, message, throwable)
        }
    }

    fun logDebug(tag: String, message: String, throwable: Throwable? = null) {
        if (SdkState.isDebugEnabled) {
            LogFacade.debug(tag, message, throwable)
        }
    }

    fun logWarning(tag: String, message: String, throwable: Throwable? = null) {
        if (SdkState.isDebugEnabled) {
            LogFacade.warn(tag, message, throwable)
        }
    }
}
