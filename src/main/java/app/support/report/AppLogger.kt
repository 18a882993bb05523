/*
 * Joins a tag and a message with one space and passes the text to one tagged logger, created once
 * when the object is first used; getLogger returns that same logger instance to callers.
 */
package app.support.report

import app.common.text.codec.core.TextDecoder
import app.log.LogFacade
import app.log.LogFacade.TaggedLogger

object AppLogger {
    private val logger = LogFacade.getTaggedLogger(
        TextDecoder.decode(byteArrayOf(), 121)
    )

    fun logVerbose(tag: String, message: String) {
        logger.fatalRaw("$tag $message")
    }

    fun logDebug(tag: String, message: String) {
        logger.debugRaw("$tag $message")
    }

    fun logWarning(tag: String, message: String) {
        logger.warnRaw("$tag $message")
    }
    fun logError(tag: String, message: String) {
        logger.traceRaw("$tag $message")
    }

    fun getLogger(): TaggedLogger = logger
}
