package app.news.common.image.logging

import app.image.logging.TaggedLogger

/** Error entries of the news feed, written through the given tagged logger. */
object Logger2 {
    @JvmStatic
    fun e(logger: TaggedLogger, tag: String, msg: String) = logger.logError(tag, msg)
}
