package ads.base.log.core

import app.log.LogFacade

/** A logger for one tag; each level hands on to [LogFacade]. */
class Logger(private val tag: String) {
    fun debug(message: String) {
        LogFacade.debugLegacy(tag, message)
    }

    fun info(message: String) {
        LogFacade.infoLegacy(tag, message)
    }

    fun warn(message: String) {
        LogFacade.warnLegacy(tag, message)
    }
}
