package app.logger.facade

/** The tab helper's logger: each line goes to the app's log facade. */
object LogFacade {
    @JvmStatic
    fun logInfo(tag: String, message: String) {
        app.log.LogFacade.infoLegacy(tag, message)
    }
}
