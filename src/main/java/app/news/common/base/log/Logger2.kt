package app.news.common.base.log

import app.image.logging.TaggedLogger

/** Debug and error entries of the news feed, written through the logger of a log category. */
object Logger2 {
    @JvmStatic
    fun debug(category: TaggedLogger, tag: String, msg: String) = category.logDebug(tag, msg)

    @JvmStatic
    fun error(category: TaggedLogger, tag: String, msg: String) = category.logError(tag, msg)
}
