package app.news.common.base.config.tag

import app.image.logging.TaggedLogger
import news.feed.store.TokenStore

/** The news feed's log categories: DEFAULT is the feed's own tagged logger. */
object LogCategory {
    @JvmField
    val DEFAULT: TaggedLogger = TokenStore
}
