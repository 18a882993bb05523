package ads.base.log.core

/** Hands out one [Logger] a tag, and logs under its own tag for callers that give none. */
object LogUtil {
    private val loggers = HashMap<String, Logger>()
    private val defaultLogger = Logger(LogUtil::class.java.simpleName)

    @JvmStatic
    fun getLogger(tag: String): Logger = synchronized(loggers) { loggers.getOrPut(tag) { Logger(tag) } }

    @JvmStatic
    fun debug(message: String) = defaultLogger.debug(message)

    @JvmStatic
    fun info(message: String) = defaultLogger.info(message)
}
